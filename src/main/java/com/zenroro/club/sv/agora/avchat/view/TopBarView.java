/*
 * Looks up the call screen's top-bar views once from the root view, then fills them from outside
 * with the peer's details and the running time. The bar's visibility follows the manager's in-call
 * flag.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.util.ImageLoader;

/** The call screen's top bar: the peer's avatar, name and followers, and the call time once connected. */
public class TopBarView {
    private final View bar;
    private final ImageView avatar;
    private final TextView nickname;
    private final TextView follow;
    private final TextView duration;

    public TopBarView(View rootView) {
        bar = rootView.findViewById(R.id.agora_avchat_calling_top_layout);
        avatar = rootView.findViewById(R.id.agora_avchat_calling_top_photo);
        nickname = rootView.findViewById(R.id.agora_avchat_calling_top_nickname);
        follow = rootView.findViewById(R.id.agora_avchat_calling_top_follow);
        duration = rootView.findViewById(R.id.agora_avchat_calling_top_time);
    }

    void setUserInfo(String name, String avatarUrl, int followCount) {
        nickname.setText(name);
        // The follower count is shown as a plain number, with no grouping or abbreviation.
        follow.setText(String.valueOf(followCount));
        ImageLoader.loadCircleAvatar(avatar, avatarUrl);
    }

    void onCallStateChanged(CallState state) {
        // The state argument is not read. Visibility depends only on P2pAvChatManager.isInCall(),
        // so the bar stays hidden while ringing.
        bar.setVisibility(P2pAvChatManager.getInstance().isInCall() ? View.VISIBLE : View.GONE);
    }

    /** The time since the call connected, in milliseconds, shown as mm:ss. */
    void updateDuration(long millis) {
        // Shares the floating window's formatting, so both show the same text for the same call
        // time.
        duration.setText(AgoraAVChatFloatingView.formatDuration(millis));
    }
}
