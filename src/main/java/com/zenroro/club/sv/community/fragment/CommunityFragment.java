/*
 * Shows the community screen: a top bar with search, filter and post buttons sits above a view
 * pager, and a MagicIndicator draws the pager's tabs. onViewCreated wires the top bar before the
 * pager, because selectPage, which the pager's page listener calls, writes to the top bar views.
 * tabItems and fragments are parallel lists: the title at index i names the page at index i, and
 * both the pager adapter and the indicator read them. currentPosition tracks the shown page, so
 * hide, refresh and analytics calls reach only that child.
 */
package com.zenroro.club.sv.community.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.view.viewpager.NoScrollViewPager;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPagerFragment;
import com.zenroro.club.sv.dynamic.view.DynamicPushSelectDialog;
import com.zenroro.club.sv.find.activity.SearchUserActivity;
import com.zenroro.club.sv.frame.base.BaseFragment;
import com.zenroro.club.sv.protocols.TabItemModel;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.find.adapter.TabPagerAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleBoldNormalTransitionPagerTitleView;

public class CommunityFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Held weakly so this fragment does not keep its activity reachable; onClick reads it back
     * with get() on each tap.
     */
    private WeakReference<Activity> activityRef;
    private MagicIndicator magicIndicator;
    private CommonNavigator navigator;
    private NoScrollViewPager viewPager;
    /**
     * Stays -1 until the pager is set up with its first page; the forwarding methods below treat
     * any index outside fragments as no current page.
     */
    private int currentPosition = -1;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Tab titles, one for each entry in fragments at the same index; the navigator's getCount and
     * getTitleView read this list.
     */
    List<TabItemModel> tabItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();//展示的页面

    ConstraintLayout topIndicatorLayout;
    LinearLayout topHomeBgLayout;
    public View pushDynamicView;

    /**
     * The single page this fragment adds, also stored as the first entry of fragments.
     */
    FeedFragment feedFragment;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads it back.
     */
    public static CommunityFragment newInstance() {
        Bundle args = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_feed, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is captured here, once the view exists, for the click handlers.
        activityRef = new WeakReference<Activity>(getActivity());

        loadRequired = true;
        // Top views come first because selectPage, reached from the listener that initViewPager
        // adds, writes to topIndicatorLayout, navigator and pushDynamicView.
        initTopViews(view);
        initViewPager(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the base class handling first, then passes the same hidden flag down to the shown child
     * page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (currentPosition >= 0 && currentPosition < fragments.size()) {
            // Every page is a Fragment, so the feed page (not a BaseFragment) hears it too.
            Fragment fragment = fragments.get(currentPosition);
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Stopping the host is also reported through the base class's onHidden hook.
     */
    @Override
    public void onStop() {
        super.onStop();

        onHidden();
    }

    /**
     * Left empty; the pages are built directly in onViewCreated.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onPauseTab() {
        super.onPauseTab();

    }

    @Override
    public void onReloadTab() {
        super.onReloadTab();
    }

    @Override
    public void refreshCurrentPage() {
        // Refresh goes only to the shown page, a header pager page such as the feed; before the
        // pager is set up nothing happens.
        if (currentPosition >= 0 && currentPosition < fragments.size()) {
            // Every entry of fragments must extend HeaderViewPagerFragment, or this cast throws
            // ClassCastException.
            HeaderViewPagerFragment fragment = (HeaderViewPagerFragment) fragments.get(currentPosition);
            if (fragment != null) {
                fragment.scrollToTopAndRefresh();
            }
        }
    }

    /**
     * Builds the tab and page lists, attaches them to the pager, places the indicator below the
     * status bar, and sends page changes to selectPage.
     */
    private void initViewPager(View rootView) {

        TabItemModel followItem = new TabItemModel();
        followItem.setTabTitle(UserViewUtils.getString4(R.string.follow));

        TabItemModel discoverItem = new TabItemModel();
        discoverItem.setTabTitle(UserViewUtils.getString4(R.string.feed));
        // The title and its page are added together, which keeps tabItems and fragments the same
        // length and aligned by index.
        tabItems.add(discoverItem);
        feedFragment = FeedFragment.newInstance(1);
        fragments.add(feedFragment);

        viewPager = rootView.findViewById(R.id.fragment_find_viewpager);
        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager() , tabItems , fragments);
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        // The feed is the only page, at index 0; no page event fires for it, so it is noted here.
        viewPager.setCurrentItem(0);
        currentPosition = 0;

        magicIndicator = rootView.findViewById(R.id.home_top_title_layout);

        // statusBarHeight comes from BaseFragment; used as the top margin, it keeps the tab titles
        // below the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) magicIndicator.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        // The indicator starts on tab 0, matching the pager item set above.
        initIndicator(viewPager, magicIndicator, 0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and title taps end up here.
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTopViews(View rootView) {
        View mTopFilterImg = rootView.findViewById(R.id.home_top_filter);
        View mTopSearchImg = rootView.findViewById(R.id.home_top_search);

        topIndicatorLayout = rootView.findViewById(R.id.home_top_indicator_layout);
        topHomeBgLayout = rootView.findViewById(R.id.home_top_home_bg);
        pushDynamicView = rootView.findViewById(R.id.iv_push_dynamic);

        // The filter, search and post buttons share this fragment's onClick, which tells them
        // apart by view id.
        mTopFilterImg.setOnClickListener(this);
        mTopSearchImg.setOnClickListener(this);
        pushDynamicView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        String eventString = "";
        switch (view.getId()) {
            case R.id.home_top_search:
                // Search opens SearchUserActivity and returns early, so no click event is tracked
                // for it.
                intent = new Intent(activityRef.get(), SearchUserActivity.class);
                activityRef.get().startActivity(intent);
                return;
            case R.id.home_top_filter:
                eventString = "home_filter_btn";
                // When DoubleUtils reports a fast repeat tap, the method returns before tracking;
                // otherwise the filter button's only effect here is the home_filter_btn event.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                break;

            case  R.id.iv_push_dynamic:
                eventString = "community_post_show";
                // The post dialog opens first, and community_post_show is tracked afterwards.
                new DynamicPushSelectDialog(activityRef.get()).show();
                break;
            default:
                return;
        }

        // Only the filter and post branches reach this line; search and unknown ids have already
        // returned.
        Analytics.trackClick(eventString);
    }

    /**
     * Builds a navigator that takes its count and titles from tabItems, attaches it to the
     * indicator, and binds the indicator to the pager so that scroll and selection events move the
     * line.
     */
    protected void initIndicator(final ViewPager viewPager, final MagicIndicator magicIndicator, final int defaultIndex) {
        navigator = new CommonNavigator(getActivity());
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Mode 2 is paired with the fixed 18dp line width set below; the line is 3dp high
                // with 3dp corners.
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(3));
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(18));
                linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleBoldNormalTransitionPagerTitleView simplePagerTitleView = new ScaleBoldNormalTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                // Unselected titles shrink to the ratio of 16dp to 22dp in pixels; at density 3
                // that is 48/66, about 0.73, so a 22sp title looks about 16sp when not selected.
                simplePagerTitleView.setMinScale(ScreenUtil.dip2px(16) / (float) ScreenUtil.dip2px(22));
                simplePagerTitleView.setText(tabItems.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.indicator_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.indicator_select_color));
                // A title tap only moves the pager; the pager's listener then calls selectPage.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        };

        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Binding does not report the starting page, so the indicator is told directly which tab
        // is selected.
        magicIndicator.onPageSelected(defaultIndex);
    }

    /**
     * Returns early while viewPager is still null (before initViewPager) and when index equals
     * currentPosition, so repeat calls track nothing. Otherwise it records analy_find_page with
     * the index as text, for example "1" for index 1. It then moves the pager, which does nothing
     * when a swipe already got there, and stores the new position.
     */
    public void selectPage(int index) {
        if (viewPager == null) {
            return;
        }

        if (currentPosition == index) {
            return;
        }

        Analytics.trackSingleEvent("analy_find_page", index + "");
        viewPager.setCurrentItem(index);
        currentPosition = index;
        // Each new selection shows the tab bar and post button, hides the home background, and
        // redraws the titles.
        topIndicatorLayout.setVisibility(View.VISIBLE);
        navigator.notifyDataSetChanged();
        pushDynamicView.setVisibility(View.VISIBLE);

        topHomeBgLayout.setVisibility(View.GONE);

        String tabEvent;
        // Indexes 0, 1 and 2 map to a community_tab event name. Any other index returns without
        // that event, but only after the page switch above has been done.
        switch (index) {
            case 0:
                tabEvent = "community_follow";
                break;
            case 1:
                tabEvent = "community_rec";
                break;
            case 2:
                tabEvent = "community_video";
                break;
            default:
                return;
        }
        Analytics.trackEventWithAction("community_tab", "click", tabEvent);
    }

}
