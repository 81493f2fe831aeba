/*
 * Wraps ObjectAnimator.ofFloat on the translationX property, sets the duration and interpolator,
 * and returns the animator unstarted, so the caller decides when to call start.
 */
package com.zenroro.club.sv.gift.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/** Builds the gift banners' animators; the caller starts them. */
public class AnimUtils {

    public static ObjectAnimator translationX(View target, float from, float to, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
