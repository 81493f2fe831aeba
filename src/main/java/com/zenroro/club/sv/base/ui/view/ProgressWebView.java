/*
 * Extends WebView with its own thin horizontal ProgressBar added as a child view. A
 * WebChromeClient shows and updates the bar while a page loads and hides it at 100.
 * onScrollChanged moves the bar to the scroll offset so it stays at the top of the visible area.
 * JavaScript alert dialogs go to an optional listener, and the default handling applies when none
 * is set.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.beltetix.hila.R;

public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 10 pixels high.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_webview);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
        WebSettings webSettings = getSettings();
        webSettings.setGeolocationDatabasePath(context.getCacheDir().getAbsolutePath() + "/cache/"); // 设置定位的数据库路径
        webSettings.setSupportMultipleWindows(true);  //多窗口
        webSettings.setDomStorageEnabled(true); //开启本地DOM存储
        webSettings.setAppCacheEnabled(true);// 启用应用缓存
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast works because WebView is an AbsoluteLayout, which converts a child's layout
        // params to its own type when the child is added.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Children of a WebView scroll with the content, so placing the bar at the scroll offset
        // keeps it pinned to the visible top-left.
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private JsAlertListener listener;

    public void setWebChromeClientListener(JsAlertListener listener) {
        this.listener = listener;
    }

    public interface JsAlertListener {
        boolean onJsAlert2(WebView view, String url, String message, JsResult result);
    }

    /**
     * Inner (non-static) so it can reach the enclosing view's progressBar and listener.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any value below 100 shows the bar again if hidden, so each new page load brings it
            // back.
            if (newProgress == 100) {
                progressBar.setProgress(100);
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE || progressBar.getVisibility() == INVISIBLE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (listener != null) {
                // The listener's return value replaces the default: true tells WebView the alert
                // was handled, and the JsResult is then the listener's to confirm or cancel.
                return listener.onJsAlert2(view, url, message, result);
            } else {
                return super.onJsAlert(view, url, message, result);
            }
        }

    }

}
