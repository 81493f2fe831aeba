// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls. One menu button.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private int background, text, textColor, width, height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int res) { background = res; return this; }
    public SwipeMenuItem setText(int res) { text = res; return this; }
    public SwipeMenuItem setTextColorResource(int res) { textColor = res; return this; }
    public SwipeMenuItem setWidth(int px) { width = px; return this; }
    public SwipeMenuItem setHeight(int px) { height = px; return this; }

    TextView makeView() {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        if (background != 0) v.setBackgroundResource(background);
        if (text != 0) v.setText(text);
        if (textColor != 0) v.setTextColor(context.getResources().getColor(textColor));
        v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return v;
    }
}
