/*
 * Binds shop items into rows that show a name, a hot flag, a description, prices, an ownership
 * date, a status button and sample text drawn over a downloaded bubble image. Each convert call
 * stores the row's GoodsItemBinding in a Ref shared with a ShopListBubblesRelease set on the
 * holder, and onViewRecycled clears it. The bubble image is fetched through Glide into a
 * BubbleImageTarget, which sets the background after convert has returned. The button and honour
 * actions go to the ShopItemActions default implementations, which receive this adapter and its
 * data list.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.ui.binding.GoodsItemBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ShopListBubblesAdapter extends BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo,
		BaseViewHolder> implements ShopItemActions{

	// Text colors of the bubble sample text as inflated from the layout, read on the first bind.
	private ColorStateList defaultBubbleTextColor;

	public ShopListBubblesAdapter(int layoutResId, List<ShopListResponse.DataBean.ShopInfo> data) {
		super(R.layout.shop_list_item_bubbles, data);
	}

	// Loads the bubble image as the view's background, falling back to default_res.
	private final void loadBubble(TextView view, String url, int default_res){
		// The request is asynchronous: the target gets the bitmap or the failure later, and it
		// uses default_res both when the load fails and when the bitmap cannot become a
		// nine-patch.
		RequestBuilder<Bitmap> with;
		with = Glide.with(view.getContext()).asBitmap();
		with.load(url);
		RequestOptions requestOptions;
		requestOptions = new RequestOptions();
		// RESOURCE caches the decoded and transformed result on disk rather than the source data.
		requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		with.apply(requestOptions);
		with.into(new BubbleImageTarget(view, default_res));
	}

	/**
	 * Forwards to the interface's default implementation and passes this adapter as the receiver.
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
		final Ref.ObjectRef<GoodsItemBinding> ref = new Ref.ObjectRef<>();
		View root = helper.itemView;
		ref.element = GoodsItemBinding.bind(root);
		helper.setmHolderRelease(new ShopListBubblesRelease(ref));
		if (item != null) {
			GoodsItemBinding binding = ref.element;
			if (binding != null) {
				TextView goodsName = binding.goodsName;
				goodsName.setText(item.getName());
				ImageView hotFlag;
				// Only show_tag == 1 shows the flag; every other value hides it with GONE, so its
				// space collapses.
				if (item.getShow_tag() == 1) {
					hotFlag = binding.hotFlag;
					hotFlag.setVisibility(View.VISIBLE);
				} else{
					hotFlag = binding.hotFlag;
					hotFlag.setVisibility(View.GONE);
				}
				TextView goodsOwnNum = binding.goodsOwnNum;
				goodsOwnNum.setText(item.getDes());
				TextView goodsPriceDes = binding.goodsPriceDes;
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo = item.getPrice_info();
				// A missing price_info leaves the text null, which a TextView shows as empty; the
				// same guard repeats for the old price and the date below.
				goodsPriceDes.setText(priceInfo != null ? priceInfo.getPrice_des() : null);
				TextView goodsPriceOld = binding.goodsPriceOld;
				TextPaint paint = goodsPriceOld.getPaint();
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo1 = item.getPrice_info();
				goodsPriceOld.setText(priceInfo1 != null ? priceInfo1.getOri_price_des() : null);
				Button statusBtn = binding.statusBtn;
				List<String> buy_status = item.getBuy_status();
				ShopListResponse.DataBean.ShopInfo.BuyEntityBean buy_entity = item.getBuy_entity();
				// status is used as an index into buy_status: with buy_status ["A", "B"], status 1
				// shows "B". buy_status and buy_entity must be non-null and status must lie inside
				// the list, or this line throws.
				statusBtn.setText(buy_status.get(buy_entity.getStatus()));
				TextView goodsOwnTime = binding.goodsOwnTime;
				ShopListResponse.DataBean.ShopInfo.PriceDesBean priceInfo2 = item.getPrice_info();
				goodsOwnTime.setText(priceInfo2 != null ? priceInfo2.getFormat_date() : null);

				// 装扮展示
				TextView bubbleText = binding.bubbleText;
				bubbleText.setText(item.getBubble_text());
				// Captured only on the first bind, before any item color is applied, so it holds
				// the layout's own colors. Capturing it later could pick up an earlier item's
				// parsed color from a recycled view.
				if (defaultBubbleTextColor == null) {
					defaultBubbleTextColor = bubbleText.getTextColors();
				}
				// A null or empty text_color restores the layout color; any other value must be a
				// string Color.parseColor accepts, or it throws IllegalArgumentException.
				if (item.getText_color() != null && !item.getText_color().equals("")) {
					binding.bubbleText.setTextColor(Color.parseColor(item.getText_color()));
				} else {
					binding.bubbleText.setTextColor(defaultBubbleTextColor);
				}
				String preview = item.getPreview();
				// The placeholder resource stands in as the background if the preview fails to
				// load or to convert.
				loadBubble(bubbleText, preview, R.drawable.nim_message_item_right);
				// Sets 26dp of horizontal padding on each side and no vertical padding on every
				// bind, so recycled views start from the same values.
				binding.bubbleText.setPadding(DensityAdapter.dpToPx((float)26), ScreenUtil.dip2px((float)0), DensityAdapter.dpToPx((float)26), ScreenUtil.dip2px((float)0));

				// getAdapterPosition reflects pending adapter changes and is
				// RecyclerView.NO_POSITION (-1) when the holder has no bound item.
				int adapterPosition = helper.getAdapterPosition();
				List<ShopListResponse.DataBean.ShopInfo> mData = this.mData;
				// Runs last, after the status text is set, with the whole data list and this
				// adapter.
				bindButton(statusBtn, adapterPosition, item, mData, this);
			}
		}
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder.getmHolderRelease()!= null) {
			// Nulls the Ref's element, so the recycled holder keeps no reference to the binding
			// made in convert.
			holder.getmHolderRelease().clear();
		}
	}

	/**
	 * Forwards to ShopItemActions.DefaultImpls.bindButton; convert calls it once for each bound
	 * row.
	 */
	public void bindButton(Button view, int position, ShopListResponse.DataBean.ShopInfo item, List<ShopListResponse.DataBean.ShopInfo> data, BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder> adapter) {
		ShopItemActions.DefaultImpls.bindButton(this, view, position, item, data,
				adapter);
	}
}
