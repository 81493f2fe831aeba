package com.zenroro.club.sv.agora.avchat.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.util.ImageLoader;

/**
 * The part of the call screen that differs between audio and video calls. Subclasses look up
 * their views in initViews; this class shows the waiting panel (peer's avatar, name, tip) until
 * the call connects, then the in-call panel, and handles hang-up, gift and shrink buttons.
 */
public abstract class BaseVideoView implements View.OnClickListener {
    protected Context context;
    protected ViewGroup videoLayout;
    protected ViewGroup waitLayout;
    protected TextView waitNickname;
    protected ImageView waitAvatar;
    protected TextView waitTip;
    protected ViewGroup chattingLayout;
    protected View smallerButton;
    protected View sendGiftButton;
    protected View hangupButton;
    /** The view whose click hangs up; the screen's extra hang-up button clicks it. */
    View hangupView;

    BaseVideoView(View view) {
        context = view.getContext();
        initViews(view);
        hangupView = hangupButton;
        if (videoLayout != null) videoLayout.setVisibility(View.VISIBLE);
        for (View v : new View[]{hangupButton, sendGiftButton, smallerButton}) {
            if (v != null) v.setOnClickListener(this);
        }
        onCallStateChanged(P2pAvChatManager.getInstance().getCallState());
        onResume();
    }

    protected abstract void initViews(View view);

    void onResume() {
    }

    void onDestroy() {
    }

    void setUserInfo(String nickname, String avatarUrl) {
        if (waitNickname != null) waitNickname.setText(nickname);
        if (waitAvatar != null) ImageLoader.loadCircleAvatar(waitAvatar, avatarUrl);
    }

    void onCallStateChanged(CallState state) {
        boolean inCall = P2pAvChatManager.getInstance().isInCall();
        if (waitLayout != null) waitLayout.setVisibility(inCall ? View.GONE : View.VISIBLE);
        if (chattingLayout != null) chattingLayout.setVisibility(inCall ? View.VISIBLE : View.GONE);
    }

    void release() {
        onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == hangupButton) {
            P2pAvChatManager.getInstance().hangUp(true);
        } else if (v == sendGiftButton) {
            P2pAvChatManager.getInstance().showGiftDialog();
        }
    }
}
