/*
 * Bottom-sheet dialog that shows the current game's rule text and a list pairing each award-table
 * position with its rate. createView inflates the view, and initView fills it from GameSdk's game
 * info. When no game info is available, the views stay as inflated. The sheet keeps the expanded,
 * skip-collapsed behavior that BaseGameDialogFragment installs.
 */
package com.mz.luckygame.view.rule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mz.luckygame.model.IGameInfo;
import com.mz.luckygame.view.ui.BaseGameDialogFragment;
import com.mz.luckygame.view.ui.RankBottomSheetBehavior;

import app.luck.databinding.LuckGameRuleBinding;
import game.core.GameSdk;
import game.core.R;

/**
 * Game rules: the rule text of the game config and one row per number with its award rate.
 */
public class RuleDialogFragment extends BaseGameDialogFragment {
    private LuckGameRuleBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LuckGameRuleBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void initView(View view) {
        IGameInfo info = GameSdk.getInstance().getGameInfo();
        // With no game info there is neither rule text nor an award table, so the list gets no
        // adapter.
        if (info == null) {
            return;
        }
        binding.tvGameRule.setText(info.getGame_rule());
        BaseQuickAdapter<Double, BaseViewHolder> adapter = new BaseQuickAdapter<Double, BaseViewHolder>(R.layout.luck_item_game_data, info.getAward_table()) {
            @Override
            protected void convert(BaseViewHolder helper, Double rate) {
                // The number shown is the row's adapter position, so the first rate is labelled 0,
                // the second 1, and so on.
                helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition()));
                helper.setText(R.id.tv_ratio, String.valueOf(rate));
            }
        };
        binding.rvRatio.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.rvRatio.setAdapter(adapter);
    }

    /**
     * Adds nothing to the expanded state the base class sets.
     */
    @Override
    public void setupBehavior(FrameLayout container, RankBottomSheetBehavior<FrameLayout> behavior) {
    }

    @Override
    public void clearViewCache() {
    }
}
