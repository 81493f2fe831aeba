/*
 * Binds one History per row: start time, lucky number, win count and coins won go into four text
 * views. It also registers total_view as a clickable child, so GameHistoryFragment's child-click
 * listener receives taps on it.
 */
package com.mz.luckygame.view.history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.History;

import game.core.R;

import java.util.List;

/**
 * 描    述：历史记录
 */

public final class GameHistoryAdapter extends BaseQuickAdapter<History, BaseViewHolder> {

    public GameHistoryAdapter(List<History> list) {
        super(R.layout.luck_item_game_history,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, History item) {
        holder.setText(R.id.tv_time, item.getBet_start_at());
        holder.setText(R.id.tv_luck_num, item.getLucky_num());
        holder.setText(R.id.tv_luck_pp, item.getWin_count());
        holder.setText(R.id.tv_win_total,item.getWin_coins());
        holder.addOnClickListener(R.id.total_view);
    }
}
