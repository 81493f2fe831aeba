/*
 * Runnable that hides one seat's mic icon by setting the view from getIvMc() to GONE; because it
 * changes a View, it must run on the UI thread, for example through post.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.view.View;

class HideMicIconTask implements Runnable {
    final LiveSeatManagerLayout seatManagerLayout;
    final LiveSeatView seatView;

    HideMicIconTask(LiveSeatManagerLayout adapter, LiveSeatView seat) {
        seatManagerLayout = adapter;
        seatView = seat;
    }

    @Override
    public void run() {
        seatView.getIvMc().setVisibility(View.GONE);
    }
}
