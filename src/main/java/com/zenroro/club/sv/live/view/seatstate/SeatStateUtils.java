package com.zenroro.club.sv.live.view.seatstate;

import android.text.TextUtils;

import java.util.List;

/** Seat helpers: the uids of a gift's receivers as the room's send call takes them, "1,2,3". */
public class SeatStateUtils {

    public static String joinUids(List<String> uids) {
        return TextUtils.join(",", uids);
    }
}
