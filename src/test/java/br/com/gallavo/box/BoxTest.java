/*
 * Unit tests for Box's static formatting helpers and for values that several box classes derive in
 * their getters. They pin exact output strings for date round-trips, zero padding, size units and
 * file-name cleaning.
 */
package br.com.gallavo.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import br.com.gallavo.erro.GallavoException;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class BoxTest {

    @Test
    public void toDateParsesDayMonthYearAndRefusesMalformedText() throws Exception {
        Calendar date = Calendar.getInstance();
        // toDate reads day/month/year text, and the round-trip through toTela checks that output
        // uses the same pattern.
        date.setTime(Box.toDate("17/12/2026"));
        assertEquals(17, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
        assertEquals(2026, date.get(Calendar.YEAR));
        assertEquals("17/12/2026", Box.toTela(date.getTime()));

        // Null and wrong-shaped text both raise GallavoException. The message differs only by
        // case: null gives "Data invalida!" and the others give "Data Invalida!".
        for (String malformed : new String[] {null, "17-12-2026", "17/12"}) {
            try {
                Box.toDate(malformed);
                fail(malformed);
            } catch (GallavoException expected) {
                assertEquals(malformed == null ? "Data invalida!" : "Data Invalida!", expected.getMessage());
            }
        }
    }

    @Test
    public void numberAndSizeFormats() {
        Locale locale = Locale.getDefault();
        // The separators in these formats follow the default locale, so it is set to pt-BR and
        // restored in finally, leaving other tests unaffected.
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            assertEquals("1.234,50", Box.toMoeda(1234.5f, "#,##0.00"));
            assertEquals("7,0", Box.toNota("7"));
            assertEquals("", Box.toNota(" "));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("00042", Box.toNumeroFormatado("42", 5));
        // Padding never truncates: a value longer than the width comes back unchanged.
        assertEquals("123456", Box.toNumeroFormatado("123456", 3));
        // The prefix counts toward the total width of 5, so "A" plus "12" leaves room for two
        // zeros.
        assertEquals("00A12", Box.toNumeroFormatado("A", "12", 5));
        assertEquals("ab  ", Box.toTextoFormatado("ab", 4));
        // Zero gives lower-case "kb", 512 stays in bytes, and 1536 bytes show as "1 KB", so the
        // fraction is dropped.
        assertEquals("0 kb", Box.toTamanhoFormatado(0));
        assertEquals("512 bytes", Box.toTamanhoFormatado(512));
        assertEquals("1 KB", Box.toTamanhoFormatado(1536));
        assertEquals("3 MB", Box.toTamanhoFormatado(3 * 1024 * 1024));
        assertEquals("a<br>b", Box.toTela("a\nb"));
    }

    @Test
    public void boxesDeriveTheirValues() throws Exception {
        BoletoModeloBox boleto = new BoletoModeloBox();
        boleto.setNossoNumero("123");
        boleto.setCarteira(9);
        // Nosso número is zero-padded to 11 digits and carteira to 2.
        assertEquals("00000000123", boleto.getNossoNumeroFormatado());
        assertEquals("09", boleto.getCarteiraFormatada());

        FileBox file = new FileBox();
        // setNome keeps only the part after the last backslash and drops the quote and
        // angle-bracket characters, so the stored name is "rel1.txt".
        file.setNome("C:\\docs\\\"rel<1>\".txt");
        assertEquals("rel1.txt", file.getNome());
        assertNull(file.getArquivo());
        file.setInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}));
        byte[] content = file.getArquivo();
        assertArrayEquals(new byte[] {1, 2, 3}, content);
        // A second call returns the same array instance, so the stream is read once and its bytes
        // are cached.
        assertSame(content, file.getArquivo());
        FileBox joined = new FileBox();
        // A SequenceInputStream hands over its parts in separate reads, so this checks that every
        // read is concatenated.
        joined.setInputStream(new SequenceInputStream(new ByteArrayInputStream(new byte[] {1, 2}), new ByteArrayInputStream(new byte[] {3})));
        assertArrayEquals(new byte[] {1, 2, 3}, joined.getArquivo());

        PermissionBox permission = new PermissionBox(4);
        permission.setDescricao("Editar");
        // The true flag maps to "S". A UserPermissionBox built without one reports "N" and takes
        // description and code from the PermissionBox.
        assertEquals("S", new PermissionGroupBox(permission, new GroupBox(1), true).getPossuiDireito());
        UserPermissionBox user = new UserPermissionBox(permission, new UserBox());
        assertEquals("N", user.getPossuiDireito());
        assertEquals("Editar", user.getDescricao());
        assertEquals(4, user.getCodigo());

        // A fresh MessageBox gives an empty string, not null.
        assertEquals("", new MessageBox().getMensagem());
    }
}
