/*
 * Handles a tap on the splash ad image by opening the home screen with the ad's link type and
 * parameter, not any deep-link values.
 */
package com.zenroro.club.sv.start.activity;

import android.view.View;

import com.zenroro.club.sv.common.utils.LogUtil;

class AdClickListener implements View.OnClickListener {
    final AdImageTarget adImageTarget;

    AdClickListener(AdImageTarget adImageTarget) {
        this.adImageTarget = adImageTarget;
    }

    @Override
    public void onClick(View v) {
        // Cancel the queued timed jump first so it cannot start the home screen a second time
        // after this tap.
        adImageTarget.configCallback.activity.handler.removeCallbacks(adImageTarget.configCallback.activity.jumpRunnable);
        LogUtil.getInstance().debug("adx","getUri_type:"+adImageTarget.response.getData().getAdx().getUri_type()+",getUri_param:"+adImageTarget.response.getData().getAdx().getUri_param());
        adImageTarget.configCallback.activity.startMainActivity(adImageTarget.response.getData().getAdx().getUri_type(), adImageTarget.response.getData().getAdx().getUri_param());
    }
}
