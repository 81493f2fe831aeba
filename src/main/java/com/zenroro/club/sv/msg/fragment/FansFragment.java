/*
 * Shows a paged list of the user's fans from "/live/fans/fans_list", with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. onViewCreated marks the fragment prepared, builds the
 * views in initViews and calls lazyLoad, which starts the first load only when the fragment is
 * prepared and visible and no load has finished yet. The refresh and load-more listeners set the
 * shared page counter and call requestFans. Its callbacks stop the gesture, roll back page when a
 * later page fails, and then either fill the list through updateList or switch showEmptyState.
 * Each row also has a follow icon that calls followFan, which updates that one row in place on
 * success.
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
import com.zenroro.club.sv.bean.FansFriends;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.FansFriendsResponse;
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
 * 粉丝
 */
public class FansFragment extends BaseFragment {
    /**
     * View states for showEmptyState: SHOW_DATA shows the list, while SHOW_EMPTY and SHOW_FAILED
     * show the empty layout with different icon and text.
     */
    private static final int SHOW_DATA = 0;
    private static final int SHOW_EMPTY = 1;
    private static final int SHOW_FAILED = 2;

    /**
     * 1-based page index shared by both listeners and the requestFans callbacks. Page 1 replaces
     * the rows; higher pages append to them.
     */
    private int page = 1;
    private RecyclerView recyclerView = null;
    private SmartRefreshLayout refreshLayout;

    private FansAdapter adapter;
    private View emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;
    private List<FansFriends> fansList = new ArrayList<>();
    /**
     * Set by both request callbacks, success or failure, so lazyLoad starts at most one automatic
     * load; pull-to-refresh still reloads.
     */
    private boolean dataLoaded;

