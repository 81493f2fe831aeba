/*
 * Shows a paged follow list from /live/fans/follow_list with pull to refresh and load-more, and
 * opens a followed user's profile or live room from a row. A refresh sets page to 1 and a
 * load-more raises it. Both then call requestFollowList, whose callback closes the matching
 * spinner and then replaces rows, appends them, or shows the empty or error view. The page counter
 * is shared by the listeners and the callback, so a failed later page lowers it again. The first
 * load waits in lazyLoad until the view is built and visible, and dataLoaded then stops it from
 * firing a second time.
 */
package com.zenroro.club.sv.msg.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.FollowFriends;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.FollowFriendsResponse;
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
import java.util.List;
import java.util.Map;

public class FollowFragment extends BaseFragment {
    private RecyclerView recyclerView = null;
    private FollowAdapter adapter;
    /**
     * Handed to the adapter when it is built, and the click handlers index it with the adapter
     * position.
     */
    private List<FollowFriends> follows = new ArrayList<>();
    /**
     * One-based page number sent with each request. Page 1 means the rows are replaced, and any
     * higher page means they are appended.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set by any response, success or failure, so lazyLoad never starts the first load again.
     */
    private boolean dataLoaded;
    private View emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;

    /**
     * Page 1 first brings the list back from an earlier empty or error view, then swaps the rows.
     * For example, after page 1 gives 20 rows, a page 2 with 20 more leaves 40.
     */
    private void applyFollowList(List<FollowFriends> data) {
        if (page == 1) {
            showEmptyState(0);
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }

    private void requestFollowList() {
        // The page number is added as a string to the common user parameters before the GET is
        // sent.
        Map map = UserViewUtils.buildUserParams();
        map.put("page", page + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow_list"), new RequestParams(map),
                new HttpResponseCallback(FollowFriendsResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                // Marked loaded even on failure, so lazyLoad does not retry on its own and only a
                // manual refresh reloads.
                dataLoaded = true;
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // A page-1 request was started by a refresh and a later page by a load-more, so
                // each is closed through its own call. The error view replaces the list only when
                // the first page fails.
                if (page == 1) {
                    showEmptyState(2);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the raise made by the load-more listener. If page 2 fails, page
                    // returns to 1 and the next load-more asks for 2 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The spinner is stopped before the body is checked, so it stops whatever the
                // result.
                dataLoaded = true;
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                FollowFriendsResponse followFriendsResponse = (FollowFriendsResponse) response;
                // Only result 1 counts as success. Any other result keeps the current rows and,
                // for a later page, steps page back by one.
                if (response != null && response.getResult() == 1) {
                    if (followFriendsResponse.getData() != null && followFriendsResponse.getData().getFollow_list() != null && followFriendsResponse.getData().getFollow_list().size() > 0) {
                        applyFollowList(followFriendsResponse.getData().getFollow_list());
                    } else {
                        // A missing or empty list ends paging by turning load-more off. On page 1
                        // the empty view also replaces the list.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            showEmptyState(1);
                        }
                    }
                } else if (page > 1) {
                    page--;
                }

            }
        });

    }

    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so its response replaces rather
                // than appends.
                page = 1;
                requestFollowList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request goes out, and the callback lowers it again if that
                // page fails or is rejected.
                page++;
                requestFollowList();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(getActivity()));
        // The adapter gets follows itself, so positions from click events index the same list.
        adapter = new FollowAdapter(R.layout.follow_fans_item_layout, follows);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the user's profile, with the uid string parsed to an
                // int for Navigator.
                Navigator.startUserInfo(getActivity(), Integer.valueOf(follows.get(position).getUid()), follows.get(position).getAppface());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button, registered for child clicks in convert, is handled here.
                if (view.getId() == R.id.follow_and_fans) {
                    // With no live room, meaning a missing room or room id 0, the button opens the
                    // profile instead of a room.
                    if (follows.isEmpty()
                            || follows.get(position) == null
                            || follows.get(position).getFollow_room() == null
                            || follows.get(position).getFollow_room().getRoomid() == 0) {
                        Navigator.startUserInfo(getContext(), Integer.parseInt(follows.get(position).getUid()), follows.get(position).getAppface());
                        return;
                    }
                    // Otherwise the room id is put as a string into a HallMasterData and the room
                    // is joined, with the context held through a WeakReference.
                    HallMasterData hallMasterData = new HallMasterData();
                    hallMasterData.setRoomid(follows.get(position).getFollow_room().getRoomid() + "");
                    Navigator.joinRoom(new WeakReference<>(getContext()), hallMasterData, false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        // The list starts visible until a response decides otherwise.
        showEmptyState(0);
    }

    /**
     * Any state other than 0, 1 or 2 changes nothing.
     */
    private void showEmptyState(int state) {
        // 0=data, 1=empty, 2=error
        if (state == 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        if (state == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIcon.setImageResource(R.drawable.empty_image_1);
            emptyText.setText(UserViewUtils.getString4(R.string.empty_data));
            return;
        }
        if (state == 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIcon.setImageResource(R.drawable.empty_net);
            emptyText.setText(UserViewUtils.getString4(R.string.fail_to_net));
        }
    }

    @Override
    public void lazyLoad() {
        // isPrepared and isVisibleToUser are kept by BaseFragment. The request fires only the first
        // time both are true, until a response sets dataLoaded.
        if (isPrepared && isVisibleToUser && !dataLoaded) {
            // Starts the first load through SmartRefreshHelper on the refresh layout, not by
            // calling requestFollowList directly.
            SmartRefreshHelper.refresh(refreshLayout);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container  , @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_follow_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isPrepared must be true before lazyLoad runs. If the fragment is already visible, the
        // first load then starts right here.
        isPrepared=true;
        initViews(view);
        lazyLoad();
    }


    /**
     * Binds one FollowFriends to each row of follow_fans_item_layout.
     */
    public class FollowAdapter extends BaseQuickAdapter<FollowFriends, BaseViewHolder> {

        public FollowAdapter(int layoutResId, @Nullable List<FollowFriends> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FollowFriends item) {
            ImageView protraitIv = (ImageView) helper.getView(R.id.follow_and_fans_item_portrait);

            ImageLoader.loadCircleImage(protraitIv, item.getAppface());
            helper.setText(R.id.follow_and_fans_item_nickname, item.getNickname());
            TextView ageTv = (TextView) helper.getView(R.id.follow_and_fans_item_age);
            UserViewUtils.setGenderBadge(ageTv, item.getSex(), item.getAge());
            TextView levelTv = (TextView) helper.getView(R.id.follow_and_fans_item_level);
            UserViewUtils.setLevelBadgeByGender(levelTv, item.getSex(), item.getWealthLevel(), item.getCharmLevel());
            helper.setText(R.id.follow_and_fans_item_sign, item.getIntro());
            ImageView isMutual = (ImageView) helper.getView(R.id.follow_and_fans_item_state);
            TextView followAndFans = (TextView) helper.getView(R.id.follow_and_fans);
            // An isfans value of 0 hides the mutual badge, and any other value shows it.
            if (item.getIsfans() == 0) {
                isMutual.setVisibility(View.GONE);
            } else {
                isMutual.setVisibility(View.VISIBLE);
                isMutual.setImageResource(R.drawable.follow_fans_match);
            }
            // Both branches set the frame image, so a recycled row never keeps the previous user's
            // frame. The transparent image serves as both the placeholder and the fallback.
            if (item.getHonor() != null
                    && item.getHonor().getHead() != null
                    && !TextUtils.isEmpty(item.getHonor().getHead().getWebp())) {
                ImageLoader.loadPlaceholderImage(
                        (ImageView) helper.getView(R.id.follow_fans_webp),
                        item.getHonor().getHead().getWebp(),
                        R.drawable.transparent_img
                );
            } else {
                ((ImageView) helper.getView(R.id.follow_fans_webp)).setImageResource(R.drawable.transparent_img);
            }
            // The follow button is shown with the same label on every row, and its clicks go to
            // the child-click listener set in initViews.
            followAndFans.setVisibility(View.VISIBLE);
            followAndFans.setText(mContext.getString(R.string.hila_follow2));
            helper.addOnClickListener(R.id.follow_and_fans);
        }
    }
}
