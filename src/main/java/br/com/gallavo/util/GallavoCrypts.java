/*
 * String-in, string-out wrappers over JDK cryptography and commons-codec: an MD5 hex digest, AES
 * and DESede encryption whose bytes travel as Base64 text through the shared base64 codec, and a
 * pair of per-character shifts. Keys come straight from the caller's phrase. The AES methods use
 * its raw bytes, the DESede Base64 pair repeats it to 24 characters, and to3Des seeds a SHA1PRNG
 * key generator with it. Each encrypt method has a decrypt counterpart that must get the same
 * phrase and encoding. Nothing is kept between calls apart from the codec.
 */
package br.com.gallavo.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * Classe de segurança
 */
public class GallavoCrypts {

    /**
     * Para uso próprio em base64
     */
    private static Base64 base64 = new Base64();

    /**
     * Método para criptografar em MD5 enviando o valor
     *
     * @param data valor
     * @return Hash em MD5
     */
    public static final String toMD5(String data) {
        // Returns the digest as 32 lowercase hex characters.
        return DigestUtils.md5Hex(data);
    }

    /**
     * Generates a key
     *
     */
    private static Key generateKey(byte[] keyValue, String alg) throws Exception {
        // Wraps the bytes as they are, with no derivation, so their length must already suit the
        // algorithm.
        Key key = new SecretKeySpec(keyValue, alg);
        return key;
    }

    /**
     * Encrypts with the provider's default AES transformation and returns Base64 text. Any
     * failure, such as a bad key length, is printed and gives null.
     */
    public static final String encryptAES(String phrase, String data) {
        try {
            String alg = "AES";
            // The phrase bytes are the key, in the default charset, so the phrase must encode to
            // 16, 24 or 32 bytes. A 16-character ASCII phrase gives a 128-bit key.
            byte[] keyValue = phrase.getBytes();
            Key key = generateKey(keyValue, alg);

            Cipher c = Cipher.getInstance(alg);
            c.init(Cipher.ENCRYPT_MODE, key);
            byte[] encVal = c.doFinal(data.getBytes());
            String encryptedValue = base64.encodeToString(encVal);

            return encryptedValue;

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;

    }

    /**
     * Reverses encryptAES, which requires the same phrase and default charset. A wrong key or
     * damaged Base64 usually fails padding, is printed, and gives null.
     */
    public static final String decryptAES(String phrase, String data) {
        try {
            String alg = "AES";
            byte[] keyValue = phrase.getBytes();
            Key key = generateKey(keyValue, alg);

            Cipher c = Cipher.getInstance(alg);
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] decVal = c.doFinal(base64.decode(data));
            String decryptedValue = new String(decVal);

            return decryptedValue;

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;

    }

    /**
     * Passes a key size of 112 bits to to3Des.
     */
    public static final String to3Des128(String phrase, String data, String encoding) {
        return to3Des(phrase, data, encoding, 112);
    }

    /**
     * The key text is repeated until it reaches 24 characters and then cut to 24: a 10-character
     * key grows to 20, then 40, and the first 24 are kept. Longer keys are left as they are. An
     * empty key never grows, so it must not be empty. Errors are thrown to the caller.
     */
    public static String encrypt3DesBase64(String strText, String key, String encoding) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException {
        if (key.length() < 24) {
            do {
                key += key;
            } while (key.length() < 24);
            key = key.substring(0, 24);
        }
        Cipher cipher = Cipher.getInstance("DESede");
        byte[] encryptKey = key.getBytes(encoding);
        // DESedeKeySpec takes the first 24 bytes of the encoded key and throws InvalidKeyException
        // if there are fewer.
        KeySpec keySpec = new DESedeKeySpec(encryptKey);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherText = cipher.doFinal(strText.getBytes(encoding));
        return base64.encodeToString(cipherText);
    }

    /**
     * Stretches the key exactly as encrypt3DesBase64 does, so both sides derive the same 24 bytes.
     * The text is decoded with the same encoding.
     */
    public static String decrypt3DesBase64(String strCripto, String key, String encoding) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException {
        if (key.length() < 24) {
            do {
                key += key;
            } while (key.length() < 24);
            key = key.substring(0, 24);
        }
        Cipher cipher = Cipher.getInstance("DESede");
        byte[] encryptKey = key.getBytes(encoding);
        KeySpec keySpec = new DESedeKeySpec(encryptKey);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] decipherText = cipher.doFinal(base64.decode(strCripto));
        return new String(decipherText, encoding);

    }

    /**
     * Criptografa e descriptografa em 3DES com o tamanho de chave informado
     */
    public static final String to3Des(String phrase, String data, String encoding, int size) {
        try {

            KeyGenerator keyGenerator = KeyGenerator.getInstance("DESede");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // The generated key depends on the seed and the provider's SHA1PRNG, so the same
            // phrase and encoding are needed to get the same key again.
            random.setSeed(phrase.getBytes(encoding));
            keyGenerator.init(size, random);
            Key key = keyGenerator.generateKey();

            // The result is data after an encrypt and decrypt round trip with the same key, not
            // the ciphertext. An error, such as an unsupported key size or encoding, is printed
            // and gives null.
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //encrypt
            byte[] ciphertext = cipher.doFinal(data.getBytes(encoding));
            //decrypt
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedText = cipher.doFinal(ciphertext);
            return new String(decryptedText, encoding);

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Função para criptografar usuário e senha
     *
     * @param senha Recebe a senha original
     * @return senha criptografada
     */
    public static String encryptBNWEB(String senha) {
        int x;
        char[] chars;
        char[] newChars;
        chars = senha.toCharArray();
        newChars = new char[chars.length];
        // Characters up to 255 are shifted up by 9, so "abc" becomes "jkl". Characters above 255
        // become (c % 255) - 1: 300 becomes 44.
        for (x = 0; x < chars.length; x++) {
            if (chars[x] > 255) {
                newChars[x] = (char) ((chars[x] % 255) - 1);
                System.out.println("possui");
            } else {
                newChars[x] = (char) (chars[x] + 9);
            }
        }
        return new String(newChars);
    }

    public static String decryptBNWEB(String senha) {
        int x;
        char[] chars;
        char[] newChars;
        chars = senha.toCharArray();
        newChars = new char[chars.length];
        for (x = 0; x < chars.length; x++) {
            // Subtracts 9 from every character, so "jkl" becomes "abc".
            newChars[x] = (char) (chars[x] - 9);
        }
        return new String(newChars);
    }

    /**
     * Prints the MD5 hex digest of a fixed sample string.
     */
    public static void main(String[] args) {
        try {
            System.out.println(GallavoCrypts.toMD5("asenhaoriginalnt"));

        } catch (Exception ex) {
            Logger.getLogger(GallavoCrypts.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
