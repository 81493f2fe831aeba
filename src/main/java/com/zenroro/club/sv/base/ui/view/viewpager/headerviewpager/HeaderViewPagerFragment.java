package com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager;

import androidx.fragment.app.Fragment;

/** A page of a HeaderViewPager: it names its scrolling view. */
public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.HeaderPage {
}
