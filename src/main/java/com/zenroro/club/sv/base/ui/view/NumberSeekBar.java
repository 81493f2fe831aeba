/*
 * Draws the seek bar as usual, then writes "progress/max" in its own paint, centred over the
 * thumb's place along the track and kept within the view. setImagePadding shifts the text
 * afterwards. With setCanTouch(false) touches are declined, so the value changes only through
 * code.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that writes "progress/max" over its thumb; touches can be turned off so that it only
 * shows a value.
 */
public class NumberSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private boolean canTouch = true;
    private int textOffsetX;
    private int textOffsetY;

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        // This size, like setTextSize, is in pixels, not sp.
        textPaint.setTextSize(24);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    /** Moves the text by (x, y) from its place over the thumb. */
    public void setImagePadding(int x, int y) {
        textOffsetX = x;
        textOffsetY = y;
        invalidate();
    }

    public void setMyPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touches are off this returns false without passing the event on, so the bar neither
        // moves nor consumes the gesture.
        return canTouch && super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgress() + "/" + getMax();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: width 300 with paddings of 20 gives a track of 260; progress 50 of 100 gives
        // 20+130 = 150, minus half of a 40 px text = 130. A max of 0 puts the text at the left
        // padding.
        float x = getPaddingLeft() + (getMax() > 0 ? track * getProgress() / (float) getMax() : 0) - textBounds.width() / 2f;
        // Clamped so the text does not spill past either side; the offset is added after the
        // clamp, so it can still move the text beyond it.
        x = Math.max(0, Math.min(x, getWidth() - textBounds.width())) + textOffsetX;
        // Baseline at mid-height plus half the text height, which roughly centres the text
        // vertically.
        float y = getHeight() / 2f + textBounds.height() / 2f + textOffsetY;
        canvas.drawText(text, x, y, textPaint);
    }
}
