/*
 * Two static helpers for vertical RecyclerView lists: one tests whether the list is scrolled to
 * its end, the other jumps to the last item.
 */
package com.zenroro.club.sv.avchat.call;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    public static boolean isAtBottom(RecyclerView recyclerView) {

        if (recyclerView == null) {
            return false;
        }
        // At bottom when visible extent plus offset reaches the range, e.g. 800 + 1200 >= 2000.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }


    public static void scrollToBottom(LinearLayoutManager manager, RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getAdapter() != null) {
            // Offset 0 puts the last item's start at the list's start edge; manager must be
            // non-null.
            manager.scrollToPositionWithOffset(recyclerView.getAdapter().getItemCount() - 1, 0);
        }
    }
}
