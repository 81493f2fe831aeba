/*
 * Supplies view type 0 rows of a multi-type list with item_host_list_layout and hands all per-item
 * binding to LiveCardBinder.
 */
package com.zenroro.club.sv.live.host;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.beltetix.hila.R;

public class HostListProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {

    @Override
    public int viewType() {
        // This type is distinct from the types 2, 4, 5, 6 and 21 used by the other providers here.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_host_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveCfgItem item, int position) {
      LiveCardBinder.bind(helper, item, position);
    }
}
