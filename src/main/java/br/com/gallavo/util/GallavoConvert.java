/*
 * Static helpers that turn loosely typed values, such as map entries or JDBC columns, into Java
 * types, and that format text. The number and date converters catch parse errors and return null
 * or a zero default instead of throwing. Each get* method looks a field up in a Map<String,
 * Object> through getData and passes the value to the matching to* converter, so both follow the
 * same rules. Money in words runs through getNumeroExtensoReais$BigDecimal, then getNumeroExtenso,
 * then getNumeroExtensoCentena. The class keeps no state, so its methods can be called in any
 * order.
 */
package br.com.gallavo.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("ClassWithoutLogger")
public class GallavoConvert {

    /**
     * Returns null for null, for unparseable text and for any type that is neither a String nor a
     * Number. Fractions are cut toward zero.
     */
    public static final Integer toInteger(Object number) {
        Integer r = null;
        if (number != null) {
            try {
                if (number instanceof String) {
                    // Text is read as a double first, so decimals are accepted and truncated:
                    // "12.9" gives 12 and "-3.7" gives -3.
                    double d = Double.parseDouble(number.toString());
                    r = (int) d;
                } else if (number instanceof Short) {
                    r = Integer.valueOf(((Short) number).intValue());
                } else if (number instanceof Integer) {
                    r = (Integer) number;
                } else if (number instanceof Float) {
                    r = Integer.valueOf(((Float) number).intValue());
                } else if (number instanceof Double) {
                    r = Integer.valueOf(((Double) number).intValue());
                } else if (number instanceof Number) {
                    r = Integer.valueOf(((Number) number).intValue());
                }
            } catch (Exception ex) {
                r = null;
            }
        }
        return r;
    }

    /**
     * With no pattern, the pattern for a String is chosen from its length, as described in the
     * two-argument overload.
     */
    public static final Date toDate(Object number) {
        return toDate(number, null);
    }

