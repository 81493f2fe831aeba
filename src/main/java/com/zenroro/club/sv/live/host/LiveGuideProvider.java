/*
 * Supplies view type 4 guide rows using item_live_guid. The only data bound is the room background
 * image from the item's master data, drawn into the cover view.
 */
package com.zenroro.club.sv.live.host;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public class LiveGuideProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {


    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_live_guid;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveCfgItem item, int position) {
        // Master data must be present for this view type. An empty background URL skips the image
        // load and clears the cover.
        HallMasterData masterData = item.getMasterData();
        ImageView hostBg = helper.getView(R.id.host_cover);
        if (!TextUtils.isEmpty(masterData.getRoombg())) {
            // Loaded without a placeholder, unlike the recommend card, so the cover shows nothing
            // until the image arrives.
            ImageLoader.loadDefaultImage(hostBg, masterData.getRoombg());
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous item's
            // cover.
            hostBg.setImageDrawable(null);
        }
    }
}
