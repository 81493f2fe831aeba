/*
 * Adds a left gap before each SKU item in the horizontal list: 10dp before the first item, 8dp
 * before every later one.
 */
package com.zenroro.club.sv.shop.goods

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.club.core.DensityAdapter

class SkuSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout position 0 is the first item, which gets the wider gap.
        val pos = parent.getChildLayoutPosition(view)
        if (pos == 0) {
            outRect.left = DensityAdapter.dpToPx(10f)
        } else {
            outRect.left = DensityAdapter.dpToPx(8f)
        }
    }
}
