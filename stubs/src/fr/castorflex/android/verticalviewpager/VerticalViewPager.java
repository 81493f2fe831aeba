// Stand-in for castorflex's VerticalViewPager (fr.castorflex.android.verticalviewpager): the
// AndroidX ViewPager, paged by vertical swipes (a touch's x and y are swapped before the pager
// sees it); pages are still laid out side by side. As castorflex's, it leaves a drag to a view under
// the finger that scrolls vertically that way.
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        float w = getWidth(), h = getHeight();
        // the pager's own question comes with x and y swapped: back to the finger's
        return v == this && w > 0 && h > 0 ? scrollsVertically(v, false, (int) (dx / w * h), (int) (y / h * w), (int) (x / w * h))
                : super.canScroll(v, checkV, dx, x, y);
    }

    private boolean scrollsVertically(View v, boolean checkV, int dy, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + v.getScrollX() - child.getLeft(), cy = y + v.getScrollY() - child.getTop();
                if (cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight()
                        && scrollsVertically(child, true, dy, cx, cy)) {
                    return true;
                }
            }
        }
        return checkV && v.canScrollVertically(-dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
