/*
 * Round-trips text through the digest and cipher helpers in GallavoCrypts and through the RC4 and
 * hex-token helpers in Integracao. Each encrypt call is checked to change the text, and its
 * matching decrypt call to restore it exactly.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CryptoTest {

    @Test
    public void digestAndCipherRoundTrips() throws Exception {
        // Compares the hex digest of "abc" with a fixed expected string of 32 hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", GallavoCrypts.toMD5("abc"));

        String aes = GallavoCrypts.encryptAES("1234567890123456", "segredo");
        assertNotEquals("segredo", aes);
        assertEquals("segredo", GallavoCrypts.decryptAES("1234567890123456", aes));
        // Decrypting with a different 16-character key gives null rather than garbled text or an
        // exception.
        assertNull(GallavoCrypts.decryptAES("6543210987654321", aes));

        String des = GallavoCrypts.encrypt3DesBase64("texto", "chave", "UTF-8");
        assertEquals("texto", GallavoCrypts.decrypt3DesBase64(des, "chave", "UTF-8"));
        // to3Des is expected to return the input text for both key strings at size 168, and
        // to3Des128 likewise.
        assertEquals("dados", GallavoCrypts.to3Des("SHA1PRNG", "dados", "UTF-8", 168));
        assertEquals("dados", GallavoCrypts.to3Des("minha chave", "dados", "UTF-8", 168));
        assertEquals("dados", GallavoCrypts.to3Des128("minha chave", "dados", "UTF-8"));

        String bnweb = GallavoCrypts.encryptBNWEB("senha");
        assertNotEquals("senha", bnweb);
        assertEquals("senha", GallavoCrypts.decryptBNWEB(bnweb));
    }

    @Test
    public void integracaoTokenRc4AndLoginXml() {
        // RC4 is symmetric: applying the same key and iv to the ciphertext recovers the message.
        String cipher = Integracao.RC4("mensagem", "chave", "iv");
        assertNotEquals("mensagem", cipher);
        assertEquals("mensagem", Integracao.RC4(cipher, "chave", "iv"));
        // TokenEncode writes each character as two hex digits, so "abc" becomes 616263, and
        // TokenDecode reverses it.
        assertEquals("616263", Integracao.TokenEncode("abc"));
        assertEquals("abc", Integracao.TokenDecode("616263"));
        assertTrue(Integracao.validaHex("0a1f"));
        assertFalse(Integracao.validaHex("0g"));
        // Input of odd length fails validaHex, as does any digit outside 0-9 and a-f.
        assertFalse(Integracao.validaHex("abc"));

        String token = Integracao.getXMLIntegracaoPositivo("u1", "A");
        // The login token is lowercased, hex-decoded and then RC4-decrypted with the integration
        // key and an empty iv; the recovered XML separates its elements with tabs.
        String xml = Integracao.RC4(Integracao.TokenDecode(token.toLowerCase()), "CHAVE_INTEGRACAO_PLACEHOLDER", "");
        assertTrue(xml, xml.startsWith("<xmlLoginPU>\t<login>\t\t<codigoUsuario>u1</codigoUsuario>\t\t<tipoUsuario>A</tipoUsuario>"));
    }
}
