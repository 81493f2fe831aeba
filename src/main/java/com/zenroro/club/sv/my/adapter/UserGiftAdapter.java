/*
 * Lists gifts, each as an image loaded from the gift's URL with a text label beside it.
 */
package com.zenroro.club.sv.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.GiftModel;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

public final class UserGiftAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {

  public UserGiftAdapter(List<? extends GiftModel> model) {
    // The unchecked cast lets a list of any GiftModel subtype go to the base adapter, which then
    // holds that same list.
    super(R.layout.item_userinfo_gift, (List<GiftModel>) model);
  }

  @Override
  protected void convert(BaseViewHolder helper, GiftModel item1) {
    ImageView imageView = (ImageView) helper.getView(R.id.item_userinfo_gift_iv);
    ImageLoader.loadDefaultImage(imageView, item1.getGiftUrl());
    // Every row gets the same fixed label, and nothing from the item is used for it.
    helper.setText(R.id.item_userinfo_gift_tv, "玫瑰花车");
  }
}
