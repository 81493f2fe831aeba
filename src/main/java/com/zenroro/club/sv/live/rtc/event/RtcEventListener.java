/*
 * Receives RTC engine events on RtcManager through addEventListener: local first frame, remote
 * joins and leaves, role and remote-video changes, errors, volume reports, stats and lost
 * connections.
 */
package com.zenroro.club.sv.live.rtc.event;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {
    void onFirstLocalVideoFrame(int width, int height, int elapsed, int type);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onError(int error);

    void onClientRoleChanged(int oldRole, int newRole);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onConnectionLost(int uid);
}
