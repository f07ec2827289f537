/*
 * Compares two objects by the value of one named property, using the natural ordering of whichever
 * type the first value has. The only shared state is the property name, set once and reused by
 * every call. Any exception from the reflective read, a cast or a compareTo is logged and the pair
 * is reported as equal, so a failed comparison does not interrupt a sort.
 */
package br.com.gallavo.util;

import java.sql.Time;
import java.util.Comparator;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Orders objects by one property read through GallavoReflectionUtil.get, so setProperty must be
 * called before sorting. The first object's value picks the branch, and the second value is cast
 * to the same type.
 */
public class GallavoCustomComparator<T> implements Comparator<T> {

    /**
     * Stays null until setProperty is called; every compare call reads it as is.
     */
    private String property;

    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    public int compare(T o1, T o2) {
        try {
            // An empty argument array is passed, so the property is read with no arguments.
            Object p1 = GallavoReflectionUtil.get(o1, property, new Object[0]);
            Object p2 = GallavoReflectionUtil.get(o2, property, new Object[0]);
            if (p1 instanceof String) {
                String sP1 = (String) p1;
                // If p2 is null, compareTo throws NullPointerException. If p2 has another type,
                // the cast throws ClassCastException. Both are caught below and give 0, as in
                // every branch.
                String sP2 = (String) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Integer) {
                Integer sP1 = (Integer) p1;
                Integer sP2 = (Integer) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Byte) {
                Byte sP1 = (Byte) p1;
                Byte sP2 = (Byte) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Long) {
                Long sP1 = (Long) p1;
                Long sP2 = (Long) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Short) {
                Short sP1 = (Short) p1;
                Short sP2 = (Short) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Double) {
                Double sP1 = (Double) p1;
                Double sP2 = (Double) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Float) {
                Float sP1 = (Float) p1;
                Float sP2 = (Float) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof java.util.Date) {
                Date sP1 = (Date) p1;
                Date sP2 = (Date) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof java.sql.Time) {
                Time sP1 = (Time) p1;
                Time sP2 = (Time) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof java.sql.Date) {
                java.sql.Date sP1 = (java.sql.Date) p1;
                java.sql.Date sP2 = (java.sql.Date) p2;
                return sP1.compareTo(sP2);
            } else if (p1 instanceof Character) {
                Character sP1 = (Character) p1;
                Character sP2 = (Character) p2;
                return sP1.compareTo(sP2);
            } else {
                // A null p1 or a value of an unlisted type counts as a tie, so a stable sort such
                // as Collections.sort keeps those objects in their input order.
                return 0;
            }

        } catch (Exception ex) {
            // Logged at SEVERE with no message text, only the exception itself.
            Logger.getLogger(GallavoCustomComparator.class.getName()).log(Level.SEVERE, null, ex);
            return 0;
        }
    }
}
