/*
 * Calls GallavoWebReader.getAddress for a CEP the local site knows and for one it doesn't. It
 * checks the map of address parts, or the null, that comes back.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.gallavo.StandIn;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against stubs/CepStandIn.java on port 80; the pom runs this class alone with
 * -Djdk.net.hosts.file pointing the site's host name at 127.0.0.1.
 */
public class GallavoWebReaderTest {

    @BeforeClass
    public static void startSite() throws Exception {
        // Started once before any test. Its data file must hold the row for 03276110 that the
        // first test expects.
        StandIn.start("CepStandIn", 80, "stubs/ceps.txt");
    }

    @Test
    public void knownCepGivesAddress() throws Exception {
        Map<String, String> address = GallavoWebReader.getAddress("03276110");

        assertEquals("Rua João Batista", address.get("logradouro"));
        assertEquals("Vila Prudente", address.get("bairro"));
        assertEquals("São Paulo", address.get("cidade"));
        assertEquals("SP", address.get("estado"));
        // The CEP comes back as eight digits with no hyphen.
        assertEquals("03276110", address.get("cep"));
    }

    @Test
    public void unknownCepGivesNull() throws Exception {
        assertNull(GallavoWebReader.getAddress("99999999"));
    }
}
