/*
 * Controls the answer and cancel bar at the bottom of the call screen. On each call state it shows
 * or hides the bar, fills the price tips and the cancel label, and records whether cancelling
 * means rejecting an incoming call. A cancel click logs analytics events and hangs up through the
 * call manager. A receive click clears the reject count, ends any live match and accepts. Mission
 * channels never show the bar, and their incoming calls are accepted at once.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.ChatType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.chat.CallMsgLimiter;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

public class CallBottomBar implements View.OnClickListener {

    private ViewGroup receiveCancelContainer;
    private View receiveLayout;
    private View cancelButton;
    private TextView cancelText;
    private View receiveButton;
    private TextView cancelTips;
    private TextView receiveTips;
    private TextView evaluationTips;

    /**
     * True only after an incoming-call state, where a cancel click counts as a rejection in
     * CallMsgLimiter. Outgoing states reset it to false.
     */
    private boolean hangupPending;

    public CallBottomBar(View view) {
        receiveCancelContainer = view.findViewById(R.id.agora_avchat_bottom_receive_cancel);
        receiveLayout = view.findViewById(R.id.agora_avchat_bottom_receive);
        cancelButton = view.findViewById(R.id.agora_avchat_bottom_cancel_btn);
        cancelText = view.findViewById(R.id.agora_avchat_bottom_cancel_text);
        receiveButton = view.findViewById(R.id.agora_avchat_bottom_receive_btn);
        cancelTips = view.findViewById(R.id.agora_avchat_bottom_cancel_tips);
        receiveTips = view.findViewById(R.id.agora_avchat_bottom_receive_tips);
        evaluationTips = view.findViewById(R.id.chat_evaluation_tips);

        cancelButton.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
    }

    private void setBottomVisibility(int visibility){
        receiveCancelContainer.setVisibility(visibility);
    }


    /**
     * The manager's price text goes under the cancel button for outgoing calls and under the
     * receive button for incoming ones. The other tip is hidden, and an empty price text leaves
     * both hidden.
     */
    private void updateTips(boolean isCalling) {
        String message = P2pAvChatManager.getInstance().getPriceText();
        if (isCalling) {
            receiveTips.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(message)) {
                cancelTips.setText(message);
                cancelTips.setVisibility(View.VISIBLE);
            } else {
                cancelTips.setVisibility(View.INVISIBLE);
            }
        } else {
            cancelTips.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(message)) {
                receiveTips.setText(message);
                receiveTips.setVisibility(View.VISIBLE);
            } else {
                receiveTips.setVisibility(View.INVISIBLE);
            }
        }
    }

    void onCallStateChanged(CallState callState) {
        if (callState == CallState.OUTGOING_AUDIO_CALLING || callState == CallState.OUTGOING_VIDEO_CALLING) {
            if(ChatType.Mission == CallLauncher.parseChatType(P2pAvChatManager.getInstance().getChannelKey())){
                setBottomVisibility(View.GONE);
                return;
            }
            setBottomVisibility(View.VISIBLE);

            // Outgoing calls show only the cancel side, keeping the cancel button's layout label.
            receiveLayout.setVisibility(View.GONE);
            // The evaluation tip appears only when the own sex value is 2. Accepting hides it
            // again.
            if(2 == UserLoginInfo.getInstance().getSex()){
                evaluationTips.setVisibility(View.VISIBLE);
            }
            updateTips(true);
            hangupPending = false;
        } else if (callState == CallState.INCOMING_AUDIO_CALLING || callState == CallState.INCOMING_VIDEO_CALLING) {
            // Mission calls are accepted automatically without showing the bar
            if(ChatType.Mission == CallLauncher.parseChatType(P2pAvChatManager.getInstance().getChannelKey())){
                setBottomVisibility(View.GONE);
                onClick(receiveButton);
                return;
            }
            setBottomVisibility(View.VISIBLE);
            if(2 == UserLoginInfo.getInstance().getSex()){
                evaluationTips.setVisibility(View.VISIBLE);
            }
            updateTips(false);
            // Incoming calls relabel the cancel button with the hang-up string.
            cancelText.setText(UserViewUtils.getString4(R.string.hangup));
            hangupPending = true;
        } else {
            // Every other state, including a connected call, hides the bar.
            setBottomVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agora_avchat_bottom_cancel_btn) {
            // A rejected incoming call is counted per call direction. If the limiter then says
            // calls should be blocked, video preview is enabled and onAudioShown is recorded.
            // Outgoing cancels skip this.
            if (hangupPending) {
                CallMsgLimiter.getInstance().onCallRejected(P2pAvChatManager.getInstance().getCallDirection());
                if (CallMsgLimiter.getInstance().shouldBlockCall(P2pAvChatManager.getInstance().getCallDirection())) {
                    P2pAvChatManager.getInstance().setVideoPreviewEnabled(true);
                    CallMsgLimiter.getInstance().onAudioShown();
                }
            }
            // Each event carries the own sex value as text. hangUp(true) follows for both incoming
            // rejections and outgoing cancels.
            String my_sex = "" + UserLoginInfo.getInstance().getSex();
            if (P2pAvChatManager.getInstance().isAudioCall()) {
                Analytics.track("analy_audio_self_hangup", my_sex);
            } else {
                Analytics.track("analy_video_self_hangup", my_sex);
            }
            Analytics.track("analy_chart_hungup_type","refuse_cancel");
            P2pAvChatManager.getInstance().hangUp(true);
        } else if (v.getId() == R.id.agora_avchat_bottom_receive_btn) {
            // Clears both tips and this direction's reject count, and ends the live stream match
            // before the call is accepted.
            evaluationTips.setVisibility(View.GONE);
            receiveTips.setVisibility(View.GONE);
            CallMsgLimiter.getInstance().clearRejectCount(P2pAvChatManager.getInstance().getCallDirection());
            LiveStreamManager.getInstance().endMatch(true);
            P2pAvChatManager.getInstance().acceptCall();

        }
    }
}
