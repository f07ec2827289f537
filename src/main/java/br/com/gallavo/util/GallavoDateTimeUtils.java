package br.com.gallavo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.xmlbeans.XmlCalendar;

/**
 * 
 * Classe para operacoes com datas e horas.
 * 
 * 
 */
public class GallavoDateTimeUtils {

	/**
	 * DAYS, MONTHS and YEARS are the only tipo values diff accepts.
	 */
	public final static int DAYS = 1;

	public final static int MONTHS = 2;

	public final static int YEARS = 3;

	public static void main(String[] args) {
		System.out.println(getDateLiteralPtBr());

	}

	/**
	 * Retorna a data corrente por extenso em português
	 * 
	 * @return String
	 */
	public static String getDateLiteralPtBr() {
		return new SimpleDateFormat("dd 'de' MMMM 'de' yyyy", new java.util.Locale("pt", "BR")).format(new Date());
	}

	/**
	 * Obtem o nome do dia da semana
	 * 
	 * @param date
	 * @return
	 */
	public static String getNameDate$ptBr(Date date) {
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
		Calendar c = new XmlCalendar(date);
		int dateWeek = c.get(Calendar.DAY_OF_WEEK);

		switch (dateWeek) {
		case Calendar.SUNDAY: // Domingo
			return "Domingo";
		case Calendar.MONDAY: // Segunda-feira
			return "Segunda";
		case Calendar.TUESDAY: // Terça-feira
			return "Terça";
		case Calendar.WEDNESDAY: // Quarta-feira
			return "Quarta";
		case Calendar.THURSDAY: // Quinta-feira
			return "Quinta";
		case Calendar.FRIDAY: // Sexta-feira
			return "Sexta";
		case Calendar.SATURDAY: // Sabado
			return "Sábado";

		default:
			return null;
		}

	}

	/**
	 * Pega o nome do dia da semana a partir do numero
	 * 
	 * @return Nome do dia
	 */

	public static String getDayOfWeekNameptBr(int dateWeek) {

		// Numbers outside 1 to 7 return null.
		switch (dateWeek) {
		case Calendar.SUNDAY: // Domingo
			return "Domingo";
		case Calendar.MONDAY: // Segunda-feira
			return "Segunda";
		case Calendar.TUESDAY: // Terça-feira
			return "Terça";
		case Calendar.WEDNESDAY: // Quarta-feira
			return "Quarta";
		case Calendar.THURSDAY: // Quinta-feira
			return "Quinta";
		case Calendar.FRIDAY: // Sexta-feira
			return "Sexta";
		case Calendar.SATURDAY: // Sabado
			return "Sábado";

		default:
			return null;
		}

	}

