/*
 * Static helpers for reading streams and formatting values. The timed getBytes hands the stream to
 * a ThreadSMB reader and polls its last-data time, stopping when the reader finishes or stays idle
 * past the timeout. It then returns whatever the reader buffered, while the marker overload reads
 * byte by byte instead. The other methods join, repeat and hex-convert strings, and read object
 * fields by name through GallavoReflectionUtil.
 */
package br.com.gallavo.android;

import br.com.gallavo.util.GallavoReflectionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GallavoReader {

    public static final byte[] getBytes(InputStream in) throws IOException {
        // Polls every 20 ms and gives up after 40 000 ms without data.
        return getBytes(in, 20, 40000);
    }

    public static final byte[] getBytes(InputStream in, int sleepTime, int timeout) throws IOException {
        ThreadSMB threadSMB = new ThreadSMB(in);
        // Seeding the stamp before start stops the first poll from measuring idleness from 0 and
        // quitting at once.
        threadSMB.setLastData(System.currentTimeMillis());
        threadSMB.start();
        try {
            while (threadSMB.isAlive()) {
                try {
                    Thread.sleep(sleepTime);
                } catch (Exception ex) {
                    break;
                }
                // Measures silence, not total time: every read refreshes the stamp.
                if ((System.currentTimeMillis() - threadSMB.getLastData()) > timeout) {
                    break;
                }
            }
        } finally {
            threadSMB.interrupt();
        }
        return threadSMB.getBuffer().toByteArray();
    }

    /**
     * Stops right after the byte that completes stringToEnd, so the marker ends the result. The
     * buffer is decoded with the platform charset after every byte, and end of stream returns what
     * was read.
     */
    public static final byte[] getBytes(InputStream in, String stringToEnd) throws IOException {
        if (in == null) {
            return null;
        }
        int r = 0;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        while ((r = in.read()) != -1) {
            buffer.write(r);
            String tmp = new String(buffer.toByteArray());
            if (tmp != null) {
                if (tmp.contains(stringToEnd)) {
                    break;
                }
            }
        }
        return buffer.toByteArray();
    }

    /**
     * Expects at least one row, since the last separator is removed unconditionally.
     */
    public static final String merge(Collection<String[]> lines, int column, String separator) {
        StringBuilder r = new StringBuilder();
        for (String[] line : lines) {
            r.append(line[column]).append(separator);
        }
        r.delete(r.length() - separator.length(), r.length());
        return r.toString();
    }

    /**
     * Keeps the trailing separator: ("?", 3, ",") gives "?,?,?,".
     */
    public static final String duplicate(String data, int count, String separator) {
        StringBuffer r = new StringBuffer();
        for (int i = 0; i < count; i++) {
            r.append(data).append(separator);
        }
        return r.toString();
    }

    /**
     * If the whole input is hex runs split by separator, each run becomes one char of that code,
     * e.g. "41-42" with "-" gives "AB". Otherwise, or when the input is empty, it is returned as
     * is. The separator is used as a regex.
     */
    public static final String getHexString(String hexString, String separator) {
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
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static final String getHexIP(String hexString) {
        StringBuffer sb = new StringBuffer();
        for (int x = 0; x < hexString.length(); x += 2) {
            String word = hexString.substring(x, x + 2);
            int l = Integer.parseInt(word, 16);
            sb.append(l).append(".");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static final String convertExceptionToString(Throwable ex) {
        String r = "";
        try {
            if (ex != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                PrintStream p = new PrintStream(out);
                ex.printStackTrace(p);
                r = new String(out.toByteArray());
            }
        } catch (Exception e) {
            r = "Error - convertExceptionToString";
        }
        if (r == null) {
            r = "";
        }
        return r;
    }

    /**
     * Reads a dotted path one step at a time. A null on the way gives an empty string. A failing
     * step gives the stack trace with line breaks as "<BR/> ", and later steps are then read from
     * that string.
     */
    public static Object getObjectValue(Object baseObject, String fullName) {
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
                    object = convertExceptionToString(e).replaceAll("\n", "<BR/> ");
                }
            }
        }
        return object;
    }

    /**
     * Every listed field of every object is followed by separator, and the last separator is
     * dropped, e.g. two objects with index "a,b" and separator "-" give a1-b1-a2-b2.
     */
    public static String makeId(Collection<?> list, String index, String separator) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        StringBuffer sb = new StringBuffer();
        for (Object obj : list) {
            String[] vIndex = index.split(",");
            for (String field : vIndex) {
                sb.append(GallavoReflectionUtil.getString(obj, field, null));
                sb.append(separator);
            }
        }
        sb.delete(sb.length() - separator.length(), sb.length());
        return sb.toString();
    }

    /**
     * Converte um vetor de bytes em uma string que mostra cada byte em hexadecimal.
     *
     * @param bytes Vetor de bytes
     * @return String Correspondente ao vetor em hexadecimal
     */
    public static String getHexString(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking the nibbles drops sign extension, and a zero high nibble gets a leading '0',
            // so each byte gives two digits: 0x0A gives "0a" and -1 gives "ff".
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
     * A null separator with d = "" in the form below concatenates the items bare.
     */
    public static String toString(Collection<String> list){
        return toString(list,null);
    }
    
    public static String toString(String[] list, String sep) {
        StringBuffer retorno = new StringBuffer();
        for (String a : list) {
            retorno.append(a);
            if (sep != null) {
                retorno.append(sep);
            }
        }
        if (sep != null && retorno.length() > 0) {
            retorno.delete(retorno.length() - sep.length(), retorno.length());
        }
        return retorno.toString();
    }

    public static String toString(Collection<String> list, String sep) {
        return toString(list, sep, "");
    }

    /**
     * d wraps each item, e.g. (["x","y"], ",", "'") gives "'x','y'", while a null d writes items
     * bare.
     */
    public static String toString(Collection<String> list, String sep, String d) {
        StringBuffer retorno = new StringBuffer();
        for (String a : list) {
            if (d == null) {
                retorno.append(a);
            } else {
                retorno.append(d).append(a).append(d);
            }
            if (sep != null) {
                retorno.append(sep);
            }
        }
        if (sep != null && retorno.length() > 0) {
            retorno.delete(retorno.length() - sep.length(), retorno.length());
        }
        return retorno.toString();
    }

    /**
     * If both arguments are null, toString() throws NullPointerException.
     */
    public static String isNull(String a, String b) {
        return isNull((Object) a, (Object) b).toString();
    }

    public static Object isNull(Object a, Object b) {
        if (a == null) {
            return b;
        } else {
            return a;
        }
    }
    
    public InputStream getInputStream(byte[] data){
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        return in;
    }
}
