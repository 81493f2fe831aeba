/*
 * Handles the reply to the hold-the-wheat request that LiveAudienceAdapter sends in mode 1 with
 * the chosen seat. On success the user's status becomes the INVITED ordinal, the server message is
 * shown as a toast and the whole list is redrawn so the row shows the waiting state.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.room.state.SeatState;
import com.mt.http.bean.HttpBaseResponse;

class HoldWheatCallback implements ResultCallback<HttpBaseResponse> {
    final RoomUserInfo user;
    final LiveAudienceAdapter adapter;

    HoldWheatCallback(LiveAudienceAdapter adapter, RoomUserInfo item) {
        this.adapter = adapter;
        this.user = item;
    }


    @Override
    public void onError(String s) {
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        user.setStatus(SeatState.INVITED.ordinal());
        UserViewUtils.showToast(response.getMsg());
        adapter.notifyDataSetChanged();
    }
}
