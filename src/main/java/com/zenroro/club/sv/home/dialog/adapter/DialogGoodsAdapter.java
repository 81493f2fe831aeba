/*
 * Multi-type list adapter for goods: each item's getType picks its row, with type 0 handled by
 * GoodsDetailProvider and type 1 by GoodsSimpleProvider.
 */
package com.zenroro.club.sv.home.dialog.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenroro.club.sv.bean.NimDialogResultInfo;

import java.util.List;

public final class DialogGoodsAdapter extends MultipleItemRvAdapter<NimDialogResultInfo.GoodsInfo, BaseViewHolder> {
    public DialogGoodsAdapter(List<? extends NimDialogResultInfo.GoodsInfo> data) {
        super((List<NimDialogResultInfo.GoodsInfo>) data);
        finishInitialize();
    }

    @Override
    protected int getViewType(NimDialogResultInfo.GoodsInfo t) {
        // A null item falls back to type 0, the detail row.
        return t != null ? t.getType() : 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GoodsDetailProvider());
        mProviderDelegate.registerProvider(new GoodsSimpleProvider());
    }
}
