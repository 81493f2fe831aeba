/*
 * Static width, height and ratio shared across the app, each set to -1 until some caller assigns a
 * value.
 */
package com.zenroro.club.sv.util;

public class CachedSizes {
    public static float cachedWidth = -1.0f;
    public static float cachedHeight = -1.0f;
    public static float cachedRatio = -1.0f;
}
