/*
 * Opens an .xlsx file and streams its first sheet through POI's SAX-based reader into a
 * GallavoSheetContentsHandler, which holds every cell once parsing ends. The package is opened
 * from the path, and styles and shared strings are loaded so that cells arrive as text. The parser
 * feeds XSSFSheetXMLHandler, which calls the handler's cell method once per cell.
 */
package br.com.gallavo.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xssf.eventusermodel.ReadOnlySharedStringsTable;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler;
import org.apache.poi.xssf.model.StylesTable;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class GallavoXLXFactory {
	
	public static GallavoSheetContentsHandler getGallavoSheetContentsHandler(String sFile) throws IOException, OpenXML4JException, SAXException {		
		File file = new File(sFile);
		OPCPackage pkg = OPCPackage.open(file.getPath());
		XSSFReader reader = new XSSFReader(pkg);
		GallavoSheetContentsHandler gallavoSheetContentsHandler =	new GallavoSheetContentsHandler();
		StylesTable styles = reader.getStylesTable();
		// Shared strings are stored once in the workbook and referenced by index; this table turns
		// those indexes back into text.
		ReadOnlySharedStringsTable sharedStrings = new ReadOnlySharedStringsTable(pkg);
		// The false flag makes formula cells report their cached results instead of the formula
		// text.
		ContentHandler handler = new XSSFSheetXMLHandler(styles, sharedStrings, gallavoSheetContentsHandler, false);
		XMLReader parser = XMLReaderFactory.createXMLReader();
		// A sheet never declares a DOCTYPE, so none is read and no external entity is resolved.
		parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		parser.setContentHandler(handler);
		// Only the first sheet returned by the iterator is read; any others are ignored.
		InputStream sheet = reader.getSheetsData().next();
		try {
			parser.parse(new InputSource(sheet));
		} finally {
			sheet.close();
			// Closes the package without writing it back.
			pkg.revert();
		}
		return gallavoSheetContentsHandler;		
	}
	
	public static void main(String[] args) {
		try {
			System.out.println(0);
			String sFile = "/home/user/Downloads/importa_1810.xlsx";
			sFile = "";
			GallavoSheetContentsHandler handler = getGallavoSheetContentsHandler(sFile);
			// Prints column C from row 1 up to the row before getLastRow().
			for (int x = 1; x < handler.getLastRow(); x++) {
				System.out.println(handler.get("C", x));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
