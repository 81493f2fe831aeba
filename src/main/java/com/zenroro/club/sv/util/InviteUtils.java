/*
 * Reads an inviter id from clipboard text in the form fromuid=value.
 */
package com.zenroro.club.sv.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class InviteUtils {

    /**
     * Splits on '=' and requires the key to be exactly fromuid, so fromuid=123 gives 123. Any
     * other text, or no clipboard text, gives an empty string, and text after a second '=' is
     * dropped.
     */
    public static String getInviteCode(Context context) {
        int version = Build.VERSION.SDK_INT;
        Log.d("getInviteCode", version + "");
        String data = getClipboardText(context);
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String[] content = data.split("=");
        if (content.length > 1 && "fromuid".equals(content[0])) {
            return content[1];
        }
        return "";
    }

    /**
     * Prefers the first item of the primary clip and otherwise falls back to the older getText.
     * Any error, or no text, yields null. A first item with no text becomes the string "null"
     * through String.valueOf.
     */
    private static String getClipboardText(final Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                if (cm.getPrimaryClip() != null && cm.hasPrimaryClip() == true && cm.getPrimaryClip().getItemCount() > 0) {
                    return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
                } else {
                    CharSequence content = cm.getText();
                    if (content != null && !TextUtils.isEmpty(content)) {
                        String strContent = content.toString();
                        if (!TextUtils.isEmpty(strContent)) {
                            return strContent;
                        }
                    }
                }
            }

            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
