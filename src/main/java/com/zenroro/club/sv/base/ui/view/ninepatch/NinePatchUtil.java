package com.zenroro.club.sv.base.ui.view.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stretchable backgrounds from downloaded bubble images: a compiled nine-patch chunk (given, or
 * carried by the bitmap) is used as it is; a raw ".9.png" has its 1-px black border markers read
 * into a chunk and the border cut off. Null when the image is neither.
 */
public class NinePatchUtil {

    public static NinePatchDrawable createDrawable(Resources res, Bitmap bitmap, byte[] chunk) {
        return createNinePatchDrawable(res, bitmap, chunk);
    }

    public static NinePatchDrawable createNinePatchDrawable(Resources res, Bitmap bitmap, byte[] chunk) {
        if (bitmap == null) {
            return null;
        }
        if (chunk == null) {
            chunk = bitmap.getNinePatchChunk();
        }
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(res, bitmap, chunk, new Rect(), null);
        }
        List<Integer> xDivs = markers(bitmap, true);
        List<Integer> yDivs = markers(bitmap, false);
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            return null;
        }
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
        return new NinePatchDrawable(res, content, buildChunk(xDivs, yDivs), new Rect(), null);
    }

    /** Start/end pairs of the black runs on the top row (x) or left column (y), border excluded. */
    private static List<Integer> markers(Bitmap bitmap, boolean horizontal) {
        List<Integer> divs = new ArrayList<>();
        int length = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        boolean inRun = false;
        for (int i = 0; i < length; i++) {
            int pixel = horizontal ? bitmap.getPixel(i + 1, 0) : bitmap.getPixel(0, i + 1);
            boolean black = Color.alpha(pixel) == 255 && (pixel & 0xFFFFFF) == 0;
            if (black != inRun) {
                divs.add(i);
                inRun = black;
            }
        }
        if (inRun) {
            divs.add(length);
        }
        return divs;
    }

    /** The chunk layout that NinePatch reads: sizes, paddings, divs, then one color per region. */
    private static byte[] buildChunk(List<Integer> xDivs, List<Integer> yDivs) {
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1).put((byte) xDivs.size()).put((byte) yDivs.size()).put((byte) colors);
        buffer.putInt(0).putInt(0);
        buffer.putInt(0).putInt(0).putInt(0).putInt(0);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(1);
        }
        return buffer.array();
    }
}
