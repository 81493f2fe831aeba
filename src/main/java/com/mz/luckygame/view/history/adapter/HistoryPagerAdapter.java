/*
 * Serves a fixed list of fragments as ViewPager pages: getItem returns the fragment at the
 * position and getCount returns the list size.
 */
package com.mz.luckygame.view.history.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描    述：历史记录页面的 ViewPager 适配器
 */

public final class HistoryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;

    @Override
    public Fragment getItem(int position) {
        return this.pages.get(position);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    public HistoryPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // page on screen is moved to the resumed state.
        super(fm, 1);
        this.pages = (List<Fragment>) pages;
    }
}
