/*
 * Drives a mixed-layout list in which each LiveCfgItem's type selects one of seven registered item
 * providers. A grid span rule sets how wide each row is.
 */
package com.zenroro.club.sv.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.live.host.BannerProvider;
import com.zenroro.club.sv.live.host.HostEmptyProvider;
import com.zenroro.club.sv.live.host.HostListProvider;
import com.zenroro.club.sv.live.host.HostRecommendProvider;
import com.zenroro.club.sv.live.host.HostTitleProvider;
import com.zenroro.club.sv.live.host.LiveGuideProvider;
import com.zenroro.club.sv.live.host.RoomTitleProvider;

import java.util.List;

public class LiveCfgListAdapter extends MultipleItemRvAdapter<LiveCfgItem, BaseViewHolder> {

    public LiveCfgListAdapter(Context context, List<LiveCfgItem> list) {
        super(list);
        // finishInitialize builds the provider delegate and has registerItemProvider fill it, so
        // it must run right after super and before any row is bound.
        finishInitialize();
        setSpanSizeLookup((gridLayoutManager, position) -> {
            LiveCfgItem item = getItem(position);
            // Types 0, 21 and 4 take one span, while every other type and a null item take the
            // full span count. For example, with a span count of 2, two type-0 cells share a row
            // but a type-3 item fills a row alone.
            if (item != null && (item.getType() == 0 || item.getType() == 21 || item.getType() == 4)) {
                return 1;
            }
            return gridLayoutManager.getSpanCount();
        });
    }

    @Override
    protected int getViewType(LiveCfgItem liveCfgItem) {
        // The item's type is used unchanged as the view type, so it must equal the view type of a
        // registered provider.
        return liveCfgItem.getType();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears only when the holder has a release object attached; otherwise recycling is left
        // to the library.
        if (holder.getmHolderRelease() != null) {
            holder.getmHolderRelease().clear();
        }
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new HostListProvider());
        this.mProviderDelegate.registerProvider(new LiveGuideProvider());
        this.mProviderDelegate.registerProvider(new BannerProvider());
        this.mProviderDelegate.registerProvider(new HostRecommendProvider());
        this.mProviderDelegate.registerProvider(new HostTitleProvider());
        this.mProviderDelegate.registerProvider(new HostEmptyProvider());
        this.mProviderDelegate.registerProvider(new RoomTitleProvider());
    }
}
