/*
 * Shows a paged list of past round statistics inside a game dialog. initView sets up the
 * RecyclerView with a GameDataAdapter and a SmartRefreshLayout that only allows pulling up; each
 * pull-up calls loadData, which asks the game SDK's listener for the page held in page and appends
 * what comes back. onResume instead requests page 1 and replaces the whole list, then sets page to
 * 2 so the next pull-up continues after it. Both paths skip the request when GameSdk has no game
 * listener, and both ignore a null result.
 */
package com.mz.luckygame.view.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.luck.databinding.LuckGameDataBinding;

import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.model.Statistics;
import com.mz.luckygame.view.ui.BaseGameDialogFragment;
import com.mz.luckygame.view.ui.RankBottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import game.core.GameDataProvider;
import game.core.GameSdk;
import game.core.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameDataFragment extends BaseGameDialogFragment {
    /**
     * Next page to request. It starts at 1, advances by one after each appended page, and
     * returns to 2 after each reload of page 1.
     */
    private int page = 1;

    private LuckGameDataBinding binding;
    private GameDataAdapter adapter;
    private HashMap viewCache;

    @Override
    public void initView(View view) {
        // binding exists only between createView and onDestroyView, so outside that window no view
        // setup happens.
        if (binding != null) {
            RecyclerView rvData = binding.recyclerView;

            rvData.setHasFixedSize(true);
            rvData.setLayoutManager(new LinearLayoutManager(rvData.getContext()));
            // The adapter starts with no rows, so the empty view shows until a fetch returns data.
            adapter = new GameDataAdapter(null);
            // Binding has to come before setEmptyView(int), which inflates the empty layout into
            // the bound RecyclerView.
            adapter.bindToRecyclerView(binding.recyclerView);
            adapter.setEmptyView(R.layout.luck_empty_view);


            //刷新控件
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

            // Each pull-up fetches the next page through loadData; the footer keeps its loading
            // state until the callback calls finishLoadMore.
            binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                    loadData();
                }
            });

            rvData.setAdapter(adapter);
        }
    }

    @Override
    public void setupBehavior(FrameLayout fl, RankBottomSheetBehavior<FrameLayout> behavior) {
    }


    /**
     * Requests the page held in page and appends it; called by the pull-up listener, while
     * onResume handles page 1 itself.
     */
    public void loadData() {
        final GameDataProvider<PlayInfo<GameRoundInfo>> gameListener = GameSdk.getInstance().getGameListener();
        if (gameListener != null) {
            // 追加下一页数据并结束加载状态
            final class LoadMoreCallback extends Lambda implements Function1 {
                LoadMoreCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((List<Statistics>) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<Statistics> data) {
                    // binding is read when the result arrives, not when the request was made, so a
                    // view destroyed in between is skipped.
                    LuckGameDataBinding currentBinding = binding;
                    if (currentBinding != null) {
                        SmartRefreshLayout smartRefreshLayout = currentBinding.refreshLayout;
                        if (smartRefreshLayout != null) {
                            // finishLoadMore runs even for a null result so the footer stops
                            // loading either way.
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                    // page advances only when data arrives, so a null result makes the next
                    // pull-up ask for the same page again. After a resume page is 2; one
                    // successful pull-up appends page 2 and leaves page at 3.
                    if (data != null) {
                        adapter.addData(data);
                        page++;
                    }
                }
            }
            // The provider takes a Kotlin function type, so the callback is a Lambda of arity 1
            // whose return value is Unit.
            gameListener.fetchStatistics(page, new LoadMoreCallback());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets late load-more callbacks see the view is gone and skip the refresh
        // layout.
        binding = null;

        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameDataProvider<PlayInfo<GameRoundInfo>> gameListener = GameSdk.getInstance().getGameListener();
        if (gameListener != null) {
            // 用返回的数据替换列表内容
            final class ReloadCallback extends Lambda implements Function1 {
                ReloadCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((List<Statistics>) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<Statistics> data) {
                    if (data != null) {
                        adapter.setNewData(data);
                        // Page 1 is now on screen, so the next pull-up must request page 2.
                        page = 2;
                    }
                }
            }
            // Every resume reloads from page 1.
            gameListener.fetchStatistics(1, new ReloadCallback());
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LuckGameDataBinding.inflate(inflater, container, false);
        // The inflated binding's root becomes this dialog fragment's content view.
        return binding != null ? binding.getRootView() : null;
    }
}
