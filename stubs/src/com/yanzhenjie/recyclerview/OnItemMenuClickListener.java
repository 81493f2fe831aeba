// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls.
package com.yanzhenjie.recyclerview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
