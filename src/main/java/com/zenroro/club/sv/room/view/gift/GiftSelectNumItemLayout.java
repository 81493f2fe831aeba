package com.zenroro.club.sv.room.view.gift;

import android.content.Context;
import android.widget.TextView;

/** One row of the gift count picker: the count it stands for. */
public class GiftSelectNumItemLayout extends TextView {
    private final int giftNum;

    public GiftSelectNumItemLayout(Context context, int giftNum) {
        super(context);
        this.giftNum = giftNum;
        setText(String.valueOf(giftNum));
        setPadding(40, 20, 40, 20);
    }

    public int getGiftNum() {
        return giftNum;
    }
}
