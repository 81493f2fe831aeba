// Stands in for the Agora RTC SDK's IRtcEngineEventHandler: the callbacks the RtcEngine stand-in
// gives (join, leave, users joining and leaving, role changes), each empty by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }

    public void onLeaveChannel(RtcStats stats) { }

    public void onUserJoined(int uid, int elapsed) { }

    public void onUserOffline(int uid, int reason) { }

    public void onClientRoleChanged(int oldRole, int newRole) { }

    public void onError(int err) { }

    public void onAudioRouteChanged(int routing) { }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) { }

    public void onChannelMediaRelayEvent(int code) { }

    public void onChannelMediaRelayStateChanged(int state, int code) { }

    public void onLocalVideoStateChanged(int state, int error) { }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) { }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) { }

    public void onRtcStats(RtcStats stats) { }

    public void onTokenPrivilegeWillExpire(String token) { }
}
