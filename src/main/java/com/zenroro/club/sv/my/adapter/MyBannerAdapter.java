/*
 * Adapter for the zhpan banner view. It creates a BannerViewHolder for each page view and hands
 * each bind, along with the page's position and the page count, to that holder.
 */
package com.zenroro.club.sv.my.adapter;

import android.view.View;

import com.zenroro.club.sv.bean.Banner;
import com.beltetix.hila.R;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Every banner page uses my_banner_item_layout whatever the viewType. Binding is handed to
 * BannerViewHolder.
 */
public final class MyBannerAdapter extends BaseBannerAdapter<Banner, BannerViewHolder> {

  @Override
  public BannerViewHolder createViewHolder(View itemView, int viewType) {
    return new BannerViewHolder(itemView);
  }

  @Override
  protected void onBind(BannerViewHolder holder, Banner data, int position, int pageSize) {
    // pageSize is passed through unchanged for the holder's own use.
    holder.bindData(data, position, pageSize);
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.my_banner_item_layout;
  }
}
