package com.zenroro.club.sv.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups through the context's theme.
 */
public class ResourceUtils {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
