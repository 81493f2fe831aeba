/*
 * Returns its argument unchanged, including null.
 */
package com.zenroro.club.sv.util;

public class StringUtils {
	public static String identity(String v) {
		return v;
	}
}
