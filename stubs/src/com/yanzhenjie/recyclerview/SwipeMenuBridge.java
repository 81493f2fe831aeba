// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls. A menu button's link back to its row.
package com.yanzhenjie.recyclerview;

import android.widget.HorizontalScrollView;

public class SwipeMenuBridge {
    private final HorizontalScrollView row;

    SwipeMenuBridge(HorizontalScrollView row) {
        this.row = row;
    }

    public void closeMenu() {
        row.smoothScrollTo(0, 0);
    }
}
