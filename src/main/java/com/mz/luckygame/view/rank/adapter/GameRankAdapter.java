/*
 * Binds each RankInfo into a leaderboard row: highlight and badge by rank, nickname, gender and
 * age, level, flag, circular avatar, a formatted win amount and an avatar click handler. Each
 * branch sets every view both ways, because rows are recycled and must not keep state from the
 * item shown before.
 */
package com.mz.luckygame.view.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.RankInfo;

import game.core.R;
import app.ui.helper.KeyboardDrawables;
import app.ui.helper.LevelViews;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;

public class GameRankAdapter extends BaseQuickAdapter<RankInfo, BaseViewHolder> {

    public GameRankAdapter(List<RankInfo> list) {
        super(R.layout.luck_item_game_rank,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankInfo item) {
        View view;
        // Only rank 1 selects the container and shows luck_iv_img; every other rank clears both.
        if (item.getRank() == 1) {
            view = (View) holder.getView(R.id.luck_rank_container);
            ((ViewGroup)view).setSelected(true);
            view = (View) holder.getView(R.id.luck_iv_img);
             ((ImageView)view).setVisibility(View.VISIBLE);
        } else {
            view = (View) holder.getView(R.id.luck_iv_img);
            ((ImageView)view).setVisibility(View.GONE);
            view = (View)holder.getView(R.id.luck_rank_container);
            ((ViewGroup)view).setSelected(false);
        }

        // The text is cleared first so that ranks 1 to 3, which show only a drawable, never keep a
        // number from a recycled row.
        holder.setText(R.id.luck_rank_id, "");
        if (item.getRank() == 1) {
            ((TextView)holder.getView(R.id.luck_rank_id)).setBackgroundResource(R.drawable.luck_rank_first);
        } else if (item.getRank() == 2) {
            ((TextView)holder.getView(R.id.luck_rank_id)).setBackgroundResource(R.drawable.luck_rank_second);
        } else if (item.getRank() == 3) {
            ((TextView)holder.getView(R.id.luck_rank_id)).setBackgroundResource(R.drawable.luck_rank_third);
        } else {
            ((TextView)holder.getView(R.id.luck_rank_id)).setBackgroundResource(R.color.luck_white);
            // Ranks above 3 show the number on a white background, so rank 7 shows "7". Appending
            // "" makes setText take a CharSequence instead of treating the int as a string
            // resource id.
            holder.setText(R.id.luck_rank_id, item.getRank() + "");
        }

        holder.setText(R.id.luck_user_nick, item.getNickname() + "");
        view = (View)holder.getView(R.id.luck_user_sex);
        KeyboardDrawables.setGenderView((TextView)view, item.getSex(), item.getAge());
        LevelViews.setLevel((TextView)holder.getView(R.id.luck_user_level), item.getSex(), item.getLv());
        view = (View)holder.getView(R.id.luck_user_flag);
        String flag = item.getFlag();
        KeyboardDrawables.loadImage((ImageView)view, flag);
        view = (View)holder.getView(R.id.luck_iv_head);
        String appface = item.getAppface();
        KeyboardDrawables.loadCircleImage((ImageView)view, appface);
        TextView winCoinView = (TextView)holder.getView(R.id.luck_win_coin);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = this.mContext.getString(R.string.luck_win_coin);
        // luck_win_coin is used as a format pattern with the coin as its only argument;
        // Arrays.copyOf just yields a one-element varargs array.
        String winCoin = String.format(format, Arrays.copyOf(new Object[]{item.getCoin()}, 1));

        winCoinView.setText(winCoin);

        View iv = holder.getView(R.id.luck_iv_head);
        // A new listener is attached on every bind, replacing the previous one, so a recycled
        // avatar always reports the uid of the item now shown.
        iv.setOnClickListener(new AvatarClickListener(item));
    }
}
