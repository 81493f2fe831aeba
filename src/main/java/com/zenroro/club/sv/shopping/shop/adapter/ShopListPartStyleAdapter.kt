/*
 * Shows shop goods as rows of shop_list_item_party_back through BaseQuickAdapter. convert binds
 * each row with ItemGoodsBinding and fills in the name, tag, description, prices and preview
 * image. It then hands the status button to bindButton from ShopItemActions, together with mData
 * and this adapter, so honour actions change this adapter's own list and redraw it. The binding
 * sits in a Ref.ObjectRef, which a HolderRelease set on the holder clears in onViewRecycled.
 */
package com.zenroro.club.sv.shopping.shop.adapter

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenroro.club.core.LoveClubApplication
import com.zenroro.club.sv.shop.goods.ImageDialog
import com.zenroro.club.sv.shopping.bean.ShopListResponse
import com.zenroro.club.sv.util.ImageLoader
import com.beltetix.hila.R
import kotlin.jvm.internal.Ref
import app.ui.binding.ItemGoodsBinding

class ShopListPartStyleAdapter(itemType:Int, list : MutableList<ShopListResponse.DataBean.ShopInfo>?) : BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo,BaseViewHolder>(R.layout.shop_list_item_party_back,list) , ShopItemActions{

    /**
     * Holds the same Ref that convert filled, so clear drops that holder's binding.
     */
    private class ViewHolderRelease(private val ref: Ref.ObjectRef<ItemGoodsBinding>) : BaseViewHolder.HolderRelease {
        override fun clear() {
            ref.element = null
        }
    }

    override fun convert(helper: BaseViewHolder, info: ShopListResponse.DataBean.ShopInfo?) {
        val ref = Ref.ObjectRef<ItemGoodsBinding>()
        ref.element = ItemGoodsBinding.bind(helper.itemView)
        helper.mHolderRelease = ViewHolderRelease(ref)
        info?.let { data ->
            ref.element?.let { binding->
                binding.goodsName.text = data.name
                binding.hotFlag.visibility = if(data.show_tag == 1) View.VISIBLE else View.GONE
                binding.goodsOwnNum.text = data.des
                binding.goodsPriceDes.text = data.price_info?.price_des
                // Assigning the flags replaces any other flags on the paint with strike-through
                // and anti-aliasing, so the old price is shown crossed out.
                binding.goodsPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.goodsPriceOld.text = data.price_info?.ori_price_des
                ImageLoader.loadPlaceholderImage(binding.avatarPreview, data.preview, R.drawable.ic_placeholder_party)
                // The label is looked up in buy_status with the current status, so it follows
                // changes made by setHonour or removeHonour on the next redraw.
                binding.statusBtn.text = data.buy_status[data.buy_entity.status]

                binding.goodsOwnTime.text = data.price_info?.format_date
                // The adapter position is read now and captured by the button's click listener.
                bindButton(binding.statusBtn,helper.adapterPosition,data,mData,this)

                val curPreview = data.preview
                binding.avatarPreview.setOnClickListener(ImagePreviewClickListener(curPreview))
            }

        }
    }

    private class ImagePreviewClickListener(private val url: String?) : View.OnClickListener{

        override fun onClick(v: View?) {
            // A null preview URL makes the click do nothing.
            val imageDialog= ImageDialog(url ?: return)
            imageDialog.show((LoveClubApplication.currentActivity as FragmentActivity).supportFragmentManager,"ShopShowBigImgDialog")
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.mHolderRelease?.let { holder.mHolderRelease.clear() }
    }
}
