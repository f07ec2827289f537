package br.com.gallavo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Classe para o tratamento de textos e streams de entrada
 */
public class GallavoReader {

    /**
     * Polls every 20 ms and stops after 40,000 ms without new data.
     */
    public final static byte[] getBytes(InputStream in) throws IOException {

        return getBytes(in, 20, 40000);

    }    
    
    /**
     * Retorna a stream da entrada e parseia baseado em um tempo de timeout
     * setado
     *
     * @param in
     * @return
     * @throws IOException
     */
    public final static byte[] getBytes(InputStream in, int sleepTime, int timeout) throws IOException {

        // Waits until the reader thread ends, the sleep is interrupted, or more than timeout ms
        // pass since getLastData. The thread is always interrupted, and whatever was buffered is
        // returned.
        ThreadSMB threadSMB = new ThreadSMB(in);
        threadSMB.setLastData(System.currentTimeMillis());
        threadSMB.start();
        try {
            while (true) {
                if (!threadSMB.isAlive()) {
                    break;
                }
                try {
                    Thread.sleep(sleepTime);
                } catch (Exception ex) {
                    break;
                }

                if (System.currentTimeMillis() - threadSMB.getLastData() > timeout) {
                    break;
                }
            }
        } finally {
            threadSMB.interrupt();
        }
        return threadSMB.getBuffer().toByteArray();
    }
    
    /**
     * Retorna a stream da entrada e parseia baseado em uma string de
     * finalizacao
     *
     * @param in
     * @param stringToEnd
     * @return
     * @throws IOException
     */
    public final static byte[] getBytes(InputStream in, String stringToEnd) throws IOException {
        // A null stream returns null, not an empty array.
        if (in == null) {
            return null;
        }
        int r = 0;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The terminator is kept in the result. If the stream ends first, all bytes read are
        // returned. Bytes are decoded with the default charset.
        while ((r = in.read()) != -1) {
            buffer.write(r);
            String tmp = new String(buffer.toByteArray());
            if (tmp != null && tmp.contains(stringToEnd)) {
                break;
            }
        }
        
        return buffer.toByteArray();
    }    

    /**
     * lines must not be empty. Only the last character is removed after joining.
     */
    public final static String merge(Collection<String[]> lines, int column, String separator) {
        StringBuilder r = new StringBuilder();
        for (String[] line : lines) {
            r.append(line[column]).append(separator);

        }

        r.deleteCharAt(r.length() - 1);
        return r.toString();
    }

    /**
     * The trailing separator is kept, e.g. ("a", 3, ",") gives "a,a,a,".
     */
    public final static String duplicate(String data, int count, String separator) {
        StringBuffer r = new StringBuffer();

        for (int i = 0; i < count; i++) {
            r.append(data).append(separator);

        }

        return r.toString();
    }

