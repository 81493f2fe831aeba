// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): a text
// line saying what releasing the pull will do, the load's progress, or that nothing more is left.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Unlike the library's ClassicsFooter, a RelativeLayout with arrow, progress icon and title
 * drawing text from resources, this stub is a bare TextView with fixed English text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(60));
        setText("Pull up to load more");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) return;
        switch (newState) {
            case ReleaseToLoad: setText("Release to load more"); break;
            case Loading: setText("Loading..."); break;
            case None:
            case PullUpToLoad: setText("Pull up to load more"); break;
            default:
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (noMoreData) return 0;
        setText(success ? "Load completed" : "Load failed");
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? "No more data" : "Pull up to load more");
        return true;
    }
}
