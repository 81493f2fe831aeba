/*
 * Callbacks from a seat panel: messages, a user picked or removed, lock and mute changes, and
 * dismissal.
 */
package com.zenroro.club.sv.live.view.seatstate.listener;

import com.zenroro.club.sv.bean.RoomUserInfo;

public interface SeatStateListener {
    void onMessage(String message);

    void onUserSelected(RoomUserInfo user);

    void onSeatStateChanged(boolean locked, boolean muted);

    void onMuteChanged(boolean block, boolean isMute);

    void onUserRemoved(RoomUserInfo user);

    void onDismiss();
}
