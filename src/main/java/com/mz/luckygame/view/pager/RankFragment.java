/*
 * Shows the day's player ranking in a list. initViews wires a GameRankAdapter to the rank
 * RecyclerView with an empty view. Each time the base class reports the fragment visible,
 * onVisible formats the current device time as a yyyyMMdd string and asks the game SDK's listener
 * for that day's ranking, and a non-null result replaces the list. Instances come from
 * Companion.newInstance, as PagerFragment uses it.
 */
package com.mz.luckygame.view.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.luck.databinding.LuckGameRankBinding;

import com.mz.luckygame.model.RankInfo;
import com.mz.luckygame.view.rank.adapter.GameRankAdapter;
import com.mz.luckygame.view.ui.BaseFragment;

import game.core.GameSdk;
import game.core.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankFragment extends BaseFragment {
    /**
     * Static holder standing in for a Kotlin companion object; its private constructor means this
     * field is the only instance.
     */
    public static final RankFragment.Companion Companion = new RankFragment.Companion();


    private LuckGameRankBinding binding;
    private GameRankAdapter adapter;
    private HashMap viewCache;

    /**
     * Fetches the ranking for one date string and swaps it into the adapter when it arrives.
     */
    private void loadRankByDate(String date) {
        // 用返回的排行数据替换列表内容
        final class RankCallback extends Lambda implements Function1 {
            RankCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onRankLoaded((List<RankInfo>) o);
                return Unit.INSTANCE;
            }

            public final void onRankLoaded(List<RankInfo> result) {
                if (result != null) {
                    // replaceData swaps the whole list, so reloading never mixes rows from an
                    // earlier fetch.
                    adapter.replaceData(result);
                }
            }
        }
        GameSdk.getInstance().getGameListener().fetchRank(date, new RankCallback());
    }

    @Override
    public void initViews() {
        // When onCreateContentView has not produced a binding, the list is left unset.
        LuckGameRankBinding binding = this.binding;
        if (binding != null) {
            adapter = new GameRankAdapter(null);
            RecyclerView rvRank = binding.rankRecycler;
            rvRank.setLayoutManager(new LinearLayoutManager(rvRank.getContext()));
            rvRank.setHasFixedSize(true);
            // Binding before setEmptyView(int) gives the empty layout a RecyclerView to inflate
            // into.
            adapter.bindToRecyclerView(binding.rankRecycler);
            adapter.setEmptyView(R.layout.luck_empty_view);
            rvRank.setAdapter(adapter);
        }
    }

    @Override
    public void onVisible() {
        // Reloads on every visibility change, so the list follows the current day.
        loadTodayRank();
    }

    public void loadTodayRank() {
        long time = System.currentTimeMillis();

        // Uses the device's default locale and time zone, so the date follows the local clock:
        // four-digit year, two-digit month and two-digit day with no separators.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // DateFormat.format(Object) accepts the long as a Number of epoch milliseconds.
        String date = simpleDateFormat.format(time);

        loadRankByDate(date);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LuckGameRankBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRootView() : null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a fragment with no arguments; it needs none because the date is computed when it
         * becomes visible.
         */
        public final com.mz.luckygame.view.pager.RankFragment newInstance() {
            return new com.mz.luckygame.view.pager.RankFragment();
        }
    }

}
