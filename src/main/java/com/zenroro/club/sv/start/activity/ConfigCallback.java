/*
 * Handles the startup config reply for a logged-in user. It saves the pay config, then either
 * starts loading an ad image aimed at this user or opens the home screen at once. A failure or a
 * non-success result schedules the same timed jump that the ad path uses. The image target and its
 * listeners later read the activity and sex stored here.
 */
package com.zenroro.club.sv.start.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

class ConfigCallback extends HttpResponseCallback {

    final StartActivity activity;
    final int sex;

    ConfigCallback(StartActivity activity, Class clazz, int sex) {
        super(clazz);
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    public void onFailure(Throwable error) {
        activity.handler.postDelayed(activity.jumpRunnable, activity.delayMillis);
        UserViewUtils.showToastRes(R.string.fail_to_net);
    }

    @Override
    public void onSuccess(HttpBaseResponse responseStr) {
        // Any result other than 1 shows the server message and still schedules the jump.
        if (responseStr.getResult() != 1) {
            UserViewUtils.showToast(responseStr.getMsg());
            activity.handler.postDelayed(activity.jumpRunnable, activity.delayMillis);
            return;
        }
        PayProportionResponse response = (PayProportionResponse) responseStr;
        if (response.getData() != null) {
            LoginManager.getInstance().savePayConfig(response.getData());
            if (response.getData().getAdx() != null) {
                int act_type = response.getData().getAdx().getAct_type();
                // An act_type of 0 targets everyone. Any other value shows the ad only when it
                // equals the user's sex; for example, act_type 2 with sex 1 skips the ad.
                if (act_type== 0 || sex == act_type) {
                    activity.progressView.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> load = Glide.with(AppContext.getContext()).load(response.getData().getAdx().getImg());
                    load.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
                    load.transition(DrawableTransitionOptions.withCrossFade());
                    load.into(new AdImageTarget(this,response));
                    // The jump is queued as soon as loading starts, so a slow or failed image load
                    // still ends the splash after delayMillis.
                    activity.handler.postDelayed(activity.jumpRunnable, activity.delayMillis);
                    return;
                }
            }
        }

        // Reached with no data, no ad, or an ad not aimed at this user; empty deep-link values are
        // passed as null.
        activity.startMainActivity(
                TextUtils.isEmpty(activity.jumpType) ? null : activity.jumpType,
                TextUtils.isEmpty(activity.jumpValue) ? null : activity.jumpValue);
    }
}
