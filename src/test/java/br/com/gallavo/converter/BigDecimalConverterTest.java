/*
 * Checks BigDecimalConverter under pt-BR. Comma text parses to a BigDecimal, output is rounded to
 * two decimals, and null or unparseable input gives an empty string or null rather than an error.
 */
package br.com.gallavo.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

public class BigDecimalConverterTest {

    @Test
    public void textToBigDecimalAndBackWithTwoDecimals() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            BigDecimalConverter converter = new BigDecimalConverter();

            // BigDecimal.equals compares scale, so "1234,5" must parse to 1234.5 with exactly one
            // decimal place.
            assertEquals(new BigDecimal("1234.5"), converter.getAsObject(null, null, "1234,5"));
            assertEquals("3,46", converter.getAsString(null, null, new BigDecimal("3.456")));
            assertEquals("", converter.getAsString(null, null, null));
            assertNull(converter.getAsObject(null, null, "abc"));
            assertNull(converter.getAsObject(null, null, null));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
