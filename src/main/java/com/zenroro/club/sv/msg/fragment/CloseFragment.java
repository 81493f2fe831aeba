/*
 * Shows a paged list of friends fetched from the "/v1-1/match/sweet_friend" endpoint, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. onViewCreated marks the fragment
 * prepared, builds the views in initViews and then calls lazyLoad, which starts the first load
 * only when the fragment is both prepared and visible and no load has finished yet. The refresh
 * and load-more listeners set the shared page counter and call requestCloseFriends. Its callbacks
 * stop the refresh gesture, roll back page when a later page fails, and then either pass rows to
 * updateList or switch the screen through showEmptyState. Click handlers look up rows in
 * closeFriends, the list given to the adapter, by the clicked position.
 */
package com.zenroro.club.sv.msg.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.CloseFriends;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.CloseFriendsRespone;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.domain.DomainConfig;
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
import java.util.List;
import java.util.Map;

/**
 * 密友
 */
public class CloseFragment extends BaseFragment {
    /**
     * View states for showEmptyState: SHOW_DATA shows the list, while SHOW_EMPTY and SHOW_FAILED
     * hide it behind the empty layout with different icon and text.
     */
    private static final int SHOW_DATA = 0;
    private static final int SHOW_EMPTY = 1;
    private static final int SHOW_FAILED = 2;

    /**
     * 1-based page index shared by both listeners and both request callbacks. Page 1 means a fresh
     * load that replaces the rows; higher pages append to them.
     */
    private int page = 1;
    private boolean sortByActiveTime = true;        //为 false 时按活跃时间排序

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView = null;
    private CloseAdapter adapter;
    private View emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;
    private List<CloseFriends> closeFriends = new ArrayList<>();
    /**
     * Set by both request callbacks, on success or failure, so lazyLoad does not start another
     * automatic load when the fragment becomes visible again. A manual pull-to-refresh still
     * reloads.
     */
    private boolean dataLoaded;

