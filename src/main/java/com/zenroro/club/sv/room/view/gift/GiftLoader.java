/*
 * Posted by playGift for gifts that GiftDownloadHelper.isSvgaGift accepts. It resolves the gift's
 * local URI and plays it through a Fresco controller whose GiftImageListener later finishes the
 * gift. pic1 and pic2, the sender and receiver faces, are kept in giftUrl and numJsonFileName for
 * CastleImageLoader.
 */
package com.zenroro.club.sv.room.view.gift;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;
import com.zenroro.club.sv.util.app.AppContext;

class GiftLoader implements Runnable {
    final BigGiftPanel panel;
    final int giftId;
    final String giftUrl;
    final String numJsonFileName;

    GiftLoader(BigGiftPanel panel, int giftId, String pic1, String pic2) {
        this.panel = panel;
        this.giftId = giftId;
        this.giftUrl = pic1;
        this.numJsonFileName = pic2;
    }

    @Override
    public void run() {
        Uri uri = GiftDownloadHelper.getGiftUri(giftId, AppContext.getContext());
        // No local file: finish after 10 ms so the queue moves on.
        if (uri == null) {
            panel.postDelayed(panel.finishRunnable, 10);
            return;
        }
        DraweeController animatable = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setControllerListener(new GiftImageListener(this)).build();
        // Gifts 48 and 50 use the separate noble view and play no sound here. The rest use
        // webpGiftView and choose a sound by gift id.
        if (giftId == 48 || giftId == 50) {
            panel.nobleGiftView.setController(animatable);
        } else {
            panel.webpGiftView.setController(animatable);
            if (giftId == 46) {//城堡场景播放城堡音效，播放两张图片
                RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.CASTLE_MUSIC);
                panel.post(new CastleImageLoader(this));
            } else if (giftId == 84) {//守护场景播放守护音效
                RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.SHOUHU_MUSIC);
            } else {
                String mp3 = GiftDownloadHelper.getMp3Path(giftId, AppContext.getContext());
                if (!TextUtils.isEmpty(mp3)) {
                    RingtoneManager.getInstance().loadFile(mp3);
                }
            }
        }

    }
}
