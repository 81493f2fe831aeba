/*
 * Shows the dynamics posted by one user on a profile tab. It runs in one of two modes picked by
 * isFeed. In list mode it pages posts from the server into a RecyclerView through load-more, and
 * in empty mode it shows a message in a scroll view. Gift animation URLs reported by the list
 * adapter go into a queue and are played one at a time: svgaDecoding and isAnimating() stop a
 * second start, and the view's onFinished callback pulls the next URL. onViewCreated reads the
 * arguments and then runs bindViews, which calls setupContent. After that, the host calls
 * onDynamicPosted, onDynamicDeleted and onDynamicUpdated to keep the list in step, and
 * setupContent may be run again to switch modes.
 */
package com.zenroro.club.sv.my.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPagerFragment;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.http.dynamic.DynamicListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import net.config.HttpResponseCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class UserDynamicPageFragment extends HeaderViewPagerFragment {


    /**
     * After onViewCreated this is never null: a missing argument becomes "".
     */
    private String targetUid;
    private WeakReference<Activity> activityRef;

    private TextView emptyText;
    private ScrollView scrollView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;
    /**
     * 1-based page index. It is raised before each load-more request, set back by one when that
     * request fails, and reset to 1 whenever setupContent builds the list.
     */
    private int pageNum = 1;
    private DynamicListAdapter dynamicAdapter;
    private List<MultiItemEntity> dynamicItems = new ArrayList<>();
    private View rootView;
    /**
     * Greater than 0 means list mode, otherwise empty-text mode; onDynamicPosted sets it to 1 and
     * checkEmpty sets it to 0.
     */
    private int isFeed;
    private SVGAImageView giftSvga;
    private Queue<String> svgaQueue = new LinkedList<>();
    /**
     * True from the start of a decode until its success, error or malformed-URL exit, so new URLs
     * wait in the queue instead of starting a parallel decode.
     */
    private boolean svgaDecoding;

    public static UserDynamicPageFragment newInstance(String toUid, int isFeed) {
        Bundle args = new Bundle();
        args.putString("toUid", toUid);
        args.putInt("isFeed", isFeed);
        UserDynamicPageFragment fragment = new UserDynamicPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no-more-data when the data is null, islast is 1, or the list is null or empty;
     * otherwise load-more is re-enabled. For example, page 3 with 5 items and islast 0 resets the
     * footer and appends the 5 items; page 1 replaces the adapter's data instead.
     */
    private void onDynamicListLoaded(DynamicListResponse.DynamicListData data) {
        boolean noMoreToLoad = false;
        if (data == null || data.getIslast() == 1) {
            noMoreToLoad = true;
        }

        if (data == null || data.getList() == null || data.getList().size() == 0) {
            noMoreToLoad = true;
        }

        if (noMoreToLoad) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // Copies the posts into a list of MultiItemEntity, the element type the adapter
            // methods take.
            List<MultiItemEntity> addItems = new ArrayList<MultiItemEntity>(data.getList());
            if (pageNum == 1) {
                dynamicAdapter.replaceData(addItems);
            } else {
                dynamicAdapter.addData(addItems);
            }
        }
    }

    private void loadDynamics() {
        // Sends the common user parameters plus the current page and the target uid as "tuid".
        HashMap<String, String> paramMap = UserViewUtils.buildUserParams();
        paramMap.put("page", pageNum + "");
        paramMap.put("tuid", targetUid);

        RequestParams requestParams = new RequestParams(paramMap);
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/fuserlist"), requestParams, new HttpResponseCallback(DynamicListResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {

                // The load-more spinner is stopped on failure as well as on success.
                refreshLayout.finishLoadMore();
                // Rolls the page back so the next load-more asks for the same page again, e.g. a
                // failed request for page 3 sets pageNum back to 2; page 1 never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                DynamicListResponse dynamicResponse = (DynamicListResponse) response;
                refreshLayout.finishLoadMore();
                // Only result 1 passes data on; any other result rolls the page back the same way
                // and shows the server's message.
                if (response.getResult() == 1) {
                    onDynamicListLoaded(dynamicResponse.getData());
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private void bindViews(View view) {
        // refreshLayout must be bound here before setupContent, because the empty-text branch
        // hides it without looking it up again.
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        scrollView = view.findViewById(R.id.activity_userinfo_scrollview);
        giftSvga = view.findViewById(R.id.feed_gift_svga_image);
        setupContent(view);
    }


    /**
     * Takes one URL from the head of the queue. A null or empty URL, a malformed URL or a parse
     * error starts nothing. The next URL then waits until another one is offered. After a
     * successful start, the onFinished() callback calls this method again, which chains through the queue.
     */
    private void playNextSvga() {
        if (isSvgaQueueEmpty()) return;
        final String svgaUrl = svgaQueue.poll();
        if (!TextUtils.isEmpty(svgaUrl)) {
            try {
                // Set before the decode starts so that onSvgaUrl queues URLs that arrive during
                // decoding.
                svgaDecoding = true;
                SVGAParser svgaParser = new SVGAParser(AppContext.getContext());
                svgaParser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        svgaDecoding = false;
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoItem) {
                        svgaDecoding = false;
                        SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
                        giftSvga.setImageDrawable(drawable);
                        giftSvga.startAnimation();
                        // Logged once for each animation that decodes and starts, with the user's
                        // sex as the parameter.
                        Analytics.onEvent("analy_userpage_show_flower", "" + UserLoginInfo.getInstance().getSex());


                    }
                });
            } catch (MalformedURLException e1) {
                svgaDecoding = false;
                LogUtil.getInstance().error(e1);
            }
        }
    }

    private void setupContent(View view) {
        // Runs again from onDynamicPosted and checkEmpty on the same root view, so each list-mode
        // pass rebuilds the adapter and reloads from page 1.
        if (targetUid == null) return;

        if (isFeed > 0) {
            scrollView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            listView =  view.findViewById(R.id.list_view);

            listView.setLayoutManager(new LinearLayoutManager(activityRef.get()));

            // Removes from the last index down so the remaining indices stay valid; without this,
            // every rebuild would stack another decoration and add the bottom gap again.
            for (int i = listView.getItemDecorationCount() - 1; i >= 0; i--) listView.removeItemDecorationAt(i);
            listView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the last item gets a bottom gap of 100dp, the rest get 0; with 10
                    // items, position 9 gets dip2px(100).
                    boolean isLast = parent.getChildLayoutPosition(view) == dynamicAdapter.getData().size() - 1;
                    int height = 0;
                    if (isLast) {
                        height = 100;
                    }
                    outRect.bottom = ScreenUtil.dip2px(height);
                }
            });

            // The view is cleared when an animation stops, so a finished gift is not left on
            // screen.
            giftSvga.setClearsAfterStop(true);
            // onFinished() pulls the next queued URL. This is how queued gift animations follow one
            // another.
            giftSvga.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    playNextSvga();
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }
            });
            dynamicAdapter = new DynamicListAdapter(activityRef.get(), dynamicItems, DynamicListAdapter.ListType.UserFeed, true);
            dynamicAdapter.setSource(104);
            listView.setAdapter(dynamicAdapter);
            dynamicAdapter.setSvgaListener(new DynamicListAdapter.SvgaUrlListener() {
                @Override
                public void onSvgaUrl(String url) {
                    // The URL is queued first. If a decode is pending or giftSvga.isAnimating() is true it stays
                    // queued for the onFinished() chain, otherwise playback starts now.
                    svgaQueue.offer(url);
                    if (svgaDecoding || (giftSvga != null && giftSvga.isAnimating())) {
                        return;
                    }
                    playNextSvga();
                }
            });
            dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.dynamic_list_item_gift_parent) {


                    } else if (id == R.id.dynamic_list_item_msg_parent) {
                        // Opens the post's detail with request code 2, passing the item cast to
                        // Dynamic and its adapter position.
                        Navigator.openDynamicDetailForResult(2, (Dynamic) adapter.getItem(position), position);
                    }
                }
            });

            refreshLayout = view.findViewById(R.id.smart_refresh_layout);
            // Pull-to-refresh is off; new pages come only through load-more.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
            {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout)
                {
                    // Raised before the request; loadDynamics lowers it again if the request
                    // fails.
                    pageNum++;
                    loadDynamics();
                }
            });
            pageNum = 1;
            // The first page replaces any data the adapter already holds.
            loadDynamics();
            listView.setNestedScrollingEnabled(false);


        } else {
            refreshLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            emptyText = view.findViewById(R.id.activity_user_dynamic_empty_text);
            // Shows one message on the user's own profile and a different one on anyone else's.
            emptyText.setText(UserLoginInfo.getInstance().isSelf(targetUid) ? UserViewUtils.getString4(R.string.first_moment) : UserViewUtils.getString4(R.string.it_not_moment));
        }


    }

    @Override
    public void onStopPlayback() {
        super.onStopPlayback();
        // Stops and clears a running animation, then drops the queued URLs so none of them plays
        // later.
        if (giftSvga != null && giftSvga.isAnimating()) {
            giftSvga.stopAnimation(true);
        }
        svgaQueue.clear();
    }
    @Override
    public void onResumeBase() {
        super.onResumeBase();
    }

    public void onDynamicPosted(Dynamic dynamic) {
        // Switches to list mode and rebuilds from page 1; it relies on rootView, so it must come
        // after onViewCreated.
        if (dynamic != null) {
            isFeed = 1;
            setupContent(rootView);
        }
    }

    public void checkEmpty() {
        // Falls back to empty-text mode when the adapter holds no items.
        if (dynamicAdapter.getData().size() == 0) {
            isFeed = 0;
            setupContent(rootView);
        }
    }

    @Override
    public View getScrollableView() {
        // The header pager scrolls whichever container the current mode shows.
        return isFeed > 0 ? refreshLayout : scrollView;
    }

    public boolean isSvgaQueueEmpty() {
        return svgaQueue == null || svgaQueue.size() == 0;
    }

    /**
     * Removes the row only when the item at pos has an id ending with the given post's id;
     * checkEmpty runs in every case, so removing the last row switches to the empty message.
     */
    public void onDynamicDeleted(int pos, Dynamic dyc) {
        if (dyc != null && dynamicAdapter != null) {
            Dynamic item = (Dynamic) dynamicAdapter.getItem(pos);
            if (item != null && item.getDynamic_id().endsWith(dyc.getDynamic_id())) {
                dynamicAdapter.remove(pos);
            }

        }
        checkEmpty();
    }

    public void onDynamicUpdated(int pos, Dynamic _dynamic) {
        // Copies the like flag and the like, gift and comment counts into the existing item and
        // redraws only that row.
        if (_dynamic != null && dynamicAdapter != null) {
            Dynamic item = (Dynamic) dynamicAdapter.getItem(pos);
            if (item != null) {
                item.setZanflg(_dynamic.getZanflg());
                item.setZannum(_dynamic.getZannum());
                item.setGiftnum(_dynamic.getGiftnum());
                item.setCommentnum(_dynamic.getCommentnum());
                dynamicAdapter.notifyItemChanged(pos);

            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_dynamic_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activityRef has to be set before bindViews, because setupContent builds the layout
        // manager and adapter from activityRef.get().
        activityRef = new WeakReference<>(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUid = bundle.getString("toUid", "");
        }
        if (targetUid == null) targetUid = "";
        isFeed = getArguments().getInt("isFeed", 0);
        rootView = view;
        bindViews(view);
    }

}
