/*
 * Fills BaseVideoView's shared fields from the audio-call layout, and adds a mic toggle plus the
 * shrink action on top of the base hang-up and gift handling.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.view.View;

import com.beltetix.hila.R;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;

/** Audio call screen: the peer while ringing, then the in-call panel with mic, gift, shrink and hang-up. */
public class AudioChatView extends BaseVideoView {
    private View micButton;

    public AudioChatView(View view) {
        super(view);
    }

    @Override
    protected void initViews(View view) {
        // Runs inside the base constructor before this class's field initializers. micButton keeps
        // its value only because it has no initializer. The base constructor attaches the other
        // click listeners after this method returns.
        videoLayout = view.findViewById(R.id.agora_avchat_audio_layout);
        waitLayout = view.findViewById(R.id.agora_avchat_audio_wait_layout);
        waitNickname = view.findViewById(R.id.agora_avchat_audio_wait_nickname);
        waitAvatar = view.findViewById(R.id.agora_avchat_audio_wait_appface);
        waitTip = view.findViewById(R.id.agora_avchat_audio_wait_tip);
        chattingLayout = view.findViewById(R.id.agora_avchat_audio_chatting);
        smallerButton = view.findViewById(R.id.agora_chat_audio_smaller);
        sendGiftButton = view.findViewById(R.id.agora_avchat_audio_send_gift);
        hangupButton = view.findViewById(R.id.agora_chat_audio_hangup);
        micButton = view.findViewById(R.id.agora_chat_audio_mic);
        micButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handles hang-up and gift. The branches below only cover views the base ignores.
        super.onClick(v);
        if (v == micButton) {
            // Toggles sending the own voice; the button shows the mic as off while selected.
            boolean send = !AgoraManager.getInstance().isAudioStreamEnabled();
            AgoraManager.getInstance().setAudioStream(send);
            micButton.setSelected(!send);
        } else if (v == smallerButton) {
            // The base class registers the shrink button's listener but does nothing on its click,
            // so this branch opens the floating window.
            P2pAvChatManager.getInstance().showFloatingWindow();
        }
    }
}
