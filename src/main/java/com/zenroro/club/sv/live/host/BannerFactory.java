/*
 * Builds one clickable image view per banner for a BannerView: it inflates a single image layout
 * with the banner view's context, loads the banner's image URL into it and attaches a
 * BannerClickListener bound to that banner.
 */
package com.zenroro.club.sv.live.host;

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

    BannerFactory(BannerProvider provider, BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public View create(Banner banner, int position, ViewGroup parent) {
        // Inflated with a null root, so the view is returned unattached and the parent argument is
        // not used.
        SimpleDraweeView imageView =
                (SimpleDraweeView) LayoutInflater.from(this.bannerView.getContext())
                .inflate(R.layout.banner_item_image_view, null);
        ImageLoader.loadDefaultImage(imageView, banner.getImgUrl());
        imageView.setOnClickListener(new BannerClickListener(this,banner));
        return imageView;
    }
}
