/*
 * Binds a list of price options into rows showing a tag, a name, the current price, the
 * struck-through original price, a coin icon and a selected or normal frame. Each convert call
 * stores the row's view binding in a Ref that it shares with a GoodsPriceRelease installed on the
 * holder. onViewRecycled clears that Ref through the holder's release hook.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import app.ui.binding.ItemShopBuyGoodsBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class GoodsPriceAdapter extends BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo.SkuBean,
		BaseViewHolder> {

	public GoodsPriceAdapter(List<ShopListResponse.DataBean.ShopInfo.SkuBean> data) {
		super(R.layout.item_shop_buy_goods, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, final ShopListResponse.DataBean.ShopInfo.SkuBean item) {
		final Ref.ObjectRef<ItemShopBuyGoodsBinding> ref = new Ref.ObjectRef<>();
		View root = helper.itemView;
		ref.element = ItemShopBuyGoodsBinding.bind(root);
		helper.setmHolderRelease(new GoodsPriceRelease(ref));
		if (item != null) {
			ItemShopBuyGoodsBinding binding = ref.element;
			if (binding != null) {
				TextView goodsTag = binding.goodsTag;
				CharSequence title = item.getTitle();
				// INVISIBLE rather than GONE keeps the tag's space, so rows with and without a
				// title keep the same layout.
				goodsTag.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
				goodsTag.setText(item.getTitle());
				TextView goodsBuyOwnTime = binding.goodsBuyOwnTime;
				goodsBuyOwnTime.setText(item.getName());
				TextView goodsPrice = binding.goodsPrice;
				goodsPrice.setText(item.getPrice_des());
				TextView goodsPriceOld = binding.goodsPriceOld;
				goodsPriceOld.setText(item.getOri_price_des());
				TextPaint paint = goodsPriceOld.getPaint();
				// setFlags replaces the whole flag set, so this line adds strike-through, keeps
				// anti-aliasing on and drops any other flag the paint had.
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				ImageLoader.loadDefaultImage(binding.coinImg,item.getCoin_url());
				// Only select == 1 gets the selected frame; 0 or any other value shows the normal
				// one.
				binding.goodsInfo.setBackgroundResource(item.getSelect() == 1 ? R.drawable.shape_round_shop_buy_sel
						: R.drawable.shape_round_shop_buy_nor);
			}
		}
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder.getmHolderRelease()!= null) {
			holder.getmHolderRelease().clear();
		}
	}
}
