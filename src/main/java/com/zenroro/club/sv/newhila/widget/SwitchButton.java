/*
 * Draws a pill-shaped track, green when checked and light gray otherwise, with a white knob at the
 * right or left end. A click calls toggle, which goes through setChecked. setChecked is the one
 * place that stores the state, redraws and notifies the listener.
 */
package com.zenroro.club.sv.newhila.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a tap flips it, and the listener hears every change of state.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: no redraw and no listener call. A listener
        // that calls setChecked with the new value therefore does not loop.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(checked ? Color.rgb(76, 175, 80) : Color.LTGRAY);
        // A corner radius of half the height makes both ends of the track semicircles.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // In a 100 by 40 view the knob centre sits at x 80 when checked and x 20 when not, with
        // radius 18, leaving a 2-pixel rim.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
