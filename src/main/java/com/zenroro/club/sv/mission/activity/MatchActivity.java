/*
 * Hosts a two-tab matching screen: a random-match page and a discover page in a ViewPager, with a
 * MagicIndicator tab strip above them. onCreate reads the launch source, then initViews wires up
 * the buttons, and setupTabs builds the tab models and fragments and connects them to the pager.
 * initNavigator and selectPage keep the strip and the pager in step. tabModels and fragments are
 * filled once and share indexes, so tab i's title belongs to fragment i. Page changes go through
 * selectPage, which logs each newly selected page once.
 */
package com.zenroro.club.sv.mission.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.viewpager.MainViewPager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.mission.activity.discover.DiscoverFragment;
import com.zenroro.club.sv.mission.activity.discover.RandomMatchFragment;
import com.zenroro.club.sv.find.adapter.TabPagerAdapter;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.protocols.TabItemModel;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.zenroro.club.sv.util.StatusBarHelper;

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

public class MatchActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The "from" launch extra, defaulting to 0, decides whether the back button or the close
     * button is shown.
     */
    private int fromSource;
    /**
     * Used as the Context for the tab navigator and for the logs Intent.
     */
    private WeakReference<Activity> activityRef;

    private ImageView backButton, closeButton;

    /**
     * Set in initImmersionBar and applied as the top bar's top margin in initViews, so the margin
     * only takes effect if initImmersionBar has run by then.
     */
    private int statusBarHeight;

    private ConstraintLayout topLayout;

    private MagicIndicator magicIndicator;
    private MainViewPager viewPager;

    private List<TabItemModel> tabModels = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at -1 so that the first position passed to selectPage always differs and is logged.
     */
    private int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        activityRef = new WeakReference<Activity>(this);
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fromSource = getIntent().getIntExtra("from", 0);
        initViews();
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews(){
        topLayout = findViewById(R.id.cl_top_layout);
        // The cast requires the top layout's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        backButton = findViewById(R.id.mission_back);
        closeButton = findViewById(R.id.mission_close);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Source 6 gets the close button, which finishes with a slide-out transition. Every other
        // source, including a missing extra (0), gets the plain back button.
        if(6 == fromSource){
            closeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }else{
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }

        View logsBtn = findViewById(R.id.mission_logs_btn);
        logsBtn.setOnClickListener(this);

        magicIndicator = findViewById(R.id.match_top_title_layout);
        viewPager = findViewById(R.id.match_activity_viewpager);

        // Logs that the screen was shown, tagged with the logged-in user's sex as a string.
        Analytics.onEvent("analy_in_match_show", ""+ UserLoginInfo.getInstance().getSex());
    }

    private void setupTabs(){
        TabItemModel item1 = new TabItemModel();
        item1.setTabTitle(UserViewUtils.getString4(R.string.random_match));
        TabItemModel item2 = new TabItemModel();
        item2.setTabTitle(UserViewUtils.getString4(R.string.discover_match));
        tabModels.add(item1);
        tabModels.add(item2);

        // Fragment order must match tabModels: index 0 is random match (argument 1) and index 1 is
        // discover (argument 2).
        fragments.add(RandomMatchFragment.newInstance(1));
        fragments.add(DiscoverFragment.newInstance(2));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabModels, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        // Page 0 is set before the listener is added, so the first page shows without a page event
        // and currentPage stays -1 until a page is selected.
        viewPager.setCurrentItem(0);

        initNavigator(viewPager, magicIndicator, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper bar = StatusBarHelper.with(this);
        bar.statusBarDarkFont(false, 0.2f);
        bar.init();
        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mission_back:
                finish();
                break;
            case R.id.mission_close:
                finish();
                // The transition is applied right after finish so the closing screen slides out
                // instead of using the default animation.
                ActivityTransitions.slideOutToBottom(MatchActivity.this);
                break;
            case R.id.mission_logs_btn:
                startActivity(new Intent(activityRef.get(), MissionLogsActivity.class));
                Analytics.onEvent("analy_random_match_history_click", ""+UserLoginInfo.getInstance().getSex());
                break;
            default:
                break;
        }
    }

    /**
     * The position argument only sets which tab the strip highlights at first. It should match the
     * pager's current item, as it does with 0 here.
     */
    protected void initNavigator(final ViewPager pager, MagicIndicator indicator, final int position) {
        CommonNavigator commonNavigator = new CommonNavigator(activityRef.get());
        // Adjust mode spreads the two titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from tabModels, so adding a tab requires adding both a model and
                // a fragment.
                return tabModels == null ? 0 : tabModels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ScreenUtil.dip2px(3f));
                indicator.setLineWidth(ScreenUtil.dip2px(14f));
                indicator.setRoundRadius(ScreenUtil.dip2px(2f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // With one tab the indicator line is made transparent. With the two tabs built
                // here, the colored line is used.
                if(getCount() == 1){
                    indicator.setColors(MatchActivity.this.getResources().getColor(R.color.transparent));
                }else{
                    indicator.setColors(MatchActivity.this.getResources().getColor(R.color.match_indicator_line_color));
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleBoldNormalTransitionPagerTitleView simplePagerTitleView = new ScaleBoldNormalTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(ScreenUtil.dip2px(8f), 0,ScreenUtil.dip2px(8f),0);
                // Titles shrink to the ratio of 14dp to 19dp when unselected, which is about 0.74,
                // so a selected title is roughly 19/14 the size of an unselected one.
                simplePagerTitleView.setMinScale((float)ScreenUtil.dip2px(14f) / (float)ScreenUtil.dip2px(19f));
                simplePagerTitleView.setText(tabModels.get(position).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(MatchActivity.this.getResources().getColor(R.color.match_indicator_normal_color));
                simplePagerTitleView.setSelectedColor(MatchActivity.this.getResources().getColor(R.color.match_indicator_select_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only moves the pager. The pager's page listener then updates
                        // the strip and calls selectPage.
                        pager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });

        indicator.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection events to the indicator so the line
        // follows swipes.
        ViewPagerHelper.bind(indicator, pager);
        // Sets the strip's initial highlight directly, because no page event fires for the page
        // that is already showing.
        indicator.onPageSelected(position);
    }

    public void selectPage(int position){
        // The equality guard stops a repeated selection of the same page from logging twice.
        // Calling setCurrentItem from inside onPageSelected with that same position does not start
        // another change.
        if(viewPager != null && currentPage != position){
            Analytics.onEvent("analy_find_page", ""+position);
            viewPager.setCurrentItem(position);
            currentPage = position;
        }
    }
}
