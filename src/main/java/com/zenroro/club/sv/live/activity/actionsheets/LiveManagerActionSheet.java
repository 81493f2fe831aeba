/*
 * Builds a bottom-sheet view listing the host's actions on one member. The constructor works out
 * the member's broadcast role from the room cache and their room role from the tips data, has the
 * adapter's ActionFactory turn those into rows, and hands taps on them to the given listener.
 */
package com.zenroro.club.sv.live.activity.actionsheets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seat.adapter.LiveActionAdapter;
import com.zenroro.club.sv.live.view.seat.adapter.LiveActionListener;
import com.zenroro.club.sv.room.state.BroadcastRole;
import com.zenroro.club.sv.room.state.KickOutState;
import com.zenroro.club.sv.room.state.RoomRole;
import com.zenroro.club.sv.room.state.SpeechBanState;

/**
 * The host's actions on one member: seat (take off / invite up), manager (set / remove) and kick,
 * as LiveActionAdapter.ActionFactory builds them from the member's roles.
 */
public class LiveManagerActionSheet extends AbstractActionSheet {

    public LiveManagerActionSheet(Context context, UserTipsResponse.UserTipsInfo userTips, LiveActionListener listener) {
        super(context);
        String uid = userTips.getUid();
        // MASTER is checked before BROADCAST, so a uid that is both counts as MASTER; a uid that
        // is neither is USER.
        BroadcastRole role = RoomInfoCache.getInstance().isMaster(uid) ? BroadcastRole.MASTER
                : RoomInfoCache.getInstance().isBroadCast(uid) ? BroadcastRole.BROADCAST : BroadcastRole.USER;
        // Only is_admin == 1 gives ADMIN; 0 or any other value gives USER.
        RoomRole roomRole = userTips.getIs_admin() == 1 ? RoomRole.ADMIN : RoomRole.USER;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The ban and kick states are fixed here, so the rows built vary only with the two roles.
        list.setAdapter(new LiveActionAdapter(0, LiveActionAdapter.ActionFactory.buildActions(role, roomRole,
                SpeechBanState.NOMARL, KickOutState.KICK_OUT), listener));
        addView(list);
    }
}
