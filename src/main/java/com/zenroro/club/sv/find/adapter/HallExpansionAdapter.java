/*
 * Binds live-room configuration items into the hall expansion row. Each row shows a circular room
 * background image, the room name, the chat room ID and the hot score, all read from the item's
 * master data. The row's item_layout is registered for child clicks.
 */
package com.zenroro.club.sv.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

/**
 * 注意 继承 BaseQuickAdapter
 */
public final class HallExpansionAdapter extends BaseQuickAdapter<LiveCfgItem, BaseViewHolder> {


    public HallExpansionAdapter(List<? extends LiveCfgItem> model) {
        super(R.layout.item_home_hall_expansion, (List<LiveCfgItem>) model);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCfgItem item) {
        // getMasterData() is used here without a null check, so every item bound by this adapter
        // must carry master data.
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.home_expend_img), item.getMasterData().getRoombg());
        helper.setText(R.id.home_expend_name, item.getMasterData().getRoomname());
        // Example: chat room id 1024 displays as "ID：1024", using the full-width colon from the
        // literal.
        helper.setText(R.id.home_expend_id, "ID：" + item.getMasterData().getChatRoomid());
        String hot_score = item.getMasterData().getHot_score();
        // A null hot score displays as "0".
        if (hot_score == null) {
            hot_score = "0";
        }
        helper.setText(R.id.home_expend_fire_t, hot_score);
        helper.addOnClickListener(R.id.item_layout);
    }
}
