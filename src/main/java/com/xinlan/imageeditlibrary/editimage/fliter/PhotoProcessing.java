package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

/** The editor's beauty filters, applied in place to a mutable ARGB_8888 bitmap. */
public class PhotoProcessing {
    /**
     * Skin smoothing: blends each pixel with the mean of its neighbourhood. level 0..500; 500
     * averages a radius of 5 pixels fully, 0 leaves the picture as it is.
     */
    public static void handleSmooth(Bitmap bitmap, float level) {
        if (level <= 0) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        int r = Math.max(1, Math.round(level / 100f));
        float mix = Math.min(1f, level / 500f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -r; dx <= r; dx++) {
                        int p = src[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff; n++;
                    }
                }
                int p = src[y * w + x];
                out[y * w + x] = (p & 0xff000000)
                        | blend((p >> 16) & 0xff, sr / n, mix) << 16
                        | blend((p >> 8) & 0xff, sg / n, mix) << 8
                        | blend(p & 0xff, sb / n, mix);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    /** Skin whitening: lifts every channel along a log curve. level 0..10; 0 leaves it as it is. */
    public static void handleWhiteSkin(Bitmap bitmap, float level) {
        if (level <= 0) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] curve = new int[256];
        double beta = level + 1;
        for (int i = 0; i < 256; i++) {
            curve[i] = (int) Math.round(255 * Math.log(i / 255.0 * (beta - 1) + 1) / Math.log(beta));
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xff000000) | curve[(p >> 16) & 0xff] << 16 | curve[(p >> 8) & 0xff] << 8 | curve[p & 0xff];
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int blend(int a, int b, float mix) {
        return Math.round(a + (b - a) * mix);
    }
}
