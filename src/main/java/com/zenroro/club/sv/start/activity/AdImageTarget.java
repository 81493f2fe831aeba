/*
 * Receives the ad image that Glide loaded, shows it on the splash screen, and only then shows the
 * skip button and makes the skip button and the image tappable. The two listeners keep this target
 * to reach the activity and the ad response.
 */
package com.zenroro.club.sv.start.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;

class AdImageTarget extends SimpleTarget<Drawable> {
    final ConfigCallback configCallback;
    final PayProportionResponse response;

    AdImageTarget(ConfigCallback configCallback,PayProportionResponse response) {
        this.configCallback = configCallback;
        this.response = response;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // A null drawable leaves the layout's own image in place, but the controls are still
        // enabled.
        if(resource!=null){
            configCallback.activity.adImage.setImageDrawable(resource);
        }
        configCallback.activity.skipButton.setVisibility(View.VISIBLE);
        configCallback.activity. skipButton.setOnClickListener(new SkipClickListener(this));
        configCallback.activity.  adImage.setOnClickListener(new AdClickListener(this));
    }
}
