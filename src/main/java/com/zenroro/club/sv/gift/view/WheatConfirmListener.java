package com.zenroro.club.sv.gift.view;

import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.newhila.widget.CommonDialog;

 /**
  * Confirms taking targetUser off the mic. The removal runs from onSure; onCancel does nothing.
  */
 class WheatConfirmListener implements CommonDialog.OnDialogClickListener {
    final RoomGiftDialog outer;

     WheatConfirmListener(RoomGiftDialog outer) {
        this.outer =outer;
    }

    @Override
    public void onCancel(String id) {

    }

    @Override
    public void onSure(String id) {

        LiveRoomApi.removeBroadcast(outer.targetUser.getUid());
    }
}
