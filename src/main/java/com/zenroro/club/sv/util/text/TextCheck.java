package com.zenroro.club.sv.util.text;

import android.text.TextUtils;

import com.zenroro.club.core.UserSession;

/**
 * Text and path checks that depend on the language.
 */
public class TextCheck {
    /** The app's default language. */
    public static final String DEFAULT_TAG = "en";

    /** A path is blocked in the default language when the synced config limits it to a locale. */
    public static boolean isBlocked(String path) {
        return !TextUtils.isEmpty(UserSession.getInstance().getCachedValue(path));
    }

    /** True when the text holds a wide (CJK or full-width) character. */
    public static boolean isWideText(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= 0x1100) {
                return true;
            }
        }
        return false;
    }
}
