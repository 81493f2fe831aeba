/*
 * Replaces full-width Chinese punctuation with ASCII equivalents character by character. A null
 * input throws.
 */
package com.zenroro.club.sv.util;

public class PunctuationUtils {
	public static String normalizePunctuation(String input) {
		return input
				.replace('，', ',')
				.replace('。', '.')
				.replace('【', '[')
				.replace('】', ']')
				.replace('？', '?')
				.replace('！', '!')
				.replace('（', '(')
				.replace('）', ')')
				.replace('“', '\"')
				.replace('”', '\"');
	}
}
