package com.zenroro.club.sv.shopping.shop.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.internal.Ref;

// Drops the binding reference when the view holder is recycled.
final class GoodsPriceRelease implements BaseViewHolder.HolderRelease {
    final Ref.ObjectRef ref;

    GoodsPriceRelease(Ref.ObjectRef holder) {
        ref = holder;
    }

    @Override
    public final void clear() {
        // Only the shared field is cleared; ref itself stays with the holder until the next
        // convert replaces it.
        ref.element = null;
    }
}
