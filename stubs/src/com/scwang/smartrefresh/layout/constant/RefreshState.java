// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
