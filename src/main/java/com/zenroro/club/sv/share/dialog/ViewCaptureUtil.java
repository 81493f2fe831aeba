package com.zenroro.club.sv.share.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a laid-out view into a bitmap of its size (1 x 1 before layout). */
public class ViewCaptureUtil {

    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
