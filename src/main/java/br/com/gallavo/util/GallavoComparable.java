/*
 * Compares two objects and reports their differences as lists of string maps. compareBean walks
 * public no-argument getters by reflection and recurses until it reaches leaf values such as
 * wrappers, strings, dates, numbers and enums. It records each unequal leaf with its dotted getter
 * path and its old and new text. diff checks only the named properties read through
 * GallavoReflectionUtil, and compare turns that result into a yes/no answer, treating any
 * exception as "different".
 */
package br.com.gallavo.util;

import br.com.gallavo.box.BoletoModeloBox;

import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GallavoComparable {

    /**
     * actual is the old side and newObject the new side, and either may be null; if both are null
     * the list comes back empty. compField names the leaf in each entry and className carries the
     * getter path built so far.
     */
    public static List<Map<String, String>> compareBean(Object actual, Object newObject, String compField, String className) {
        ArrayList<Map<String, String>> changes = new ArrayList<Map<String, String>>();
        Map<String, String> diff = new HashMap();
        Object base = null;
        Object comparable = null;
        // Whichever argument is non-null becomes base, so getters are always read from a real
        // object; when actual is null, comparable is null too.
        if (actual == null) {
            base = newObject;
            comparable = actual;
        } else {
            base = actual;
            comparable = newObject;
        }
        // Object arrays count as leaves that are neither recursed into nor reported.
        boolean array = false;
        if (base != null) {
            // r stays true only for a bean to recurse into; every type listed below clears it and
            // is compared as a leaf with equals.
            boolean r = true;
            //verifica se e array
            if (base.getClass().getName().startsWith("[L")) {
                array = true;
                r = false;
            } else if ("org.hibernate.collection.PersistentBag".equals(base.getClass().getCanonicalName())) {
                r = false;
            } else if (base instanceof Integer) {
                r = false;
            } else if (base instanceof Short) {
                r = false;
            } else if (base instanceof Float) {
                r = false;
            } else if (base instanceof Double) {
                r = false;
            } else if (base instanceof String) {
                r = false;
            } else if (base instanceof Boolean) {
                r = false;
            } else if (base instanceof Character) {
                r = false;
            } else if (base instanceof Date) {
                r = false;
            } else if (base instanceof java.util.Date) {
                r = false;
            } else if (base instanceof Timestamp) {
                r = false;
            } else if (base instanceof Time) {
                r = false;
            } else if (base instanceof Number || base instanceof Enum) {
                r = false;
            }

            if (r) {
                // The JDK does not fix the order of getMethods, so the order of entries in the
                // result is not fixed either.
                Method mts[] = base.getClass().getMethods();
                for (int i = 0; i < mts.length; i++) {
                    Method mt = mts[i];
                    // Only getters without parameters are used, leaving out getClass, loadClass
                    // and getters whose return type name is a suffix of the Hibernate
                    // session-implementor or ClassLoader class names.
                    if (mt.getName().startsWith("get")
                            && !"org.hibernate.engine.SessionImplementor".endsWith(mt.getReturnType().getName())
                            && !"java.lang.ClassLoader".endsWith(mt.getReturnType().getName())
                            && !mt.getName().equals("getClass")
                            && !"loadClass".equals(mt.getName())
                            && !mt.getName().startsWith("[L")
                            && mt.getGenericParameterTypes().length == 0) {
                        try {
                            Object a = null;

                            try {

                                // A getter that throws is treated as returning null, so the
                                // property is still compared.
                                a = mt.invoke(base, (Object[]) null);
                            } catch (Throwable x) {
                                a = null;
                            }
                            Object b = null;

                            if (comparable != null) {
                                // If the other object's class has no public getter with this name,
                                // NoSuchMethodException reaches the outer catch, is printed, and
                                // only this property is skipped.
                                Method mB = comparable.getClass().getMethod(mt.getName());
                                try {
                                    b = mB.invoke(comparable, (Object[]) null);
                                } catch (Throwable x) {
                                    b = null;
                                }
                            }

                            // Recursion happens only when at least one side has a value; two nulls
                            // mean no change.
                            if (!"org.hibernate.collection.PersistentBag".equals("a.getClass().getCanonicalName()") && (a != null || b != null)) {
                                // The arguments are passed so the old value stays first. Example:
                                // actual is null and newObject has bairro "x", so a = "x" and b =
                                // null, and compareBean(null, "x", ...) reports old null and new
                                // "x".
                                if (base == actual) {
                                    // The path grows per level, for example "Boleto" becomes
                                    // "Boleto.getBairro", with compField "getBairro".
                                    changes.addAll(compareBean(a, b, mt.getName(), className + "." + mt.getName()));
                                } else {
                                    changes.addAll(compareBean(b, a, mt.getName(), className + "." + mt.getName()));
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                // A null comparable never equals base, so a value present on only one side is
                // always recorded.
                if (!base.equals(comparable) && !array) {
                    diff = new HashMap();
                    diff.put("field", (compField == null ? "object" : compField));
                    diff.put("className", className);
                    // base == actual means actual was non-null, so base holds the old value;
                    // otherwise base holds the new value and the old side is null.
                    if (base == actual) {
                        diff.put("old", base.toString());
                        diff.put("new", (comparable == null ? null : comparable.toString()));
                    } else {
                        diff.put("old", (comparable == null ? null : comparable.toString()));
                        diff.put("new", base.toString());
                    }
                    changes.add(diff);
                }
            }
        }
        return changes;
    }

    /**
     * Reads each named property from both objects and adds one map per differing property, with
     * keys valueA, valueB, key, objectNameA and objectNameB. When both values are null, no map is
     * added.
     */
    public static List<Map<String, String>> diff(Object a, Object b, String[] parameters) throws Exception {
        List<Map<String, String>> diff = new ArrayList();
        for (String p : parameters) {
            try {
                Object valueA = null;
                if (a != null) {
                    valueA = GallavoReflectionUtil.get(a, p, null);
                }
                Object valueB = null;
                if (b != null) {
                    valueB = GallavoReflectionUtil.get(b, p, null);
                }
                // A value missing on one side, or a missing object, is recorded as the string
                // "null". Every value is stored as its toString.
                if (valueA != null && valueB == null) {
                    Map map = new HashMap();
                    if (valueA instanceof Timestamp) {
                        Timestamp t = (Timestamp) valueA;
                        map.put("valueA", t.toString());
                    } else if (valueA instanceof java.util.Date) {
                        java.util.Date date = (java.util.Date) valueA;
                        map.put("valueA", date.toString());
                    } else {
                        map.put("valueA", String.valueOf(valueA));
                    }
                    // Adds an extra entry keyed by A's text, which maps to "null".
                    map.put(String.valueOf(valueA), "null");
                    map.put("valueB", "null");
                    map.put("key", p);
                    // a is non-null here, because valueA is only set when a exists.
                    map.put("objectNameA", a.getClass().getSimpleName());
                    map.put("objectNameB", b == null ? "null" : b.getClass().getSimpleName());
                    diff.add(map);
                } else if (valueA == null && valueB != null) {
                    Map map = new HashMap();
                    if (valueB instanceof Timestamp) {
                        Timestamp t = (Timestamp) valueB;
                        map.put("valueB", t.toString());
                    } else if (valueB instanceof java.util.Date) {
                        java.util.Date date = (java.util.Date) valueB;
                        map.put("valueB", date.toString());
                    } else {
                        map.put("valueB", String.valueOf(valueB));
                    }
                    // Mirror of the extra entry above: the key "null" maps to B's text.
                    map.put("null", String.valueOf(valueB));
                    map.put("valueA", "null");
                    map.put("key", p);
                    map.put("objectNameA", a == null ? "null" : a.getClass().getSimpleName());
                    // b is non-null here for the same reason.
                    map.put("objectNameB", b.getClass().getSimpleName());
                    diff.add(map);
                } else if (valueA != null && valueB != null && !valueA.equals(valueB) && !valueB.equals(valueA)) {
                    Map map = new HashMap();
                    // The extra entry maps A's text to B's text, for example "5" to "7".
                    map.put(String.valueOf(valueA), String.valueOf(valueB));
                    if (valueA instanceof Timestamp) {
                        Timestamp t = (Timestamp) valueA;
                        map.put("valueA", t.toString());
                    } else if (valueA instanceof java.util.Date) {
                        java.util.Date date = (java.util.Date) valueA;
                        map.put("valueA", date.toString());
                    } else {
                        map.put("valueA", String.valueOf(valueA));
                    }
                    if (valueB instanceof Timestamp) {
                        Timestamp t = (Timestamp) valueB;
                        map.put("valueB", t.toString());
                    } else if (valueB instanceof java.util.Date) {
                        java.util.Date date = (java.util.Date) valueB;
                        map.put("valueB", date.toString());
                    } else {
                        map.put("valueB", String.valueOf(valueB));
                    }
                    map.put("key", p);
                    map.put("objectNameA", a.getClass().getSimpleName());
                    map.put("objectNameB", b.getClass().getSimpleName());
                    diff.add(map);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The first failure ends the loop and discards any entries already collected.
                throw new Exception("Not comparable");
            }
        }
        return diff;
    }

    /**
     * Returns true only when diff finds no differing property; any exception from diff gives
     * false.
     */
    public static boolean compare(Object a, Object b, String[] parameters) {
        try {
            List<Map<String, String>> list = GallavoComparable.diff(a, b, parameters);
            if (list.size() <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Builds two beans with the same bairro and a null dataEmissao, then diffs only dataEmissao.
     */
    public static void main(String[] args) {
        BoletoModeloBox d1 = new BoletoModeloBox();
        BoletoModeloBox d2 = new BoletoModeloBox();
        d1.setBairro("vila galv\u00e3o");
        d1.setDataEmissao(null);

        d2.setBairro("vila galv\u00e3o");
        d2.setDataEmissao(null);
        try {
            // The returned list is discarded, so the run shows output only if an exception is
            // printed.
            GallavoComparable.diff(d1, d2, new String[]{"dataEmissao"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
