package com.zenroro.club.sv.shopping.shop.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import k.b0.d.w;

// Drops the binding reference when the view holder is recycled.
final class GoodsPriceRelease implements BaseViewHolder.HolderRelease {
    final w ref;

    GoodsPriceRelease(w holder) {
        ref = holder;
    }

    @Override
    public final void clear() {
        // Only the shared field is cleared; ref itself stays with the holder until the next
        // convert replaces it.
        ref.c = null;
    }
}
