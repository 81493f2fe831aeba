// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): a text
// line saying what releasing the pull will do, and the refresh's progress.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Unlike the library's ClassicsHeader, a RelativeLayout with arrow, progress icon, title and
 * last-update time, this stub is a bare TextView with fixed English text.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(60));
        setText("Pull down to refresh");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh: setText("Release to refresh"); break;
            case Refreshing: setText("Refreshing..."); break;
            case None:
            case PullDownToRefresh: setText("Pull down to refresh"); break;
            default:
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        setText(success ? "Refresh completed" : "Refresh failed");
        return 500;
    }
}
