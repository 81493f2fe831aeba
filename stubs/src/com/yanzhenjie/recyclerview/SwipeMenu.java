// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls. The buttons of one side of a row.
package com.yanzhenjie.recyclerview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
