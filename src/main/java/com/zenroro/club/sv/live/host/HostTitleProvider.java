/*
 * Supplies view type 2 title rows with item_host_title_list_layout, writing the item's title into
 * live_title. The binding is the same as RoomTitleProvider, but with a different layout.
 */
package com.zenroro.club.sv.live.host;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.beltetix.hila.R;

public class HostTitleProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {

    @Override
    public int viewType() {
        // Type 2 keeps these rows apart from the view type 6 room titles.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_host_title_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveCfgItem item, int position) {
        helper.setText(R.id.live_title, item.getTitle());
    }
}
