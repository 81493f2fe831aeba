package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a picture to crop: the crop frame spans the width less the horizontal padding (dp), with the
 * given width:height proportion, centred; clip() returns what lies inside it.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView imageView;
    private int horizontalPadding;
    private int proportionW = 1, proportionH = 1;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHorizontalPadding(int dp) {
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setProportion(int w, int h) {
        proportionW = w;
        proportionH = h;
    }

    public void setImageDrawable(String path) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void setRotaingImageView(int degrees) {
        imageView.setRotation(degrees);
    }

    /** The picture inside the crop frame, or null before the view has a size. */
    public Bitmap clip() {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap all = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(all));
        int frameW = Math.max(1, w - 2 * horizontalPadding);
        int frameH = Math.max(1, Math.min(h, frameW * proportionH / proportionW));
        Bitmap clipped = Bitmap.createBitmap(all, (w - frameW) / 2, (h - frameH) / 2, frameW, frameH);
        if (clipped != all) all.recycle();
        return clipped;
    }
}
