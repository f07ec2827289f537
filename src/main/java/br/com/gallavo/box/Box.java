/*
 * Serves as the base type of every holder in this package and supplies static converters between
 * raw values and display text. Null dates and empty strings become "" or 0 instead of failing.
 * Strings are zero- or space-padded to fixed widths, and d/M/yyyy text is parsed into a Date.
 * Currency, byte sizes and one-decimal grades are formatted for display. The instance methods
 * getDescricao and getCodigo give every subclass a common pair that subclasses override.
 */
package br.com.gallavo.box;

import br.com.gallavo.erro.GallavoException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Box {

	public static String toTela(String dado) {
		if (dado == null) {
			return "";
		}
		
		// Turns line breaks into HTML breaks, so multi-line text keeps its lines when shown in a
		// page.
		dado = dado.replace("\n", "<br>");
		
		return dado;		
	}

	public static String toTela(Date data) {
		if (data == null) {
			return "";
		}
		
		// A new formatter on every call means no formatter instance is shared between calls.
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("dd/MM/yyyy");
		
		return formatador.format(data);
	}
	
	public static String toTela(Date data, String formato) {
		if (data == null) {
			return "";
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern(formato);
		
		return formatador.format(data);
	}
	
	public static String toTelaNumeroDecimal(String strNumero) {
		if (strNumero == null || strNumero.trim().length() == 0) {
			return "";
		}
		
		DecimalFormat formatador=(DecimalFormat)DecimalFormat.getInstance();  
		// Uses the default locale's separators and at most two decimals, so "3.14159" gives "3.14"
		// and "10" gives "10". Text that is not numeric makes parseDouble throw
		// NumberFormatException.
		formatador.applyPattern("###.##"); 
		
		return formatador.format(Double.parseDouble(strNumero));
	}
	
	public static String toTelaDataHora(Date data) {
		if (data == null) {
			return "";
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("dd/MM/yyyy HH:mm:ss");
		
		return formatador.format(data);
	}

	public static String toTelaHora(Date data) {
		if (data == null) {
			return "";
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("HH:mm:ss");
		
		return formatador.format(data);
	}
	
	public static String toTela(int dado) {
		return String.valueOf(dado);		
	}

	public static String toTela(float dado) {
		return String.valueOf(dado);		
	}

	/**
	 * toDia, toMes and toAno format a single field and parse it back to an int, and return 0 for a
	 * null date.
	 */
	public static int toDia(Date data) {
		if (data == null) {
			return 0;
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("d");
		String strDia = formatador.format(data);
		return Integer.parseInt(strDia);
	}

	public static int toMes(Date data) {
		if (data == null) {
			return 0;
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("M");
		String strMes = formatador.format(data);
		return Integer.parseInt(strMes);
	}

	public static int toAno(Date data) {
		if (data == null) {
			return 0;
		}
		
		SimpleDateFormat formatador = new SimpleDateFormat();
		formatador.applyPattern("yyyy");
		String strAno = formatador.format(data);
		return Integer.parseInt(strAno);
	}

	/**
	 * Left-pads with zeros, so ("42", 5) gives "00042". Null counts as empty, so (null, 3) gives
	 * "000". Longer input is never cut.
	 */
	public static String toNumeroFormatado(String strNumero, int intDigitos) {
		strNumero = strNumero == null ? "" : strNumero;
		
		while (strNumero.length() < intDigitos) {
			strNumero = "0" + strNumero;
		}
		return strNumero;
	}
	
	/**
	 * Right-pads with spaces to a fixed width, for example ("AB", 4) gives "AB  ".
	 */
	public static String toTextoFormatado(String strNumero, int intDigitos) {
		strNumero = strNumero == null ? "" : strNumero;
		
		while (strNumero.length() < intDigitos) {
			strNumero = strNumero + " ";
		}
		return strNumero;
	}
	
	/**
	 * Zeros go between nothing and the prefix until prefix plus number reach intDigitos, so ("A",
	 * "123", 6) gives "00A123". Neither argument may be null here.
	 */
	public static String toNumeroFormatado(String strPrefixo, String strNumero, int intDigitos) {
		while ((strNumero.length() + strPrefixo.length()) < intDigitos) {
			strPrefixo = "0" + strPrefixo;
		}
		return strPrefixo + strNumero;
	}

	/**
	 * Expects d/M/yyyy. Non-numeric parts throw NumberFormatException, not GallavoException.
	 */
	public static Date toDate(String strDate) throws GallavoException {
		if (strDate == null) {
			GallavoException e = new GallavoException("Data invalida!");
			throw e;
		}

		String[] vctStrData = strDate.split("/");
		if (vctStrData.length != 3) {
			GallavoException e = new GallavoException("Data Invalida!");
			throw e;
		}

		// The time of day stays at the current time, because only year, month and day are set.
		Calendar cal = Calendar.getInstance();
		// The month is reduced by one because Calendar months start at 0. The calendar is lenient
		// by default, so "31/2/2021" rolls over into March instead of failing.
		cal.set(Integer.parseInt(vctStrData[2]), Integer.parseInt(vctStrData[1])-1, Integer.parseInt(vctStrData[0]));

		return cal.getTime();
	}
	
	public static String toMoeda(float fltValor, String mask){
		// Uses Brazilian-Portuguese symbols, a comma for decimals and a dot for grouping, so
		// (1234.5f, "#,##0.00") gives "1.234,50".
		DecimalFormat df = new DecimalFormat(mask, new DecimalFormatSymbols(new Locale("pt","BR")));
		
		return df.format(fltValor);
	}
	
	public static int getDiaSemanaCalendar(int intDia) {
		// Calendar.SUNDAY through SATURDAY are 1 through 7, so inputs 1 to 7 map onto themselves.
		switch (intDia) {
			case 1:
				return Calendar.SUNDAY;   
			case 2:
				return Calendar.MONDAY;   
			case 3:
				return Calendar.TUESDAY;   
			case 4:
				return Calendar.WEDNESDAY;   
			case 5: 
				return Calendar.THURSDAY;   
			case 6:    
				return Calendar.FRIDAY;   
		    case 7:
		    	return Calendar.SATURDAY;
		}
		
		// Any value outside 1 to 7 falls back to Saturday.
		return Calendar.SATURDAY;
	}
	
	public static String toTamanhoFormatado(int intTamanho) {
		// Zero has its own label. Below 1024 the size is shown in bytes.
		if (intTamanho == 0) {
			return "0 kb";
		}
		
		if (intTamanho < 1024) {
			return intTamanho + " bytes";
		}
		
		if (intTamanho < 1024 * 1024) {
			// Integer division truncates, so 1500 gives "1 KB" and 3000000 gives "2 MB".
			return intTamanho / 1024 + " KB";
		}
		
		return intTamanho / 1024 / 1024 + " MB";
	}
	
	public static String toNota(String strNota) {
		if (strNota == null || strNota.trim().length() == 0) {
			return "";
		}
		// Always prints one decimal, so "7" gives "7.0" and "9.46" gives "9.5".
		DecimalFormat df = new DecimalFormat("#0.0");
		
		return df.format(Float.parseFloat(strNota));
	}

	/**
	 * Each box with a description and a code gives its own; a plain Box has neither.
	 */
	public String getDescricao() {
		return null;
	}

	public int getCodigo() {
		return 0;
	}
}
