/*
 * Queues gift messages and places each one on a GiftFrameLayout banner. It prefers a banner
 * already showing the same key, and otherwise takes the first free one. Messages leave the queue
 * strictly in order. When no banner fits the head message, drain reposts itself on the first
 * banner and tries again after SHOW_MS.
 */
package com.zenroro.club.sv.gift.widget;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Shows sent gifts in a few banners: a gift joins the banner of the same sender and gift, else
 * takes a free banner, else waits until one frees up.
 */
public class GiftControl {
    private GiftFrameLayout[] layouts = new GiftFrameLayout[0];
    private final Queue<GiftMessage> waiting = new ArrayDeque<>();
    private final Runnable drain = this::drain;

    public GiftControl(Context context) {
    }

    public void setLayouts(GiftFrameLayout... layouts) {
        this.layouts = layouts;
    }

    public void addGift(GiftMessage message) {
        waiting.add(message);
        drain();
    }

    private void drain() {
        GiftMessage next;
        // Peek rather than poll keeps the head message queued until a banner accepts it, so later
        // messages wait behind it.
        while ((next = waiting.peek()) != null) {
            GiftFrameLayout target = null;
            for (GiftFrameLayout l : layouts) {
                // There is no break, so when several banners match, the last matching banner wins.
                if (l != null && l.canAdd(next)) target = l;
            }
            for (GiftFrameLayout l : layouts) {
                if (target == null && l != null && l.isFree()) target = l;
            }
            if (target == null) {
                layouts[0].postDelayed(drain, GiftFrameLayout.SHOW_MS);
                return;
            }
            target.show(waiting.poll());
        }
    }

    public int getWaitingCount() {
        return waiting.size();
    }

    public void release() {
        waiting.clear();
        for (GiftFrameLayout l : layouts) {
            if (l != null) {
                l.removeCallbacks(drain);
                l.clear();
            }
        }
    }
}
