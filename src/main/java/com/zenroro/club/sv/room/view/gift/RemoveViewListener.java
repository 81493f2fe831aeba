/*
 * Final step of the centered combo path used for seat indexes below 2. When RepeatGiftListener's
 * fade-out has ended, the view is removed through the panel, which frees its pool slot and posts
 * finishRunnable.
 */
package com.zenroro.club.sv.room.view.gift;

import android.animation.Animator;

class RemoveViewListener implements Animator.AnimatorListener {
    final RepeatGiftListener repeatListener;

    RemoveViewListener(RepeatGiftListener repeatGiftListener) {
        this.repeatListener = repeatGiftListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //显示完成移除view
        repeatListener.panel.removeSvgaView(repeatListener.svgaView);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
