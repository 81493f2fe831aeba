/*
 * Feeds a ViewPager a fixed list of fragments and takes each page's tab title from a matching
 * TabItemModel list. Both lists are kept by reference and indexed by the same position. They must
 * therefore have matching order, and the title list needs an entry for every fragment.
 */
package com.zenroro.club.sv.find.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenroro.club.sv.protocols.TabItemModel;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {



    private List<TabItemModel> tabTitles;
    private List<Fragment> fragments;


    public TabPagerAdapter(FragmentManager manager, List<TabItemModel> tabTitles, List<Fragment> fragments) {
        super(manager);
        this.tabTitles = tabTitles;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment for the position instead of creating one.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount comes from the fragment list, so a shorter title list throws here.
        return tabTitles.get(position).getTabTitle();
    }
}
