// Stand-in for the Adjust SDK's helper class (com.adjust.sdk.Util): the one member the app calls,
// formatting a text in a fixed (US) locale.
package com.adjust.sdk;

import java.util.Locale;

public class Util {
    public static String formatString(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
