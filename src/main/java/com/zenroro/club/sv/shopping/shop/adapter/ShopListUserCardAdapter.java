/*
 * Binds shop items into user-card rows built on BaseQuickAdapter. convert fills a frame-goods view
 * binding with the name, hot tag, description, prices, avatar, preview and status label, then
 * passes the status button to ShopItemActions. The button hooks forward to the interface's
 * DefaultImpls with this adapter as the receiver. A release callback stored on each holder during
 * convert runs in onViewRecycled and drops the binding captured for that row.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.shopping.bean.ShopListResponse.DataBean.ShopInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import app.ui.binding.ItemGoodsFrameBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 商店个人卡片列表
 */
public final class ShopListUserCardAdapter
        extends BaseQuickAdapter<ShopInfo, BaseViewHolder>
        implements ShopItemActions {


    public ShopListUserCardAdapter(int layoutResId, List<ShopInfo> data) {
        super(R.layout.shop_list_item_user_card, data);
    }

    public void bindButton(final Button view, final int position, final ShopInfo shopInfo,
                                    final List<ShopInfo> data,
                                    final BaseQuickAdapter<ShopInfo, BaseViewHolder> adapter) {

        // Forwards to the interface's default body, with this adapter as the receiver.
        ShopItemActions.DefaultImpls.bindButton(this, view, position, shopInfo, data, adapter);

    }

    @Override
    public void setHonour(final Button view, final int position,
                          final ShopInfo shopInfo,
                          final List<ShopInfo> data,
                          final BaseQuickAdapter<ShopInfo, BaseViewHolder> adapter) {
        // Uses the same forwarding pattern as bindButton.
        ShopItemActions.DefaultImpls.setHonour(this, view, position, shopInfo, data, adapter);
    }

    @Override
    public void removeHonour(final Button view, final int position,
                             final ShopInfo shopInfo,
                             final List<ShopInfo> data,
                             final BaseQuickAdapter<ShopInfo, BaseViewHolder> adapter) {
        ShopItemActions.DefaultImpls.removeHonour(this, view, position, shopInfo, data, adapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopInfo item) {
        // The binding is held in a mutable reference so the release callback can null it once the
        // holder is recycled.
        final Ref.ObjectRef<ItemGoodsFrameBinding> binding = new Ref.ObjectRef<>();
        binding.element = ItemGoodsFrameBinding.bind(helper.itemView);

        // release the binding when the holder is recycled
        helper.setmHolderRelease(new BaseViewHolder.HolderRelease() {
            @Override
            public final void clear() {
                binding.element = null;
            }
        });

        // A null item leaves the row untouched.
        if (item == null || binding.element == null) return;

        ItemGoodsFrameBinding view = binding.element;
        view.goodsNameText.setText(item.getName());
        // The hot flag is visible only when show_tag equals 1. Otherwise it is GONE and leaves no
        // gap.
        view.hotFlagImage.setVisibility(item.getShow_tag() == 1 ? View.VISIBLE : View.GONE);
        view.goodsOwnNumText.setText(item.getDes());
        // When price_info is missing, the price texts are set to null, so a reused row shows
        // nothing stale.
        view.goodsPriceDesText.setText(item.getPrice_info() != null ? item.getPrice_info().getPrice_des() : null);
        // Because setFlags overwrites every paint flag, anti-aliasing is set together with the
        // strike-through.
        view.goodsPriceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.goodsPriceOldText.setText(item.getPrice_info() != null ? item.getPrice_info().getOri_price_des() : null);

        ImageLoader.loadDefaultImage(view.avatarImage, item.getUser_info() != null ? item.getUser_info().getAppface() : null);
        // Unlike the profile list, the preview comes from getPreview through the default loader,
        // with no transparent placeholder.
        ImageLoader.loadDefaultImage(view.avatarPreview, item.getPreview());
        // The button text comes from buy_status, keyed by the buy entity's status.
        view.statusButton.setText(item.getBuy_status().get(item.getBuy_entity().getStatus()));
        view.goodsOwnTimeText.setText(item.getPrice_info() != null ? item.getPrice_info().getFormat_date() : null);

        // Passes the adapter position, the backing list and this adapter so the shared button
        // logic works on the same data.
        bindButton(view.statusButton, helper.getAdapterPosition(), item, this.mData, this);
    }


    @Override
    public void onViewRecycled(final BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // This is the callback set in convert. The check skips holders where none was registered.
        BaseViewHolder.HolderRelease release = holder.getmHolderRelease();
        if (release != null) {
            release.clear();
        }

    }
}
