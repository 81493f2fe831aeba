/*
 * Shows a small box for a connected call that has been shrunk: the remote video and the elapsed
 * call time, and a tap on it asks P2pAvChatManager to go back to the call screen. Its
 * stateListener is handed out through getAgoraAVChatStateListener so it can be registered for call
 * events. Each callback passes its work to post, so the view changes run on the view's thread.
 * When the call ends, the callback asks the manager to remove the window.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallCallback;
import com.zenroro.club.sv.avchat.call.NoOpAgoraEventListener;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * The small window a connected call shrinks to: shows the remote video (video calls) and the
 * call time; a tap goes back to the call screen. It takes the call's events while shown.
 */
public class AgoraAVChatFloatingView extends FrameLayout {
    private final TextView timeText;
    private WindowManager.LayoutParams windowParams;

    /**
     * Overrides three callbacks of NoOpAgoraEventListener: time updates, the first remote frame
     * and the call's end.
     */
    private final CallCallback stateListener = new NoOpAgoraEventListener() {
        @Override
        public void onDurationUpdated(long duration) {
            post(() -> timeText.setText(formatDuration(duration)));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            post(() -> {
                // A remote view is only requested while the engine helper exists. Index 0 puts the
                // video beneath the time text added in the constructor, because FrameLayout draws
                // its children in order.
                TextureView remote = AgoraManager.getInstance().getEngineHelper() == null ? null : AgoraManager.createRemoteView(uid);
                if (remote != null) {
                    addView(remote, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            });
        }

        @Override
        public void onCallEnded() {
            post(() -> P2pAvChatManager.getInstance().removeFloatingWindow());
        }
    };

    public AgoraAVChatFloatingView(Context context) {
        super(context);
        // Converts 120 dp to pixels. At density 2.0, size is 240, so the minimum is 180 by 240, a
        // 3:4 box.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size * 3 / 4);
        setMinimumHeight(size);
        setBackgroundColor(Color.DKGRAY);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(v -> P2pAvChatManager.getInstance().backFromFloatingWindow());
    }

    /**
     * Drops the milliseconds and does not roll minutes into hours. For example, 3,725,000 ms is
     * 3725 s, which shows as "62:05".
     */
    static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setWindowParams(WindowManager.LayoutParams params) {
        this.windowParams = params;
    }

    public CallCallback getAgoraAVChatStateListener() {
        return stateListener;
    }
}
