/*
 * Shows a paged list of recent visitors from /v1-1/user/getVisitList with pull to refresh and
 * load-more, and opens a visitor's live room or profile from a row. A refresh resets page to 1 and
 * a load-more raises it. Both call requestVisitData, whose callback closes the matching spinner
 * and then replaces rows, appends them, or shows the empty or error view. page and dataLoaded are
 * shared by the listeners, the callback and lazyLoad, and dataLoaded keeps the first load from
 * starting twice. RecentVisitAdapter binds each RecentVisitBean and sends its follow button to the
 * child-click listener.
 */
package com.zenroro.club.sv.msg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.beannew.RecentVisitBean;
import com.zenroro.club.sv.beannew.RecentVisitResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LatelyFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecentVisitAdapter adapter;
    /**
     * Handed to the adapter, so click positions index this same list.
     */
    private final List<RecentVisitBean> visits = new ArrayList<>();
    /**
     * Page for the next request, starting at 1. Page 1 replaces rows, and higher pages append.
     */
    private int page = 1;
    /**
     * Set by the first response of either kind, after which only a manual refresh reloads.
     */
    private boolean dataLoaded;
    private View emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;
    private HashMap viewCache;

    /**
     * Page 1 also brings the list back from an empty or error view before replacing rows. For
     * example, with 15 rows shown, a page 2 with 15 more makes 30.
     */
    private final void applyVisitList(List<RecentVisitBean> data) {
        if (page == 1) {
            showEmptyState(0);
            this.adapter.replaceData(data);
        } else {
            this.adapter.addData(data);
        }

    }

    private final void requestVisitData() {
        Map params = UserViewUtils.buildUserParams();
        // Sent as a string along with the common user parameters.
        params.put("page", String.valueOf(this.page));
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/user/getVisitList"), new RequestParams(params), new HttpResponseCallback<Object>(RecentVisitResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The spinner is stopped first, matching whichever of refresh or load-more sent
                // this page.
                dataLoaded = true;
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                RecentVisitResponse visitResponse = (RecentVisitResponse) response;
                // Only result 1 counts as success. Other results leave the rows alone and step a
                // later page back, so a rejected page 3 returns page to 2.
                if (response.getResult() == 1) {
                    if (visitResponse.getData() != null && visitResponse.getData().size() != 0) {
                        applyVisitList(visitResponse.getData());
                    } else {
                        // A missing or empty list ends paging, and on page 1 the empty view
                        // replaces the list.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            showEmptyState(1);
                        }
                    }
                } else if (page > 1) {
                    page = page - 1;
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                dataLoaded = true;
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // The error view covers the list only when page 1 failed.
                if (page == 1) {
                    showEmptyState(2);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more raise, so the same page is requested again next time.
                    page = page - 1;
                }

            }
        });
    }

    private final void initViews(View view) {
        this.refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.smart_refresh_layout);
        // Each listener is attached only if the layout was found in the inflated view.
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh restarts at page 1, so its response replaces the list.
                    page = 1;
                    requestVisitData();
                }
            });
        }

        layout = this.refreshLayout;
        if (layout != null) {
            layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public final void onLoadMore(RefreshLayout refreshLayout) {
                    // page is raised before the request and is lowered again on failure.
                    page = page + 1;
                    requestVisitData();
                }
            });
        }

        this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new SmoothLinearLayoutManager(this.getActivity()));
        }

        // Built even if the RecyclerView is missing, but attached only when it was found.
        this.adapter = new RecentVisitAdapter(R.layout.item_recent_visit, this.visits);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String uid = visits.get(position).getUid();
                // only open the profile when the visitor has an id
                if (uid != null && uid.length() != 0) {
                    FragmentActivity activity = LatelyFragment.this.getActivity();
                    String userId = visits.get(position).getUid();
                    Navigator.startUserInfo(activity, Integer.valueOf(userId == null ? "" : userId), visits.get(position).getAppface());
                }
            }
        });
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.follow_lately_follow) {
                    // A visitor with a live room, meaning room id not 0, has that room joined.
                    // Otherwise the profile opens, but only when a uid is present.
                    if (!visits.isEmpty() && visits.get(position).getFollow_room().getRoomid() != 0) {
                        HallMasterData hallMasterData = new HallMasterData();
                        // The room id goes in as a string inside a HallMasterData, and the context
                        // is held through a WeakReference.
                        hallMasterData.setRoomid(String.valueOf(visits.get(position).getFollow_room().getRoomid()));
                        Navigator.joinRoom(new WeakReference<>(LatelyFragment.this.getContext()), hallMasterData, false);
                    } else {
                        Context ctx = LatelyFragment.this.getContext();
                        String uid = visits.get(position).getUid();
                        if (uid != null && uid.length() != 0) {
                            Navigator.startUserInfo(ctx, Integer.parseInt(uid), visits.get(position).getAppface());
                        }
                    }
                }

            }
        });
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(this.adapter);
        }

        this.emptyLayout = view.findViewById(R.id.empty_layout);
        this.emptyIcon = (ImageView)view.findViewById(R.id.empty_icon);
        this.emptyText = (TextView)view.findViewById(R.id.empty_text);
        // The list starts visible until a response decides otherwise.
        this.showEmptyState(0);
    }

    /**
     * 0 shows the list, 1 the empty message and 2 the network-error message, while other values
     * change nothing.
     */
    private final void showEmptyState(int state) {
        if (state == 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.emptyIcon.setImageResource(R.drawable.empty_image_1);
            this.emptyText.setText(UserViewUtils.getString4(R.string.empty_data));
        } else if (state == 2) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.emptyIcon.setImageResource(R.drawable.empty_net);
            this.emptyText.setText(UserViewUtils.getString4(R.string.fail_to_net));
        }

    }

    @Override
    public void lazyLoad() {
        // isPrepared and isVisibleToUser come from BaseFragment. The load runs once, the first time
        // both hold.
        if (isPrepared && isVisibleToUser && !this.dataLoaded) {
            // The first load runs through SmartRefreshHelper on the refresh layout instead of a
            // direct request.
            SmartRefreshHelper.refresh(this.refreshLayout);
        }

    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_recent_visit, (ViewGroup)null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isPrepared must be set before lazyLoad so an already visible fragment loads here.
        isPrepared = true;
        this.initViews(view);
        this.lazyLoad();
    }

    /**
     * Being static, it holds no reference to the fragment. For each visitor it binds the avatar,
     * the nickname, and the badges UserViewUtils builds from sex, age and levels.
     */
    public static final class RecentVisitAdapter extends BaseQuickAdapter<RecentVisitBean, BaseViewHolder> {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, @NonNull RecentVisitBean item) {
            ImageLoader.loadCircleImage((ImageView)helper.getView(R.id.follow_and_fans_item_portrait), item.getAppface());
            helper.setText(R.id.follow_and_fans_item_nickname, (CharSequence)item.getNickname());
            TextView textView = (TextView)helper.getView(R.id.follow_and_fans_item_age);
            UserViewUtils.setGenderBadge(textView, item.getSex(), item.getAge());
            textView = (TextView)helper.getView(R.id.follow_and_fans_item_level);
            UserViewUtils.setLevelBadgeByGender(textView, item.getSex(), item.getWealthLevel(), item.getCharmLevel());
            // Sends taps on the follow button to the fragment's child-click listener.
            helper.addOnClickListener(R.id.follow_lately_follow);
        }

        public RecentVisitAdapter(int layoutResId, @Nullable List<RecentVisitBean> data) {
            super(layoutResId, data);
        }
    }
}
