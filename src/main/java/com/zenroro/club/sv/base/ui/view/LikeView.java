/*
 * Draws a circle in one fixed color, filled when checked and outlined otherwise; toggle flips the
 * state and plays a short scale-up.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A like mark: a filled dot when checked, a ring when not; toggling pops it briefly. */
public class LikeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 77, 109));
        paint.setStrokeWidth(4);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state and redraws with no scale animation.
     */
    public void setCheckedWithoutAnimator(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void toggle() {
        setCheckedWithoutAnimator(!checked);
        // The view jumps to 60% size and grows back to full over 300 ms, so the new state appears
        // with a pop.
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        // Radius is half the shorter side minus 4 px, so 48x40 gives 16; views of 8 px or less on
        // their shorter side draw nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - 4;
        if (r > 0) canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
