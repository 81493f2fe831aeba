/*
 * String helpers for removing whitespace, making random IDs and counting width.
 */
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {
    public static String removeBlanks(String content) {
        // \\s removes every whitespace character, not only spaces; null stays null.
        return content == null ? null : content.replaceAll("\\s", "");
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Length counting a non-ASCII character as two. */
    public static int counterChars(String str) {
        int count = 0;
        for (int i = 0; str != null && i < str.length(); i++) {
            // "ab中" counts 1 + 1 + 2 = 4.
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }
}
