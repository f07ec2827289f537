/*
 * Builds an encrypted login token and provides the matching decode path. The XML carries a user
 * code, a user type and the current time, and is encrypted with an RC4-style stream cipher keyed
 * by passphrase plus init vector. The result is then written as two-digit hex per character. RC4
 * chains getIntArray, State (key schedule) and Crypt (keystream XOR); because XOR undoes itself,
 * the same RC4 call decrypts, which main relies on after TokenDecode. The date formatter is kept
 * per thread so concurrent calls do not share one instance.
 */
package br.com.gallavo.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Integracao {

    // SimpleDateFormat is not thread-safe, so each thread gets its own.
    private static final ThreadLocal<SimpleDateFormat> sdfIntegracao = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    /**
     * Returns true only when the length is even and every character is one of 0-9 or lowercase
     * a-f. Uppercase input such as "AB" returns false, an empty string returns true, and null
     * throws NullPointerException.
     */
    public static boolean validaHex(String strPalavra) {
        String strComparaHex = "1234567890abcdef";
        boolean bolIsHex = true;

        if (strPalavra.length() % 2 == 0) {
            for (int x = 0; x < strPalavra.length(); x++) {
                if (!strComparaHex.contains(strPalavra.substring(x, x + 1))) {
                    bolIsHex = false;
                }
            }
        } else {
            bolIsHex = false;
        }

        return bolIsHex;
    }

    /**
     * Copies each UTF-16 code unit into an int, e.g. "Ab" gives [65, 98]. Characters above 255
     * keep their full value rather than being cut to a byte.
     */
    public static int[] getIntArray(String strString) {
        char[] c = new char[strString.length()];
        strString.getChars(0, strString.length(), c, 0);
        int[] i = new int[c.length];
        for (int x = 0; x < c.length; x++) {
            i[x] = c[x];
        }
        return i;
    }

    /**
     * Key schedule: starts from the identity permutation 0..255 and swaps entries driven by the
     * key. The key must be non-empty, or n % keyLength divides by zero and throws
     * ArithmeticException.
     */
    public static int[] State(int[] keyArray) {
        int[] stateArray = new int[256];
        int keyLength = keyArray.length;
        for (int n = 0; n < 256; n++) {
            stateArray[n] = n;
        }
        int a = 0;
        for (int n = 0; n < 256; n++) {
            // The modulo keeps a in 0..255 even though key values can exceed 255. Example: with
            // n=0, state[0]=0 and key[0]=65, a becomes 65, so state[0] and state[65] are swapped.
            a = (a + (stateArray[n] + keyArray[n % keyLength])) % 256;
            int swap = stateArray[n];
            stateArray[n] = stateArray[a];
            stateArray[a] = swap;
        }
        return stateArray;
    }

    /**
     * Keystream generation: this permutes stateArray in place and overwrites dataArray in place,
     * returning that same array. A state array is therefore consumed by one call and must be
     * rebuilt with State for the next message.
     */
    public static int[] Crypt(int[] stateArray, int[] dataArray) {
        int dataLength = dataArray.length;
        int b = 0;
        int a = 0;
        for (int n = 0; n < dataLength; n++) {
            // a is incremented before use, so the first swap reads index 1, not 0.
            a = (a + 1) % 256;
            b = (b + stateArray[a]) % 256;
            int swap = stateArray[a];
            stateArray[a] = stateArray[b];
            stateArray[b] = swap;
            int index = (stateArray[a] + stateArray[b]) % 256;
            // XOR with an 8-bit keystream value changes only the low 8 bits, so data values above
            // 255 keep their high bits.
            dataArray[n] = stateArray[index] ^ dataArray[n];
        }

        return dataArray;
    }

    /**
     * Each char becomes lowercase hex, zero-padded only to two digits, so '\n' gives "0a" and 'A'
     * gives "41". A char above 0xFF yields three or four digits, after which TokenDecode's fixed
     * pairs no longer line up with the original characters.
     */
    public static String TokenEncode(String str) {
        String re = "";
        char[] c = new char[str.length()];
        str.getChars(0, str.length(), c, 0);
        int[] i = new int[c.length];
        for (int x = 0; x < c.length; x++) {
            i[x] = c[x];
        }
        for (int x = 0; x < i.length; x++) {
            String tmp = Integer.toHexString(i[x]);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            re += tmp;
        }
        return re;
    }

    /**
     * Reads the input two characters at a time; Integer.parseInt accepts upper or lower case. An
     * odd length makes the last substring run past the end and throw
     * StringIndexOutOfBoundsException. A non-hex pair throws NumberFormatException, and null input
     * returns null.
     */
    public static String TokenDecode(String str) {
        if (str != null) {
            char[] c = new char[str.length() / 2];
            int d = str.length();
            for (int x = 0, a = 0; x < d; x += 2, a++) {
                String hx = str.substring(x, x + 2);
                c[a] = (char) Integer.parseInt(hx, 16);
            }
            return (new String(c));
        } else {
            return null;
        }
    }

    /**
     * The key is the plain concatenation of passphrase and init vector, so both being empty leads
     * to the division by zero in State. Each result int is cast back to a char, giving one output
     * char per input char.
     */
    public static String RC4(String sData, String sPassPhrase, String sInitVector) {

        String sKey = sPassPhrase + sInitVector;

        int[] keyArray = getIntArray(sKey);

        int[] stateArray = Integracao.State(keyArray);

        int[] dataArray = Integracao.getIntArray(sData);

        int[] sResultArray = Integracao.Crypt(stateArray, dataArray);
        char[] re = new char[sResultArray.length];
        for (int x = 0; x < sResultArray.length; x++) {
            re[x] = (char) sResultArray[x];
        }
        return (new String(re));
    }

    /**
     * Produces the uppercase hex token of the encrypted login XML. The tab characters inside the
     * literals are part of the encrypted text, so a receiver decrypting it sees them. maxDelay is
     * always 30.
     */
    public static String getXMLIntegracaoPositivo(String usuario, String tipo) {

        StringBuffer xml = new StringBuffer();
        // Uses the calling thread's formatter with the JVM default time zone, e.g. "2024-01-31
        // 14:05:09" style output.
        String data = sdfIntegracao.get().format(new Date());
        xml.append("<xmlLoginPU>");
        xml.append("	<login>");
        xml.append("		<codigoUsuario>").append(usuario).append("</codigoUsuario>");
        xml.append("		<tipoUsuario>").append(tipo).append("</tipoUsuario>");
        xml.append("		<time_stamp>").append(data).append("</time_stamp>");
        xml.append("		<maxDelay>30</maxDelay>");
        xml.append("	</login>");
        xml.append("</xmlLoginPU>");
        String encoded = Integracao.TokenEncode(Integracao.RC4(xml.toString(), "CHAVE_INTEGRACAO_PLACEHOLDER", ""));
        return encoded.toUpperCase();
    }

    /**
     * Decrypts a fixed hex token with the same passphrase and prints the plaintext, then prints a
     * freshly built token for a sample user.
     */
    public static void main(String[] args) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        System.out.println(RC4(Integracao.TokenDecode("55495663731b0d8c2ed87f6dc677f77e1697e9e99a88a78937f695cfff2d088d56b253b28d3f1a945c6a03c03e354a52ce51b91facc6088f69b30c0c2f571e6181184d3acaea66f184ced3044b02dcc373cfe7e13561728ce6244fa27836457eec62015d8496140e2b9c842ca92690a54404af7ad92df5d0dcce73e943d5e05aa45087386cf565addbaef5921fcc90beff41c1e2b643ddf80a9677f16bd6f34b018cebb1caecac27e811c46d12775901"), "CHAVE_INTEGRACAO_PLACEHOLDER", ""));
        System.out.println(getXMLIntegracaoPositivo("123456789", "ALUNO"));

    }

}
