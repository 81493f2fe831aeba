/*
 * Opens the goods purchase dialog for a shop item from a static entry point that needs no adapter
 * or view. Every branch of showBuyDialog, including the fallback for statuses not listed, builds a
 * ShopGoodsDialog for the given item. Each one shows it under the tag "BuyGoodsDialog" on the
 * current activity's support fragment manager, so the outcome is the same whatever
 * buy_entity.status holds.
 */
package com.zenroro.club.sv.shopping.shop.adapter

import androidx.fragment.app.FragmentActivity
import com.zenroro.club.core.LoveClubApplication
import com.zenroro.club.sv.shop.goods.ShopGoodsDialog
import com.zenroro.club.sv.shopping.bean.ShopListResponse

class BuyGoodsHelper:ShopItemActions {

    companion object{
        /**
         * Must run while LoveClubApplication.currentActivity is a FragmentActivity, because the
         * cast in each branch throws otherwise and no dialog is shown.
         */
        fun showBuyDialog(shopInfo:ShopListResponse.DataBean.ShopInfo) {
            if(shopInfo.buy_entity.status == ShopButtonStatus.RENEW.type){
                val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                buyGoodsDialg.show(
                    ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                    "BuyGoodsDialog"
                )
            }else if (shopInfo.buy_entity.status == ShopButtonStatus.BUY.type){
                val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                buyGoodsDialg.show(
                    ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                    "BuyGoodsDialog"
                )
            }else if (shopInfo.buy_entity.status == ShopButtonStatus.DISCOUNT.type){
                val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                buyGoodsDialg.show(
                    ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                    "BuyGoodsDialog"
                )
            }else if (shopInfo.buy_entity.status == ShopButtonStatus.EXCHANGE.type){
                val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                buyGoodsDialg.show(
                    ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                    "BuyGoodsDialog"
                )
            }else {
                // Fallback for any other status value, such as GET or USE, which still opens the
                // same dialog.
                val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                buyGoodsDialg.show(
                    ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                    "BuyGoodsDialog"
                )
            }
        }
    }
}
