/*
 * Callback that receives the new UnreadCounts when a filter changes.
 */
package com.zenroro.club.sv.live.cache;

public interface FilterListener {
    void onFilterChanged(UnreadCounts unreadNum);
}
