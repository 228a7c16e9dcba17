/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util.text;

import java.nio.charset.Charset;

public class StringTools {

	/**
	 * Two hex digits a byte, the bytes read as UTF-8: "e4b8ad" gives "中".
	 */
	public static String hex2String(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return new String(bytes, Charset.forName("UTF-8"));
	}
}
