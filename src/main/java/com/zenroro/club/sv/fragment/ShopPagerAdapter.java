/*
 * Feeds a pager with pre-built BaseLiveFragment pages, taking page titles from the title list.
 */
package com.zenroro.club.sv.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenroro.club.sv.shopping.bean.ShopTitleResponse;

import java.util.List;

public final class ShopPagerAdapter extends FragmentPagerAdapter {
    private final List<ShopTitleResponse.DataBean.ListBean> titles;
    private final List<BaseLiveFragment> fragments;

    @SuppressWarnings("unchecked")
    public ShopPagerAdapter(FragmentManager fragmentManager, List<? extends ShopTitleResponse.DataBean.ListBean> titles, List<BaseLiveFragment> fragments) {
        // In this mode only the visible page moves to RESUMED, so BaseLiveFragment's onResume and
        // lazy hook fire only for the current page.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list reference is kept as passed, with an unchecked cast that is safe for reads, so
        // later changes to it change the pages.
        this.titles = (List<ShopTitleResponse.DataBean.ListBean>) titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments needs at least as many entries, or
        // getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
