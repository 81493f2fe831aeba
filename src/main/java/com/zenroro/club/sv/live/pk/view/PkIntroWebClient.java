/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true stops any outside handling.
 */
package com.zenroro.club.sv.live.pk.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PkIntroWebClient extends WebViewClient{

    final PkIntroDialog dialog;

    PkIntroWebClient(PkIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        v.loadUrl(url);
        return true;
    }
}
