/*
 * Called when the user confirms sending a flower on a feed item. It switches off a stored flag and
 * hands the send to the list adapter's sendGift. The listener holds the item, its comment adapter
 * and two text views. They are captured when the listener is built and passed through unchanged,
 * so sendGift can update that row's views.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.widget.TextView;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.room.view.gift.FlowerGiftDialog;
import com.netease.nim.uikit.impl.cache.GiftCache;

class GiftSendFlowerListener implements FlowerGiftDialog.GiftOkListener {

    final DynamicListAdapter adapter;
    final DynamicCommentAdapter commentAdapter;
    final Dynamic dynamic;
    final TextView contentView;
    final TextView nameView;

    GiftSendFlowerListener(DynamicListAdapter adapter, DynamicCommentAdapter commentAdapter, Dynamic dynamic, TextView contentView, TextView nameView) {
        this.adapter = adapter;
        this.commentAdapter = commentAdapter;
        this.dynamic = dynamic;
        this.contentView = contentView;
        this.nameView = nameView;
    }

    @Override
    public void GiftOkClick() {
        // Writes false under this settings key in the current user session before the gift is
        // sent.
        UserSession.getInstance().getSettings().putBoolean("IS_SHOW_DYNAMIC_SEND_FLOWER_TIPS", false);
        // Sends exactly one flower. Both the gift id and its name are read from the shared
        // GiftCache entry at click time, not stored in the listener.
        adapter.sendGift(commentAdapter, dynamic, contentView, nameView, GiftCache.getInstance().getFlower().getGiftid(), 1,GiftCache.getInstance().getFlower().getName(), false);
    }
}
