/*
 * Host contract for seat views: reports whether seats display floating or normal, and binds a
 * SeatState to a seat view.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import android.view.View;

import com.zenroro.club.sv.live.view.seatstate.SeatState;

public interface SeatViewHost {
    public enum DisplayMode {FloatView, Normal}

    DisplayMode getDisplayMode();

    void bindSeat(View seatView, SeatState seatState); // 绑定数据
}
