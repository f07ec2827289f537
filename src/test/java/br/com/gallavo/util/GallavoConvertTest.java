/*
 * Checks GallavoConvert's conversions: numbers and booleans from text or from other numbers, dates
 * chosen by input length, phone formatting by digit count, Portuguese amounts in words, map
 * parsing, accent stripping, and a delimited dump of a JDBC result set from an in-memory H2 table.
 * In these cases invalid text comes back as null from the object-returning methods, while the
 * primitive variants return 0.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class GallavoConvertTest {

    @Test
    public void numbersAndBooleans() {
        assertEquals(Integer.valueOf(12), GallavoConvert.toInteger("12"));
        assertNull(GallavoConvert.toInteger("doze"));
        assertEquals(Integer.valueOf(5), GallavoConvert.toInteger(5L));
        // toInt truncates the fraction, so 7.9 becomes 7.
        assertEquals(7, GallavoConvert.toInt(new BigDecimal("7.9")));
        assertEquals(0, GallavoConvert.toShort(null));
        // Unparseable text with the false flag still yields 0.
        assertEquals(0, GallavoConvert.toShort("x", false));
        assertEquals(0, GallavoConvert.toInt(null));
        assertEquals(Long.valueOf(7), GallavoConvert.toLong("7"));
        assertEquals(new BigDecimal("1.5"), GallavoConvert.toBigDecimal("1.5"));
        assertEquals(new BigDecimal("12345678.91"), GallavoConvert.toBigDecimal(new BigDecimal("12345678.91")));
        assertEquals(new BigDecimal("123456789"), GallavoConvert.toBigDecimal("123456789"));
        assertNull(GallavoConvert.toBigDecimal("abc"));
        assertEquals(Boolean.TRUE, GallavoConvert.toBoolean("TRUE"));
        assertNull(GallavoConvert.toBoolean(null));
        // lpadTo trims first, so " 42 " pads to five characters as 00042, while longer input is
        // cut to its first characters: 123456 becomes 123.
        assertEquals("00042", GallavoConvert.lpadTo(" 42 ", 5, '0'));
        assertEquals("123", GallavoConvert.lpadTo("123456", 3, '0'));
    }

    @Test
    public void datesByLength() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A date alone gives midnight; 16 characters add hours and minutes, and 19 add seconds.
        assertEquals("2026-12-17 00:00:00", format.format(GallavoConvert.toDate("2026-12-17")));
        assertEquals("2026-12-17 10:30:00", format.format(GallavoConvert.toDate("2026-12-17 10:30")));
        assertEquals("2026-12-17 10:30:15", format.format(GallavoConvert.toDate("2026-12-17 10:30:15")));
        assertEquals("17/12/2026 00:00:00", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(GallavoConvert.toDate("17/12/2026", "dd/MM/yyyy")));
        // An integer argument counts seconds since the epoch, so 1 gives 1000 ms.
        assertEquals(1000L, GallavoConvert.toDate(1).getTime());
        assertNull(GallavoConvert.toDate("ontem"));
    }

    @Test
    public void phoneNumbersByDigitCount() {
        // Eight digits give 3333-4444, ten add the area code in parentheses, and twelve also put
        // the country code first; three digits give null.
        assertEquals("3333-4444", GallavoConvert.toTelefone("3333 4444"));
        assertEquals("(11)3333-4444", GallavoConvert.toTelefone("11 3333-4444"));
        assertEquals("55 (11)3333-4444", GallavoConvert.toTelefone("+55 (11) 3333-4444"));
        assertNull(GallavoConvert.toTelefone("123"));
    }

    @Test
    public void numberInWords() {
        // The thousands read as "um mil" and the cents are joined with "e".
        assertEquals("um mil duzentos e trinta e quatro reais e cinquenta e seis centavos",
                GallavoConvert.getNumeroExtensoReais$BigDecimal(new BigDecimal("1234.56")));
        assertEquals("vinte e um reais", GallavoConvert.getNumeroExtensoReais$BigDecimal(new BigDecimal("21")));
        assertEquals("dois mil reais", GallavoConvert.getNumeroExtensoReais$BigDecimal(new BigDecimal("2000")));
        // The Upper variant capitalises only the first letter.
        assertEquals("Dois reais", GallavoConvert.getNumeroExtensoReaisPrimeiraLetraUpper$BigDecimal(new BigDecimal("2")));
        assertNull(GallavoConvert.getNumeroExtensoReais$BigDecimal(null));
    }

    @Test
    public void mapsPlainLettersAndFlatFile() throws Exception {
        assertEquals("1", GallavoConvert.stringToMap("{a=1,b=2}").get("a"));
        // The space after the comma does not end up in the key, so " b" is found as "b".
        assertEquals("2", GallavoConvert.stringToMap("{a=1, b=2}").get("b"));
        assertTrue(GallavoConvert.stringToMap("{}").isEmpty());
        // toMap stores the second argument under the key "value".
        assertEquals("x", GallavoConvert.toMap("id1", "x").get("value"));
        assertEquals("Acao E Unico", GallavoConvert.toSimpleChars("Ação É Único"));

        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:flat", "sa", "");
                Statement statement = connection.createStatement()) {
            statement.execute("create table pessoa (nome varchar(20), idade int)");
            statement.execute("insert into pessoa values ('Ana', 30), (null, 5)");
            // The header uses the column labels as H2 returns them, in upper case; a null cell
            // becomes empty text and each row ends in a newline.
            assertEquals("NOME;IDADE\nAna;30\n;5\n",
                    GallavoConvert.getFlatFile(statement.executeQuery("select nome, idade from pessoa order by idade desc"), ";"));
        }
    }
}
