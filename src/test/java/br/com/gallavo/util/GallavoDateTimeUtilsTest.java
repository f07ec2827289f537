/*
 * Checks GallavoDateTimeUtils' parsing and formatting, differences between dates in days and
 * months, millisecond arithmetic on HH:mm strings, month boundaries and weekday lists, and the
 * text telling how far one time is ahead of another. date() parses local "dd/MM/yyyy HH:mm"
 * strings for the fixtures.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class GallavoDateTimeUtilsTest {

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(text);
    }

    @Test
    public void parseFormatAndDifferences() throws Exception {
        Date date = GallavoDateTimeUtils.parseDate("17/12/2026", "dd/MM/yyyy");
        assertEquals("2026-12-17", GallavoDateTimeUtils.format(date, "yyyy-MM-dd"));
        // 14.5 days apart counts as 14 whole days.
        assertEquals(14, GallavoDateTimeUtils.diff(date("03/12/2026 00:00"), date("17/12/2026 12:00"), GallavoDateTimeUtils.DAYS));
        // 3 January to 17 March counts as two whole months.
        assertEquals(2, GallavoDateTimeUtils.diff(date("03/01/2026 00:00"), date("17/03/2026 00:00"), GallavoDateTimeUtils.MONTHS));
        assertEquals(1, GallavoDateTimeUtils.diff(date("03/12/2026 00:00"), date("04/12/2026 00:00"), GallavoDateTimeUtils.DAYS));
        // 08:30 to 10:00 is 90 minutes, or 5,400,000 ms; getMinutes below turns that figure back
        // into 90.
        assertEquals(5400000L, GallavoDateTimeUtils.somaHoras("08:30", "10:00"));
        assertEquals(2 * 3600000L + 5 * 60000L, GallavoDateTimeUtils.getMilliseconds("02:05"));
        // 2 × 86,400,000 ms.
        assertEquals(172800000L, GallavoDateTimeUtils.dayToMillisecond(2));
        assertEquals(90L, GallavoDateTimeUtils.getMinutes(5400000L));
    }

    @Test
    public void monthDays() throws Exception {
        assertEquals(28, GallavoDateTimeUtils.getUltimoDiaDoMes(date("10/02/2026 12:00")));
        assertEquals("2026-02-28", GallavoDateTimeUtils.format(GallavoDateTimeUtils.getUltimaDataDoMes(date("10/02/2026 12:00")), "yyyy-MM-dd"));
        assertEquals("2026-02-01", GallavoDateTimeUtils.format(GallavoDateTimeUtils.getPrimeiraDataDoMes(date("10/02/2026 12:00")), "yyyy-MM-dd"));
        // April 2026 has five Wednesdays (1, 8, 15, 22, 29); the list's first element is the given
        // 15th, so the list is not in calendar order.
        List<Date> wednesdays = GallavoDateTimeUtils.getDiasMes(date("15/04/2026 12:00"));
        assertEquals(5, wednesdays.size());
        assertEquals("15", GallavoDateTimeUtils.format(wednesdays.get(0), "dd"));
    }

    @Test
    public void diasMesIncludesTheLastDayOfTheMonth() throws Exception {
        List<String> days = new ArrayList<String>();
        for (Date day : GallavoDateTimeUtils.getDiasMes(date("02/04/2024 12:00"))) {
            days.add(GallavoDateTimeUtils.format(day, "dd"));
        }
        // Sorting makes the check independent of the order getDiasMes returns; 2 April 2024 is a
        // Tuesday, and the month's last Tuesday, the 30th, must be included.
        Collections.sort(days);
        assertEquals(Arrays.asList("02", "09", "16", "23", "30"), days);
    }

    @Test
    public void periodMessages() throws Exception {
        // 13:15 against 10:00 is 3 h 15 min ahead; the expected text keeps the double space
        // inside, and trim only removes outer whitespace.
        assertEquals("3 Hora(s) e  15 Minuto(s) adiantado",
                GallavoDateTimeUtils.getDiffPeriodoMensagem(date("17/12/2026 13:15"), date("17/12/2026 10:00")).trim());
        // A null first date gives empty text.
        assertEquals("", GallavoDateTimeUtils.getDiffPeriodoMensagem(null, new Date()));
    }
}
