/*
 * Loads the two castle photos on the Fresco path for gift 46. The loader's giftUrl and
 * numJsonFileName fields hold the pic1 and pic2 face URLs passed on by playGift, and each is
 * loaded circle-cropped with Glide into castlePhotoOne and castlePhotoTwo.
 */
package com.zenroro.club.sv.room.view.gift;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenroro.club.sv.util.app.AppContext;

class CastleImageLoader implements Runnable {
    final GiftLoader loader;

    CastleImageLoader(GiftLoader giftLoader) {
        this.loader = giftLoader;
    }

    @Override
    public void run() {
        int defaultResourceId = 0;
        RequestBuilder<Drawable> RequestBuilder = Glide.with(AppContext.getContext()).load(loader.giftUrl);
        RequestBuilder.apply(new RequestOptions().placeholder(defaultResourceId).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        RequestBuilder.into(loader.panel.castlePhotoOne);
        // The builder is replaced, not reused, so the second photo gets its own request.
        RequestBuilder = Glide.with(AppContext.getContext()).load(loader.numJsonFileName);
        RequestBuilder.apply(new RequestOptions().placeholder(defaultResourceId).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        RequestBuilder.into(loader.panel.castlePhotoTwo);
    }
}
