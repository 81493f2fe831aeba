/*
 * Listener for PK lifecycle changes: a reset, a start carrying its start data, two updated team
 * lists, and a PK record delivered as a system tips attachment.
 */
package com.zenroro.club.sv.live.pkinvite;

import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;

import java.util.List;

public interface PkStateListener {
    void onPkReset();

    void onPkStart(RoomPKStartResponse.RoomPKStartData data);

    void onPkTeamsUpdate(List<LiveUserPkBean> beans, List<LiveUserPkBean> beans1);

    void onPkRecord(SystemTipsAttachment chat);
}
