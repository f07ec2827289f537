/*
 * Runs the same cases against GallavoReader and its android counterpart: reading streams fully,
 * with a time limit or up to a marker; joining and repeating strings; hex conversions; and reading
 * values or building ids through dotted property paths. stalled() gives a stream that has data but
 * never ends, which is how the time-limited reads are made to stop on the limit.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.box.GroupBox;
import br.com.gallavo.box.PermissionBox;
import br.com.gallavo.box.PermissionGroupBox;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * Both copies: br.com.gallavo.util.GallavoReader and br.com.gallavo.android.GallavoReader.
 */
public class GallavoReaderTest {

    /** A stream that sends some bytes and then stays open without sending more. */
    private static InputStream stalled(byte[] data) throws IOException {
        // Nothing closes out, so once the written bytes are consumed, a read waits for more rather
        // than seeing end of stream.
        PipedInputStream in = new PipedInputStream();
        PipedOutputStream out = new PipedOutputStream(in);
        out.write(data);
        out.flush();
        return in;
    }

    @Test
    public void readsWithTimeoutAndUpToAMarker() throws Exception {
        byte[] data = "dados".getBytes("UTF-8");
        assertArrayEquals(data, GallavoReader.getBytes(new ByteArrayInputStream(data)));
        // With the stalled stream, the call must return once its limit passes and still give back
        // the bytes already read.
        assertArrayEquals(data, GallavoReader.getBytes(stalled(data), 10, 300));
        assertArrayEquals(data, br.com.gallavo.android.GallavoReader.getBytes(stalled(data), 10, 300));

        // The marker is kept in the result, and the bytes after it are left out.
        assertEquals("abc;", new String(GallavoReader.getBytes(new ByteArrayInputStream("abc;def".getBytes()), ";")));
        assertEquals("abc;", new String(br.com.gallavo.android.GallavoReader.getBytes(new ByteArrayInputStream("abc;def".getBytes()), ";")));
    }

    @Test
    public void timeoutCountsFromTheStartNotFromTheEpoch() throws Exception {
        // The reader thread may not have run yet at the first check; that must not end the read.
        byte[] data = "conteudo".getBytes("UTF-8");
        // 300 repetitions with 0 and 5000 make it likely that a reader thread not yet started at
        // the first check would end the read early, if elapsed time were measured from the epoch.
        for (int i = 0; i < 300; i++) {
            assertArrayEquals(data, GallavoReader.getBytes(new ByteArrayInputStream(data), 0, 5000));
            assertArrayEquals(data, br.com.gallavo.android.GallavoReader.getBytes(new ByteArrayInputStream(data), 0, 5000));
        }
    }

    @Test
    public void joinsAndHex() {
        // merge joins element 0 of each array with the separator.
        assertEquals("a-c", GallavoReader.merge(Arrays.asList(new String[] {"a", "b"}, new String[] {"c", "d"}), 0, "-"));
        assertEquals("a-c", br.com.gallavo.android.GallavoReader.merge(Arrays.asList(new String[] {"a", "b"}, new String[] {"c", "d"}), 0, "-"));
        // duplicate leaves a separator after the last copy as well.
        assertEquals("?,?,?,", GallavoReader.duplicate("?", 3, ","));
        assertEquals("'a','b'", GallavoReader.toString(Arrays.asList("a", "b"), ",", "'"));
        assertEquals("a|b", GallavoReader.toString(new String[] {"a", "b"}, "|"));
        // Each separated pair is read as a hex character code; "lo", which has no valid hex pairs,
        // comes back unchanged, and empty input gives empty output.
        assertEquals("AB", GallavoReader.getHexString("41:42", ":"));
        assertEquals("lo", GallavoReader.getHexString("lo", ":"));
        assertEquals("AB", br.com.gallavo.android.GallavoReader.getHexString("41-42", "-"));
        assertEquals("", GallavoReader.getHexString("", ":"));
        assertEquals("", br.com.gallavo.android.GallavoReader.getHexString("", "-"));
        // Each byte becomes two lowercase hex digits, with -1 as ff.
        assertEquals("0aff", GallavoReader.getHexString(new byte[] {10, -1}));
        // Each hex pair is one octet: c0 a8 00 01 gives 192.168.0.1.
        assertEquals("192.168.0.1", GallavoReader.getHexIP("c0a80001"));
        assertEquals("b", GallavoReader.isNull(null, "b"));
        assertTrue(GallavoReader.convertExceptionToString(new IllegalStateException("falhou")).startsWith("java.lang.IllegalStateException: falhou"));
    }

    @Test
    public void valuesByDottedPathAndIds() throws Exception {
        PermissionGroupBox permission = new PermissionGroupBox(new PermissionBox(4), new GroupBox(7), true);
        // A fully resolved path gives the raw value, here the Integer 7.
        assertEquals(7, GallavoReader.getObjectValue(permission, "grupoBox.codigo"));
        assertEquals(7, br.com.gallavo.android.GallavoReader.getObjectValue(permission, "grupoBox.codigo"));
        // A null along the path gives empty text, even when more segments follow it.
        assertEquals("", GallavoReader.getObjectValue(new PermissionGroupBox(), "grupoBox.codigo"));
        assertEquals("", GallavoReader.getObjectValue(new PermissionGroupBox(), "grupoBox.descricao.length"));
        assertEquals("", br.com.gallavo.android.GallavoReader.getObjectValue(new PermissionGroupBox(), "grupoBox.descricao.length"));

        GroupBox a = new GroupBox(1);
        a.setDescricao("x");
        GroupBox b = new GroupBox(2);
        b.setDescricao("y");
        // Properties within a bean and the beans within the list are all joined with the same
        // separator.
        assertEquals("1-x-2-y", GallavoReader.makeId(Arrays.asList(a, b), "codigo,descricao", "-"));
        assertEquals("1-x-2-y", br.com.gallavo.android.GallavoReader.makeId(Arrays.asList(a, b), "codigo,descricao", "-"));
    }
}