    /**
     * Accepts a Date, date text, or an Integer or Long count of seconds since the epoch. Any other
     * type, and any exception while parsing, gives null.
     */
    public static final Date toDate(Object number, String pattern) {
        Date r = null;
        if (number != null) {
            try {
                if (number instanceof Date) {
                    r = (Date) number;
                } else if (number instanceof java.sql.Date) {
                    java.sql.Date d = (java.sql.Date) number;
                    r = new Date(d.getTime());
                } else if (number instanceof String) {
                    if (pattern == null) {
                        // The length picks the layout: 10 characters such as "2020-01-31" is a
                        // date only, 16 is a date with hours and minutes, and every other length
                        // is read as a date with seconds.
                        if (number.toString().length() == 10) {
                            r = GallavoDateTimeUtils.parseDate(number, "yyyy-MM-dd");
                        } else if (number.toString().length() == 16) {
                            r = GallavoDateTimeUtils.parseDate(number, "yyyy-MM-dd HH:mm");
                        } else {
                            r = GallavoDateTimeUtils.parseDate(number, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        r = GallavoDateTimeUtils.parseDate(number, pattern);
                    }
                } else if (number instanceof Integer) {
                    Integer i = (Integer) number;
                    // The value counts seconds, not milliseconds. Multiplying by the long 1000L
                    // keeps the product in long arithmetic, so 86400 becomes 86400000 ms, one day
                    // after the epoch.
                    r = new Date(1000L * i);
                } else if (number instanceof Long) {
                    Long i = (Long) number;
                    r = new Date(1000L * i);
                }
            } catch (Exception ex) {
                r = null;
            }
        }
        return r;
    }

    /**
     * Unlike toInteger, this has no catch-all Number branch: a BigDecimal, Byte or other Number
     * type gives null.
     */
    public static final Long toLong(Object number) {
        Long r = null;
        if (number != null) {
            try {
                if (number instanceof String) {
                    // Long.parseLong rejects a decimal point, so "12.5" throws, is caught, and
                    // gives null.
                    long d = Long.parseLong(number.toString());
                    r = Long.valueOf(d);
                } else if (number instanceof Short) {
                    r = Long.valueOf(((Short) number).longValue());
                } else if (number instanceof Integer) {
                    r = Long.valueOf(((Integer) number).longValue());
                } else if (number instanceof Float) {
                    r = Long.valueOf(((Float) number).longValue());
                } else if (number instanceof Double) {
                    r = Long.valueOf(((Double) number).longValue());
                } else if (number instanceof Long) {
                    r = (Long) number;
                }
            } catch (Exception ex) {
                r = null;
            }
        }
        return r;
    }

    public static final short toShort(Object number) {
        return toShort(number, false);
    }

    /**
     * A null argument throws inside the try and ends as 0, as does text outside the short range,
     * such as "40000", or text with a fraction, such as "1.5".
     */
    public static final short toShort(Object number, boolean prim) {
        Short s = null;
        try {
            s = Short.parseShort(number.toString());
        } catch (Exception ex) {
        }
        if (s == null) {
            if (prim) {
                return 0;
            }
        }
        // The return type is primitive, so a missing value is 0 either way.
        return s == null ? 0 : s;
    }

    /**
     * Gives 0 for everything toInteger would map to null, so a missing value and a real 0 look the
     * same.
     */
    public static final int toInt(Object number) {
        Integer r = toInteger(number);
        if (r == null) {
            return 0;
        }
        return r.intValue();
    }

    /**
     * When prim is true the result of toFloat(Object) is returned as is and may be null. When prim
     * is false, null becomes 0.0F.
     */
    public static final Float toFloat(Object number, boolean prim) {
        Float r = null;
        r = toFloat(number);
        if (prim) {
            return r;
        }
        return r == null ? 0.0F : r.floatValue();
    }

    /**
     * Parses the value's toString text, so any object whose text is a float literal works: Integer
     * 5 gives 5.0, and "abc" gives null.
     */
    public static final Float toFloat(Object number) {
        Float r = null;
        if (number != null) {
            try {
                r = Float.parseFloat(number.toString());
            } catch (Exception ex) {
                r = null;
            }
        }
        return r;
    }

    /**
     * Parses the value's toString text; null input or unparseable text gives null.
     */
    public static final Double toDouble(Object number) {
        Double r = null;
        if (number != null) {
            try {
                r = Double.parseDouble(number.toString());
            } catch (Exception ex) {
                r = null;
            }
        }
        return r;
    }

    /**
     * A Clob is read out through the Clob overload. A null argument is not a Clob here, so it
     * returns null rather than "".
     */
    public static final String toString(Object number) {
        if (number instanceof Clob) {
            return toString((Clob) number);
        }
        String r = null;
        if (number != null) {
            r = number.toString();
        }

        return r;
    }

    /**
     * Keeps only the digits and lays them out by count; any count other than 8, 10 or 12 gives
     * null. The argument must not be null.
     */
    public static final String toTelefone(String telefone) {
        // The pattern can also match empty runs; these add nothing, so the loop only gathers every
        // digit in order.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(telefone);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            sb.append(m.group());
        }
        StringBuffer r = new StringBuffer();
        // Digit counts map to layouts as follows: "12345678" becomes "1234-5678", 10 digits
        // "1234567890" become "(12)3456-7890", and 12 digits "123456789012" become "12
        // (34)5678-9012".
        if (sb.length() == 8) {
            r.append(sb.substring(0, 4));
            r.append("-");
            r.append(sb.substring(4, 8));
        } else if (sb.length() == 10) {
            r.append("(");
            r.append(sb.substring(0, 2));
            r.append(")");
            r.append(sb.substring(2, 6));
            r.append("-");
            r.append(sb.substring(6, 10));
        } else if (sb.length() == 12) {
            r.append(sb.substring(0, 2));
            r.append(" ");
            r.append("(");
            r.append(sb.substring(2, 4));
            r.append(")");
            r.append(sb.substring(4, 8));
            r.append("-");
            r.append(sb.substring(8, 12));
        } else if (sb.length() == 0) {
            r = null;
        } else {
            r = null;
        }
        return r == null ? null : r.toString();
    }

    /**
     * Reads text shaped like Map.toString output, such as "{a=1, b=2}", into a map of a to "1" and
     * b to "2". Values stay Strings. Keys and values must not contain ',', '=' or braces.
     */
    public static Map<String, Object> stringToMap(String s) {
        Map<String, Object> newMap = new HashMap<>();
        String[] v = s.replaceAll("\\{", "").replaceAll("\\}", "").split(",");

        for (String pValue : v) {
            // "{}" gives one empty entry, and Map.toString puts a space after each ",".
            if (pValue.trim().isEmpty()) {
                continue;
            }
            // An entry without "=" has no tmp[1] and throws ArrayIndexOutOfBoundsException. Keys
            // are trimmed, but values keep any spaces around them.
            String[] tmp = pValue.split("=");
            String key = tmp[0].trim();
            String value = tmp[1];
            newMap.put(key, value);
        }
        return newMap;
    }

    /**
     * Returns "" for a null Clob. A read error is swallowed, and whatever text was read before it
     * is returned.
     */
    public static String toString(Clob arquivo) {
        String aux = null;
        if (arquivo == null) {
            return "";
        }
        StringBuffer strOut = new StringBuffer();
        try {
            BufferedReader br1 = new BufferedReader(arquivo.getCharacterStream());

            while ((aux = br1.readLine()) != null) {
                // Every line gets a "\n" appended, including the last, and readLine drops "\r", so
                // line ends come out as "\n".
                strOut.append(aux + "\n");
            }
            br1.close();
        } catch (Exception ex) {
        }
        aux = strOut.toString();
        return aux;
    }

    /**
     * Null gives null. Any other value gives true only when its text is "true" in any letter case,
     * and false otherwise.
     */
    public static final Boolean toBoolean(Object value) {
        Boolean r = null;
        try {
            if (value != null) {
                r = Boolean.parseBoolean(value.toString());
            }
        } catch (Exception ex) {
            r = false;
        }
        return r;
    }

    /**
     * Upper-cases only the first character of the spelled-out amount. The amount must not be null,
     * since a null spelling cannot be cut with substring.
     */
    public static String getNumeroExtensoReaisPrimeiraLetraUpper$BigDecimal(BigDecimal bigDecimal) {
        String extenso = getNumeroExtensoReais$BigDecimal(bigDecimal);
        String p = extenso.substring(0, 1);
        String r = extenso.substring(1, extenso.length());
        p = p.toUpperCase();
        return p + r;
    }

    /**
     * Rounds to cents, then spells the whole part as "reais" and adds the cents as "centavos" only
     * when they are not zero. A null amount gives null.
     */
    public static String getNumeroExtensoReais$BigDecimal(BigDecimal bigDecimal) {
        String mensagem = null;
        if (!(bigDecimal == null || bigDecimal.equals(0))) {
            // Half-even rounding to two places: 2.345 becomes 2.34 and 2.355 becomes 2.36.
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            String[] v = new String[2];
            // With scale 2, toString has no exponent, so it splits into exactly two parts: 12.50
            // gives ["12", "50"], which spells "doze reais e cinquenta centavos"; 12.00 skips the
            // cents and gives "doze reais".
            v = bigDecimal.toString().replace(".", ",").split(",");
            if (toInt(v[1]) != 0) {
                mensagem = getNumeroExtenso(v[1]).trim() + " centavos";
            }
            if (mensagem != null) {
                mensagem = getNumeroExtenso(v[0]) + " reais e " + mensagem;
            } else {
                mensagem = getNumeroExtenso(v[0]) + " reais";
            }

        }

        return mensagem;
    }

    /**
     * Spells a non-negative integer in Portuguese words. Values from 1001 to 999999 are split into
     * a thousands group and a hundreds group. Everything else goes straight to
     * getNumeroExtensoCentena, which returns null above 9999. Non-digit text throws
     * NumberFormatException from the first parseInt.
     */
    public static String getNumeroExtenso(String valor) {
        int num = Integer.parseInt(valor);
        String mensagem = null;
        if ((num > 1000) && (num <= 999999)) {
            int du = 0;
            int dd = 0;
            int dc = 0;
            int dm1 = 0;
            int dm2 = 0;
            int dm3 = 0;
            int de = 0;
            // Reads up to six digits from the right end: du is the units digit, dd the tens digit,
            // dc the hundreds digit, and dm1 to dm3 the thousands digits. Missing positions stay
            // 0. For "12345", du=5, dd=4, dc=3, dm1=2, dm2=1 and dm3=0.
            for (int cont = 0; cont < valor.length(); cont++) {
                if (cont == 0) {
                    du = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                } else if (cont == 1) {
                    dd = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                } else if (cont == 2) {
                    dc = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                } else if (cont == 3) {
                    dm1 = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                } else if (cont == 4) {
                    dm2 = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                } else if (cont == 5) {
                    dm3 = toInt(valor.substring(valor.length() - (1 + cont), valor.length() - cont));
                }
            }

            // The round trip through parseInt strips leading zeros. getNumeroExtensoCentena reads
            // digits by position, so "045" would take "0" as the tens digit. For "2005", "005"
            // becomes "5", and the result is "dois mil cinco".
            String first = String.valueOf(Integer.parseInt(String.valueOf(dc) + String.valueOf(dd) + String.valueOf(du)));
            String firstExtenso = GallavoConvert.getNumeroExtensoCentena(first);

            String second = String.valueOf(Integer.parseInt(String.valueOf(dm3) + String.valueOf(dm2) + String.valueOf(dm1)));
            String secondExtenso = getNumeroExtensoCentena(second);
            // A round thousand, such as 2000, has nothing after "mil".
            mensagem = secondExtenso + " mil" + ("0".equals(first) ? "" : " " + firstExtenso);

        } else {
            mensagem = getNumeroExtensoCentena(valor);
        }

        return mensagem;
    }

    /**
     * Spells 0 to 1000 from the three word tables and works out the case from the digit count of
     * valor. Valor must have no sign or leading zeros.
     */
    public static String getNumeroExtensoCentena(String valor) {
        String mensagem = null;

        //numeros especiais
        String[] especiais = new String[20];
        String[] dezena = new String[10];
        String[] centena = new String[10];

        especiais[0] = "zero";
        especiais[1] = "um";
        especiais[2] = "dois";
        especiais[3] = "três";
        especiais[4] = "quatro";
        especiais[5] = "cinco";
        especiais[6] = "seis";
        especiais[7] = "sete";
        especiais[8] = "oito";
        especiais[9] = "nove";
        especiais[10] = "dez";
        especiais[11] = "onze";
        especiais[12] = "doze";
        especiais[13] = "treze";
        especiais[14] = "catorze";
        especiais[15] = "quinze";
        especiais[16] = "dezesseis";
        especiais[17] = "dezessete";
        especiais[18] = "dezoito";
        especiais[19] = "dezenove";

        //identifica dezena
        dezena[1] = "dez";
        dezena[2] = "vinte";
        dezena[3] = "trinta";
        dezena[4] = "quarenta";
        dezena[5] = "cinquenta";
        dezena[6] = "sessenta";
        dezena[7] = "setenta";
        dezena[8] = "oitenta";
        dezena[9] = "noventa";

        //identifica centena
        centena[1] = "cento";
        centena[2] = "duzentos";
        centena[3] = "trezentos";
        centena[4] = "quatrocentos";
        centena[5] = "quinhentos";
        centena[6] = "seiscentos";
        centena[7] = "setecentos";
        centena[8] = "oitocentos";
        centena[9] = "novecentos";
        try {
            int num = Integer.parseInt(valor);
            // Below 20 the word comes straight from especiais. From 20 to 99, tens and units are
            // joined with " e ": 45 gives "quarenta e cinco".
            if (num < 20) {
                mensagem = especiais[num];
            } else if ((num >= 20) && (num < 100)) {
                int dd = Integer.parseInt(valor.substring(0, 1));
                int du = Integer.parseInt(valor.substring(1, 2));
                if (du == 0) {
                    mensagem = dezena[dd];
                } else {
                    mensagem = dezena[dd] + " e " + especiais[du];
                }

            } else if ((num >= 100) && (num < 1000)) {

                int dc = Integer.parseInt(valor.substring(0, 1));
                int dd = Integer.parseInt(valor.substring(1, 2));
                int du = Integer.parseInt(valor.substring(2, 3));
                int de = Integer.parseInt(valor.substring(1, 3));

                // The order of checks matters. Exact hundreds, such as 300 giving "trezentos",
                // come first. Then come a zero unit digit (310 gives "trezentos e dez") and a zero
                // tens digit (305 gives "trezentos e cinco"). Then 11 to 19 come from especiais by
                // the last two digits (215 gives "duzentos e quinze"). Otherwise all three words
                // are used, as in 345, "trezentos e quarenta e cinco".
                if (num == 100) {
                    mensagem = "Cem";
                } else if ((du == 0) & (dd == 0)) {
                    mensagem = centena[dc];
                } else if (du == 0) {
                    mensagem = centena[dc] + " e " + dezena[dd];
                } else if (dd == 0) {
                    mensagem = centena[dc] + " e " + especiais[du];
                } else if (de < 20) {
                    mensagem = centena[dc] + " e " + especiais[de];
                } else {
                    mensagem = centena[dc] + " e " + dezena[dd] + " e " + especiais[du];
                }

            } else if ((num >= 1000) && (num <= 9999)) {
                // Only exactly 1000 is spelled here. Any value from 1001 to 9999 returns a fixed
                // message, and anything larger leaves mensagem null.
                if (num == 1000) {
                    mensagem = "Mil";
                } else {
                    mensagem = "Só são exibidos números por extenso até mil";
                }
            }
        } catch (Exception ex) {
            // Any failure, such as non-numeric text or a negative number indexing especiais, is
            // printed to standard output and gives null.
            System.out.println(ex.getStackTrace());
            System.out.println(ex.getMessage());
        }

        return mensagem;
    }

    /**
     * The pattern gives grouping and two decimals, but the symbols come from the default locale:
     * 1234.5 prints as "1,234.50" under an English locale and "1.234,50" under a Portuguese one. A
     * null amount throws IllegalArgumentException.
     */
    public static String getNumeroFormatadoRealBrasil(BigDecimal num) {
        NumberFormat nf = new DecimalFormat("#,##0.00");
        return nf.format(num);
    }

    /**
     * Builds a two-entry map with the fixed keys "id" and "value".
     */
    public static Map<String, Object> toMap(String id, Object value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("value", value);
        return map;
    }

    /**
     * Trims the input, left-pads it with ch up to width, and then cuts it to width from the left.
     * "12" with width 5 and '0' gives "00012", and "123456" with width 4 gives "1234". Null input
     * gives width copies of ch. Width must not be negative, or the substring call throws.
     */
    public static String lpadTo(String input, int width, char ch) {
        String strPad = "";
        if (input == null) {
            input = "";
        }
        StringBuilder sb = new StringBuilder(input.trim());
        while (sb.length() < width) {
            sb.insert(0, ch);
        }

        strPad = sb.toString();
        if (strPad.length() > width) {
            strPad = strPad.substring(0, width);
        }
        return strPad;
    }

    /**
     * Creates a new temporary file, prints its path to standard output, and writes dados to it.
     * The file is not deleted, and its path is not returned. An IOException is only logged.
     */
    public static void toTemporaryFile(String dados, String prefix, String sufix) {
        try {

            File file = File.createTempFile(prefix, sufix);
            System.out.println(file.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(file);
            // getBytes() uses the platform default charset. Use the charset overload when the
            // reader expects a specific encoding.
            out.write(dados.getBytes());
            out.close();
        } catch (IOException ex) {
            Logger.getLogger(GallavoConvert.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Turns every remaining row of the result set into one div-separated line, with a header line
     * of column names before the first row. An empty result set gives "". The cursor is left at
     * the end and the result set is not closed. An exception is logged and the text built so far
     * is returned.
     */
    public static String getFlatFile(ResultSet rs, String div) {
        StringBuilder sb = new StringBuilder();
        try {

            boolean headerPrinted = false;
            boolean showHeader = true;

            while (rs.next()) {
                // showHeader is fixed at true, so the header is written once, only when at least
                // one row exists.
                if ((headerPrinted == false) && (showHeader == true)) {
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        String columnName = rs.getMetaData().getColumnName(i);
                        if (i == 1) {
                            sb.append(columnName);

                        } else {
                            sb.append(div).append(columnName);
                        }
                    }
                    headerPrinted = true;
                    sb.append("\n");
                }
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    String columnName = rs.getMetaData().getColumnName(i);
                    // Values are fetched by column name and written as is, without quoting. A
                    // value containing div or a line break changes the apparent column layout. SQL
                    // NULL becomes an empty field.
                    String value = rs.getString(columnName);
                    if (value == null) {
                        value = "";
                    }
                    if (i == 1) {
                        sb.append(value);
                    } else {
                        sb.append(div).append(value);
                    }
                }
                sb.append("\n");
            }
        } catch (Exception ex) {
            Logger.getLogger(GallavoConvert.class.getName()).log(Level.SEVERE, null, ex);
        }

        return sb.toString();
    }

    /**
     * Replaces ç and the listed accented vowels, lower and upper case, with their plain ASCII
     * letters. Other characters pass through unchanged. The argument must not be null.
     */
    public static String toSimpleChars(String data) {
        data = data.replaceAll("[ç]", "c");
        data = data.replaceAll("[Ç]", "C");
        data = data.replaceAll("[ãáâàä]", "a");
        // Upper-casing the regex text changes only the letters inside the brackets, so "[ãáâàä]"
        // becomes the upper-case character class.
        data = data.replaceAll("[ãáâàä]".toUpperCase(), "A");
        data = data.replaceAll("[ẽéêèë]", "e");
        data = data.replaceAll("[ẽéêèë]".toUpperCase(), "E");
        data = data.replaceAll("[ĩíîìï]", "i");
        data = data.replaceAll("[ĩíîìï]".toUpperCase(), "I");
        data = data.replaceAll("[õóôòö]", "o");
        data = data.replaceAll("[õóôòö]".toUpperCase(), "O");
        data = data.replaceAll("[ũúûùü]", "u");
        data = data.replaceAll("[ũúûùü]".toUpperCase(), "U");
        return data;
    }

    /**
     * Prints the BigDecimal built from a Float, which shows the decimal text path in toBigDecimal:
     * 100.02.
     */
    public static void main(String[] args) {
        System.out.println(toBigDecimal(Float.valueOf(100.02F)));
    }

    /**
     * A null map is treated like a missing field, so every get* method gives its default instead
     * of throwing.
     */
    private static Object getData(Map<String, Object> map, String field) {
        if (map != null) {
            return map.get(field);
        }
        return null;

    }

    /**
     * A missing or null field gives null. Otherwise the rules of toInteger apply, as getString and
     * getDate apply those of toString and toDate.
     */
    public static Integer getInteger(Map<String, Object> map, String field) {
        Object o = getData(map, field);
        if (o != null) {
            return toInteger(o);
        }
        return null;

    }

    public static String getString(Map<String, Object> map, String field) {
        Object o = getData(map, field);
        if (o != null) {
            return toString(o);
        }
        return null;
    }

    public static Date getDate(Map<String, Object> map, String field) {
        Object o = getData(map, field);
        if (o != null) {
            return toDate(o);
        }
        return null;
    }

    /**
     * Builds a BigDecimal from a number or number text. Null, and text that is not a decimal
     * number, give null. A BigDecimal argument is returned as the same instance.
     */
    public static BigDecimal toBigDecimal(Object o) {
        BigDecimal b = null;
        if (o != null) {
            if (o instanceof Double) {
                // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than
                // the long binary expansion that new BigDecimal(0.1) would give.
                b = BigDecimal.valueOf((Double) o);
            } else if (o instanceof Long) {
                b = BigDecimal.valueOf((Long) o);
            } else if (o instanceof Integer) {
                b = BigDecimal.valueOf((Integer) o);
            } else if (o instanceof Float) {
                // Float.toString gives the decimal the float stands for, such as 10.1.
                b = new BigDecimal(o.toString());
            } else if (o instanceof BigDecimal) {
                b = (BigDecimal) o;
            } else {
                // Other numbers and text are read from their decimal text; non-numeric text gives
                // null.
                try {
                    b = new BigDecimal(o.toString().trim());
                } catch (NumberFormatException ex) {
                    b = null;
                }
            }
        }
        return b;
    }

    /**
     * A missing or null field gives null. Otherwise the rules of toBigDecimal apply.
     */
    public static BigDecimal getBigDecimal(Map<String, Object> map, String field) {
        Object o = getData(map, field);
        if (o != null) {
            return toBigDecimal(o);
        }
        return null;
    }

    /**
     * Same as the three-argument version, but encodes dados with the named charset.
     */
    public static void toTemporaryFile(String dados, String prefix, String sufix, String charset) {
        try {
            File file = File.createTempFile(prefix, sufix);
            System.out.println(file.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(file);
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it is only logged, and the file stays empty.
            out.write(dados.getBytes(charset));
            out.close();
        } catch (IOException ex) {
            Logger.getLogger(GallavoConvert.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Never returns null. A missing field gives 0, and an unparseable value gives 0.0F through
     * toFloat with prim false.
     */
    public static Float getFloat(Map<String, Object> map, String field) {
        Object o = getData(map, field);
        if (o != null) {
            return toFloat(o, false);
        }
        return 0F;
    }
}
