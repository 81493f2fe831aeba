/*
 * Final step of the seat-flight combo path. When the fade-out ends, it removes the SVGA view
 * through the panel, which drops the view from the pool and posts finishRunnable; the next gift
 * starts once all combo views are gone.
 */
package com.zenroro.club.sv.room.view.gift;

import android.animation.Animator;

class RemoveSvgaListener implements Animator.AnimatorListener {
    final FadeOutListener fadeOutListener;

    RemoveSvgaListener(FadeOutListener fadeOutListener) {
        this.fadeOutListener = fadeOutListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fadeOutListener.repeatListener.panel.removeSvgaView(fadeOutListener.repeatListener.svgaView);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
