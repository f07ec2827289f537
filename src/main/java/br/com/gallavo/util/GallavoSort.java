package br.com.gallavo.util;

import java.util.Collections;
import java.util.List;

public class GallavoSort {
	
	/**
	 * Sorts the list in place, ordered by the named property through GallavoCustomComparator.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static <T> void sort(List<T> list, String property) {
		GallavoCustomComparator c = new GallavoCustomComparator();
		c.setProperty(property);
		Collections.sort(list, c);		
	}
}
