package com.mz.luckygame.view.history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.History;

import game.core.IdRes;
import game.core.LayoutRes;

import java.util.List;

/**
 * 描    述：历史记录
 */

public final class GameHistoryAdapter extends BaseQuickAdapter<History, BaseViewHolder> {

    public GameHistoryAdapter(List<History> list) {
        super(LayoutRes.luck_item_game_history,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, History item) {
        holder.setText(IdRes.tv_time, item.getBet_start_at());
        holder.setText(IdRes.tv_luck_num, item.getLucky_num());
        holder.setText(IdRes.tv_luck_pp, item.getWin_count());
        holder.setText(IdRes.tv_win_total,item.getWin_coins());
        // Registers total_view so the fragment's child click listener receives clicks on it.
        holder.addOnClickListener(IdRes.total_view);
    }
}
