/*
 * Feeds a fixed fragment list to a view pager: page count and pages come from the fragment list,
 * and each title comes from the indicator at the same index. The indicator list therefore needs at
 * least as many entries as there are fragments.
 */
package com.zenroro.club.sv.live.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenroro.club.sv.protocols.TabItemModel;

import java.util.List;

public final class LiveTabPagerAdapter extends FragmentPagerAdapter {
  private final List<TabItemModel> tabIndicators;
  private final List<Fragment> fragments;

  public LiveTabPagerAdapter(FragmentManager fm, List<? extends TabItemModel> tabIndicators,
      List<? extends Fragment> tabItemList) {
    // Only the current page's fragment is resumed and the others stop at STARTED, so a page's
    // onResume marks its tab becoming current.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.tabIndicators = (List<TabItemModel>) tabIndicators;
    this.fragments = (List<Fragment>) tabItemList;
  }

  @Override
  public Fragment getItem(int position) {
    return this.fragments.get(position);
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.tabIndicators.get(position).getTabTitle();
  }
}
