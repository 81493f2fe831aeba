/*
 * One banner view that builds its avatar, text, gift picture and count children in code and starts
 * hidden. show either starts a new group or adds to the current one when the message key matches.
 * Each call restarts a SHOW_MS timer that ends in clear. clear empties current, which is what
 * isFree and GiftControl check before reusing the banner.
 */
package com.zenroro.club.sv.gift.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.util.ImageLoader;

/** One gift banner: sender avatar and name, the gift text and picture, and "x count". */
public class GiftFrameLayout extends LinearLayout {
    /** How long a banner stays after its last gift. */
    public static final long SHOW_MS = 3000;
    private final ImageView avatar;
    private final TextView text;
    private final ImageView gift;
    private final TextView count;
    private GiftMessage current;
    private int total;
    private final Runnable hide = this::clear;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0x99000000);
        // This is 36dp in pixels, so at density 3 it is 108. It is used for both image sides.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        avatar = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        gift = new ImageView(context);
        count = new TextView(context);
        count.setTextColor(Color.YELLOW);
        addView(avatar, size, size);
        addView(text);
        addView(gift, size, size);
        addView(count);
        setVisibility(GONE);
    }

    public boolean isFree() {
        return current == null;
    }

    /** True when this banner shows the same sender and gift, so the message adds to it. */
    public boolean canAdd(GiftMessage message) {
        return current != null && current.getKey().equals(message.getKey());
    }

    public void show(GiftMessage message) {
        // A different key replaces the group and resets total, so counts never carry over between
        // senders or gifts.
        if (!canAdd(message)) {
            current = message;
            total = 0;
            text.setText(message.getSenderName() + " " + message.getContent());
            ImageLoader.loadCircleAvatar(avatar, message.getSenderAvatar());
            ImageLoader.loadDefaultImage(gift, message.getGiftPic());
        }
        // Counts add up within a group: messages counting 1 and then 3 show x1, then x4.
        total += message.getCount();
        count.setText("x" + total);
        setVisibility(View.VISIBLE);
        // Removing the pending hide first means only the latest show schedules the clear.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }

    public int getTotal() {
        return total;
    }

    public void clear() {
        removeCallbacks(hide);
        current = null;
        total = 0;
        setVisibility(GONE);
    }
}
