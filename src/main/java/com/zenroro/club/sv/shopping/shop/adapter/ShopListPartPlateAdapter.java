/*
 * Binds shop items into profile rows with the same layout and binding class as the cover adapter:
 * a name, a hot flag, a description, current and struck-through prices, a round avatar, a preview
 * image, a status button and an ownership date. Each convert call keeps the row's
 * ItemGoodsAvatarBinding in a Ref shared with a ShopListPartPlateRelease on the holder, and
 * onViewRecycled clears it. The button and honour actions are delegated to the ShopItemActions
 * default implementations with this adapter and its data list.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import app.ui.binding.ItemGoodsAvatarBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ShopListPartPlateAdapter extends BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo,
		BaseViewHolder> implements ShopItemActions{

	public ShopListPartPlateAdapter(int layoutResId, List<ShopListResponse.DataBean.ShopInfo> data) {
		super(R.layout.shop_list_item_profile, data);
	}

	/**
	 * Forwards to the interface's default implementation with this adapter as the receiver.
	 */
	@Override
	public void setHonour(Button view, int position, ShopListResponse.DataBean.ShopInfo item,
											  List<ShopListResponse.DataBean.ShopInfo> data,
											  BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder> adapter) {
		ShopItemActions.DefaultImpls.setHonour(this, view, position, item, data,
				adapter);
	}

	@Override
	public void removeHonour(Button view, int position, ShopListResponse.DataBean.ShopInfo item,
													 List<ShopListResponse.DataBean.ShopInfo> data,
													 BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder> adapter) {
		ShopItemActions.DefaultImpls.removeHonour(this, view, position, item, data,
				adapter);
	}

	@Override
	protected void convert(BaseViewHolder helper, final ShopListResponse.DataBean.ShopInfo item) {
		// A fresh Ref is made on each bind; the release object set on the holder refers to this
		// bind's Ref only.
		final Ref.ObjectRef<ItemGoodsAvatarBinding> ref = new Ref.ObjectRef<>();
		View root = helper.itemView;
		ref.element = ItemGoodsAvatarBinding.bind(root);
		helper.setmHolderRelease(new ShopListPartPlateRelease(ref));
		if (item != null) {
			ItemGoodsAvatarBinding binding = ref.element;
			if (binding != null) {
				TextView goodsName = binding.goodsNameText;
				goodsName.setText(item.getName());
				ImageView hotFlag;
				// The flag shows only when show_tag == 1; any other value hides it with GONE.
				if (item.getShow_tag() == 1) {
					hotFlag = binding.hotFlagImage;
					hotFlag.setVisibility(View.VISIBLE);
				} else{
					hotFlag = binding.hotFlagImage;
					hotFlag.setVisibility(View.GONE);
				}
				TextView goodsOwnNum = binding.goodsOwnNumText;
				goodsOwnNum.setText(item.getDes());
				TextView goodsPriceDes = binding.goodsPriceDesText;
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo = item.getPrice_info();
				// A null price_info gives null text, which shows as empty; the old price and the
				// date below use the same guard.
				goodsPriceDes.setText(priceInfo != null ? priceInfo.getPrice_des() : null);
				TextView goodsPriceOld = binding.goodsPriceOldText;
				TextPaint paint = goodsPriceOld.getPaint();
				// setFlags replaces the full flag set, leaving only strike-through and
				// anti-aliasing on this paint.
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo1 = item.getPrice_info();
				goodsPriceOld.setText(priceInfo1 != null ? priceInfo1.getOri_price_des() : null);

				CircleImageView civ = binding.avatarImage;
				ShopListResponse.DataBean.ShopInfo.UserInfoBean user_info = item.getUser_info();
				// A missing user_info sends a null URL to the loader rather than failing here.
				ImageLoader.loadDefaultImage(civ,user_info != null ? user_info.getAppface() : null);
				ImageView iv = binding.avatarPreview;
				ImageLoader.loadDefaultImage(iv,item.getPreview());

				Button statusBtn = binding.statusButton;
				List<String> buy_status = item.getBuy_status();
				ShopListResponse.DataBean.ShopInfo.BuyEntityBean buy_entity = item.getBuy_entity();
				// status picks an entry of buy_status by index: with ["A", "B"], status 1 shows
				// "B". A null list or entity, or an index outside the list, throws.
				statusBtn.setText(buy_status.get(buy_entity.getStatus()));
				TextView goodsOwnTime = binding.goodsOwnTimeText;
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo2 = item.getPrice_info();
				goodsOwnTime.setText(priceInfo2 != null ? priceInfo2.getFormat_date() : null);

				// getAdapterPosition accounts for pending adapter updates and returns NO_POSITION
				// (-1) when the holder is unbound.
				int adapterPosition = helper.getAdapterPosition();
				List<ShopListResponse.DataBean.ShopInfo> mData = this.mData;
				bindButton(statusBtn, adapterPosition, item, mData, this);
			}
		}
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		super.onViewRecycled(holder);
		// Nulls the shared Ref's element, so the recycled holder stops referencing the binding.
		if (holder.getmHolderRelease()!= null) {
			holder.getmHolderRelease().clear();
		}
	}

	/**
	 * Forwards to ShopItemActions.DefaultImpls.bindButton; convert calls it after the status text
	 * is set.
	 */
	public void bindButton(Button view, int position, ShopListResponse.DataBean.ShopInfo item, List<ShopListResponse.DataBean.ShopInfo> data, BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder> adapter) {
		ShopItemActions.DefaultImpls.bindButton(this, view, position, item, data,
				adapter);
	}
}
