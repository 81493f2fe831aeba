/*
 * Adds nothing to RecyclerView. It has the three standard constructors, so it can be built in code
 * or inflated from XML with or without a default style.
 */
package com.zenroro.club.sv.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The recycler view used inside the app's pull-to-refresh lists.
 */
public class AppRecyclerView extends RecyclerView {
    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
