/*
 * Ends a combo view's flight to its seat. When the translation finishes, it plays the gift's sound
 * if a file exists and holds the view for 3000 ms. It then fades and shrinks the view to nothing
 * over 500 ms, after which RemoveSvgaListener takes it off the panel.
 */
package com.zenroro.club.sv.room.view.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;
import com.zenroro.club.sv.util.app.AppContext;

class FadeOutListener implements Animator.AnimatorListener {
    final RepeatGiftListener repeatListener;

    FadeOutListener(RepeatGiftListener repeatGiftListener) {
        this.repeatListener = repeatGiftListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final String mp3 = GiftDownloadHelper.getMp3Path(repeatListener.info.getGiftId(), AppContext.getContext());
        if (!TextUtils.isEmpty(mp3)) {
            RingtoneManager.getInstance().loadFile(mp3);
        }
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);

        // Single-value holders animate from the view's current scale, which is 1 after the
        // fade-in, down to 0.
        PropertyValuesHolder animatorX1 = PropertyValuesHolder.ofFloat("scaleX", 0f);
        PropertyValuesHolder animatorY1 = PropertyValuesHolder.ofFloat("scaleY", 0f);
        ObjectAnimator alphaOne = ObjectAnimator.ofPropertyValuesHolder(repeatListener.svgaView, alphaHolder, animatorX1, animatorY1);
        alphaOne.setDuration(500);
        alphaOne.setStartDelay(3000);
        alphaOne.setInterpolator(new LinearInterpolator());
        alphaOne.addListener(new RemoveSvgaListener(this));
        alphaOne.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