    /**
     * Page 1 replaces the adapter contents and brings the list back in case an empty or failure
     * state was showing; later pages append below the existing rows.
     */
    private void updateList(List<CloseFriends> list) {
        if (page == 1) {
            showEmptyState(SHOW_DATA);
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Builds the query from the shared user params plus page. For example, page 3 with
     * sortByActiveTime false sends page=3 and sort=activetime. The GET response is parsed as
     * CloseFriendsRespone.
     */
    private void requestCloseFriends() {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", "" + page);
        if (!sortByActiveTime) {
            params.put("sort", "activetime");
        }

        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/match/sweet_friend"), new RequestParams(params), new HttpResponseCallback(CloseFriendsRespone.class) {
            @Override
            public void onFailure(Throwable e) {
                dataLoaded = true;
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // On page 1 a failure swaps the list for the network-error state. On later pages
                // the rows already shown stay and page is stepped back, so the next load-more asks
                // for the same page again: a failure on page 3 leaves page at 2, and the next
                // load-more requests 3.
                if (page == 1) {
                    showEmptyState(SHOW_FAILED);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dataLoaded = true;
                // Ends whichever gesture started this request, judged by page, before the body is
                // examined, so the spinner stops even when the body is unusable.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                CloseFriendsRespone respone = (CloseFriendsRespone) response;
                // Only a result of 1 counts as success. Any other result on a later page steps
                // page back, as a network failure does; on page 1 the current view is left as it
                // is.
                if (response != null && response.getResult() == 1) {
                    // A missing or empty list means there are no more pages, so further load-more
                    // is switched off; on page 1 the empty state replaces the list.
                    if (respone.getData() == null || respone.getData().getCloseFriendsList() == null || respone.getData().getCloseFriendsList().size() <= 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            showEmptyState(SHOW_EMPTY);
                        }
                    } else {
                        updateList(respone.getData().getCloseFriendsList());
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initViews(View contentView) {
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestCloseFriends();
            }
        });
        // Load-more advances page before requesting; the callbacks undo the increment if that page
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestCloseFriends();
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(getActivity()));
        adapter = new CloseAdapter(closeFriends);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped row, indexing closeFriends with the adapter
                // position.
                Navigator.startUserInfo(getActivity(), closeFriends.get(position).getUid(), closeFriends.get(position).getAppface());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row's button enters the friend's room when the row has a follow room
                    // with a non-zero id. Otherwise it falls back to opening the profile, the same
                    // as tapping the row.
                    case R.id.follow_close_friend:
                        if (!closeFriends.isEmpty() && closeFriends.get(position) != null && closeFriends.get(position).getFollow_room() != null && closeFriends.get(position).getFollow_room().getRoomid() != 0) {
                            HallMasterData mDemoMasters = new HallMasterData();
                            // Only the room id is set on the HallMasterData passed to joinRoom,
                            // and the context is wrapped in a WeakReference for that call.
                            mDemoMasters.setRoomid("" + closeFriends.get(position).getFollow_room().getRoomid());
                            Navigator.joinRoom(new WeakReference<Context>(getContext()), mDemoMasters, false);

                        } else {
                            Navigator.startUserInfo(getContext(), closeFriends.get(position).getUid(), closeFriends.get(position).getAppface());
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        emptyLayout = contentView.findViewById(R.id.empty_layout);
        emptyIcon = contentView.findViewById(R.id.empty_icon);
        emptyText = contentView.findViewById(R.id.empty_text);

        // Starts with the list visible and the empty layout hidden until a response decides
        // otherwise.
        showEmptyState(SHOW_DATA);
    }

    /**
     * Toggles between the list and the empty layout; the two error states differ only in icon and
     * text. A value other than the three constants changes nothing.
     */
    private void showEmptyState(int state) {
        switch (state) {
            case SHOW_DATA:
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case SHOW_EMPTY:
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyIcon.setImageResource(R.drawable.empty_image_1);
                emptyText.setText(UserViewUtils.getString4(R.string.empty_data));
                break;
            case SHOW_FAILED:
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyIcon.setImageResource(R.drawable.empty_net);
                emptyText.setText(UserViewUtils.getString4(R.string.fail_to_net));
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Loads only after the view is built, while the fragment is visible, and before any load
        // has finished. The load is started through SmartRefreshHelper.refresh on the refresh
        // layout, not by calling requestCloseFriends directly.
        if (isPrepared && isVisibleToUser && !dataLoaded) {
            SmartRefreshHelper.refresh(refreshLayout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // isPrepared has to be set, and initViews has to run, before lazyLoad, because a load it
        // starts uses refreshLayout and the empty-state views.
        isPrepared = true;
        initViews(view);
        lazyLoad();
    }

    /**
     * Binds one CloseFriends entry to the item_close_friend row layout.
     */
    public class CloseAdapter extends BaseQuickAdapter<CloseFriends, BaseViewHolder> {

        public CloseAdapter(List<CloseFriends> list) {
            super(R.layout.item_close_friend, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CloseFriends item) {
            ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.close_friend_list_item_icon), item.getAppface());
            // The sweet level is shown as plain text built by string concatenation.
            helper.setText(R.id.close_friend_list_item_nickname, item.getNickname()).setText(R.id.close_friend_list_item_qingmidu, "" + item.getSweetLevel());
            UserViewUtils.setGenderBadge((TextView) helper.getView(R.id.close_friend_list_item_ageeee), item.getSex(), item.getAge());
            UserViewUtils.setLevelBadgeByGender((TextView) helper.getView(R.id.close_friend_list_item_grade), item.getSex(), item.getWealthLevel(), item.getCharmLevel());

            TextView cardTime = (TextView) helper.getView(R.id.close_friend_list_item_cardtime);
            TextView followIV = helper.getView(R.id.follow_close_friend);
            // The last-active text is gray when online is 0 and green for any other value.
            cardTime.setText(item.getBeforeSecond());
            //判断是否在线
            cardTime.setTextColor(item.getOnline() == 0 ? mContext.getResources().getColor(R.color.gray_99) : mContext.getResources().getColor(R.color.color_04da64));
            //头像框
            if (item.getHonor() != null && item.getHonor().getHead() != null && !TextUtils.isEmpty(item.getHonor().getHead().getWebp())) {
                // Sets the placeholder in both branches, so a recycled row does not keep another
                // user's frame.
                ImageLoader.loadPlaceholderImage((ImageView) helper.getView(R.id.close_friend_webp), item.getHonor().getHead().getWebp(), R.drawable.transparent_img);
            } else {
                helper.setImageResource(R.id.close_friend_webp, R.drawable.transparent_img);
            }
            //点击进入房间或者查看资料
            followIV.setVisibility(View.VISIBLE);
            followIV.setText(mContext.getString(R.string.hila_follow2));
            helper.addOnClickListener(R.id.follow_close_friend);
        }
    }
}
