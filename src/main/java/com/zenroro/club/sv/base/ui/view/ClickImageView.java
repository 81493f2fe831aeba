/*
 * Dims itself to 70% opacity on touch down and restores full opacity when the touch ends, calling
 * the listener only for a release inside its bounds.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button that dims while pressed and reports a tap to its listener.
 */
public class ClickImageView extends AppCompatImageView {
    public interface ClickListener {
        void onClick();
    }

    private ClickListener clickListener;

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.7f);
                // Returning true claims the gesture, so the view goes on to get the later UP and
                // CANCEL events.
                return true;
            case MotionEvent.ACTION_UP:
                setAlpha(1f);
                // A finger slid off the view before lifting is not a tap; event coordinates are
                // relative to the view, so 0..width by 0..height is inside.
                if (clickListener != null && event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight()) {
                    clickListener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only restores opacity and never reaches the listener.
                setAlpha(1f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
