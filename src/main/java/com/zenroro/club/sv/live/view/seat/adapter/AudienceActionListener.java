/*
 * Host callbacks that LiveAudienceAdapter calls for row actions such as invite, accept an
 * application, remove from seat and show a profile, plus a role query.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.mt.http.bean.HttpBaseResponse;

public interface AudienceActionListener {
    void inviteUser(RoomUserInfo item, String position, ResultCallback<HttpBaseResponse> callback);

    void acceptApplication(String uid);

    void onUidTapped(String uid);

    void removeFromSeat(RoomUserInfo item);

    /**
     * Read on every bind: 1 means master, 2 means broadcaster.
     */
    int getRole();

    void showUserInfo(RoomUserInfo item);
}
