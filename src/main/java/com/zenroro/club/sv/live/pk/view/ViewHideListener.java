/*
 * Animator listener that sets its target view to GONE when an animation ends. For an Animator this
 * also happens after a cancel, so the view leaves the layout either way.
 */
package com.zenroro.club.sv.live.pk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideListener extends AnimatorListenerAdapter {
    final RoomPKLayout layout;
    final View target;

    ViewHideListener(RoomPKLayout pkLayout, View v) {
        layout = pkLayout;
        target = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.setVisibility(View.GONE);
    }
}
