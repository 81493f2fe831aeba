/*
 * Shows a pull-to-refresh feed built from three GET requests: a banner list added as an adapter
 * header, paged dynamics, and a recommend list shown as a card at the third row. Refresh resets
 * both page counters to 1 and reloads dynamics and recommendations, while load more asks for
 * dynamicPage + 1 and moves the counter only after a successful response. The two lists can arrive
 * in either order, so the card is placed by showDynamicList when page one replaces the data and by
 * insertRecommendCard a second after a recommend response. Gift SVGA URLs from the adapter wait in
 * a FIFO queue and play one at a time, each finished animation starting the next, and hiding the
 * fragment stops playback and empties the queue. The loading dialog shown at setup is dismissed by
 * updateEmptyState after each dynamics response, which also switches between the list and the
 * empty view.
 */
package com.zenroro.club.sv.community.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRefreshHeader;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPagerFragment;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.http.BannerResponse;
import com.zenroro.club.sv.bean.http.dynamic.DynamicListResponse;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.model.RecommendFeedListItem;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.zenroro.club.sv.util.StatusBarHelper;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class FeedFragment extends HeaderViewPagerFragment {

    private View                        rootView;
    private SmartRefreshLayout          refreshLayout;
    private AppRefreshHeader            refreshHeader;
    private ScrollView                  emptyScrollView;
    private RecyclerView                recyclerView;
    private TextView                    emptyText;
    private DynamicListAdapter          dynamicAdapter;
    /**
     * List handed to the adapter at construction; showDynamicList declares a local list of the
     * same name that shadows this field.
     */
    private List<MultiItemEntity>       dataList           = new ArrayList<>();

    /**
     * Page of the last dynamics page shown: 1 after a refresh, incremented only on a successful
     * load more, so a failed load more asks for the same page number again.
     */
    private int                         dynamicPage        = 1;
    /**
     * The calls in this class pass false, so the page sent is always the value the refresh
     * listener sets.
     */
    private int                         recommendPage      = 1;
    /**
     * Shows the item count of the latest dynamics response for 1.5 seconds.
     */
    private TextView                    refreshNumText;

    /**
     * URLs are offered at the tail by the adapter listener and polled from the head by
     * playNextGift.
     */
    private Queue<String>               giftQueue          = new LinkedList<>();
    /**
     * True while a URL is being decoded, so a URL arriving meanwhile is only queued and no second
     * decode starts.
     */
    private boolean                     giftLoading;
    private SVGAImageView               giftSvgaView;
    /**
     * Set in onViewCreated; showLoading returns early while it is still null.
     */
    private WeakReference<Activity>     activityRef;
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so the next show
     * builds a new dialog.
     */
    private LoadingDialog               loadingDialog;

    /**
     * Pairs each Analytics.pageStart with one pageEnd: set on show, cleared on hide.
     */
    private boolean                     hasReportedShow    = false;
    /**
     * Time in milliseconds of the last automatic refresh on re-show, checked against a 30000 ms
     * limit in onHiddenChanged.
     */
    long                                lastRefreshTime    = 0;
    /**
     * Bound to the looper of the thread that creates the fragment; used to delay the recommend
     * card by 1000 ms.
     */
    Handler                             handler            = new Handler();

    /**
     * Stores isFeed in the arguments bundle under the key "isFeed".
     */
    public static FeedFragment newInstance(int isFeed) {
        Bundle bundle = new Bundle();
        bundle.putInt("isFeed", isFeed);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FeedFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dark status bar font is applied here and again in onFragmentShow, each time with the
        // same 0.2f value.
        StatusBarHelper immersionHelper = StatusBarHelper.with(this);
        immersionHelper.statusBarDarkFont(true, 0.2f);
        immersionHelper.init();

        return inflater.inflate(R.layout.fragment_feed_child, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initViews, because the adapter, the layout manager and the loading
        // dialog all read activityRef.
        activityRef = new WeakReference<>(getActivity());
        rootView = view;
        initViews(view);
    }

    private void initViews(View view) {

        // The dialog stays up until the first dynamics response or failure reaches
        // updateEmptyState.
        showLoading(false, true);
        refreshNumText = (TextView) view.findViewById(R.id.smart_refresh_num);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        emptyScrollView = (ScrollView) view.findViewById(R.id.activity_userinfo_scrollview);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        emptyText = (TextView) view.findViewById(R.id.activity_user_dynamic_empty_text);

        giftSvgaView = (SVGAImageView) view.findViewById(R.id.feed_gift_svga_image);
        // Clearing after stop removes the last frame, so a finished gift does not stay on screen.
        giftSvgaView.setClearsAfterStop(true);
        giftSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Chains playback: each finished gift starts the next queued URL, and playNextGift
                // returns at once when the queue is empty.
                playNextGift();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });

        dynamicAdapter = new DynamicListAdapter(activityRef.get(), dataList, DynamicListAdapter.ListType.FeedList, false);
        dynamicAdapter.setSource(101);
        dynamicAdapter.setSvgaListener(new DynamicListAdapter.SvgaUrlListener() {
            @Override
            public void onSvgaUrl(String s) {
                // The URL is always queued first, so when nothing is playing playNextGift polls it
                // straight back: empty queue and idle view, offer A, then A is played.
                giftQueue.offer(s);
                // a running animation picks up the queue when it finishes
                if (giftLoading || (giftSvgaView != null && giftSvgaView.isAnimating())) {

                } else {
                    playNextGift();
                }
            }
        });

        CommunityFragment parentFragment = (CommunityFragment) getParentFragment();
        dynamicAdapter.setRelatedListener(new BaseItemCard.ItemCallback() {
            @Override
            public void onItemClick(String action, Object data) {
                // Any card callback switches the host to the find tab when it is a HomeActivity;
                // action and data are not read.
                FragmentActivity activity = getActivity();
                if(activity != null && activity instanceof HomeActivity) {
                    ((HomeActivity)activity).switchTab(HomeActivity.HomeTab.FIND);
                }
            }

            @Override
            public boolean isSelected(int pos) {
                // No card is ever reported as selected.
                return false;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position= parent.getChildLayoutPosition(view);

                // Only the last row gets 100 dp of bottom space, and only while refreshLayout.isEnableLoadMore()
                // is true. Every other row is set to 0 explicitly.
                if(refreshLayout.isEnableLoadMore() && position == dynamicAdapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtil.dip2px(100);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        recyclerView.setAdapter(dynamicAdapter);

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the gift area does nothing here; a tap on the message area casts the
                // row to Dynamic and opens its detail with its position.
                if (view.getId() == R.id.dynamic_list_item_gift_parent) {
                } else if (view.getId() == R.id.dynamic_list_item_msg_parent) {
                    Dynamic dynamic = (Dynamic) adapter.getItem(position);
                    Navigator.openDynamicDetail(2, dynamic, position);
                }
            }
        });

        // Without a context no header is installed and refreshHeader stays null, which also skips
        // the count text in loadDynamicPage.
        if (getContext() != null) {
            refreshHeader = new AppRefreshHeader(getContext());
            refreshLayout.setRefreshHeader(refreshHeader);
        }

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Both counters go back to 1 before the requests, so page 1 is sent and
                // showDynamicList sees firstPage and replaces the data.
                dynamicPage = 1;
                loadDynamicPage(false);
                recommendPage = 1;
                loadRecommend(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Requests dynamicPage + 1; the counter itself moves only in the success callback.
                loadDynamicPage(true);
            }
        });

        // The three requests run independently and their responses can come back in any order.
        loadBanner();
        loadDynamicPage(false);
        loadRecommend(false);

        recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public View getScrollableView() {
        // The refresh layout, not the RecyclerView, is handed to the header pager as the
        // scrollable view.
        return refreshLayout;
    }

    @Override
    public void onFragmentShow() {
        if (getContext() != null) {
            StatusBarHelper immersionHelper = StatusBarHelper.with(this);
            immersionHelper.statusBarDarkFont(true, 0.2f);
            immersionHelper.init();
        }

        // Reports the page start once per visible period, until onFragmentHide ends it.
        if (!hasReportedShow) {
            hasReportedShow = true;
            Analytics.pageStart("community_rec");
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();

        // Queued gifts are dropped rather than resumed when the fragment shows again.
        if (giftSvgaView != null && giftSvgaView.isAnimating()) {
            giftSvgaView.stopAnimation(true);
        }
        giftQueue.clear();

        if (hasReportedShow) {
            hasReportedShow = false;
            Analytics.pageEnd("community_rec", Analytics.buildParams("community_rec", "stay"));
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Does nothing until initViews has set recyclerView.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.reset(refreshLayout);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            isVisibleToUser = true;
            onVisible();
            // On every re-show, once TimeUtil reports the 30000 ms limit passed since
            // lastRefreshTime, the timestamp is renewed and the list goes back to the top.
            if(TimeUtil.checkIsTimeOut(lastRefreshTime, 30000)) {
                lastRefreshTime = System.currentTimeMillis();
                scrollToTopAndRefresh();
            }
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }

    private void showDynamicList(DynamicListResponse.DynamicListData listData) {
        // For a load more, loadDynamicPage has already incremented dynamicPage, so only a refresh
        // or the first load sees page 1: after a refresh it is 1 and the data is replaced, and
        // after a load more it is 2 or higher and the rows are appended.
        boolean firstPage = dynamicPage == 1;
        // A response with islast equal to 1 counts as the end even when it has items: 5 items with
        // islast 1 stop further load more, yet those 5 rows are still added below.
        boolean isEmpty = listData == null || listData.getIslast() == 1 || listData.getList() == null || listData.getList().size() == 0;
        if (isEmpty) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
        // A null or empty list leaves the adapter untouched, so a refresh that returns nothing
        // keeps the old rows.
        if (listData != null && listData.getList() != null && listData.getList().size() > 0) {
            List<MultiItemEntity> dataList = new ArrayList<>(listData.getList());
            // reload and loadmore
            if (firstPage) {
                // The card needs at least two dynamics ahead of it; with one dynamic no card is
                // added here, and insertRecommendCard also skips it because it needs more than two
                // rows.
                if(recommendList != null && recommendList.size() > 0 && dataList.size() >= 2) {
                    dataList.add(2, new RecommendFeedListItem(recommendList));
                }
                dynamicAdapter.replaceData(dataList);
            } else {
                dynamicAdapter.addData(dataList);
            }
        }
    }

    private void loadBanner() {
        // Only a result of 1 with a non-empty home list adds a header, and failures are ignored;
        // the refresh listener does not call this again, so the banner loads once.
        HttpApi.sendGet(DomainConfig.withApiHost("/live/home/banner"), new RequestParams(UserViewUtils.buildUserParams()), new HttpResponseCallback<BannerResponse>(BannerResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if (response != null) {
                    if (response.getResult() == 1) {
                        BannerResponse bannerResponse = (BannerResponse) response;
                        if (bannerResponse.getData() != null && bannerResponse.getData().getHome() != null && bannerResponse.getData().getHome().size() > 0) {
                            dynamicAdapter.addHeaderView(createBannerView(bannerResponse.getData().getHome()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private View createBannerView(List<Banner> banners) {
        // Inflated against recyclerView without attaching, so the root gets proper layout params
        // before it becomes a header.
        View bannerView = LayoutInflater.from(activityRef.get()).inflate(R.layout.fragment_find_item_banner, recyclerView, false);
        BannerView bannerItem = bannerView.findViewById(R.id.fragment_find_item_banner);
        bannerItem.setBannerFactory(new BannerFactory(bannerItem));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerItem.getLayoutParams();
        bannerItem.setDataList(banners);
        bannerItem.startPlay();
        // The params object is the banner's own, so margins of 15 dp at the sides and 6 dp above
        // and below take effect at the next layout.
        params.setMargins(ScreenUtil.dip2px(15), ScreenUtil.dip2px(6), ScreenUtil.dip2px(15), ScreenUtil.dip2px(6));
        return bannerView;
    }

    /**
     * Builds one image view per banner, loaded with a placeholder, whose click listener keeps the
     * banner it shows.
     */
    class BannerFactory implements BannerView.BannerItemFactory<Banner> {
        final BannerView bannerView;

        BannerFactory(BannerView bannerItem) {
            this.bannerView = bannerItem;
        }

        @Override
        public View create(Banner banner, int position, ViewGroup parent) {
            SimpleDraweeView bannerImageView = (SimpleDraweeView) LayoutInflater.from(bannerView.getContext()).inflate(R.layout.banner_item_image_view, null);
            ImageLoader.loadImageWithListener(bannerImageView, banner.getImgUrl(), R.drawable.ic_placeholder_bg);
            bannerImageView.setOnClickListener(new BannerClickListener(banner));
            return bannerImageView;
        }

        class BannerClickListener implements View.OnClickListener {
            final Banner        banner;

            BannerClickListener(Banner banner) {
                this.banner = banner;
            }

            @Override
            public void onClick(View view) {
                // The event carries the user's sex, turned into a string.
                Analytics.trackEvent("analy_find_check_banner",""+UserLoginInfo.getInstance().getSex());

                // The navigator receives only a weak reference to the banner's context.
                WeakReference ref = new WeakReference(bannerView.getContext());
                Navigator.handleBannerClick(ref, banner, banner.getType());
            }
        }
    }

    private void loadDynamicPage(boolean loadMore) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The page is sent as a string: with dynamicPage 3 a load more sends "4" and a refresh
        // sends "3", which the refresh listener has already reset to 1.
        params.put("page", (loadMore ? (dynamicPage + 1) : dynamicPage) + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/recommend"), new RequestParams(params), new HttpResponseCallback(DynamicListResponse.class) {
            @SuppressLint("SetTextI18n")
			@Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    DynamicListResponse dynamicListResponse = (DynamicListResponse) response;
                    if (loadMore) {
                        // Incremented before showDynamicList, so that method sees a page above 1
                        // and appends instead of replacing.
                        dynamicPage++;
                    }

                    showDynamicList(dynamicListResponse.getData());

                    // The count text needs a header, an attached context and a list; with 20 items
                    // the formatted string gets 20.
                    if (refreshHeader != null && getContext() != null && dynamicListResponse.getData() != null && dynamicListResponse.getData().getList() != null) {
                        String msg = String.format(getResources().getString(R.string.feed_refresh_data), dynamicListResponse.getData().getList().size());
                        refreshNumText.setText(msg);
                        // Alpha stays at 1.0, so the animation only acts as a 1500 ms timer: the
                        // text is shown at its start and hidden at its end.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
                        alphaAnimation.setDuration(1500);
                        refreshNumText.setAnimation(alphaAnimation);
                        alphaAnimation.start();
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                refreshNumText.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                refreshNumText.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                } else {
                    // Any other result code shows the server message as a toast.
                    UserViewUtils.showToast(response.getMsg());
                }
                // finishLoadMore runs on every success; when dynamicPage is 1 the refresh is
                // finished too, otherwise load more is finished once more.
                refreshLayout.finishLoadMore();
                if (dynamicPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Reached on both success and failure, so the loading dialog is dismissed once the
                // first response of either kind arrives.
                updateEmptyState();
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure picks what to finish from the loadMore flag, while success checks
                // dynamicPage.
                if (!loadMore) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });
    }

    /**
     * Latest recommend list, replaced as a whole on each successful response and read by both
     * showDynamicList and insertRecommendCard.
     */
    List<DynamicRecommendResponse.DynamicRecommendItem> recommendList;
    void loadRecommend(boolean loadMore) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", (loadMore ? (recommendPage + 1) : recommendPage) + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/match/comunity"), new RequestParams(params), new HttpResponseCallback(DynamicRecommendResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A result of 1 with data stores the list and places the card, while failures and
                // other results leave the previous list in place.
                if (response.getResult() == 1) {
                    DynamicRecommendResponse recommendResponse = (DynamicRecommendResponse) response;
                    if(recommendResponse != null && recommendResponse.getData() != null) {
                        recommendList = recommendResponse.getData().getList();
                        if (loadMore) {
                            recommendPage++;
                        }
                        insertRecommendCard();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    // puts the recommend card at the third position, or updates the one already there
    private void insertRecommendCard() {
        // Nothing happens while the list is empty or the adapter has two rows or fewer; the card
        // then comes from showDynamicList when page one arrives.
        if(recommendList != null && recommendList.size() > 0) {
            // The size is checked when the task is posted and again inside the runnable, one
            // second later, where the list itself is read.
            if(dynamicAdapter.getData() != null && dynamicAdapter.getData().size() > 2) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    List<MultiItemEntity> dataList = dynamicAdapter.getData();
                    if (dataList == null || dataList.size() <= 2) {
                        return;
                    }
                    // Index 2 is the third row: an existing card only gets the new list, otherwise
                    // a card is inserted straight into the list returned by getData, turning [a,
                    // b, c] into [a, b, card, c], and the whole list is then redrawn.
                    MultiItemEntity entity = dataList.get(2);
                    if(entity instanceof RecommendFeedListItem) {
                        RecommendFeedListItem item = (RecommendFeedListItem) entity;
                        item.setData(recommendList);
                    } else {
                        RecommendFeedListItem item = new RecommendFeedListItem(recommendList);
                        dataList.add(2, item);
                    }
                    dynamicAdapter.notifyDataSetChanged();
                    }
                }, 1000);
            }
        }
    }

    /**
     * A null or empty queue both count as empty.
     */
    public boolean isGiftQueueEmpty() {
        if (giftQueue == null || giftQueue.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns at once on an empty queue; otherwise takes the head URL, and a null or empty URL is
     * removed without being decoded.
     */
    private void playNextGift() {
        if (!isGiftQueueEmpty()) {

        } else {

            return;
        }

        String svgaUrl = giftQueue.poll();

        if (!TextUtils.isEmpty(svgaUrl)) {
            try {
                // Set before decoding starts and cleared on error, on completion and on a
                // malformed URL, so new URLs only wait in the queue while a decode is in progress.
                giftLoading = true;
                SVGAParser parser = new SVGAParser(AppContext.getContext());
                parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        giftLoading = false;
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        giftLoading = false;
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        // Once playing, the view's onFinished callback continues with the next
                        // URL.
                        giftSvgaView.setImageDrawable(drawable);
                        giftSvgaView.startAnimation();
                        Analytics.trackEvent("analy_recommend_show_flower",""+UserLoginInfo.getInstance().getSex());
                    }
                });
            } catch (MalformedURLException e) {
                giftLoading = false;
                LogUtil.getInstance().error(e);
            }
        }
    }

    private void updateEmptyState() {
        // The dialog is dismissed first on every call; the choice between list and empty view then
        // rests on the adapter's data rows alone.
        dismissLoading();
        if (dynamicAdapter.getData().size() > 0) {
            emptyScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyScrollView.setVisibility(View.VISIBLE);
            emptyText.setText(UserViewUtils.getString4(R.string.it_not_moment));
        }
    }

    /**
     * Returns without a dialog while activityRef is unset or its activity is destroyed; otherwise
     * an existing dialog is reused, and any exception from show is only printed.
     */
    public void showLoading(boolean isCancelable, boolean isCanceledOnTouchOutside) {
        if (activityRef == null)
            return;
        if (ImageLoader.isActivityDestroyed(activityRef.get())) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activityRef.get());
        }
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        // Dismisses only a showing dialog but always drops the reference, so the next showLoading
        // creates a fresh one.
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }

    }
}
