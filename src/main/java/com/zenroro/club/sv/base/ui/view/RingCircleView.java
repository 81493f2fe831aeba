/*
 * Animates a pulsing ripple: a solid inner disc, a solid ring around it, and an outer band that
 * widens while fading. The geometry is derived from the view's width on the first draw. While the
 * view is attached, RefreshTask reposts itself on the handler every animationDelay ms, advancing
 * the radius and invalidating, and detaching stops the loop.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.beltetix.hila.R;

/** 水波纹效果的View */
public class RingCircleView extends View {

    private final Paint paint;
    /**
     * Geometry example for width 200: circleCenter 100, innerRadius 20, circleStartRadius 60,
     * circleEndRadius 100, step 10.
     */
    private int circleCenter;
    private int innerRadius;
    private int circleStartRadius;
    private int circleEndRadius;
    private int currentRadius;
    private int animationDelay = 250; //波纹扩散的速度
    private int circleAlpha;
    private boolean initialized;
    private int step = 2;
    private final Context localContext;
    private RefreshTask rt;

    public RingCircleView(Context context) {
        this(context, null);
    }

    public RingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        localContext = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        rt = new RefreshTask();
    }

    private void updateRadius() {
        // With the example geometry the radius runs 60, 70, 80, 90, then reaching 100 wraps back
        // to 60.
        currentRadius += step;
        if (currentRadius >= circleEndRadius) {
            currentRadius = circleStartRadius;
        }
        if (circleEndRadius != circleStartRadius) {
            // Alpha falls linearly from 255 at the start radius toward 0 at the end; e.g. radius
            // 80 gives 255 - 20*255/40 = 255 - 127 = 128 in integer arithmetic.
            circleAlpha = 255 - (currentRadius - circleStartRadius) * 255
                    / (circleEndRadius - circleStartRadius);
        } else {
            // Avoids dividing by zero when start and end radii match, as with a width under 10
            // pixels.
            circleAlpha = 255;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Deferred to the first draw because the width is 0 before layout; it is captured once, so
        // later size changes are ignored, and the width is used for both the x and the y centre.
        if (!initialized) {
            circleCenter = getWidth() / 2;
            innerRadius = circleCenter / 5;
            circleEndRadius = circleCenter;
            circleStartRadius = circleCenter / 5 * 3;
            currentRadius = circleStartRadius;
            initialized = true;
            step = circleCenter / 10;

        }
        int fadeWidth = circleStartRadius - innerRadius;
        int middleWidth = currentRadius - circleStartRadius;
        int center = circleCenter;

        paint.setColor(localContext.getResources().getColor(R.color.black));
        // A stroke innerRadius+1 wide on a circle of radius innerRadius/2 covers from the centre
        // out to about innerRadius, drawing a filled disc.
        paint.setStrokeWidth(innerRadius + 1);
        paint.setAlpha(255);
        canvas.drawCircle(center, center, innerRadius / 2, paint);

        paint.setColor(localContext.getResources().getColor(R.color.black));
        paint.setStrokeWidth(fadeWidth);
        paint.setAlpha(255);
        // Fills from innerRadius to circleStartRadius, e.g. 20 to 60, by stroking the middle
        // radius with that width.
        canvas.drawCircle(center, center, innerRadius + (fadeWidth / 2), paint);

        paint.setColor(localContext.getResources().getColor(R.color.rag_color));
        // At the start radius this width is 0, which Paint draws as a one-pixel hairline.
        paint.setStrokeWidth(middleWidth);
        paint.setAlpha(circleAlpha);
        canvas.drawCircle(center, center, innerRadius + fadeWidth
                + (middleWidth / 2), paint);
        super.onDraw(canvas);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing any pending task first keeps repeated attaches from starting a second refresh
        // loop.
        running = true;
        handler.removeCallbacks(rt);
        handler.postDelayed(rt, animationDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        // Stops the loop both by clearing running and by dropping any already-posted task.
        handler.removeCallbacks(rt);
        super.onDetachedFromWindow();
    }

    protected boolean running = false;
    /**
     * Bound to the looper of the thread that creates the view and used only for posting the
     * refresh Runnable, so the empty handleMessage never matters.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            updateRadius();
            invalidate();
            if (running) {
                // Reposts only while attached, so the loop ends on its own after detach.
                handler.postDelayed(rt, animationDelay);
            }
        }
    }
}
