/*
 * Shows a detail screen with four swipeable tabs, each an AllDetailChildFragment built from a type
 * key. initView fills the titles and fragments lists in step and hands them to a
 * FragmentPagerAdapter. It then wires a MagicIndicator tab strip whose tab count comes from the
 * same titles list. Swipes on the ViewPager are forwarded to the strip, and taps on a tab title
 * move the pager, so both stay on the same page. The back button in the top bar finishes the
 * activity.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.my.fragment.AllDetailChildFragment;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AllDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index i of fragments must match index i of titles, because the adapter and the tab strip
     * read both lists by the same position.
     */
    private List<AllDetailChildFragment> fragments;
    private List<String> titles = new ArrayList();

    private class AllDetailPagerAdapter extends FragmentPagerAdapter {
        AllDetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public int getCount() {
            return fragments.size();
        }

        public Fragment getItem(int i) {
            return (Fragment) fragments.get(i);
        }

        /**
         * Overridden without calling super, so the base adapter does not detach pages that scroll
         * out of range.
         */
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        }

        public CharSequence getPageTitle(int i) {
            return (CharSequence) titles.get(i);
        }
    }

    /**
     * The int argument only sets which tab the strip highlights first, not the pager's position;
     * initView passes 0, which is also the page a ViewPager starts on.
     */
    private void setupIndicator(final ViewPager viewPager, MagicIndicator magicIndicator, int i) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount() {
                // Returns 0 when titles is null, which leaves the strip without tabs.
                return titles==null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The line is 3dp tall and 20dp wide with 1.5dp rounded ends, and its moves
                // between tabs accelerate at the start and decelerate at the end.
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(3.0f));
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(20.0f));
                linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(1.5f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(new int[]{getResources().getColor(R.color.indicator_line_color)});
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText((CharSequence) titles.get(index));
                simplePagerTitleView.setTextSize(13.0f);
                // Each title gets an equal share of CachedSizes.cachedRatio, truncated to an int;
                // with four titles, each is a quarter of that value.
                simplePagerTitleView.setWidth((int) (CachedSizes.cachedRatio / titles.size()));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.indicator_normal_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.indicator_select_color));
                // index is captured separately for each title, so a tap jumps the pager straight
                // to that tab.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Scroll states, offsets and selections are forwarded to the strip, so its line follows
        // the pager while the user drags.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        magicIndicator.onPageSelected(i);
    }

    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(UserViewUtils.getString4(R.string.detail));
        findViewById(R.id.top_back).setOnClickListener(this);
        fragments = new ArrayList();
        // Titles and fragments are appended in pairs, in the same order. initView runs once, from
        // onCreate; a second run would append every title again, because titles is never cleared.
        titles.add(UserViewUtils.getString4(R.string.all));
        titles.add(UserViewUtils.getString4(R.string.obtain));
        titles.add(UserViewUtils.getString4(R.string.consume));
        fragments.add(AllDetailChildFragment.newInstance("all"));
        fragments.add(AllDetailChildFragment.newInstance("get"));
        fragments.add(AllDetailChildFragment.newInstance("cost"));
        // Both branches add the same title. Only the fragment key differs: "pay" when getSex()
        // returns 1, and "cash" for any other value.
        if (UserLoginInfo.getInstance().getSex() == 1) {
            titles.add(UserViewUtils.getString4(R.string.pay));
            fragments.add(AllDetailChildFragment.newInstance("pay"));
        } else {
            titles.add(UserViewUtils.getString4(R.string.pay));
            fragments.add(AllDetailChildFragment.newInstance("cash"));
        }
        ViewPager pager=(ViewPager)findViewById(R.id.activity_all_detail_content_viewpager);
        pager.setAdapter(new AllDetailPagerAdapter(getSupportFragmentManager()));
        // Called after both lists are full, because the strip takes its tab count and labels from
        // titles when the navigator is set.
        setupIndicator(pager,(MagicIndicator) findViewById(R.id.activity_all_detail_title_layout), 0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_detail);
        // initView looks up views in activity_all_detail, so it has to run after setContentView.
        initView();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.top_back) {
            finish();
        }
    }
}
