// Stands in for youth Banner 2.x (com.youth.banner.Banner), only the members this app calls: pages
// of a BannerAdapter in a ViewPager2 that turn every 3 s (wrapping to the first), pausing while
// touched and while its lifecycle owner is stopped, with a dot indicator at the bottom.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class Banner<T, BA extends BannerAdapter<T, ?>> extends FrameLayout {

    private static final long LOOP_TIME = 3000;

    private final ViewPager2 mViewPager;
    private BA mAdapter;
    private CircleIndicator mIndicator;
    private boolean mLooping;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            // Wraps from the last page to the first with a smooth setCurrentItem that scrolls back
            // across every page. Banner 2.x instead pads a looping banner with an extra page at
            // each end and jumps between them, so it always moves forward by one page.
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        updateIndicator();
        start();
        return this;
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public Banner<T, BA> setDatas(List<T> datas) {
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
            mViewPager.setCurrentItem(0, false);
            updateIndicator();
            start();
        }
        return this;
    }

    public Banner<T, BA> setIndicator(CircleIndicator indicator) {
        if (mIndicator != null) removeView(mIndicator);
        mIndicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        if (mAdapter != null) mAdapter.setOnBannerListener(listener);
        return this;
    }

    /** Turns while the owner is started; stops when it stops or is destroyed. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) start();
            else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) stop();
        });
        return this;
    }

    public Banner<T, BA> start() {
        stop();
        mLooping = true;
        postDelayed(mLoopTask, LOOP_TIME);
        return this;
    }

    public Banner<T, BA> stop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
        return this;
    }

    /** Call after the adapter's items change, so the dots match them. */
    public void setIndicatorPageChange() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count > 0 && mViewPager.getCurrentItem() >= count) mViewPager.setCurrentItem(0, false);
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicator != null && mAdapter != null) {
            mIndicator.onPageChanged(mAdapter.getRealCount(), mViewPager.getCurrentItem());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mLoopTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mLooping) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }
}
