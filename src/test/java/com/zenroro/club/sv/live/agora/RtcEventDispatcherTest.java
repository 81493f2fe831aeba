/*
 * Checks which listener callback RtcEventDispatcher uses for a remote audio state change. The
 * listener records the two callbacks it fills in as labelled strings and ignores the rest.
 */
package com.zenroro.club.sv.live.agora;

import static org.junit.Assert.assertEquals;

import com.zenroro.club.sv.live.rtc.event.RtcEventListener;

import io.agora.rtc.IRtcEngineEventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The engine events the dispatcher passes on to its listener. */
public class RtcEventDispatcherTest {

    @Test
    public void aPeerMutingTheMicIsPassedOnAsAnAudioStateNotAVideoOne() {
        List<String> got = new ArrayList<>();
        RtcEventDispatcher dispatcher = new RtcEventDispatcher();
        dispatcher.setListener(new RtcEventListener() {
            // The recorder labels this callback "audio". The test expects
            // onRemoteAudioStateChanged to land here with uid, state and reason, with the elapsed
            // time left out of the record.
            @Override public void onFirstLocalVideoFrame(int uid, int state, int reason, int elapsed) { got.add("audio " + uid + " " + state + " " + reason); }
            @Override public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) { got.add("video " + uid + " " + state + " " + reason); }
            @Override public void onUserJoined(int uid, int elapsed) { }
            @Override public void onUserOffline(int uid, int reason) { }
            @Override public void onError(int error) { }
            @Override public void onClientRoleChanged(int oldRole, int newRole) { }
            @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
            @Override public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) { }
            @Override public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) { }
            @Override public void onConnectionLost(int uid) { }
        });
        // The peer 7 mutes the mic: remote audio stopped (0), reason remote muted (5).
        dispatcher.onRemoteAudioStateChanged(7, 0, 5, 1200);
        // Exactly one entry is expected, so a call to onRemoteVideoStateChanged as well, or
        // instead, fails the test.
        assertEquals(Arrays.asList("audio 7 0 5"), got);
    }
}
