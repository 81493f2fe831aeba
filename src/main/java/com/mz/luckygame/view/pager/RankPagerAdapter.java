/*
 * Supplies a fixed list of fragments to a ViewPager: the page count is the list's size and each
 * position returns the list entry at that index.
 */
package com.mz.luckygame.view.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class RankPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public RankPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen reaches the
        // resumed state.
        super(fm, 1);
        // Stores the caller's list itself, cast to List<Fragment> for getItem.
        fragments = (List<Fragment>) pages;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
