// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the view
// shown below the content while more is loaded.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Returns how long (ms) the finished state stays shown before the footer goes back. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows or clears the "no more data" state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
