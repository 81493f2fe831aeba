/*
 * Binds each Statistics entry of the round-history list to one row of the luck_item_game_data
 * layout, writing its bout, lucky number and two mode values into four text views, and passing
 * null when the entry itself is null.
 */
package com.mz.luckygame.view.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.Statistics;

import game.core.R;

import java.util.List;

public final class GameDataAdapter extends BaseQuickAdapter<Statistics, BaseViewHolder> {
    public GameDataAdapter(List<Statistics> data) {
        super(R.layout.luck_item_game_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Statistics item) {
        helper.setText(R.id.tv_num, item != null ? item.getBout() :  null);
        helper.setText(R.id.tv_ratio, String.valueOf(item != null ? item.getLucky_num() : null));
        helper.setText(R.id.tv_mode1, item != null ? item.getBs() :  null);
        helper.setText(R.id.tv_mode2, item != null ? item.getOe() :  null);
    }
}
