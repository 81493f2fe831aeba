/*
 * Listens to a combo view's fade-in, and the SVGA begins playing when it starts. At its end, when
 * GiftSender reports a seat index below 2, the view stays centered and fades out after 3000 ms.
 * Otherwise it flies to the target user's seat and hands off to FadeOutListener. The fields carry
 * the panel, the view, the queued gift and the single target bean through the chain of listeners.
 */
package com.zenroro.club.sv.room.view.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.bean.GiftInfo;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.util.app.AppContext;
import com.opensource.svgaplayer.SVGAImageView;

import com.zenroro.club.sv.util.DebugLog;

class RepeatGiftListener implements Animator.AnimatorListener {
    final BigGiftPanel panel;
    final SVGAImageView svgaView;
    final GiftInfo info;
    final ChatRoomSendGiftResponse.RepeatNumBean bean;

    RepeatGiftListener(BigGiftPanel panel, SVGAImageView iv,
                       GiftInfo info,
                       ChatRoomSendGiftResponse.RepeatNumBean bean) {
        this.panel = panel;
        svgaView = iv;
        this.info = info;
        this.bean = bean;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        DebugLog.logWithTag("onAnimationStart", "svga开始播放");
        // Playback starts together with the fade-in, so the animation is already moving as it
        // appears.
        svgaView.startAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The seat index is read again here, at the end of the fade-in, not when the view was laid
        // out.
        if (GiftSender.getInstance().getSeatIndex() < 2) {
            final String mp3 = GiftDownloadHelper.getMp3Path(info.getGiftId(), AppContext.getContext());
            if (!TextUtils.isEmpty(mp3)) {
                RingtoneManager.getInstance().loadFile(mp3);
            }
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);

            PropertyValuesHolder animatorX1 = PropertyValuesHolder.ofFloat("scaleX", 0f);
            PropertyValuesHolder animatorY1 = PropertyValuesHolder.ofFloat("scaleY", 0f);
            ObjectAnimator alphaOne = ObjectAnimator.ofPropertyValuesHolder(svgaView, alphaHolder, animatorX1, animatorY1);
            alphaOne.setDuration(500);
            alphaOne.setStartDelay(3000);
            alphaOne.setInterpolator(new LinearInterpolator());
            alphaOne.addListener(new RemoveViewListener(this));
            alphaOne.start();
            return;
        }
        final View seatView = GiftSender.getInstance().getSeatView(bean.getTuid());
        // There is no seat view for the target uid, so the view is removed at once, which still
        // posts finishRunnable.
        if (seatView == null) {
            //座位当前没有人
            panel.removeSvgaView(svgaView);
            return;
        }
        int width = seatView.getMeasuredWidth() / 2;
        int height = seatView.getMeasuredHeight() / 2;
        //头像所在位置
        int local_des[] = new int[2];
        //svga所在位置
        int local_start[] = new int[2];
        seatView.getLocationOnScreen(local_des);
        svgaView.getLocationOnScreen(local_start);
        DebugLog.log("targetx" + local_des[0] + " / " + local_des[1] + "svg/ " + local_start[0] + " / " + local_start[1] + "width /" + svgaView.getMeasuredWidth() + "height /" + svgaView.getMeasuredHeight());
        // Target point depends on funnyType: 1 is the seat's top-left corner, 2 its top center, 4
        // its left middle, and any other value its center. Half the seat's measured size serves as
        // the offset.
        int targetx = local_des[0], targety = local_des[1];
        switch (info.getFunnyType()) {
            case 1://左上角飞入
                targetx = local_des[0];
                targety = local_des[1];
                break;
            case 2:
                //正上方
                targetx += width;
                targety = local_des[1];
                break;
            case 4:
                //左侧中间
                targety += height;
                break;
            default:
                //中间
                targetx += width;
                targety += height;
                break;

        }
        // The translation moves the view's own top-left corner onto the target. Example: a 200 ×
        // 200 seat at (100, 300) with the default type gives target (200, 400); from a view at
        // (50, 50) that is translationX 150 and translationY 350.
        PropertyValuesHolder holderto = PropertyValuesHolder.ofFloat("translationX", targetx - local_start[0]);
        PropertyValuesHolder holderto1 = PropertyValuesHolder.ofFloat("translationY", targety - local_start[1]);
        ObjectAnimator alphaOne = ObjectAnimator.ofPropertyValuesHolder(svgaView, holderto, holderto1);
        alphaOne.setDuration(500);
        alphaOne.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaOne.addListener(new FadeOutListener(this));
        alphaOne.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
