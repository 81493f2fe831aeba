/*
 * Supplies a fixed list of fragments as ViewPager pages, one page per list entry, in list order.
 */
package com.zenroro.club.sv.find.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference and read directly by getItem and getCount, so every requested position
     * must be below the list's size.
     */
    private List<? extends Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Both destroyItem overloads have empty bodies and skip the FragmentPagerAdapter
     * implementation. As a result, a page leaving the kept range is not detached.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
