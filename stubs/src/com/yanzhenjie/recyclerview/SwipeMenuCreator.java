// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls.
package com.yanzhenjie.recyclerview;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
