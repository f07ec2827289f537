/*
 * Tests Validator's rules for fields, dates, CEPs, CPFs and e-mail, and GallavoValidator's MAC and
 * mail checks. E-mail checks with true also look up the domain's MX records.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MX lookup goes to the dnsmasq started by .ci/servers (127.0.0.1:5353).
 */
public class ValidatorTest {

    @BeforeClass
    public static void useLocalDns() {
        // JNDI's DNS lookups take their server from this property, which stays set for every test
        // in the JVM after this class starts.
        System.setProperty("java.naming.provider.url", "dns://127.0.0.1:5353");
    }

    @Test
    public void fieldDateCepAndCpfRules() {
        assertFalse(Validator.isCampoValido("   "));
        assertTrue(Validator.isCampoValido("a"));
        assertTrue(Validator.isDataValida("01/02/2003"));
        // The day must have two digits.
        assertFalse(Validator.isDataValida("1/02/2003"));
        assertTrue(Validator.isCEPValido("03276110"));
        assertFalse(Validator.isCEPValido("0327611"));
        assertTrue(Validator.isCPFValido("123"));
        assertFalse(Validator.isCPFValido(null));
    }

    @Test
    public void emailShapeAndMxLookup() {
        // Surrounding spaces and upper case are accepted.
        assertTrue(Validator.isEmailValido(" Ana.Souza@Exemplo.com.br ", false));
        assertFalse(Validator.isEmailValido("ana souza@exemplo.com.br", false));
        assertFalse(Validator.isEmailValido("ana@exemplo", false));
        assertFalse(Validator.isEmailValido("ana!x@exemplo.com.br", false));
        assertFalse(Validator.isEmailValido("ana@exemplo.com.br/x", false));
        assertFalse(Validator.isEmailValido(null, false));

        assertTrue(Validator.isEmailValido("ana@exemplo.com.br", true));
        // With the lookup on, a domain without an MX record and a domain that doesn't resolve are
        // both refused.
        assertFalse(Validator.isEmailValido("ana@semmx.com.br", true));
        assertFalse(Validator.isEmailValido("ana@naoexiste.com.br", true));
    }

    @Test
    public void macAndMailChecks() {
        assertTrue(GallavoValidator.checkMac("00:1A:2b:3c:4D:5e"));
        assertFalse(GallavoValidator.checkMac("00:1A:2b:3c:4D"));
        assertTrue(GallavoValidator.checkMail("ana@exemplo.com.br"));
        assertFalse(GallavoValidator.checkMail("ana@"));
    }
}
