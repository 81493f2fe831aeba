/*
 * Shows the paged list of past rounds and reports a tapped row to the host. loadData fetches the
 * page held in currentPage and replaces the rows. loadMore, triggered by the refresh layout's
 * load-more gesture, fetches the next page and appends it; each non-null reply advances
 * currentPage by one. historyList mirrors the rows so a tap position can be turned into that row's
 * bout, which is sent through the callback with code 1. The progress bar and load-more footer are
 * reached only through a non-null binding.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import game.core.GameSdk;
import game.core.R;
import app.luck.databinding.LuckHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryListFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    private LuckHistoryBinding binding;
    private GameHistoryAdapter adapter;
    /**
     * A copy of the rows shown, in adapter order; it is null until the first page arrives. Row
     * taps index into it, so it must grow in step with the adapter.
     */
    private List<History> historyList;
    /**
     * The next page to request, starting at 1. It is incremented only after a non-null reply, so
     * after a null reply the next request asks for the same page again.
     */
    private int currentPage = 1;
    private HashMap viewCache;
    /**
     * getCallBack throws if this is still unset when a row is tapped.
     */
    public Function2<? super Integer, ? super String, Unit> callBack;

    public static final class Companion {
        private Companion() {
        }

        public final HistoryListFragment create() {
            return new HistoryListFragment();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LuckHistoryBinding binding = LuckHistoryBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRootView();
        }
        return null;
    }

    @Override
    public void initViews() {
        LuckHistoryBinding luckHistoryBinding = this.binding;
        if (luckHistoryBinding != null) {
            RecyclerView recyclerView = luckHistoryBinding.rvHistory;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            luckHistoryBinding.rvHistory.setHasFixedSize(true);
            GameHistoryAdapter gameHistoryAdapter = new GameHistoryAdapter(null);
            gameHistoryAdapter.bindToRecyclerView(luckHistoryBinding.rvHistory);
            // The empty view is set by layout id, which needs the adapter to be bound to the
            // RecyclerView first.
            gameHistoryAdapter.setEmptyView(R.layout.luck_empty_view);
            this.adapter = gameHistoryAdapter;
            // Reacts to clicks on child views inside a row rather than on the row as a whole.
            luckHistoryBinding.rvHistory.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    String bout;
                    Function2<Integer, String, Unit> callBack = HistoryListFragment.this.getCallBack();
                    Integer num = 1;
                    List list = historyList;
                    // The position indexes historyList directly. Before any page loads, the list
                    // is null and an empty bout is sent; a row whose bout is null also sends an
                    // empty string.
                    History history = list != null ? (History) list.get(position) : null;
                    if (history == null || (bout = history.getBout()) == null) {
                        bout = "";
                    }
                    // Code 1 with the round id asks the host to open that round's detail; the
                    // detail screen sends code 0 to come back.
                    callBack.invoke(num, bout);
                }
            });
            // Pull-down refresh is off and only the bottom load-more gesture is on, so the refresh
            // layout can only trigger loadMore.
            luckHistoryBinding.refreshLayout.setEnableRefresh(false);
            luckHistoryBinding.refreshLayout.setEnableLoadMore(true);
            luckHistoryBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            luckHistoryBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            luckHistoryBinding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    loadMore();
                }
            });
            RecyclerView recyclerView2 = luckHistoryBinding.rvHistory;
            GameHistoryAdapter gameHistoryAdapter2 = this.adapter;
            if (gameHistoryAdapter2 != null) {
                recyclerView2.setAdapter(gameHistoryAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void loadData() {
        LuckHistoryBinding luckHistoryBinding = this.binding;
        if (luckHistoryBinding != null) {
            ProgressBar progressBar = luckHistoryBinding.loading;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        GameSdk instance = GameSdk.shared();
        // Shows the first loaded page and moves on to the next one
        final class HistoryLoadedCallback extends Lambda implements Function1 {
            HistoryLoadedCallback() {
                super(1);
            }

            public final void onLoaded(List<History> list) {
                LuckHistoryBinding binding = HistoryListFragment.this.binding;
                if (binding != null) {
                    ProgressBar progressBar = binding.loading;
                    if (progressBar != null) {
                        // The spinner is hidden for every reply, including null, so a failed load
                        // does not leave it showing.
                        progressBar.setVisibility(View.GONE);
                    }
                }
                if (list != null) {
                    // historyList gets its own copy of the page, so the later addAll in loadMore
                    // grows it separately from the list handed to the adapter. For example, once
                    // page 1 loads, currentPage becomes 2 and the next load-more asks for page 2.
                    historyList = new ArrayList<>(list);
                    GameHistoryAdapter gameHistoryAdapter = adapter;
                    if (gameHistoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    gameHistoryAdapter.setNewData(list);
                    currentPage = currentPage + 1;
                }
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        // Requests the page in currentPage, which is 1 on a first call, and replaces whatever rows
        // are shown.
        instance.getGameListener().fetchHistory(0, this.currentPage, new HistoryLoadedCallback());
    }

    public void loadMore() {
        GameSdk instance = GameSdk.shared();
        // Appends the next loaded page and moves on to the following one
        final class MoreHistoryLoadedCallback extends Lambda implements Function1 {
            MoreHistoryLoadedCallback() {
                super(1);
            }

            public final void onLoaded(List<History> list) {
                LuckHistoryBinding binding = HistoryListFragment.this.binding;
                if (binding != null) {
                    SmartRefreshLayout refreshLayout = binding.refreshLayout;
                    if (refreshLayout != null) {
                        // finishLoadMore runs before the null check, so the footer stops spinning
                        // even when no page came back.
                        refreshLayout.finishLoadMore();
                    }
                }
                if (list != null) {
                    List<History> currentList = historyList;
                    if (currentList != null) {
                        // historyList is null here only if no first page has arrived; the rows
                        // then go to the adapter alone, and later taps send an empty bout.
                        currentList.addAll(list);
                    }
                    GameHistoryAdapter gameHistoryAdapter = adapter;
                    if (gameHistoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    gameHistoryAdapter.addData(list);
                    currentPage = currentPage + 1;
                }
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        instance.getGameListener().fetchHistory(0, this.currentPage, new MoreHistoryLoadedCallback());
    }

    /**
     * Throws UninitializedPropertyAccessException when no callback has been set.
     */
    public final Function2<Integer, String, Unit> getCallBack() {
        Function2 function = this.callBack;
        if (function != null) {
            return function;
        }
        Intrinsics.throwUninitializedPropertyAccessException("call");
        throw null;
    }

    public final void setCallBack(Function2<? super Integer, ? super String, Unit> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes late replies skip the spinner and footer; the adapter is
        // still updated by them.
        this.binding = null;
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
