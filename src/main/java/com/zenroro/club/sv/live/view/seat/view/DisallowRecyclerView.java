/*
 * A RecyclerView that asks its parent chain not to intercept on every touch event it dispatches.
 * As a result, ancestors cannot take over the gesture while the list is being touched.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 禁止父布局拦截触摸事件
 */
public class DisallowRecyclerView extends RecyclerView {
    public DisallowRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DisallowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The request is made before dispatching, so it is already in place for the first event of
        // a gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public void setTouch(boolean isTouch) {
    }
}
