/*
 * Shows contacts in four tabs, each backed by a fragment in a ViewPager. Tab clicks, the "fans"
 * intent extra and page swipes all go through selectTab, which greys the old tab, darkens the new
 * one and moves the pager. onPageScrolled slides a 16dp indicator line under the tabs as the pages
 * move. currentTab starts at -1 so that the first selection has no previous tab to grey out.
 */
package com.zenroro.club.sv.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.msg.fragment.CloseFragment;
import com.zenroro.club.sv.msg.fragment.FansFragment;
import com.zenroro.club.sv.msg.fragment.FollowFragment;
import com.zenroro.club.sv.msg.fragment.LatelyFragment;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class ContactListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index order is 0 close, 1 follow, 2 fans, 3 lately, and it matches tabViews and the click
     * cases.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabViews = new TextView[4];
    private View indicatorLine;
    private int lineWidth;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        // An extra of "0" to "3" picks the starting tab, and a missing or other value picks tab 0.
        // initView must run before init, which uses viewPager, and both must run before selectTab.
        String position = getIntent().getStringExtra("fans");
        initView();
        init();
        if (!TextUtils.isEmpty(position)) {
            if ("0".equals(position)) {
                selectTab(0);
            } else if ("1".equals(position)) {
                selectTab(1);
            } else if ("2".equals(position)) {
                selectTab(2);
            } else if ("3".equals(position)) {
                selectTab(3);
            } else {
                selectTab(0);
            }
        } else {
            selectTab(0);
        }
    }

    private void init() {
        CloseFragment closeFragment = new CloseFragment();
        FollowFragment followFragment = new FollowFragment();
        FansFragment fansFragment = new FansFragment();
        LatelyFragment visitorFragment = new LatelyFragment();
        fragments.add(closeFragment);
        fragments.add(followFragment);
        fragments.add(fansFragment);
        fragments.add(visitorFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorLine.getLayoutParams();
                // The tab row is treated as four equal slots of cachedRatio/4, and the line is
                // centred in the slot at the fractional position. For example, with cachedRatio
                // 1080, lineWidth 48, position 1 and offset 0: 135 - 24 + 270 = 381. lineWidth/2
                // uses integer division.
                params.leftMargin = (int) (CachedSizes.cachedRatio / 8F - lineWidth / 2 + CachedSizes.cachedRatio / 4f * (position + positionOffset));
                indicatorLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // selectTab's equality check stops this from looping when selectTab itself moved
                // the pager.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        TextView title = findViewById(R.id.top_title);
        title.setText(UserViewUtils.getString4(R.string.contacts));
        findViewById(R.id.top_back).setOnClickListener(this);
        viewPager = findViewById(R.id.follow_and_fans_match_list_vp);
        // Keeps up to two pages on each side alive beside the current one.
        viewPager.setOffscreenPageLimit(2);
        indicatorLine = findViewById(R.id.follow_and_fans_line_view);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorLine.getLayoutParams();
        lineWidth = ScreenUtil.dip2px(16.0f);
        params.width = lineWidth;

        tabViews[0] = findViewById(R.id.tab_friend);
        tabViews[1] = findViewById(R.id.tab_follow);
        tabViews[2] = findViewById(R.id.tab_fans);
        tabViews[3] = findViewById(R.id.tab_visitor);

        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        tabViews[2].setOnClickListener(this);
        tabViews[3].setOnClickListener(this);

    }

    private void selectTab(int position) {
        // Re-selecting the current tab does nothing, which also ends the round trip through
        // onPageSelected.
        if (position == currentTab) {
            return;
        }
        // A value of -1 means there is no earlier tab to recolor.
        if (currentTab >= 0) {
            tabViews[currentTab].setTextColor(getResources().getColor(R.color.color_grey_999999));
        }
        tabViews[position].setTextColor(getResources().getColor(R.color.color_black_333333));
        currentTab = position;
        viewPager.setCurrentItem(position, true);
    }

    private int currentTab = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tab_friend:
                selectTab(0);
                break;
            case R.id.tab_follow:
                selectTab(1);
                break;
            case R.id.tab_fans:
                selectTab(2);
                break;
            case R.id.tab_visitor:
                selectTab(3);
                break;
        }
    }


    class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init rather than creating new ones.
            return fragments.get(position);
        }

        /**
         * Left empty, so the pager never removes fragments from the FragmentManager, and pages
         * outside the offscreen limit stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
