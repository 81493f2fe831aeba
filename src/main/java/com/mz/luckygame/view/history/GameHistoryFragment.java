/*
 * Shows the player's game history as a list that grows page by page. onCreateContentView inflates
 * the binding, initViews wires the RecyclerView, adapter and load-more footer, and loadData
 * fetches the page the counter points at (1 at first) from the SDK's game listener. Each later
 * load-more calls loadNextPage, which appends. Both fetch callbacks share the page counter and the
 * parallel historyList. A tap on a row's child view looks up that row's bout in historyList and
 * passes it to the callback set by the host.
 */
package com.mz.luckygame.view.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mz.luckygame.model.History;
import com.mz.luckygame.view.history.adapter.GameHistoryAdapter;
import com.mz.luckygame.view.ui.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import game.core.GameSdk;
import game.core.R;
import app.luck.databinding.MyHistoryFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 描    述：游戏历史记录列表
 */

public final class GameHistoryFragment extends BaseFragment {
    /**
     * Receives tap events: the first argument is always 1 here and the second is the tapped row's
     * bout, or "" when it cannot be found. It must be set before a row can be tapped, since the
     * tap handler invokes it directly.
     */
    public Function2<? super Integer, ? super String, Unit> callback;

    /**
     * Null before onCreateContentView and after onDestroyView. Every use checks it, so fetch
     * results that arrive after the view is gone skip the view updates.
     */
    private MyHistoryFragmentBinding binding;

    private GameHistoryAdapter adapter;

    /**
     * Kept in the same order as the adapter's data, so a click position indexes the same item;
     * null until loadData receives a non-null result.
     */
    private List<History> historyList;

    /**
     * Next page to request, starting at 1. It advances only after a non-null result, so a null
     * result leaves it unchanged and the next load asks for the same page again.
     */
    private int page = 1;

    @Override
    public void initViews() {
        MyHistoryFragmentBinding viewBinding = binding;
        if (viewBinding != null) {
            RecyclerView rv = viewBinding.rvHistory;
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            rv.setHasFixedSize(true);

            adapter = new GameHistoryAdapter(null);
            // Bound before setEmptyView, because the layout-id form of setEmptyView inflates the
            // empty view into the bound RecyclerView.
            adapter.bindToRecyclerView(rv);
            adapter.setEmptyView(R.layout.luck_empty_view);
            // Reacts to clicks on child views that GameHistoryAdapter registers with
            // addOnClickListener (total_view), not to whole-row clicks.
            rv.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    History history;
                    String bout;
                    // Falls back to an empty bout when nothing has been loaded yet, or when the
                    // item or its bout is null.
                    if (historyList == null || (history = historyList.get(position)) == null || (bout = history.getBout()) == null) {
                        bout = "";
                    }
                    getCallback().invoke(1, bout);
                }
            });
            // Pull-to-refresh is off; only the load-more footer is active, and each load-more
            // triggers loadNextPage.
            viewBinding.refreshLayout.setEnableRefresh(false);
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            viewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            viewBinding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                    GameHistoryFragment.this.loadNextPage();
                }
            });
            RecyclerView rvHistory = viewBinding.rvHistory;
            rvHistory.setAdapter(adapter);
        }
    }


    @Override
    public void onVisible() {
    }

    @Override
    public void loadData() {
        // Shows the spinner, then requests the current page. The result replaces the list rather
        // than appending, and the spinner is hidden even when the result is null.
        MyHistoryFragmentBinding viewBinding = binding;
        if (viewBinding != null) {
            ProgressBar loading = viewBinding.loading;
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
            }
        }
        GameSdk.getInstance().getGameListener().fetchHistory(1, page, new Function1<List<History>, Unit>() {
            @Override
            public Unit invoke(List<History> histories) {
                ProgressBar loading;
                MyHistoryFragmentBinding viewBinding = binding;
                if (viewBinding != null && (loading = viewBinding.loading) != null) {
                    loading.setVisibility(View.GONE);
                }
                if (histories != null) {
                    // setNewData keeps the passed list as the adapter's data, so historyList gets
                    // its own copy. Without it, loadNextPage, which appends to both historyList
                    // and the adapter, would add each new item twice to one shared list.
                    historyList = new ArrayList<>(histories);
                    adapter.setNewData(histories);
                    ++page;
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final Function2<Integer, String, Unit> getCallback() {
        return (Function2<Integer, String, Unit>) this.callback;
    }

    /**
     * Called by the load-more footer. Requests the current page and appends the result to both
     * historyList and the adapter; the footer is told the load finished even when the result is
     * null.
     */
    public void loadNextPage() {
        GameSdk.getInstance().getGameListener().fetchHistory(1, page, new Function1<List<History>, Unit>() {
            @Override
            public Unit invoke(List<History> histories) {
                SmartRefreshLayout refreshLayout;
                MyHistoryFragmentBinding viewBinding = binding;
                if (viewBinding != null && (refreshLayout = viewBinding.refreshLayout) != null) {
                    refreshLayout.finishLoadMore();
                }
                if (histories != null) {
                    List<History> list = historyList;
                    if (list != null) {
                        // Skipped when loadData has not yet succeeded; historyList then stays
                        // null, so taps fall back to an empty bout.
                        list.addAll(histories);
                    }
                    adapter.addData(histories);
                    ++page;
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setCallback(Function2<? super Integer, ? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views and makes pending fetch callbacks skip
        // their view work.
        this.binding = null;
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned root is not yet added to container; container
        // only supplies layout parameters.
        MyHistoryFragmentBinding inflated = MyHistoryFragmentBinding.inflate(inflater, container, false);
        this.binding = inflated;
        View root = inflated != null ? inflated.getRoot() : null;
        return root;
    }



    /**
     * Kotlin 伴生对象
     */
    public static final HistoryFragmentCompanion Companion = new HistoryFragmentCompanion();

    /**
     * newInstance builds a fragment with no arguments bundle, so page starts at 1 and no callback
     * is set yet.
     */
    public  static final class HistoryFragmentCompanion {
        private HistoryFragmentCompanion() {
        }

        public final GameHistoryFragment newInstance() {
            return new GameHistoryFragment();
        }
    }
}