    /**
     * Metodo para converter uma String em formato HEX com separadores em texto
     *
     * @param hexString
     * @param separator
     * @return
     */
    public final static String getHexString(String hexString, String separator) {
        // separator is placed in the regex unquoted, so its metacharacters act as regex. Each hex
        // group becomes one char, e.g. "48-49" with "-" gives "HI". An empty string comes back
        // unchanged.
        Pattern p = Pattern.compile("([0-9a-fA-F]{1,}+(" + separator + ")?)*+");
        Matcher m = p.matcher(hexString);
        StringBuffer sb = new StringBuffer();
        if (m.matches() && hexString.length() > 0) {
            String[] vHexString = hexString.toUpperCase().split(separator);

            for (String word : vHexString) {
                int r = Integer.parseInt(word, 16);
                sb.append((char) r);
            }
        } else {
            // Input that is not hex groups is returned unchanged.
            sb.append(hexString);
        }
        return sb.toString();
    }
    /**
     * Metodo para imprimir um IP correto
     *
     * @param hexString
     * @return
     */
    public final static String getHexIP (String hexString){
        StringBuffer sb = new StringBuffer();
        for (int x = 0; x < hexString.length(); x+=2) {
            String word = hexString.substring(x, x+2);
            int l = Integer.parseInt(word, 16);
            sb.append(l).append(".");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
    
    
    /**
     * Null gives "". If the trace cannot be printed, a fixed message is returned. Uses the default
     * charset.
     */
    public final static String convertExceptionToString(Throwable ex) {
        String r = "";
        try {
            if (ex == null) {
                return r;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintStream p = new PrintStream(out);

            ex.printStackTrace(p);
            r = new String(out.toByteArray());
        } catch (Exception e) {
            r = "Error - convertExceptionToString";
        }
        if (r == null) {
            r = "";
        }
        return r;
    }

    /**
     * Metodo para capturar o valor de um atributo independente do numero de
     * niveis.
     *
     * @param baseObject
     * @param fullName
     * @return
     */
    public static Object getObjectValue(Object baseObject, String fullName) {
        // Follows a dotted path. A null reached before a later segment becomes "". Exceptions are
        // returned as their stack trace text with line breaks as "<BR/> ", not thrown.
        String[] dataPath = fullName.split("\\.");
        Object object = baseObject;
        for (String now : dataPath) {
            if (object == null) {
                object = "";
                break;
            } else {
                try {
                    object = GallavoReflectionUtil.get(object, now, null);
                } catch (Exception e) {
                    object = GallavoReader.convertExceptionToString(e).replaceAll("\n", "<BR/> ");
                }

            }
        }
        return object;
    }

    /**
     * Metodo para inferir ids para os objectos
     *
     * @param list
     * @param index
     * @param separator
     * @return
     * @throws SecurityException
     * @throws IllegalArgumentException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public static String makeId(Collection<?> list, String index, String separator) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // index is a comma list of fields, and every value is followed by separator, with the last
        // one removed. For example, two objects with "a,b" and "|" give "a1|b1|a2|b2". An empty
        // list with a non-empty separator throws.
        StringBuffer sb = new StringBuffer();
        for (Object obj : list) {
            String[] vIndex = index.split(",");
            for (String field : vIndex) {
                sb.append(GallavoReflectionUtil.getString(obj, field, null));
                sb.append(separator);
            }
        }
        sb.delete((sb.length() - separator.length()), sb.length());
        return sb.toString();
    }

    /**
     * Retorna a representacao hexadecimal dos bytes.
     *
     * @param bytes
     *            bytes principais.
     * @return
     */
    public static String getHexString(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // A zero high nibble gets a leading '0', so each byte gives two digits, e.g. 0x05
            // gives "05" and -1 gives "ff".
            int parteAlta = ((bytes[i] >> 4) & 0xf) << 4;
            int parteBaixa = bytes[i] & 0xf;
            if (parteAlta == 0) {
                s.append('0');
            }
            s.append(Integer.toHexString(parteAlta | parteBaixa));
        }

        return s.toString();
    }

    /**
     * Formata uma lista como String sem separador.
     *
     * @param list
     * @return
     */
    public static String toString(Collection<String> list) {
        // A null separator joins with nothing between items.
        return toString(list, null);
    }

    /**
     * Formata um array como String com separador.
     *
     * @param list
     * @param sep
     * @return
     */
    public static String toString(String[] list, String sep) {
        StringBuffer retorno = new StringBuffer();
        for (String a : list) {
            //Concatenacao pela variavel(StringBuffer)
            retorno.append(a);

            if (sep != null) {
                retorno.append(sep);
            }
        }

        // The trailing separator is removed only if something was appended.
        if (retorno.length() > 0 && sep != null) {
            retorno.delete(retorno.length() - sep.length(), retorno.length());
        }

        return retorno.toString();
    }

    /**
     * Formata uma lista como String com separador.
     *
     * @param list
     * @param sep
     * @return
     */
    public static String toString(Collection<String> list, String sep) {
        return toString(list, sep, "");
    }

    /**
     * Formata uma lista como String com separador e uma string para embrulhar
     * somada na frente e atras da string de retorno (mais rapida que o
     * Formatter)
     *
     * @param list
     * @param sep
     * @return
     */
    public static String toString(Collection<String> list, String sep, String d) {
        StringBuffer retorno = new StringBuffer();
        for (String a : list) {
            // A null d means no wrapping. The "" default adds nothing. For example, ([x, y], ",",
            // "'") gives "'x','y'".
            if (d == null) {
                retorno.append(a);
            } else {
                retorno.append(d).append(a).append(d);
            }
            
            if (sep != null) {
                retorno.append(sep);
            }
        }

        if (retorno.length() > 0 && sep != null) {
            retorno.delete(retorno.length() - sep.length(), retorno.length());
        }

        return retorno.toString();
    }

    /**
     * Avalia dois objetos convertidas em String, se a primeira for nula entao
     * retorna a segunda Object.
     *
     * @param a
     * @param b
     * @return
     */
    public static String isNull(String a, String b) {
        // If both are null, toString throws NullPointerException.
        return isNull((Object) a, (Object) b).toString();
    }

    /**
     * Avalia dois objetos, se a primeira for nula entao retorna a segunda
     * Object.
     *
     * @param a
     * @param b
     * @return
     */
    public static Object isNull(Object a, Object b) {
        if (a == null) {
            return b;
        } else {
            return a;
        }
    }

    public InputStream getInputStream(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        return in;
    }
}
