/*
 * Callbacks through which AgoraManager reports call type changes, join failures, and call start
 * and end.
 */
package com.zenroro.club.sv.avchat.call;

public interface AgoraCallListener {

    void onCallTypeChanged(AgoraManager.CallType callType);

    void onJoinFailed(int result);

    void onCallStarted();

    void onCallEnded();
}
