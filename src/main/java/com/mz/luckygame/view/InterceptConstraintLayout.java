/*
 * A ConstraintLayout that can be shown or hidden and faded to 40% opacity over 500 ms and back.
 * While the BetCalculator singleton reports a running game, it intercepts every touch so its
 * children never receive one.
 */
package com.mz.luckygame.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import game.core.BetCalculator;

public final class InterceptConstraintLayout extends ConstraintLayout {

    private ObjectAnimator alphaAnimator;
    public InterceptConstraintLayout(Context context) {
        this(context, null);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void hide(){
        setVisibility(GONE);
    }

    /**
     * Runs only from full opacity, so repeated calls during or after a fade do not restart it from
     * 1.0. Any earlier animator is cancelled first so that two animators do not drive alpha at
     * once.
     */
    public final void fadeOut() {
        if (getAlpha() < 1) {
            return;
        }

        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }

        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.4f);
        if (alphaAnimator != null) {
            alphaAnimator.setDuration(500);
        }
        if (alphaAnimator != null) {
            alphaAnimator.start();
        }
    }

    /**
     * Cancels first, because a running animator would overwrite the alpha set here on its next
     * frame.
     */
    public final void resetAlpha() {
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        setAlpha(1.0f);
    }

    public final void show(){
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep touches away from the children while the game is running
        if(BetCalculator.getInstance().isRunning()) return true;
        return super.onInterceptTouchEvent(ev);
    }
}
