package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Puts message text into a view; the app ships no emoticon images, so the text stays as written.
 */
public class MoonUtil {
    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }
}