    /**
     * Page 1 replaces the adapter contents and restores the list view in case an empty or failure
     * state was showing; later pages append.
     */
    private void updateList(List<FansFriends> list) {
        if (page == 1) {
            showEmptyState(SHOW_DATA);
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Sends a follow request for the fan's uid. On a result of 1 it sets follow to 1 on that model
     * and redraws only that row, so the state icon switches from add to match. Other results show
     * the server's message, and a network failure shows a toast. position is the adapter position
     * read when the icon was tapped.
     */
    private void followFan(FansFriends fansFriends, int position) {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", fansFriends.getUid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult() == 1) {
                    fansFriends.setFollow(1);
                    adapter.notifyItemChanged(position);
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Builds the query from the shared user params plus page, for example page=2, and parses the
     * GET response as FansFriendsResponse.
     */
    private void requestFans() {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", "" + page);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/fans_list"), new RequestParams(params), new HttpResponseCallback(FansFriendsResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                dataLoaded = true;
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // On page 1 a failure shows the network-error state. On later pages the rows stay
                // and page is decremented, so the next load-more retries the same page: a failure
                // on page 4 leaves page at 3.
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
                // Ends the gesture that started this request, chosen by page, before the body is
                // examined.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                FansFriendsResponse fansResponse = (FansFriendsResponse) response;
                // Only a result of 1 counts as success. Any other result on a later page steps
                // page back; on page 1 the view is left unchanged.
                if (response != null && response.getResult() == 1) {
                    // A missing or empty fans_list ends load-more for good, and on page 1 the
                    // empty state replaces the list.
                    if (fansResponse.getData() == null || fansResponse.getData().getFans_list() == null || fansResponse.getData().getFans_list().size() <= 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            showEmptyState(SHOW_EMPTY);
                        }
                    } else {
                        updateList(fansResponse.getData().getFans_list());
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initViews(View contentView) {
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                page = 1;
                requestFans();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances page first; the callbacks undo the increment if the request
                // fails.
                page++;
                requestFans();
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(getActivity()));
        adapter = new FansAdapter(R.layout.follow_fans_item_layout, fansList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The uid is held as a String and converted to an int here with Integer.valueOf;
                // the child-click path uses Integer.parseInt for the same call.
                Navigator.startUserInfo(getActivity(), Integer.valueOf(fansList.get(position).getUid()), fansList.get(position).getAppface());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row button enters the fan's room when a follow room with a non-zero id
                    // exists; otherwise it opens the fan's profile, as a row tap does.
                    case R.id.follow_and_fans:
                        if (!fansList.isEmpty() && fansList.get(position) != null && fansList.get(position).getFollow_room() != null && fansList.get(position).getFollow_room().getRoomid() != 0) {
                            HallMasterData mDemoMasters = new HallMasterData();
                            // Only the room id is filled on the HallMasterData handed to joinRoom,
                            // and the context is passed inside a WeakReference.
                            mDemoMasters.setRoomid("" + fansList.get(position).getFollow_room().getRoomid());
                            Navigator.joinRoom(new WeakReference<Context>(getContext()), mDemoMasters, false);
                        } else {
                            Navigator.startUserInfo(getContext(), Integer.parseInt(fansList.get(position).getUid()), fansList.get(position).getAppface());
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
     * text, and any other value changes nothing.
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
        // Loads only when the view is built, the fragment is visible, and no load has finished.
        // The load is started through SmartRefreshHelper.refresh on the refresh layout rather than
        // by calling requestFans directly.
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

        // isPrepared and initViews must come before lazyLoad, because a load it starts uses
        // refreshLayout and the empty-state views.
        isPrepared = true;
        initViews(view);
        lazyLoad();
    }

    /**
     * Binds one FansFriends entry to the row layout passed in from initViews.
     */
    public class FansAdapter extends BaseQuickAdapter<FansFriends, BaseViewHolder> {

        public FansAdapter(int layoutResId, List<FansFriends> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansFriends item) {
            ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.follow_and_fans_item_portrait), item.getAppface());
            helper.setText(R.id.follow_and_fans_item_nickname, item.getNickname());

            UserViewUtils.setGenderBadge((TextView) helper.getView(R.id.follow_and_fans_item_age), item.getSex(), item.getAge());
            UserViewUtils.setLevelBadgeByGender((TextView) helper.getView(R.id.follow_and_fans_item_level), item.getSex(), item.getWealthLevel(), item.getCharmLevel());
            // Shows the fan's intro text under the nickname.
            helper.setText(R.id.follow_and_fans_item_sign, item.getIntro());
            ImageView stateIV = (ImageView) helper.getView(R.id.follow_and_fans_item_state);
            TextView followIV = helper.getView(R.id.follow_and_fans);
            //头像框
            if (item.getHonor() != null && item.getHonor().getHead() != null && !TextUtils.isEmpty(item.getHonor().getHead().getWebp())) {
                // With a frame URL the placeholder is transparent_img; without one the frame view
                // is cleared to null, so a recycled row does not keep another user's frame.
                ImageLoader.loadPlaceholderImage((ImageView) helper.getView(R.id.follow_fans_webp), item.getHonor().getHead().getWebp(), R.drawable.transparent_img);
            } else {
                ((ImageView) helper.getView(R.id.follow_fans_webp)).setImageDrawable(null);
            }

            // The state icon shows add when follow is 0 and match for any other value. Taps act
            // only while follow is 0, so tapping an already-followed fan does nothing.
            stateIV.setVisibility(View.VISIBLE);
            stateIV.setImageResource((item.getFollow() == 0) ? R.drawable.follow_fans_add : R.drawable.follow_fans_match);
            stateIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getFollow() == 0) {
                        // The position is read from the holder at tap time, not captured at bind
                        // time, so the row that was actually tapped is the one refreshed after the
                        // list has shifted.
                        followFan(item, helper.getAdapterPosition());
                    }
                }
            });

            //点击进入房间或者查看资料
            followIV.setVisibility(View.VISIBLE);
            // The button gets the same label on every row and is registered as a child click, so
            // onItemChildClick chooses between room and profile.
            followIV.setText(mContext.getString(R.string.hila_follow2));
            helper.addOnClickListener(R.id.follow_and_fans);
        }
    }
}
