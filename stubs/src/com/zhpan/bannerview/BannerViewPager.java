// Stands in for BannerViewPager 3.x (com.zhpan.bannerview.BannerViewPager), only the members this app
// calls: pages of a BaseBannerAdapter in a ViewPager2 that turn by themselves every interval,
// endlessly when looping, pausing while touched and while the given lifecycle is paused, with a
// row of dots for the current page.
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 mViewPager;
    private final DotsView mDots;
    private BaseBannerAdapter<T, ?> mAdapter;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private boolean mAutoPlay = true;
    private boolean mPlaying;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mAdapter.getItemCount()) mViewPager.setCurrentItem(0, false);
                else scrollToNext();
            }
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new DotsView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mDots, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mAdapter != null) mDots.select(mAdapter.getListSize(), mAdapter.realPosition(position));
            }
        });
    }

    /** One page's scroll, stretched over the scroll duration. */
    private void scrollToNext() {
        int width = mViewPager.getWidth();
        if (width == 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(mScrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(a -> {
            int value = (Integer) a.getAnimatedValue();
            if (mViewPager.isFakeDragging()) mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mViewPager.isFakeDragging()) mViewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    /**
     * Measured without bounds, the banner takes at most the screen's size: its pages (a looping
     * banner's run a thousand times round) are laid out only as far as that.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        android.util.DisplayMetrics screen = getResources().getDisplayMetrics();
        super.onMeasure(bounded(widthMeasureSpec, screen.widthPixels), bounded(heightMeasureSpec, screen.heightPixels));
    }

    private static int bounded(int spec, int size) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST) : spec;
    }

    public BaseBannerAdapter<T, ?> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ?> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /** Only IndicatorStyle.CIRCLE (0) is drawn. */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        // The style argument is ignored, so circles are drawn whatever is passed. The library
        // switches to dash or rounded-rectangle sliders for those styles.
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mDots.mNormalColor = normalColor;
        mDots.mCheckedColor = checkedColor;
        mDots.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mDots.mRadius = radius;
        mDots.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mDots.mGap = gap;
        mDots.requestLayout();
        return this;
    }

    public BannerViewPager<T> showIndicator(boolean show) {
        mDots.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** Pauses with the lifecycle's owner and stops when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    /** Shows the pages of the adapter set before. */
    public void create(List<T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mViewPager.setAdapter(mAdapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null) return;
        mAdapter.setData(data);
        int size = mAdapter.getListSize();
        mViewPager.setCurrentItem(mAdapter.loops() ? size * (BaseBannerAdapter.LOOP_COUNT / 2) : 0, false);
        mDots.select(size, 0);
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        if (!mAutoPlay || mAdapter == null || mAdapter.getListSize() < 2) return;
        mPlaying = true;
        postDelayed(mLoopTask, mInterval);
    }

    public void stopLoop() {
        mPlaying = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mLoopTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPlaying) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    /** The dots: one per page, the current one in the checked colour. */
    private static final class DotsView extends View {
        int mNormalColor = 0x88FFFFFF, mCheckedColor = 0xFFFFFFFF;
        int mRadius, mGap;
        private int mCount, mCurrent;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotsView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            mRadius = (int) (4 * density);
            mGap = (int) (4 * density);
        }

        void select(int count, int current) {
            mCount = count;
            mCurrent = current;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = mCount <= 1 ? 0 : mCount * 2 * mRadius + (mCount - 1) * mGap;
            setMeasuredDimension(width, 2 * mRadius);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mCount <= 1) return;
            for (int i = 0; i < mCount; i++) {
                mPaint.setColor(i == mCurrent ? mCheckedColor : mNormalColor);
                canvas.drawCircle(mRadius + i * (2 * mRadius + mGap), mRadius, mRadius, mPaint);
            }
        }
    }
}
