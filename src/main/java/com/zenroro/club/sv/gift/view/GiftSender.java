/*
 * A single shared instance checks the balance for a gift, then asks the room view to play the gift
 * animation for one user or several. init must supply the room view and context first; before that
 * or after reset, both send methods return without doing anything. Effect 0 gifts are paid in
 * coins and may wait on a confirmation dialog before the animation. Effect 1 gifts are checked
 * against the diamond balance, and any other effect sends nothing.
 */
package com.zenroro.club.sv.gift.view;

import android.content.Context;
import android.view.View;

import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.view.seatstate.SeatStateUtils;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.ui.Navigator;

import java.util.List;

public class GiftSender {

    /**
     * Shared across callers of the singleton. Set by init and held until reset nulls it.
     */
    private LiveRoomView roomListener;
    private Context context;

    private GiftSender() {

    }

    public static GiftSender getInstance() {

        // Class initialization of the holder creates the instance once, on the first call.
        return SingletonHolder.INSTANCE;
    }

    private boolean isNotReady() {
        return roomListener == null || context == null;
    }

    public void reset() {
        roomListener = null;
        context = null;
    }

    /**
     * Returns -1 before init, otherwise the room's online count.
     */
    public int getSeatIndex() {
        if (null == roomListener)
            return -1;
        else
            return roomListener.getOnlineCount();
    }

    public View getSeatView(String uid) {

        // Null before init or after reset.
        if (roomListener == null)
            return null;
        return roomListener.findSeatView(uid);
    }

    public void init(LiveRoomView roomListener, Context context) {

        this.roomListener = roomListener;
        this.context = context;
    }

    public void showGiftDetail(Gift gift) {

        // Silently ignored when the gift is null or no context has been set.
        if (gift != null && context != null) {
            new GiftUnlockDialog(gift, context).show();
        }
    }

    public void sendGiftToRoom(final String roomid, final List<String> uidList, final Gift gift, final int giftNum, final boolean isBag, long coin, final long diamond) {

        if (isNotReady())
            return;
        if (gift != null) {
            if (gift.getEffect() == 0) {
                // The total cost counts every recipient. For example, a price of 10, giftNum 3 and
                // 4 uids gives 120. An empty list costs 0.
                long costCoin = gift.getCoin() * giftNum * uidList.size();
                // Opening the pay dialog does not stop the send: the balance check and animation
                // below still run. When isBag is true, this check is skipped.
                if (!isBag && coin < costCoin) { //金币礼物余额不足
                    Navigator.openPayDialog();
                }
                GiftBalanceChecker.Result result = GiftBalanceChecker.check(context, false, gift.getCoin() * giftNum * uidList.size());
                // When confirmation is needed, the animation runs only from the dialog's OK
                // handler, so the method returns here to avoid playing it twice.
                if (result.needsConfirm()) {
                    new GiftConfirmDialog(context, result.getAmount(), gift.getName(), giftNum * uidList.size(), new GiftConfirmDialog.OnGiftOkListener() {
                        @Override
                        public void GiftOkClick(boolean noNeedTip) {

                            if (noNeedTip)
                                GiftBalanceChecker.setConfirmSkipped(AppContext.getContext(), false);
                            roomListener.showGiftAnimation(roomid, SeatStateUtils.joinUids(uidList), gift, giftNum, isBag);
                        }
                    }).show();
                    return;
                }
            } else if (gift.getEffect() == 1) {
                // Diamond gifts use the same price field. When the balance is short, the room view
                // is cleared and no animation plays.
                if (diamond < gift.getCoin() * giftNum * uidList.size()) {
                    roomListener.clearView();
                    return;
                }
            } else {
                // Any effect value other than 0 or 1 ends the send here.
                return;
            }
            // Reached by coin gifts that need no confirmation and by diamond gifts with enough
            // balance.
            roomListener.showGiftAnimation(roomid, SeatStateUtils.joinUids(uidList), gift, giftNum, isBag);
        }
    }


    /**
     * The single-recipient counterpart of sendGiftToRoom: the cost has no recipient multiplier,
     * and touid is passed through unchanged.
     */
    public void sendGift(final String roomid, final String touid, final Gift gift, final int giftNum, final boolean isBag, long coin, final long diamond) {
        if (isNotReady())
            return;
        if (gift != null) {
            if (gift.getEffect() == 0) {

                // Price 10 with giftNum 3 gives 30.
                long costCoin = gift.getCoin() * giftNum;
                if (!isBag && coin < costCoin) { //金币礼物余额不足
                    Navigator.openPayDialog();
                }
                GiftBalanceChecker.Result result = GiftBalanceChecker.check(context, false, gift.getCoin() * giftNum);
                if (result.needsConfirm()) {
                    new GiftConfirmDialog(context, result.getAmount(), gift.getName(), giftNum, new GiftConfirmDialog.OnGiftOkListener() {
                        @Override
                        public void GiftOkClick(boolean noNeedTip) {

                            if (noNeedTip)
                                GiftBalanceChecker.setConfirmSkipped(AppContext.getContext(), false);
                            roomListener.showGiftAnimation(roomid, touid, gift, giftNum, isBag);
                        }
                    }).show();
                    return;
                }
            } else if (gift.getEffect() == 1) {
                if (diamond < gift.getCoin() * giftNum) {

                    roomListener.clearView();
                    return;
                }
            } else {
                return;
            }
            roomListener.showGiftAnimation(roomid, touid, gift, giftNum, isBag);
        }
    }


    private static class SingletonHolder {
        private static final GiftSender INSTANCE = new GiftSender();
    }
}
