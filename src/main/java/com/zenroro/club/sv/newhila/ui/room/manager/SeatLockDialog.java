package com.zenroro.club.sv.newhila.ui.room.manager;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zenroro.club.sv.live.view.seatmenu.SeatMenuItem;

import java.util.List;

/**
 * Lists the room's seats (the host's seat 99 first) with a lock switch on each, set as the room's
 * locked seats are; switching one asks the listener to lock or unlock that seat.
 */
public class SeatLockDialog extends Dialog {
    public interface OnSeatLockListener {
        void onSeatLock(int seat, boolean locked);
    }

    public SeatLockDialog(Context context, List<SeatMenuItem> items, OnSeatLockListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        for (SeatMenuItem item : items) {
            CheckBox seat = new CheckBox(context);
            seat.setText(String.valueOf(item.getSeat()));
            seat.setChecked(item.isLocked());
            seat.setEnabled(item.getSeat() != 99);
            seat.setOnCheckedChangeListener((v, checked) -> {
                item.setLocked(checked);
                listener.onSeatLock(item.getSeat(), checked);
            });
            box.addView(seat);
        }
        setContentView(box);
    }
}
