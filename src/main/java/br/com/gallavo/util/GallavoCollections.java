/*
 * Splits a string on a regex delimiter into an insertion-ordered set of trimmed items, optionally
 * wrapping each item in a marker string.
 */
package br.com.gallavo.util;

import java.util.Collection;
import java.util.LinkedHashSet;

public class GallavoCollections {

	public static Collection<String> split(String parametro, String div) {
		return split(parametro, div, null);
	}
	

	/**
	 * Uses String.split, so div is a regex; duplicates left after trimming collapse, and null
	 * input gives an empty set. For example, "a, b,a" with limitador "'" gives 'a', 'b'.
	 */
	public static Collection<String> split(String parametro, String div, String limitador) {
		Collection<String> list = new LinkedHashSet<String>();
		if (parametro != null) {
			for (String i : parametro.split(div)) {
				StringBuffer item = new StringBuffer();
				if (limitador != null) {
					item.append(limitador);
				}
				item.append(i.trim());
				if (limitador != null) {
					item.append(limitador);
				}
				list.add(item.toString());
			}
		}
		return list;
	}

	public static void main(String[] args) {
		String teste = "maria,souza lima, filho";
		String[] r = split(teste, ",").toArray(new String[0]);
		for (String a : r) {
			System.out.println(a);
		}
	}
}
