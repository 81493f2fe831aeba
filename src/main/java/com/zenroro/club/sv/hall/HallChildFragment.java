/*
 * Shows one category's hall rooms as a paged, pull-to-refresh list and opens a room when an entry
 * is tapped. When the view is created, it configures the list for the layout type, wires the
 * click, refresh and load-more listeners, starts observing the view model and then asks for the
 * first page. Every load goes through HallViewModel.loadHallList with a first-page flag and the
 * category id. Results come back through its hallList LiveData and are copied into dataList, the
 * one list both adapters were built on. The adapters are then told to redraw.
 */
package com.zenroro.club.sv.hall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.find.adapter.HallExpansionAdapter;
import com.zenroro.club.sv.find.adapter.HomeHallAdapter;
import com.zenroro.club.sv.find.vm.HallViewModel;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.newhila.mvvm.base.Result;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.ui.res.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HallChildFragment extends BaseFragment {
    /**
     * Built on first use by the constructor's lambda; ViewModelProvider with this fragment as
     * owner gives each child fragment its own HallViewModel.
     */
    private final Lazy viewModel$delegate;
    /**
     * 0 picks the two-column grid with the home adapter, 2 the single column with the expansion
     * adapter; set by the constructor and then overwritten from the arguments in onCreate.
     */
    private int layoutType;
    private int categoryId;
    private final Lazy homeAdapter$delegate;

    /**
     * Shared by reference with both adapters, which receive it when first built. It is changed
     * only in place (clear, addAll) so the adapters keep seeing it; assigning a new list here
     * would leave them on the old one.
     */
    private List<LiveCfgItem> dataList = new ArrayList<LiveCfgItem>();

    private final Lazy expansionAdapter$delegate;
    /**
     * Maps view ids to views found under getView(); filled by _$_findCachedViewById and emptied
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    private final HomeHallAdapter getHomeAdapter() {
        return (HomeHallAdapter) homeAdapter$delegate.getValue();
    }

    private final HallExpansionAdapter getExpansionAdapter() {
        return (HallExpansionAdapter) expansionAdapter$delegate.getValue();
    }

    private final HallViewModel getViewModel() {
        return (HallViewModel) viewModel$delegate.getValue();
    }

    /**
     * Called on every result so whichever spinner the user started, refresh or load-more, stops
     * whether the reply is full, partial or empty.
     */
    private void finishRefreshAndLoad() {
        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.home_hall_child_refresh)).finishRefresh();
        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.home_hall_child_refresh)).finishLoadMore();
    }

    private void loadFirstPage() {
        // true asks for the first page; the category id is sent as its decimal text, e.g. 7
        // becomes "7".
        getViewModel().loadHallList(true, String.valueOf(categoryId));
    }

    private void bindListeners() {

        // position indexes dataList directly, which matches the adapter rows because the adapter
        // was built on that same list.
        getHomeAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_layout) {
                    HallMasterData masterData = dataList.get(position).getMasterData();
                    // Fails fast if the row has no master data, before its room id is read.
                    Intrinsics.checkNotNullExpressionValue(masterData, "list[position].masterData");
                    // Rows with a null or empty room id do nothing when tapped; otherwise the room
                    // is joined with the hosting activity held weakly.
                    if (!TextUtils.isEmpty(masterData.getRoomid())) {
                        HallMasterData masterData1 = dataList.get(position)
                                .getMasterData();
                        Navigator.joinRoom(new WeakReference<>(getActivity()), masterData1, false);
                    }
                }
            }
        });

        // Same handling as the grid adapter, for the single-column layout.
        getExpansionAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_layout) {
                    HallMasterData masterData = dataList.get(position).getMasterData();
                    Intrinsics.checkNotNullExpressionValue(masterData, "list[position].masterData");
                    if (!TextUtils.isEmpty(masterData.getRoomid())) {
                        HallMasterData masterData1 = dataList.get(position)
                                .getMasterData();
                        Navigator.joinRoom(new WeakReference<>(getActivity()), masterData1, false);
                    }
                }
            }
        });

        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.home_hall_child_refresh)).setOnRefreshListener(
                new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                    @Override
                    public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                        // Pull-to-refresh reloads from the first page.
                        getViewModel().loadHallList(true, String.valueOf(categoryId));
                    }
                });

        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.home_hall_child_refresh)).setOnLoadMoreListener(
                new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                        // false asks for the page after those already loaded; the reply is
                        // appended in observeData.
                        getViewModel().loadHallList(false, String.valueOf(categoryId));
                    }
                });
    }

    private void setupRecyclerView() {
        // Only layout types 0 and 2 get a layout manager and adapter; any other value leaves the
        // list without either.
        switch (layoutType) {
            case 0:
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                RecyclerView home_hall_child_rv = (RecyclerView) _$_findCachedViewById(ViewIds.home_hall_child_rv);
                Intrinsics.checkNotNullExpressionValue(home_hall_child_rv, "home_hall_child_rv");
                home_hall_child_rv.setLayoutManager(layoutManager);
                RecyclerView home_hall_child_rv2 = (RecyclerView) _$_findCachedViewById(ViewIds.home_hall_child_rv);
                Intrinsics.checkNotNullExpressionValue(home_hall_child_rv2, "home_hall_child_rv");
                home_hall_child_rv2.setAdapter(getHomeAdapter());
                break;
            case 2:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                RecyclerView home_hall_child_rv3 = (RecyclerView) _$_findCachedViewById(ViewIds.home_hall_child_rv);
                Intrinsics.checkNotNullExpressionValue(home_hall_child_rv3, "home_hall_child_rv");
                home_hall_child_rv3.setLayoutManager(linearLayoutManager);
                RecyclerView home_hall_child_rv4 = (RecyclerView) _$_findCachedViewById(ViewIds.home_hall_child_rv);
                Intrinsics.checkNotNullExpressionValue(home_hall_child_rv4, "home_hall_child_rv");
                home_hall_child_rv4.setAdapter(getExpansionAdapter());
                break;
        }

        // Both adapters get an empty view whatever the layout, each its own inflated copy since
        // one view can have only one parent; the null parent means no layout params come from a
        // container.
        getHomeAdapter()
                .setEmptyView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.include_empty_view_1, (ViewGroup) null));
        getExpansionAdapter()
                .setEmptyView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.include_empty_view_1, (ViewGroup) null));
    }

    private void observeData() {
        getViewModel().getHallList()
                .observe(getViewLifecycleOwner(), new Observer<Result<List<LiveCfgItem>>>() {
                    @Override
                    public void onChanged(Result<List<LiveCfgItem>> it) {
                        // Stops the spinners before the data is handled so even an empty reply
                        // ends the loading state.
                        finishRefreshAndLoad();
                        // When isSuccess() is true the old rows are dropped so the reply replaces
                        // the list; otherwise the reply is appended. For example, with 20 rows
                        // shown, a reply with isSuccess() false and no data adds nothing and
                        // disables load-more.
                        if (it.isSuccess())
                            dataList.clear();
                        // an empty further page means there is nothing more to load
                        else if (it.getData()
                                .isEmpty())
                            ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.home_hall_child_refresh))
                                    .finishLoadMoreWithNoMoreData();
                        dataList.addAll(it.getData());
                        // Only the adapter the list shows is told to redraw; the return for 0
                        // keeps it from falling through to case 2.
                        switch (layoutType) {
                            case 0:
                                getHomeAdapter().notifyDataSetChanged();
                                return;
                            case 2:
                                getExpansionAdapter().notifyDataSetChanged();
                        }
                    }
                });
        // Error messages are shown as toasts for as long as the view is alive.
        getViewModel().getErrorLiveData()
                .observe(getViewLifecycleOwner(), ErrorMsgObserver.INSTANCE);
    }

    @Override
    public void lazyLoad() {
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }

    /**
     * Looks a view up once and caches it by id. Returns null before the view exists or after it is
     * destroyed; a missing id stores null, so it is searched again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap<>();
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view1 = getView();
            if (view1 == null)
                return null;
            view = view1.findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_hall_child, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views once the view hierarchy is gone, so a re-created view is never
        // served views from the old one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        bindListeners();
        observeData();
        // Runs last, after the list, listeners and observers are in place.
        loadFirstPage();
    }

    /**
     * The system re-creates the page with this one (after a rotation, say); the arguments it
     * gives back then replace these zeros, and onCreate reads them.
     */
    public HallChildFragment() {
        this(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's values; requireArguments throws if no arguments exist, but
        // both constructors set them.
        this.layoutType = requireArguments().getInt("layoutType");
        this.categoryId = requireArguments().getInt("categoryId");
    }

    /**
     * layoutType 0 or 2 is handled, and categoryId is the category id sent with every load. Both
     * are kept in the arguments for a re-created page.
     */
    public HallChildFragment(int layoutType, int categoryId) {
        this.layoutType = layoutType;
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("layoutType", layoutType);
        args.putInt("categoryId", categoryId);
        setArguments(args);
        // Created lazily, on first use in onViewCreated, with this fragment as the ViewModel
        // owner.
        this.viewModel$delegate = LazyKt.lazy(new Function0<HallViewModel>() {
            @Override
            public final HallViewModel invoke() {
                return new ViewModelProvider(HallChildFragment.this)
                        .get(HallViewModel.class);
            }
        });

        // Each adapter is built on first use around the current dataList, so both share that list.
        this.homeAdapter$delegate = LazyKt.lazy(new Function0<HomeHallAdapter>() {
            @Override
            public final HomeHallAdapter invoke() {
                return new HomeHallAdapter(dataList);
            }
        });

        this.expansionAdapter$delegate = LazyKt.lazy(new Function0<HallExpansionAdapter>() {
            @Override
            public final HallExpansionAdapter invoke() {
                return new HallExpansionAdapter(dataList);
            }
        });
    }
}
