/*
 * Collects cell values from POI's streaming XLSX sheet parser into a map from column letters to
 * row numbers to text. It also tracks the furthest row and column that hold non-blank text. cell
 * is the parser callback that splits the reference and stores the value, and get reads values back
 * after parsing. The row callbacks and headerFooter do nothing.
 */
package br.com.gallavo.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler;

public class GallavoSheetContentsHandler implements XSSFSheetXMLHandler.SheetContentsHandler {

	private static Pattern pABC = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZ]{1,}");
	private static Pattern p123 = Pattern.compile("[0-9]{1,}");
	
	private int  lastRow = 0;
	private String lastColumn = "";
	
	private Map<String, Map<Integer, Object>> columns = new HashMap<String, Map<Integer, Object>>();

	public void getData(String data, String value) {
		String col = null;
		Integer line = null;
		// A reference such as "AB12" yields column "AB" and row 12, so rows keep the 1-based
		// numbering of the reference.
		Matcher mABC = pABC.matcher(data);
		if (mABC.find()) {
			col = mABC.group();
		}
		Matcher m123 = p123.matcher(data);
		if (m123.find()) {
			if (m123.group() != null) {
				line = Integer.parseInt(m123.group());
			}
		}
		
		Map<Integer, Object> column = columns.get(col);
		if (column == null) {
			column = new HashMap<Integer, Object>();
			columns.put(col, column);
		}
		// Blank and null values are stored as well, but only non-blank ones move lastRow and
		// lastColumn.
		column.put(line, value);
		if (value != null) {
			if (value.trim().length() > 0) {
				if (line > lastRow) {
					lastRow = line;
				}
				// Columns compare by length first and then alphabetically, so "AA" beats "Z",
				// matching spreadsheet order.
				if (col.length() > lastColumn.length() || (col.length() == lastColumn.length() && col.compareTo(lastColumn) > 0)) {
					lastColumn = col;
				}			
			}
		}
	}
	
	/**
	 * Returns null both for an unknown column and for an absent row.
	 */
	public Object get(String column, Integer line) {
		Map<Integer, Object> map = columns.get(column);
		if (map != null) {
			return map.get(line);
		} else {
			return null;
		}
	}
	
	public int getLastRow() {
		return lastRow;
	}
	
	public String getLastColumn() {
		return lastColumn;
	}

	public void endRow() {			
	}

	public void headerFooter(String text, boolean isHeader, String tagName) {
	}

	public void startRow(int rowNum) {
	}

	public void cell(String cellReference, String data) {
		getData(cellReference, data);
	}
}
