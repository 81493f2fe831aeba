// Stands in for BaseRecyclerViewAdapterHelper 2.x
// (com.chad.library.adapter.base.listener.OnItemChildClickListener): a touch listener for the
// RecyclerView that reports taps on the child views a BaseViewHolder registered with addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches each touch without consuming it, feeding a GestureDetector rebuilt whenever the
 * RecyclerView changes. On a single tap it finds the row, subtracts header rows to get the data
 * position, and reports the first registered, shown child whose screen bounds hold the tap.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return dispatchTap(event);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private boolean dispatchTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        if (!(holder instanceof BaseViewHolder)) return false;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return false;
        int x = (int) e.getRawX(), y = (int) e.getRawY();
        Rect rect = new Rect();
        int[] location = new int[2];
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child == null || !child.isShown()) continue;
            child.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
            if (rect.contains(x, y)) {
                onSimpleItemChildClick(adapter, child, position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
