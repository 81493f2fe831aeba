/*
 * Callbacks through which a call screen or floating window learns about a one-to-one call: state
 * changes, peer hang-up, duration ticks, remote video mute and first frame, the local view, and UI
 * requests such as snapshot, beauty or gifts.
 */
package com.zenroro.club.sv.avchat.call;

import android.view.View;

public interface CallCallback {
    void onRemoteVideoMuted(int uid, boolean muted);

    void onCallStateChanged(CallState callState);

    void onPeerHangUp(boolean peerHungUp);

    void onCallEnded();

    void onDurationUpdated(long duration);

    void onSnapshotRequested();

    void onLocalViewReady(View localView);

    void onRelease();

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserVolumeChanged(int uid, int volume);

    void onBeautyRequested();

    void onGiftDialogRequested();

    void onMediaChanged();

    void onCheckFailed();
}
