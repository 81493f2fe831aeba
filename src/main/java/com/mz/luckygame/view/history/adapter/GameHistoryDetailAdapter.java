/*
 * Binds each UserHistoryDetail row: a circular avatar, the nickname, an optional flag image, a
 * level badge built from sex and level, and three coin amounts. Views are looked up first and
 * filled only when the item is non-null, so a null item leaves the recycled row showing whatever
 * it held before.
 */
package com.mz.luckygame.view.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.UserHistoryDetail;

import game.core.R;
import app.ui.helper.KeyboardDrawables;
import app.ui.helper.LevelViews;

import java.util.List;

public final class GameHistoryDetailAdapter extends BaseQuickAdapter<UserHistoryDetail, BaseViewHolder> {
    public GameHistoryDetailAdapter(List<UserHistoryDetail> list) {
        super(R.layout.luck_item_game_history_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHistoryDetail item) {

        // Each view is cast to the widget type the row layout is expected to use; a mismatch fails
        // here with a ClassCastException.
        View view = helper.getView(R.id.user_avatar);
        ImageView userAvatar = (ImageView)view;
        view = helper.getView(R.id.user_name);
        TextView userName = (TextView)view;
        view = helper.getView(R.id.user_area);
        ImageView userArea = (ImageView)view;
        view = helper.getView(R.id.user_level);
        TextView userLevel = (TextView)view;
        view = helper.getView(R.id.user_total_bet_coin);
        TextView userTotalBetCoin = (TextView)view;
        view = helper.getView(R.id.user_bet_coin);
        TextView userBetCoin = (TextView)view;
        view = helper.getView(R.id.user_win_coin);
        TextView userWinCoin = (TextView)view;

        if  (item != null)  {
            String image = item.getAppface();
            KeyboardDrawables.loadCircleImage(userAvatar, image);
            userName.setText(item.getNickname());
            CharSequence flag = item.getFlag();
            // An empty flag hides the image. The other branch sets it visible again because rows
            // are recycled and may arrive hidden from an earlier item.
            if (flag.length() == 0) {
                userArea.setVisibility(View.GONE);
            } else {
                userArea.setVisibility(View.VISIBLE);
                image = item.getFlag();
                KeyboardDrawables.loadImage(userArea, image);
            }

            LevelViews.setLevel(userLevel, item.getSex(), item.getLv());
            userTotalBetCoin.setText(item.getBet_coins());
            userBetCoin.setText(item.getNum_bet_coins());
            userWinCoin.setText(item.getWin_coins());
        }

    }
}
