/*
 * Handles the skip button by cancelling the pending timed jump and opening the home screen at once
 * with the launch intent's deep-link type and value, passing empty ones as null.
 */
package com.zenroro.club.sv.start.activity;

import android.text.TextUtils;
import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdImageTarget adImageTarget;

    SkipClickListener(AdImageTarget adImageTarget) {
        this.adImageTarget = adImageTarget;
    }

    @Override
    public void onClick(View v) {
        // Without removing the callback, the timer would open the home screen a second time.
        adImageTarget.configCallback.activity.handler.removeCallbacks(adImageTarget.configCallback.activity.jumpRunnable);
        adImageTarget.configCallback.activity.startMainActivity(
                TextUtils.isEmpty(adImageTarget.configCallback.activity.jumpType) ? null : adImageTarget.configCallback.activity.jumpType,
                TextUtils.isEmpty(adImageTarget.configCallback.activity.jumpValue) ? null : adImageTarget.configCallback.activity.jumpValue);
    }
}
