/*
 * Builds the view for each banner slide that BannerView requests: an image loaded from the
 * banner's URL, with a click listener bound to that one banner.
 */
package com.zenroro.club.sv.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

class BannerFactory implements BannerView.BannerItemFactory<Banner> {
    final BannerView bannerView;
    BannerFactory(FindChildAdapter findChildAdapter, BannerView bannerView){
        this.bannerView = bannerView;
    }
    @Override
    public View create(Banner item, int index, ViewGroup layout) {
        SimpleDraweeView iv = (SimpleDraweeView) LayoutInflater.from(bannerView.getContext()).inflate(R.layout.banner_item_image_view, null);
        ImageLoader.loadDefaultImage(iv,item.getImgUrl());
        // Each slide gets its own listener that holds this factory, so at tap time the listener
        // reaches bannerView's context through it.
        iv.setOnClickListener(new BannerClickListener(this,item));
        return iv;
    }
}
