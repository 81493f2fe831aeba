/*
 * Binds shop items into list rows built on BaseQuickAdapter. convert fills an avatar-goods view
 * binding with the name, hot tag, description, prices, images and a status label, then passes the
 * status button to the shared ShopItemActions logic. The three button hooks forward to the
 * interface's DefaultImpls with this adapter as the receiver. Each holder keeps a release callback
 * that convert sets and onViewRecycled fires, and that callback drops the binding captured for the
 * row.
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

import app.ui.binding.ItemGoodsAvatarBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 商店个人资料adapter
 */
public final class ShopListProfileAdapter
        extends BaseQuickAdapter<ShopInfo, BaseViewHolder>
        implements ShopItemActions {


    public ShopListProfileAdapter(int layoutResId, List<ShopInfo> data) {
        super(R.layout.shop_list_item_profile, data);
    }

    public void bindButton(final Button view, final int position, final ShopInfo shopInfo,
                                    final List<ShopInfo> data,
                                    final BaseQuickAdapter<ShopInfo, BaseViewHolder> adapter) {

        // Forwards to the interface's default body and passes this adapter as the receiver that
        // body works on.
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
        // The binding sits in a mutable holder so the anonymous release callback below can clear
        // it after this method returns.
        final Ref.ObjectRef<ItemGoodsAvatarBinding> binding = new Ref.ObjectRef<>();
        binding.element = ItemGoodsAvatarBinding.bind(helper.itemView);
        // release the binding when the holder is recycled
        helper.setmHolderRelease(new BaseViewHolder.HolderRelease() {
            @Override
            public final void clear() {
                binding.element = null;
            }
        });

        // A null item draws nothing, and the row keeps whatever it showed before.
        if (item == null || binding.element == null) return;
        ItemGoodsAvatarBinding view = binding.element;
        view.goodsNameText.setText(item.getName());
        // Only a show_tag of exactly 1 shows the hot flag. Any other value hides it with GONE, so
        // it takes no space.
        view.hotFlagImage.setVisibility(item.getShow_tag() == 1 ? View.VISIBLE : View.GONE);
        view.goodsOwnNumText.setText(item.getDes());
        // Price texts fall back to null when price_info is absent, which empties the text a
        // recycled row may still hold.
        view.goodsPriceDesText.setText(item.getPrice_info() != null ? item.getPrice_info().getPrice_des() : null);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is added back alongside
        // the strike-through for the original price.
        view.goodsPriceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.goodsPriceOldText.setText(item.getPrice_info() != null ? item.getPrice_info().getOri_price_des() : null);
        ImageLoader.loadDefaultImage(view.avatarImage, item.getUser_info() != null ? item.getUser_info().getAppface() : null);
        // The preview loads preview_new and uses a transparent drawable as its placeholder.
        ImageLoader.loadPlaceholderImage(view.avatarPreview, item.getPreview_new(), R.drawable.transparent_img);
        // The label is looked up in buy_status, with the buy entity's status as the key.
        view.statusButton.setText(item.getBuy_status().get(item.getBuy_entity().getStatus()));
        view.goodsOwnTimeText.setText(item.getPrice_info() != null ? item.getPrice_info().getFormat_date() : null);

        // Passes the button to the shared action logic along with the current adapter position,
        // the backing list and this adapter.
        bindButton(view.statusButton, helper.getAdapterPosition(), item, this.mData, this);
    }


    @Override
    public void onViewRecycled(final BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // This is the release registered in convert. The null check covers a holder that has none.
        BaseViewHolder.HolderRelease release = holder.getmHolderRelease();
        if (release != null) {
            release.clear();
        }

    }
}
