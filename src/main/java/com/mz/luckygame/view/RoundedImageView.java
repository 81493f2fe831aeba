/*
 * Clips whatever drawable the ImageView shows to a rounded rectangle. onMeasure builds an ARGB
 * mask bitmap the size of the view whenever the measured size changes, and setRoundValue rebuilds
 * it for a new radius. onDraw draws the drawable into an offscreen layer using the view's padding
 * and image matrix. It then draws the mask over that layer with DST_IN, which keeps image pixels
 * only where the mask has alpha. Until a mask exists, nothing is drawn.
 */
package com.mz.luckygame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import game.core.R;

/**
 * @filename: RoundedImageView
 * @introduction: 用圆角遮罩位图（DST_IN）裁剪出圆角图片
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * This constructor reads no attributes, so roundWidth and roundHeight stay at their default 0.
     */
    public RoundedImageView(Context context) {
        super(context);
        initPaint();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.luck_RoundedImageView, defStyleAttr, 0);
        // The fallback radius is 10dp converted to pixels, for example 20px at density 2.0.
        roundWidth = a.getDimensionPixelSize(R.styleable.luck_RoundedImageView_luck_roundWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        roundHeight = a.getDimensionPixelSize(R.styleable.luck_RoundedImageView_luck_roundHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        a.recycle();
    }

    private int roundWidth;
    private int roundHeight;
    private int lastWidth;
    private int lastHeight;

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * paint is already created when initPaint() is called.
     */
    private Paint paint = new Paint();
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Bitmap bitmap = null;

    private RectF rect = new RectF();

    private void createMask(int width, int height) {
        // Recycles the previous mask before allocating the new one, so only one mask bitmap is
        // held at a time.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        try {
            // If allocation throws OutOfMemoryError, bitmap stays null and onDraw returns early
            // until a later rebuild succeeds.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0);

            // This local rect covers the whole mask. It shadows the rect field, which onDraw uses
            // as the destination.
            RectF rect = new RectF(0, 0, width, height);
            c.drawRoundRect(rect, roundWidth, roundHeight, paint);
        } catch (OutOfMemoryError e) {
        }
    }

    private void initPaint() {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        if (null == bitmap) {
            return;
        }
        int sc;
        int flag = Canvas.ALL_SAVE_FLAG;
        // The offscreen layer confines DST_IN to this view's own pixels. Without it, the mask
        // would also erase whatever was drawn underneath. restoreToCount(sc) composites the result
        // back.
        sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, flag);

        // Applies the same padding offset and image matrix that ImageView uses, so the clipped
        // image matches normal placement.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        Matrix m = getImageMatrix();
        if (m != null) {
            canvas.concat(m);
        }
        drawable.draw(canvas);
        canvas.restore();

        paint.setXfermode(xfermode);

        canvas.drawBitmap(bitmap, null, rect, paint);
        // Clearing the mode keeps later uses of the shared paint from compositing with DST_IN,
        // including the drawRoundRect in createMask.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Resets the mask destination on every measure, even when the mask itself is not rebuilt.
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Rebuilds only when the measured size actually changes. A zero width or height skips
        // creating a new mask.
        if (this.lastWidth != getMeasuredWidth() || lastHeight != getMeasuredHeight()) {
            this.lastWidth = getMeasuredWidth();
            lastHeight = getMeasuredHeight();
            if (this.lastWidth > 0 && lastHeight > 0) {
                createMask(this.lastWidth, lastHeight);
            }
        }
    }


    public void setRoundValue(int radius) {
        this.roundWidth = radius;
        this.roundHeight = radius;
        // 尺寸已知时按新圆角重建遮罩
        if (this.lastWidth > 0 && lastHeight > 0) {
            createMask(this.lastWidth, lastHeight);
        }
        invalidate();
    }
}
