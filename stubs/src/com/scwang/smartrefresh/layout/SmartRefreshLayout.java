// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), only the
// members this app calls: holds one content view with a header above and a footer below it. Pulling
// the content down past the header's height and letting go refreshes; pulling it up past the
// footer's height, or scrolling a RecyclerView to its end, loads more. The app ends either with the
// finish* calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * Unlike the library, this layout takes part in no nested scrolling; drags are caught only through
 * onInterceptTouchEvent and onTouchEvent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private View mScrollTarget;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;

    private int mSpinner;
    private float mTouchX, mTouchY;
    private boolean mDragging;
    private boolean mDragDown;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && canLoadMore() && mLoadMoreListener != null) startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // More than three children are allowed here and extra ones are laid out like the content,
        // where the library throws.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no header or footer child, the library falls back to its radar header and
        // ball-pulse footer (or a creator set app-wide); here the classic ones are used.
        if (mHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader.getView() && child != mFooter.getView()) mContent = child;
            }
        }
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).removeOnScrollListener(mAutoLoadMore);
            ((RecyclerView) target).addOnScrollListener(mAutoLoadMore);
        }
    }

    /** The view that scrolls: the content itself, or the first list or scroll view inside it. */
    private View scrollTarget() {
        if (mScrollTarget != null || mContent == null) return mScrollTarget != null ? mScrollTarget : mContent;
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return mScrollTarget = view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return mContent;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (isEdge(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private boolean isEdge(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- dragging ----

    private boolean canRefresh() {
        View target = scrollTarget();
        return mEnableRefresh && mState == RefreshState.None && target != null && !target.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        View target = scrollTarget();
        return mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && target != null && !target.canScrollVertically(1);
    }

    private boolean startDrag(float x, float y) {
        float dy = y - mTouchY;
        if (Math.abs(dy) <= Math.abs(x - mTouchX)) return false;
        if (dy > mTouchSlop && canRefresh()) {
            mDragDown = true;
        } else if (dy < -mTouchSlop && canLoadMore()) {
            mDragDown = false;
        } else {
            return false;
        }
        mTouchY = y;
        mDragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDrag(ev.getX(), ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDrag(ev.getX(), ev.getY())) return true;
                float offset = (ev.getY() - mTouchY) * DRAG_RATE;
                if (mDragDown) {
                    moveSpinner((int) Math.max(0, offset));
                    setState(mSpinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner((int) Math.min(0, offset));
                    setState(-mSpinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int headerHeight() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private void setState(RefreshState state) {
        if (mState == state) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else finishRefresh();
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight());
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        else finishLoadMore();
    }

    /** Starts a refresh as if pulled down; false when refreshing is off or one is running. */
    public boolean autoRefresh() {
        // The refresh listener is called at once here; the library first animates the header open
        // and calls it when that ends.
        if (!mEnableRefresh || mState != RefreshState.None) return false;
        startRefresh();
        return true;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns loading more on, unless setEnableLoadMore() chose otherwise. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) return this;
        int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> {
            if (mState != RefreshState.RefreshFinish) return;
            setState(RefreshState.None);
            animateSpinner(0);
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading) return this;
        int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
        setState(RefreshState.LoadFinish);
        postDelayed(() -> {
            if (mState != RefreshState.LoadFinish) return;
            setState(RefreshState.None);
            View target = scrollTarget();
            // Rows loaded under the footer scroll into its place instead of jumping.
            if (target != null && target.canScrollVertically(1)) {
                target.scrollBy(0, -mSpinner);
                moveSpinner(0);
            } else {
                animateSpinner(0);
            }
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    private RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        return this;
    }
}
