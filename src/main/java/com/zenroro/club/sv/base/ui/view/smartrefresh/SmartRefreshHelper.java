package com.zenroro.club.sv.base.ui.view.smartrefresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's common handling of its pull-to-refresh lists.
 */
public class SmartRefreshHelper {
    /** Gives the list the standard header and footer. */
    public static void setup(SmartRefreshLayout layout) {
        layout.setRefreshHeader(new ClassicsHeader(layout.getContext()));
        layout.setRefreshFooter(new ClassicsFooter(layout.getContext()));
    }

    /** Starts a refresh as if the user had pulled the list. */
    public static void refresh(SmartRefreshLayout layout) {
        layout.autoRefresh();
    }

    /** Ends any refresh or load in progress, allows loading more again and loads the list anew. */
    public static void reset(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
        layout.resetNoMoreData();
        layout.autoRefresh();
    }
}
