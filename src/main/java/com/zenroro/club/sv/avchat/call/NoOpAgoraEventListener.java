/*
 * Because the class is concrete and each override does nothing, an instance can be given to any
 * code needing a CallCallback when no reaction is wanted. A subclass can override just the events
 * it handles and inherit silent handling for the rest.
 */
package com.zenroro.club.sv.avchat.call;

/**
 * {@link CallCallback} 的空实现
 */
public class NoOpAgoraEventListener implements CallCallback {

    @Override
    public void onCallStateChanged(CallState s) {
    }

    @Override
    public void onUserVolumeChanged(int uid, int muted) {
    }

    @Override
    public void onMediaChanged() {
    }

    @Override
    public void onPeerHangUp(boolean isSyncToIM2Server) {
    }

    @Override
    public void onGiftDialogRequested() {
    }

    @Override
    public void onRemoteVideoMuted(int uid, boolean muted) {
    }

    @Override
    public void onBeautyRequested() {

    }

    @Override
    public void onCallEnded() {
    }

    @Override
    public void onDurationUpdated(long duration) {
    }

    @Override
    public void onSnapshotRequested() {
    }

    @Override
    public void onLocalViewReady(android.view.View localView) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onCheckFailed() {
    }
}
