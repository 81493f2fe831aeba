/*
 * Fans the RTC engine's callbacks out to the registered listeners. Each override loops over the
 * listener list, and most call the listener method of the same name with the same arguments. The
 * list is the handler's only state.
 */
package com.zenroro.club.sv.live.handler;

import com.zenroro.club.sv.live.rtc.event.RtcEventListener;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The RTC engine's event handler: passes each event on to every listener registered through
 * RtcManager.addEventListener. A listener may remove itself while handling an event.
 */
public class LiveEventHandler extends IRtcEngineEventHandler {
    /**
     * Copy-on-write: each loop walks a snapshot, so a listener added or removed during an event
     * takes effect from the next event.
     */
    private final List<RtcEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Null and already registered listeners are ignored, so each listener gets every event once.
     */
    public void addListener(RtcEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that isn't registered does nothing.
     */
    public void removeListener(RtcEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Listeners are called in registration order; an exception thrown by one stops the rest
        // from getting that event.
        for (RtcEventListener l : listeners) l.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEventListener l : listeners) l.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEventListener l : listeners) l.onUserOffline(uid, reason);
    }

    @Override
    public void onError(int err) {
        for (RtcEventListener l : listeners) l.onError(err);
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        for (RtcEventListener l : listeners) l.onClientRoleChanged(oldRole, newRole);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEventListener l : listeners) l.onRemoteVideoStateChanged(uid, state, reason, elapsed);
    }

    /** Listeners get the remote audio state through onFirstLocalVideoFrame(uid, state, reason, elapsed). */
    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEventListener l : listeners) l.onFirstLocalVideoFrame(uid, state, reason, elapsed);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        for (RtcEventListener l : listeners) l.onAudioVolumeIndication(speakers, totalVolume);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (RtcEventListener l : listeners) l.onRtcStats(stats);
    }
}
