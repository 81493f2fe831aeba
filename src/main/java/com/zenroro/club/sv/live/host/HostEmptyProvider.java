/*
 * Supplies the empty-state row of view type 5 in a multi-type list by inflating
 * item_host_empty_layout.
 */
package com.zenroro.club.sv.live.host;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.beltetix.hila.R;

public class HostEmptyProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_host_empty_layout;
    }

    /**
     * The layout is static, so nothing from the item or position is bound.
     */
    @Override
    public void convert(BaseViewHolder helper, LiveCfgItem item, int position) {

    }
}
