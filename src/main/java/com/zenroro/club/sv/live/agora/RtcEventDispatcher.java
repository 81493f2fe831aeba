/*
 * Receives Agora RTC engine callbacks and relays each handled event to a list of RtcEventListener
 * objects. setListener keeps the list to at most one entry. Each forwarding override walks the
 * list in order and passes its arguments unchanged to one listener method. Local video state
 * changes and token-expiry warnings go only to the base handler and reach no listener.
 */
package com.zenroro.club.sv.live.agora;

import io.agora.rtc.IRtcEngineEventHandler;

import com.zenroro.club.sv.live.rtc.event.RtcEventListener;

import java.util.ArrayList;
import java.util.Iterator;

public class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * Listeners in dispatch order. setListener keeps this to at most one entry. removeListener can
     * leave it empty, and then every event is dropped.
     */
    private ArrayList<RtcEventListener> listeners = new ArrayList();
    /**
     * Replaces any earlier listener instead of adding to them. After clear() the contains check
     * finds nothing, so the list ends with only the given listener.
     */
    public void setListener(RtcEventListener listener) {
        this.listeners.clear();
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    /**
     * Removes the first entry equal to the argument. A listener that is not registered leaves the
     * list unchanged.
     */
    public void removeListener(RtcEventListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Iterates the live list. A listener that calls setListener or removeListener from inside
        // a callback makes the ArrayList iterator throw ConcurrentModificationException on its
        // next step, even when the list held only that listener.
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onConnectionLost(routing);
        }

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onAudioVolumeIndication(speakers, totalVolume);
        }

    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onError(code);
        }

    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onClientRoleChanged(state, code);
        }

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLocalVideoStateChanged(int state, int error) {
        // Only the base handler sees local video state changes; no registered listener is told
        // about them.
        super.onLocalVideoStateChanged(state, error);
    }

    /**
     * As in LiveEventHandler, listeners get the remote audio state through onFirstLocalVideoFrame.
     */
    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onFirstLocalVideoFrame(uid, state, reason, elapsed);
        }

    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        // Token expiry warnings likewise stop at the base handler and are not forwarded to any
        // listener.
        super.onTokenPrivilegeWillExpire(token);
    }

    @Override
    public void onUserJoined(int uid, int reason) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onUserJoined(uid, reason);
        }

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            RtcEventListener listener = (RtcEventListener)iterator.next();
            listener.onUserOffline(uid, reason);
        }

    }
}
