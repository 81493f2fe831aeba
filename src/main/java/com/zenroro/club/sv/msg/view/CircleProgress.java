/*
 * Custom view that draws, in order, a filled circle, a background ring, a progress arc and the
 * remaining whole seconds. setCountDown records the duration, the listener and a start time, then
 * asks for a draw. Each onDraw works out the time left from the clock and posts another draw 100
 * ms later until the time runs out. It then calls the listener once. The color and size setters
 * only store values, which take effect on the next draw.
 */
package com.zenroro.club.sv.msg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown ring: the arc shrinks as the time runs out, the remaining seconds are drawn in the
 * middle, and the listener hears when it reaches zero.
 */
public class CircleProgress extends View {

    public interface OnCountDownListener {
        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * onDraw uses only the first color of this array.
     */
    private int[] progressColors = {0xFFE0457B};
    private int ringColor = 0xFFDDDDDD;
    private int fillColor = 0xFFFFFFFF;
    private int textColor = 0xFF333333;
    /**
     * ringWidth is in dp and textSize is in sp. Both are converted to pixels with the display
     * metrics in onDraw.
     */
    private float ringWidth = 2.5f;
    private float textSize = 16f;
    /**
     * duration stays 0 until setCountDown runs. Until then onDraw draws an empty arc and "0s" and
     * schedules no redraw.
     */
    private long duration;
    private long startTime;
    private OnCountDownListener listener;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColors(int[] colors) { progressColors = colors; }

    public void setRingColor(int color) { ringColor = color; }

    public void setFillColor(int color) { fillColor = color; }

    public void setRingWidth(float dp) { ringWidth = dp; }

    public void setTextSize(float sp) { textSize = sp; }

    public void setTextColor(int color) { textColor = color; }

    public void setCountDown(long millis, OnCountDownListener listener) {
        this.duration = millis;
        this.listener = listener;
        // Calling this again restarts the countdown from now and replaces the listener.
        // uptimeMillis does not advance while the device is in deep sleep.
        this.startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = ringWidth * density;
        // The whole stroke width is subtracted so the ring, whose stroke is centred on the radius,
        // stays inside the view. For example, a 100 px square at density 2 gives a 5 px stroke and
        // a 45 px radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // The time left is clamped at 0, so neither the arc nor the text goes negative after the
        // deadline.
        long left = Math.max(0, duration - (SystemClock.uptimeMillis() - startTime));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ringColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(progressColors[0]);
        // The sweep starts at the top (-90°) and is proportional to the time left. For example, a
        // 10000 ms duration with 2500 ms left gives 90°. The check on duration avoids dividing by
        // zero.
        canvas.drawArc(oval, -90, duration == 0 ? 0 : 360f * left / duration, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Adding 999 rounds up to whole seconds: 1 ms left shows "1s", 1001 ms shows "2s" and 0
        // shows "0s". The offset from descent and ascent centres the text vertically.
        canvas.drawText((left + 999) / 1000 + "s", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        if (duration == 0) {
            return;
        }
        if (left > 0) {
            postInvalidateDelayed(100);
        } else if (listener != null) {
            // The listener is cleared before it is called, so later draws cannot call onFinish
            // again. A setCountDown made inside onFinish keeps its new listener.
            OnCountDownListener done = listener;
            listener = null;
            done.onFinish();
        }
    }
}
