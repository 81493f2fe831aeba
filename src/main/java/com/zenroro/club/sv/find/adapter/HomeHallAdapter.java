/*
 * Binds live-room items into the hall grid cell: a rounded cover and name, an optional room-tag
 * label, a lock overlay for password rooms, and the hot score. Items whose master data is null are
 * tolerated: the label and lock are hidden and the score shows "0".
 */
package com.zenroro.club.sv.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * 注意 继承 BaseQuickAdapter
 */
public final class HomeHallAdapter extends BaseQuickAdapter<LiveCfgItem, BaseViewHolder> {


    public HomeHallAdapter(List<? extends LiveCfgItem> model) {
        super(R.layout.item_home_hall, (List<LiveCfgItem>) model);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCfgItem item) {
        // Cover and name are bound only for type 0 items that have master data. Any other item
        // leaves those two views as the reused holder last had them.
        if (item.getType() == 0 && item.getMasterData() != null){
            ImageLoader.loadRoundedImage((ImageView) helper.getView(R.id.item_img), item.getMasterData().getRoombg(),R.drawable.default_img_bg_10,10);
            helper.setText(R.id.item_name, item.getMasterData().getRoomname());
        }
        // An empty room_tag hides the label just as a missing tag or missing master data does.
        if (item.getMasterData() == null || item.getMasterData().getRoom_tag() == null || item.getMasterData().getRoom_tag().length() == 0){
            ((TextView) helper.getView(R.id.item_label)).setVisibility(View.GONE);
        }else{
            ((TextView) helper.getView(R.id.item_label)).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_label, item.getMasterData().getRoom_tag());
        }
        // The lock overlay shows only when the password has non-whitespace content.
        // StringsKt.isBlank makes a password made only of spaces count as no password.
        if (item.getMasterData()==null || item.getMasterData().getPassword()==null || StringsKt.isBlank( item.getMasterData().getPassword())){
            ((ImageView) helper.getView(R.id.item_lock_shade)).setVisibility(View.GONE);
        }else{
            ((ImageView) helper.getView(R.id.item_lock_shade)).setVisibility(View.VISIBLE);
        }
        // Both a null master data and a null hot score end up displayed as "0".
        String hot_score = item.getMasterData()!=null ? item.getMasterData().getHot_score() : "0";
        if (hot_score == null) {
            hot_score = "0";
        }
        helper.setText(R.id.item_hot, hot_score);
        helper.addOnClickListener(R.id.item_layout);
    }
}
