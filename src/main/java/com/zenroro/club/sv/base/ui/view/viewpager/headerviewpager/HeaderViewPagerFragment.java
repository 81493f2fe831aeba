package com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager;

import com.zenroro.club.sv.base.ui.view.BaseFragment;

/**
 * A page of a HeaderViewPager: it names its scrolling view, and hears when it resumes
 * (onResumeBase), stops (onStopPlayback), is shown or hidden, or is asked back to its top.
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.HeaderPage {

    @Override
    public void onResume() {
        super.onResume();
        onResumeBase();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopPlayback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    public void onResumeBase() {
    }

    public void onStopPlayback() {
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    public void scrollToTopAndRefresh() {
    }
}
