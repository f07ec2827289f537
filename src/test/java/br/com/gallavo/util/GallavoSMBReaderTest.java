/*
 * Reads a file from an SMB share and checks whether files exist there through GallavoSMBReader.
 * Both tests use one reader built for the local server, and every path begins with the share name.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Against the samba started by .ci/servers (SMB1 on 127.0.0.1:445, share "compartilhado").
 */
public class GallavoSMBReaderTest {

    private final GallavoSMBReader reader = new GallavoSMBReader("127.0.0.1", "TESTE", "smbteste", "senha123");

    @Test
    public void readsFileFromShare() throws Exception {
        assertEquals("conteudo do arquivo\n", new String(reader.getFile("/compartilhado/leia.txt", 5000), "UTF-8"));
    }

    @Test
    public void existTellsPresentFromAbsent() throws Exception {
        assertTrue(reader.exist("/compartilhado/leia.txt"));
        // A file that isn't there gives false, not an exception.
        assertFalse(reader.exist("/compartilhado/nao-existe.txt"));
    }
}
