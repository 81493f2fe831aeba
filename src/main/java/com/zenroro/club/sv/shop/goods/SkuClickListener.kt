/*
 * Handles taps in the SKU list of ShopGoodsDialog: it stores the tapped SKU's id on the dialog,
 * marks only that SKU selected, shows its name in the buy-time text and redraws the whole list.
 */
package com.zenroro.club.sv.shop.goods

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ui.binding.ShopBuyGoodsBinding

internal class SkuClickListener(
    private val binding: ShopBuyGoodsBinding,
    private val dialog: ShopGoodsDialog
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // skuId is set before the early return, so tapping the already selected SKU still updates
        // it but skips the redraw.
        dialog.skuId = dialog.skuList[position].id
        if (dialog.skuList[position].select == 1) return

        dialog.skuList[position].select = 1
        dialog.skuList.forEachIndexed { index, sku ->
            if (index != position) {
                sku.select = 0
            }
        }
        binding.goodsBuyTime.text = dialog.skuList[position].name
        adapter.notifyDataSetChanged()
    }

}
