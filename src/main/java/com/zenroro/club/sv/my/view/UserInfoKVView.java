/*
 * Lays out two text views side by side: the key, read once from the android:text XML attribute at
 * inflation, and the value, which callers set later through setValueStr.
 */
package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A profile field: its name (android:text) and its value. */
public class UserInfoKVView extends LinearLayout {
    protected final TextView keyView, valueView;

    public UserInfoKVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyView = new TextView(context);
        valueView = new TextView(context);
        addView(keyView);
        // Width 0 with weight 1 makes the value take whatever width the key leaves.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        keyView.setText(a.getText(0));
        a.recycle();
    }

    public void setValueStr(String value) {
        valueView.setText(value);
    }
}
