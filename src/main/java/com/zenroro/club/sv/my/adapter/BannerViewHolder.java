/*
 * Binds one banner page: it loads the banner image with a placeholder and attaches a click
 * listener for that banner.
 */
package com.zenroro.club.sv.my.adapter;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.zhpan.bannerview.BaseViewHolder;

public final class BannerViewHolder extends BaseViewHolder<Banner> {

  public BannerViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bindData(Banner data, int position, int pageSize) {
    SimpleDraweeView imageView = (SimpleDraweeView) findView(R.id.banner_img);
    // Null data passes a null URL, and the click listener is still attached and receives null.
    ImageLoader.loadPlaceholderImage(imageView, data != null ? data.getImgUrl() : null,
        R.drawable.ic_placeholder_banner);
    imageView.setOnClickListener(new BannerClickListener(data));
  }
}
