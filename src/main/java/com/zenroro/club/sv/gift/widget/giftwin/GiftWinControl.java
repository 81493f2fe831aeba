/*
 * Queues win notices and hands each one, in arrival order, to the first free GiftWinFrameLayout.
 * When none is free, drain reposts itself on the first layout and tries again after SHOW_MS.
 */
package com.zenroro.club.sv.gift.widget.giftwin;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

/** Shows "gift won" notices one at a time per banner, in arrival order. */
public class GiftWinControl {
    private GiftWinFrameLayout[] layouts = new GiftWinFrameLayout[0];
    private final Queue<GiftWinItem> waiting = new ArrayDeque<>();
    private final Runnable drain = this::drain;

    public GiftWinControl(Context context) {
    }

    public void setLayouts(GiftWinFrameLayout first, GiftWinFrameLayout second) {
        // Passing the same layout twice yields a one-element array, so one banner is never scanned
        // as two.
        layouts = first == second ? new GiftWinFrameLayout[]{first} : new GiftWinFrameLayout[]{first, second};
    }

    public void addItem(GiftWinItem item) {
        waiting.add(item);
        drain();
    }

    private void drain() {
        while (!waiting.isEmpty()) {
            GiftWinFrameLayout free = null;
            for (GiftWinFrameLayout l : layouts) {
                // The free == null check keeps the first free layout rather than the last.
                if (free == null && l != null && l.isFree()) free = l;
            }
            if (free == null) {
                layouts[0].postDelayed(drain, GiftWinFrameLayout.SHOW_MS);
                return;
            }
            free.show(waiting.poll());
        }
    }

    public void release() {
        // Drops queued items and pending retries, then clears each banner.
        waiting.clear();
        for (GiftWinFrameLayout l : layouts) {
            if (l != null) {
                l.removeCallbacks(drain);
                l.clear();
            }
        }
    }
}
