/*
 * Handles the reply to a follow request sent from a recommended-room card. A result of 1 marks the
 * room's master data as followed and puts the card's follow control into its followed state. The
 * server message is shown as a toast for every successful reply.
 */
package com.zenroro.club.sv.live.host;

import android.view.View;
import android.widget.TextView;

import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

class FollowResponseCallback extends HttpResponseCallback {


    private final HallMasterData masterData;

    private final View followView;
    private final TextView followTipsView;

    /**
     * The provider argument is accepted but not stored. The card, the master data and both views
     * are kept so the success path can update them.
     */
    FollowResponseCallback(HostRecommendProvider hostRecommendProvider, Class clazz, HallMasterData masterData, View followView, TextView followTipsView) {
        super(clazz);
        this.masterData = masterData;
        this.followView = followView;
        this.followTipsView = followTipsView;
    }

    @Override
    public void onFailure(Throwable error) {
        // A failed request changes no state and only shows a network error toast.
        UserViewUtils.showToastRes(R.string.fail_to_net);

    }

    @Override
    public void onSuccess(HttpBaseResponse httpBaseResponse) {
        // Only a result of 1 counts as followed. Setting follow to 1 makes later binds of this
        // card render it as followed too.
        if (httpBaseResponse.getResult() == 1) {
            masterData.setFollow(1);
            // Uses the same alpha and clickability as the followed branch in
            // HostRecommendProvider.convert, so the card looks the same before and after a rebind.
            followView.setAlpha(0.4F);
            followView.setClickable(false);
            followTipsView.setText(UserViewUtils.getString4(R.string.followed));
        }
        UserViewUtils.showToast(httpBaseResponse.getMsg());
    }



}