	/**
	 * Recupera a data atual de acordo com o padrão passado.
	 * 
	 * @param pattern
	 *            Padrão da data.
	 * @return
	 */
	public static Date getDate(String pattern) {
		// Formatting and then parsing keeps only the fields in the pattern. For example,
		// "dd/MM/yyyy" gives today at midnight. Returns null if the parse fails.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String date = sdf.format(new Date());

		try {
			return sdf.parse(date);
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Recupera a data da data passada baseada na mascara
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static Date getDate(Date date, String pattern) {
		// Truncates the given date in the same way.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String sDate = sdf.format(date);

		try {
			return sdf.parse(sDate);
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Recupera a data atual de acordo com o padrão passado.
	 * 
	 * @param pattern
	 *            Padrão da data.
	 * @return
	 */
	public static String format(String pattern) {
		Date date = new Date();
		return format(date, pattern);
	}

	/**
	 * Recupera a data da data passada baseada na mascara
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String format(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);

	}

	/**
	 * Faz o parse da data em String baseado na mascara
	 * 
	 * @param source
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(String source, String pattern) {
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over. For example,
		// "32/01/2020" with "dd/MM/yyyy" gives 1 February. Returns null on a ParseException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date;
		try {
			date = sdf.parse(source);

		} catch (ParseException e) {
			date = null;
		}
		return date;
	}

	/**
	 * Faz o parse da data em Object baseado na mascara
	 * 
	 * @param source
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(Object source, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date;
		try {
			date = sdf.parse(GallavoConvert.toString(source));

		} catch (ParseException e) {
			date = null;
		}
		return date;
	}

	/**
	 * Recupera a diferença de acordo com o tipo passado (dias, meses ou anos).
	 * 
	 * @param inicio
	 *            Data de inicio.
	 * @param fim
	 *            Data de fim.
	 * @param tipo
	 *            DAYS - Dias, MONTHS - Meses, YEARS - Anos.
	 * @return
	 * @throws UnsupportedOperationException
	 */
	public static int diff(Calendar inicio, Calendar fim, int tipo)
			throws UnsupportedOperationException {
		return diff(inicio.getTime(), fim.getTime(), tipo);
	}

	/**
	 * Recupera a diferença de acordo com o tipo passado (dias, meses ou anos).
	 * 
	 * @param inicio
	 *            Data de inicio.
	 * @param fim
	 *            Data de fim.
	 * @param tipo
	 *            DAYS - Dias, MONTHS - Meses, YEARS - Anos.
	 * @return
	 * @throws UnsupportedOperationException
	 */
	public static int diff(Date inicio, Date fim, int tipo)
			throws UnsupportedOperationException {
		// Steps inicio forward one unit at a time, so the cost grows with the span. If fim is not
		// after inicio, the result is 0 and tipo is never checked.
		Calendar calInicio = Calendar.getInstance();
		calInicio.setTime(inicio);

		Calendar calFim = Calendar.getInstance();
		calFim.setTime(fim);

		int count = 0;
		while (calFim.after(calInicio)) {
			switch (tipo) {
			case DAYS:
				calInicio.add(Calendar.DAY_OF_YEAR, 1);
				break;
			case MONTHS:
				calInicio.add(Calendar.MONTH, 1);
				break;
			case YEARS:
				calInicio.add(Calendar.YEAR, 1);
				break;
			default:
				throw new UnsupportedOperationException(
						"Tipo de dado desconhecido");
			}
			count++;
		}
		// The last step passed fim unless the span was a whole number of units.
		if (count > 0 && calInicio.after(calFim)) {
			count--;
		}

		return count;
	}

	/**
	 * Returns the absolute difference in milliseconds between two "HH:mm" values. For example,
	 * "08:30" and "10:00" give 5,400,000. An unparsable side counts as 0.
	 */
	public static long somaHoras(String hora, String hora2) {
		long milliseconds1 = 0, milliseconds2 = 0, total = 0;

		milliseconds1 = getMilliseconds(hora);
		milliseconds2 = getMilliseconds(hora2);

		total = (milliseconds1 - milliseconds2);

		if (total < 0) {
			total = (total * -1);
		}

		return total;

	}

	public static long somaHoras(Date hora, Date hora2) {
		long milliseconds1 = 0, milliseconds2 = 0, total = 0;

		milliseconds1 = getMilliseconds(hora);
		milliseconds2 = getMilliseconds(hora2);

		total = (milliseconds1 - milliseconds2);

		if (total < 0) {
			total = (total * -1);
		}

		return total;

	}

	public static long getMilliseconds(String hora) {
		// Null input or input containing "N" gives 0. The result is the epoch time of that hour on
		// 1 January 1970 in the default time zone, so use it only in differences.
		if (hora != null && !hora.contains("N")) {
			try {
				SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
				Calendar callendar = Calendar.getInstance();
				callendar.setTime(formatoHora.parse(hora));
				long milliseconds = callendar.getTimeInMillis();
				return milliseconds;
			} catch (Exception e) {
				return 0;
			}

		}
		return 0;

	}

	public static long getMilliseconds(Date hora) {

		// A null date makes setTime throw, which yields 0.
		try {

			Calendar callendar = Calendar.getInstance();
			callendar.setTime(hora);
			long milliseconds = callendar.getTimeInMillis();
			return milliseconds;
		} catch (Exception e) {
			return 0;
		}

	}

	/**
	 * Returns the days of data's month that fall on the same weekday as data. The list is
	 * unsorted: data first, then earlier weeks, then later weeks. For example, 10 April gives 10,
	 * 3, 17, 24. Each date keeps the current time of day.
	 */
	public static List<Date> getDiasMes(Date data) {
		SimpleDateFormat spfDay = new SimpleDateFormat("dd");
		SimpleDateFormat spfMonth = new SimpleDateFormat("MM");
		SimpleDateFormat spfYear = new SimpleDateFormat("yyyy");
		List<Integer> diasInseridos = new ArrayList<Integer>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);

		// pega ultimo dia do mes
		int ultimoDiaMes = calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);

		int dia = Integer.parseInt(spfDay.format(data));
		int mes = Integer.parseInt(spfMonth.format(data));
		int ano = Integer.parseInt(spfYear.format(data));
		// Calendar months are zero-based, while "MM" is one-based.
		mes--;

		// Monta todos os dias do mes baseado na data.
		List<Date> diasMes = new ArrayList<Date>();

		/**
		 * Adiciona o dia inserido
		 */
		int diaTemp = dia;
		if (dia > 0 && dia < ultimoDiaMes) {
			if (!diasInseridos.contains(diaTemp)) {
				Calendar novoDia = Calendar.getInstance();
				novoDia.set(ano, mes, diaTemp);
				diasMes.add(novoDia.getTime());
				diasInseridos.add(diaTemp);
			}
		}

		/*
		 * Adiciona os dias acima
		 */
		while (diaTemp > 0) {
			if (!diasInseridos.contains(diaTemp)) {
				Calendar novoDia = Calendar.getInstance();
				novoDia.set(ano, mes, diaTemp);
				diasMes.add(novoDia.getTime());
				diasInseridos.add(diaTemp);
			}

			diaTemp -= 7;
		}

		/*
		 * Adiciona os dias abaixo
		 */
		diaTemp = dia;
		while (diaTemp <= ultimoDiaMes) {
			if (!diasInseridos.contains(diaTemp)) {
				Calendar novoDia = Calendar.getInstance();
				novoDia.set(ano, mes, diaTemp);
				diasMes.add(novoDia.getTime());
				diasInseridos.add(diaTemp);
			}

			diaTemp += 7;
		}

		return diasMes;
	}

	public static int getUltimoDiaDoMes(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// pega ultimo dia do mes
		int ultimoDiaMes = calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		return ultimoDiaMes;

	}

	public static Date getUltimaDataDoMes(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// Pega o ano
		int ano = calendar.get(Calendar.YEAR);

		// Pega o mes
		int mes = calendar.get(Calendar.MONTH);

		// pega ultimo dia do mes
		int ultimoDiaMes = calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Only the day changes; the time of day from data is kept.
		calendar.set(ano, mes, ultimoDiaMes);
		return calendar.getTime();

	}

	public static Date getPrimeiraDataDoMes(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// Pega o ano
		int ano = calendar.get(Calendar.YEAR);

		// Pega o mes
		int mes = calendar.get(Calendar.MONTH);

		// pega primeiro dia do mes
		int primeiroDiaMes = calendar
				.getActualMinimum(Calendar.DAY_OF_MONTH);
		// Only the day changes; the time of day from data is kept.
		calendar.set(ano, mes, primeiroDiaMes);
		return calendar.getTime();

	}

	public static Date getDateByHora(String hora) {
		// hora must not be null. A value containing "N" returns null.
		if (!hora.contains("N")) {
			SimpleDateFormat parseDate = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = parseDate.parse(hora);
				return date;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns "adiantado" when date1 is not earlier than date2, and "atrasado" otherwise. Months
	 * count as 30 days and years as 12 such months. If either side is null or at epoch 0, returns
	 * an empty string. For example, 3 h 15 min gives "3 Hora(s) e  15 Minuto(s) adiantado".
	 */
	public static String getDiffPeriodoMensagem(Date date1, Date date2) {

		long tsTime1 = getMilliseconds(date1);
		long tsTime2 = getMilliseconds(date2);
		String periodo;
		long milliseconds = tsTime1 - tsTime2;

		if (tsTime1 == 0 || tsTime2 == 0) {
			return "";
		}

		if (milliseconds < 0) {
			periodo = "atrasado";
			milliseconds = (milliseconds * -1);
		} else {
			periodo = "adiantado";
		}
		long sec = milliseconds / 1000;
		long min = sec / 60;
		long hour = min / 60;
		long day = hour / 24;
		long mnths = day / 30;
		long yrs = mnths / 12;
		long minSobra = sec % 60;
		long hourSobra = min % 60;
		long daySobra = hour % 24;
		long mnthsSobra = day % 30;
		long yrsSobra = mnths % 12;

		if (((int) sec) < 100) {
			return ((int) sec) + " Segundo(s) " + periodo;
		} else if (((int) min) <= 59) {
			return ((int) min) + " Minuto(s) " + periodo;
		} else if (((int) hour) <= 23) {
			return ((int) hour) + " Hora(s) e  " + hourSobra + " Minuto(s) "
					+ periodo;
		} else if (((int) day) <= 29) {
			return ((int) day) + " Dia(s) " + daySobra + " Hora(s) " + periodo;
		} else if (((int) mnths) <= 11) {
			return ((int) mnths) + " Mes(es) e " + mnthsSobra + " Dia(s) "
					+ periodo;
		} else {
			return ((int) yrs) + " Ano(s) e " + yrsSobra + " Mes(es) "
					+ periodo;
		}

	}

	/**
	 * Returns the absolute difference, except when either side is 0, where the signed difference
	 * is returned.
	 */
	public static long getDiffPeriodo(Date date1, Date date2) {

		long tsTime1 = getMilliseconds(date1);
		long tsTime2 = getMilliseconds(date2);

		long milliseconds = tsTime1 - tsTime2;

		if (tsTime1 == 0 || tsTime2 == 0) {
			return milliseconds;
		}

		if (milliseconds < 0) {
			milliseconds = (milliseconds * -1);
			return milliseconds;
		} else {
			return milliseconds;
		}

	}

	public static long getSeconds(long milliseconds) {
		return (milliseconds / 1000);

	}

	public static long getMinutes(long milliseconds) {
		return (milliseconds / (1000 * 60));

	}

	public static long getHours(long milliseconds) {
		return (milliseconds / (1000 * 60 * 60));

	}

	public static long getDays(long milliseconds) {
		// 86,400,000 fits in an int, so the constant does not overflow.
		return (milliseconds / (1000 * 60 * 60 * 24));

	}

	/**
	 * Multiplies by milliseconds per day, e.g. 2 gives 172,800,000.
	 */
	public static long dayToMillisecond(long milliseconds) {
		return (milliseconds * (1000 * 60 * 60 * 24));

	}

	/**
	 * The sign is ignored. Under one second gives " - - ", and under 100 seconds is shown in
	 * seconds. Months count as 30 days.
	 */
	public static String getTempo(long milliseconds) {

		if (milliseconds < 0) {
			milliseconds = (milliseconds * -1);
		}
		long sec = milliseconds / 1000;
		long min = sec / 60;
		long hour = min / 60;
		long day = hour / 24;
		long mnths = day / 30;
		long yrs = mnths / 12;
		long minSobra = sec % 60;
		long hourSobra = min % 60;
		long daySobra = hour % 24;
		long mnthsSobra = day % 30;
		long yrsSobra = mnths % 12;

		if (((int) sec) < 100) {
			if (sec == 0) {
				return " - - ";
			} else {
				return ((int) sec) + " Segundo(s) ";
			}

		} else if (((int) min) <= 59) {
			return ((int) min) + " Minuto(s) ";
		} else if (((int) hour) <= 23) {
			return ((int) hour) + " Hora(s) e  " + hourSobra + " Minuto(s) ";
		} else if (((int) day) <= 29) {
			return ((int) day) + " Dia(s) " + daySobra + " Hora(s) ";
		} else if (((int) mnths) <= 11) {
			return ((int) mnths) + " Mes(es) e " + mnthsSobra + " Dia(s) ";
		} else {
			return ((int) yrs) + " Ano(s) e " + yrsSobra + " Mes(es) ";
		}

	}
}
