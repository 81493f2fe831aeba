package com.zenroro.club.sv.base.ui.view.smartrefresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic text header.
 */
public class AppRefreshHeader extends ClassicsHeader {

    public AppRefreshHeader(Context context) {
        super(context);
    }
}
