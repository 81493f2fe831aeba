/*
 * Keeps the observers of chat-room membership and calls each of them when a member enters or
 * leaves. Registering and notifying both lock on this instance.
 */
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberChangedObservable {
    private final List<RoomMemberChangedObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(RoomMemberChangedObserver observer, boolean register) {
        if (register) {
            // A plain list add, so registering the same observer twice makes it get each event
            // twice, and one unregister then removes only one of the two entries.
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyMemberChanged(ChatRoomMember member, boolean in) {
        // Loops over a copy because the lock is reentrant: an observer that unregisters inside its
        // callback would otherwise change the list while it is being iterated.
        for (RoomMemberChangedObserver o : new ArrayList<>(observers)) {
            if (in) {
                o.onRoomMemberIn(member);
            } else {
                o.onRoomMemberExit(member);
            }
        }
    }
}
