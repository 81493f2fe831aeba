/*
 * Handles the reply to the invite that LiveAudienceAdapter sends in mode 0 with position "-1". On
 * success the user's status becomes the INVITED ordinal, the server message is shown as a toast
 * and the list is redrawn so the row switches to the waiting label.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.room.state.SeatState;
import com.mt.http.bean.HttpBaseResponse;

class InviteCallback implements ResultCallback<HttpBaseResponse> {
    final RoomUserInfo user;
    final LiveAudienceAdapter adapter;

    InviteCallback(LiveAudienceAdapter adapter, RoomUserInfo item) {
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
