/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util;

public class Utility {

	/**
	 * The elements' strings joined by the separator, e.g. {1, 3} and "," give "1,3".
	 */
	public static String arrayToString(Object[] array, String separator) {
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0)
				str.append(separator);
			str.append(array[i]);
		}
		return str.toString();
	}
}
