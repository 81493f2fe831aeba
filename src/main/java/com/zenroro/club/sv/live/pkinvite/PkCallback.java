/*
 * Events a PK session receives: invites, results, team and info updates, bao received, accepted
 * and removed, online lists, start data, and room messages. LivePkPresenter implements it and
 * posts most of them to its handler before touching the view.
 */
package com.zenroro.club.sv.live.pkinvite;

import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;

import java.util.List;

public interface PkCallback {
    void onPkInvite(RoomPKBao data);

    void onPkResult(RoomPKResult info);

    void onPkTeamsUpdate(List<LiveUserPkBean> teamsA, List<LiveUserPkBean> teamsB);

    void onPkInfo(RoomPKInfo info);

    void onPkBaoAccepted(RoomPKBao bao);

    void onPkBaoReceived(RoomPKBao bao);

    void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo onlineInfo);

    void onPkBaoRemoved(RoomPKBao bao);

    void onPkStartData(RoomPKStartResponse.RoomPKStartData data);

    void onRoomMessage(BaseRoomMsg msg);
}
