/*
 * Drives completion of gifts played through Fresco. A failed load posts finishRunnable at once. A
 * loaded animation is started, and finishRunnable is scheduled after a delay in milliseconds taken
 * from GiftDownloadHelper.getPrice for the gift id.
 */
package com.zenroro.club.sv.room.view.gift;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;

import com.zenroro.club.sv.util.DebugLog;

class GiftImageListener extends BaseControllerListener<ImageInfo> {
    final GiftLoader loader;

    GiftImageListener(GiftLoader giftLoader) {
        this.loader = giftLoader;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        DebugLog.log(throwable.toString());
        loader.panel.postDelayed(loader.panel.finishRunnable, 0);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        // With no animatable, nothing is started or scheduled here.
        if (anim != null) {
            anim.start();
            loader.panel.postDelayed(loader.panel.finishRunnable, GiftDownloadHelper.getPrice(loader.giftId));
            // Gift 46 gets the same castle fade schedule as on the SVGA path: 7000 ms in and 11500
            // ms out.
            if (loader.giftId == 46) {
                loader.panel.removeCallbacks(loader.panel.castleFadeInRunnable);
                loader.panel.removeCallbacks(loader.panel.castleFadeOutRunnable);
                loader.panel.postDelayed(loader.panel.castleFadeInRunnable, 7*1000);
                loader.panel.postDelayed(loader.panel.castleFadeOutRunnable, (7+4) * 1000 + 500);
            }
        }
    }
}
