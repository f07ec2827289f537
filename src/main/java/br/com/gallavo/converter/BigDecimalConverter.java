/*
 * Converts between text and BigDecimal for JSF components using a two-decimal pattern. Both
 * directions pass through double.
 */
package br.com.gallavo.converter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class BigDecimalConverter implements Converter {

    private DecimalFormat df;

    public BigDecimalConverter() {
        // "#0.00" writes at least one integer digit and always two decimals, so 5 becomes "5.00"
        // and 0.5 becomes "0.50"; separators follow the default locale.
        df = new DecimalFormat("#0.00");
    }

    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent component, String value) {
        // Any failure, including a null value, yields null instead of an error; parsing reads the
        // leading number, so "12abc" gives 12.
        try {
            return (BigDecimal.valueOf(df.parse(value).doubleValue()));
        } catch (Exception ex) {
            return (null);
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent component, Object object) {
        // A non-BigDecimal object fails this cast with ClassCastException.
        BigDecimal bd = (BigDecimal) object;
        if (bd == null) {
            return "";
        }
        return (df.format(bd.doubleValue()));
    }

    /**
     * Builds a value and discards it; it does not touch the converter.
     */
    public static void main(String[] args) {

        BigDecimal.valueOf(349820.1234567891d);

    }




}
