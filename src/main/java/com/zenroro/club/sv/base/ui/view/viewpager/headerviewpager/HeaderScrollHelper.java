package com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager;

import android.view.View;

/** Tells whether the page under a HeaderViewPager's header is scrolled to its top. */
public class HeaderScrollHelper {
    public interface HeaderPage {
        /** The page's vertically scrolling view, or null if it has none. */
        View getScrollableView();
    }

    public static boolean isTop(HeaderPage page) {
        View view = page == null ? null : page.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
