// Stands in for the Agora RTC SDK's RtcEngine. No media: channels live in this process. Joining
// reports onJoinChannelSuccess to the joiner and onUserJoined to both sides for every engine in
// the same channel; leaving reports onLeaveChannel and onUserOffline (reason 0, quit) to the
// others. Other accounts join and leave through the stand-in server (/standin/rtc/join and
// /standin/rtc/leave, see README), fetched through stubs.link.ServerLink and reported the same way.
// Callbacks come on the main thread, as the app's handlers expect. Local audio capture
// (enableLocalAudio) is kept as a switch per engine; there is no media to capture.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.link.ServerLink;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Per channel of this process, the uids in it through the stand-in server. */
    private static final Map<String, Set<Integer>> REMOTE = new HashMap<>();

    static {
        ServerLink.poll(RtcEngine::pollServer);
    }

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudio = true;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) throw new IllegalArgumentException("no context");
        return new RtcEngine(handler);
    }

    public String getChannel() { return channel; }

    public int joinChannel(String token, String channelName, String info, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        this.channel = channelName;
        this.uid = uid;
        List<RtcEngine> members;
        Set<Integer> remote;
        synchronized (CHANNELS) {
            members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            members = new ArrayList<>(members);
            CHANNELS.get(channelName).add(this);
            remote = new HashSet<>(REMOTE.getOrDefault(channelName, new HashSet<>()));
        }
        post(this, h -> h.onJoinChannelSuccess(channelName, uid, 0));
        for (int other : remote) post(this, h -> h.onUserJoined(other, 0));
        for (RtcEngine other : members) {
            post(other, h -> h.onUserJoined(uid, 0));
            int otherUid = other.uid;
            post(this, h -> h.onUserJoined(otherUid, 0));
        }
        return 0;
    }

    /** Moves to another channel; fails (-5) when not in one, so the caller joins instead. */
    public int switchChannel(String token, String channelName) {
        if (channel == null) return -5;
        int u = uid;
        leaveChannel();
        return joinChannel(token, channelName, "", u);
    }

    public int leaveChannel() {
        String left = channel;
        if (left == null) return 0;
        channel = null;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(left);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                CHANNELS.remove(left);
                REMOTE.remove(left);
            }
        }
        int u = uid;
        post(this, h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        for (RtcEngine other : others) post(other, h -> h.onUserOffline(u, 0));
        return 0;
    }

    public int setClientRole(int role) {
        int old = this.role;
        this.role = role;
        if (old != role) post(this, h -> h.onClientRoleChanged(old, role));
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) { return setClientRole(role); }

    /** Uids that came into or left a channel of this process on the stand-in server join or go offline for its engines. */
    private static void pollServer() {
        List<String> names;
        synchronized (CHANNELS) {
            names = new ArrayList<>(CHANNELS.keySet());
        }
        for (String name : names) {
            JSONArray uids = ServerLink.get("/standin/rtc/members", "channel", name);
            if (uids == null) continue;
            Set<Integer> now = new HashSet<>();
            for (int i = 0; i < uids.length(); i++) now.add(uids.optInt(i));
            List<RtcEngine> members;
            Set<Integer> before;
            synchronized (CHANNELS) {
                if (!CHANNELS.containsKey(name)) continue;
                members = new ArrayList<>(CHANNELS.get(name));
                before = REMOTE.put(name, now);
            }
            for (RtcEngine engine : members) {
                for (int u : now) if (before == null || !before.contains(u)) post(engine, h -> h.onUserJoined(u, 0));
                for (int u : before == null ? new HashSet<Integer>() : before) if (!now.contains(u)) post(engine, h -> h.onUserOffline(u, 0));
            }
        }
    }

    private static void post(RtcEngine engine, java.util.function.Consumer<IRtcEngineEventHandler> event) {
        if (engine.handler != null) MAIN.post(() -> event.accept(engine.handler));
    }

    public int enableVideo() { return 0; }

    public int enableLocalVideo(boolean enabled) { return 0; }

    public int setLogFilter(int filter) { return 0; }

    public int setLogFile(String path) { return 0; }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }

    public int setChannelProfile(int profile) { return 0; }

    public int enableWebSdkInteroperability(boolean enabled) { return 0; }

    public int enableDualStreamMode(boolean enabled) { return 0; }

    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }

    /** Switches local audio capture on or off (on at first); muting the stream is separate. */
    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) { return 0; }

    public int muteLocalVideoStream(boolean muted) { return 0; }

    public int setEnableSpeakerphone(boolean enabled) { return 0; }

    public int setLocalRenderMode(int renderMode, int mirrorMode) { return 0; }

    public int setVideoSource(Object source) { return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }

    public int setRemoteVideoRenderer(int uid, Object sink) { return 0; }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        post(this, h -> h.onChannelMediaRelayStateChanged(2, 0));
        return 0;
    }

    public int stopChannelMediaRelay() {
        post(this, h -> h.onChannelMediaRelayStateChanged(0, 0));
        return 0;
    }
}
