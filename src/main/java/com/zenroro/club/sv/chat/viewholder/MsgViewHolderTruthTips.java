/*
 * Shows a centered guide tip from a GuideTipsMessage attachment as HTML, without a head image;
 * tapping it asks the current chat screen to start a truth question and records an analytics
 * event. When the attachment or its text is missing, the text is cleared and the listener removed
 * so a recycled holder does not keep the previous tip's behavior.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.protocol.message.GuideTipsMessage;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderTruthTips extends MsgViewHolderBase {
    private TextView tipsText;

    @Override
    protected int getContentResId() {
        return R.layout.im_truth_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        tipsText = (TextView) view.findViewById(R.id.im_msg_truth_tips_layout);
    }

    @Override
    protected void bindContentView() {
        GuideTipsMessage guideTipsMessage = (GuideTipsMessage) message.getAttachment();
        if (guideTipsMessage != null && !TextUtils.isEmpty(guideTipsMessage.getGuideTips())) {
            tipsText.setText(Html.fromHtml(guideTipsMessage.getGuideTips()));
            tipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap acts only when the app's current activity is a P2PMessageActivity
                    // and does nothing otherwise. The event is logged after askTruth, with the
                    // user's sex as a string label.
                    if (LoveClubApplication.currentActivity instanceof P2PMessageActivity) {
                        ((P2PMessageActivity) LoveClubApplication.currentActivity).askTruth();
                        Analytics.trackEvent("analy_click_chat_truth_tips", UserLoginInfo.getInstance().getSex() + "");
                    }
                }
            });
        } else {
            tipsText.setText("");
            tipsText.setOnClickListener(null);
        }
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
