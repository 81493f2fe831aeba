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
            int c = Character.codePointAt(text, i);
            if ((c >= 0x1100 && c <= 0x115F) || (c >= 0x2E80 && c <= 0xA4CF)
                    || (c >= 0xAC00 && c <= 0xD7A3) || (c >= 0xF900 && c <= 0xFAFF)
                    || (c >= 0xFE30 && c <= 0xFE4F) || (c >= 0xFF00 && c <= 0xFF60)
                    || (c >= 0xFFE0 && c <= 0xFFE6) || (c >= 0x20000 && c <= 0x3FFFD)) {
                return true;
            }
        }
        return false;
    }
}
