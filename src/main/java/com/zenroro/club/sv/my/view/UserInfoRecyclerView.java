/*
 * Stacks a title, a four-column tag grid and an empty-hint text vertically, with the labels read
 * from android:text and android:hint. setItems and showEmpty switch which of the grid and the hint
 * is visible. The adapter is created once and only its data is replaced.
 */
package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.my.adapter.FeaturesAdapter;

import java.util.ArrayList;
import java.util.List;

/** A titled (android:text) grid of profile tags, or an empty hint (android:hint) when there are none. */
public class UserInfoRecyclerView extends LinearLayout {
    private final RecyclerView recycler;
    private final TextView emptyView;
    private final FeaturesAdapter adapter = new FeaturesAdapter(new ArrayList<>());

    public UserInfoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        emptyView = new TextView(context);
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        recycler.setAdapter(adapter);
        // Index 0 of the result is text and index 1 is hint, following the order of this attribute
        // array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        emptyView.setText(a.getText(1));
        title.setText(a.getText(0));
        a.recycle();
        addView(title);
        addView(recycler);
        addView(emptyView);
        // The hint starts hidden, so the grid shows, even with no items, until showEmpty is
        // called.
        emptyView.setVisibility(GONE);
    }

    public void setItems(List<? extends FeaturesAdapter.FeatureItem> items) {
        recycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(GONE);
        // The items go to the adapter in a new list, so later changes to the caller's list do not
        // reach it.
        adapter.setNewData(new ArrayList<>(items));
    }

    public void showEmpty() {
        recycler.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }
}
