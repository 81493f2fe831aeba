/*
 * Adds nothing to ViewPager; it only has the two constructors for building in code or inflating
 * from XML.
 */
package com.zenroro.club.sv.base.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the match screen's tabs. */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
