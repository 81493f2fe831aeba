/*
 * A ViewPager that neither intercepts nor handles touches, since both touch methods return false;
 * users cannot swipe between pages, so pages change through calls such as setCurrentItem.
 */
package com.mz.luckygame.view.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class InterceptViewPager extends ViewPager {
    public InterceptViewPager(Context context) {
        this(context, null);
    }

    public InterceptViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
