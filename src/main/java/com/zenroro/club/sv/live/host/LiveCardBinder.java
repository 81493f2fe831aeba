/*
 * Binds one live-room card in a recycled list from the item's master data and audience list. bind
 * first hides every optional view through listTag and the avatar loop, then shows only what the
 * data calls for: stat views chosen by live type, PK icon, distance, cover, area flag, audience
 * avatars, room name and two tag slots. When a luck-time period is still running it drives a
 * progress animation from the time already elapsed and stores a release hook on the holder that
 * cancels it.
 */
package com.zenroro.club.sv.live.host;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveCardBinder {

    /**
     * item.getMasterData() must be non-null, since its fields are read without checks.
     */
    public static void bind(BaseViewHolder helper, LiveCfgItem item, int position) {
        HallMasterData data = item.getMasterData();
        ImageView cover = helper.getView(R.id.host_cover);
        TextView audienceNum = helper.getView(R.id.tv_audience_num);
        ImageView flag = helper.getView(R.id.iv_area);
        TextView houseOwnName = helper.getView(R.id.tv_host_own_name);
        TextView left_bottom_tag = helper.getView(R.id.live_tag);
        TextView right_top_tag = helper.getView(R.id.live_tag_rank);
        TextView pk_tag = helper.getView(R.id.live_tag_PK);
        TextView pk_tag2 = helper.getView(R.id.live_tag_PK2);
        ImageView pk_flg = helper.getView(R.id.icon_pk);
        TextView hearScore = (FontTextView) helper.getView(R.id.live_tag_PK_heat);
        LinearLayout line = helper.getView(R.id.host_room_audience_layout);
        LottieAnimationView mAudioAnim = helper.getView(R.id.audio_anim);

        // Live type 2 shows the audio animation with the audience count, type 4 shows only the
        // heat score and only when the formatted score is non-empty, and every other type shows
        // only the audience count; the animation is stopped whenever it is hidden.
        if (data.getLive_type() == 2) {
            mAudioAnim.setVisibility(View.VISIBLE);
            audienceNum.setVisibility(View.VISIBLE);
            hearScore.setVisibility(View.GONE);
            // Guarded so rebinding a card whose animation is already playing does not restart it.
            if (!mAudioAnim.isAnimating()) {
                mAudioAnim.playAnimation();
            }
        } else {
            if (data.getLive_type() == 4) {
                audienceNum.setVisibility(View.GONE);
                mAudioAnim.setVisibility(View.GONE);
                mAudioAnim.cancelAnimation();
                mAudioAnim.clearAnimation();
                if (TextUtils.isEmpty(data.getScore_format())) {
                    hearScore.setVisibility(View.GONE);
                } else {
                    hearScore.setVisibility(View.VISIBLE);
                    hearScore.setText(data.getScore_format());
                }
            } else {
                audienceNum.setVisibility(View.VISIBLE);
                hearScore.setVisibility(View.GONE);
                mAudioAnim.setVisibility(View.GONE);
                mAudioAnim.cancelAnimation();
                mAudioAnim.clearAnimation();
            }
        }

        LottieAnimationView luckTime = helper.getView(R.id.live_luck_time);
        LottieAnimationView luckTimeYuan = helper.getView(R.id.live_luck_time_yuan);
        TextView geolocation = helper.getView(R.id.tv_local_distance);

        // Resets the tag and luck views left over from the card this holder showed before.
        listTag(left_bottom_tag, right_top_tag, pk_tag, pk_tag2, luckTime, luckTimeYuan);

        if (data.getPk_flg() == 1) {
            pk_flg.setVisibility(View.VISIBLE);
        } else {
            pk_flg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getDistance())) {
            geolocation.setText(data.getDistance());
            geolocation.setVisibility(View.VISIBLE);
        } else {
            geolocation.setVisibility(View.GONE);
        }

        // The six avatar slots start hidden on every bind and are shown again below only for
        // entries that have a URL.
        List<ImageView> audienceImgs = new ArrayList<>(6);
        audienceImgs.add(helper.getView(R.id.audience1));
        audienceImgs.add(helper.getView(R.id.audience2));
        audienceImgs.add(helper.getView(R.id.audience3));
        audienceImgs.add(helper.getView(R.id.audience4));
        audienceImgs.add(helper.getView(R.id.audience5));
        audienceImgs.add(helper.getView(R.id.audience6));

        for (ImageView img : audienceImgs) {
            img.setVisibility(View.GONE);
        }

        // An empty room background shows the placeholder drawable directly, so a recycled cover
        // never keeps the previous room's image.
        if (!TextUtils.isEmpty(data.getRoombg())) {
            ImageLoader.loadPlaceholderImage(cover, data.getRoombg(),
                    R.drawable.ic_placeholder_party);
        } else {
            cover.setImageResource(R.drawable.ic_placeholder_party);
        }

        // String concatenation turns the count into text; setText with a bare int would be read as
        // a resource id.
        audienceNum.setText(data.getOnline_num() + "");
        if (!TextUtils.isEmpty(data.getFlag())) {
            flag.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(flag, data.getFlag());
        } else {
            flag.setVisibility(View.GONE);
        }


        List<String> audienceList = item.getAudienceList();
        // Avatars appear only for rooms other than type 4 with at least two entries; entries past
        // the sixth and empty URLs are skipped. For example, eight entries with the third empty
        // show slots 1, 2, 4, 5 and 6.
        if (data.getLive_type() != 4 && audienceList != null && audienceList.size() > 1) {
            for (int i = 0; i < audienceList.size(); i++) {
                if (i < audienceImgs.size() && !TextUtils.isEmpty(audienceList.get(i))) {
                    audienceImgs.get(i).setVisibility(View.VISIBLE);
                    ImageLoader.loadPlaceholderImage(audienceImgs.get(i), audienceList.get(i),
                            R.drawable.default_img_bg);
                }
            }
        }

        // An empty room name leaves the text view as it was.
        if (!TextUtils.isEmpty(data.getRoomname())) {
            houseOwnName.setText(data.getRoomname());
            houseOwnName.requestLayout();
        }

        // The first tag fills the bottom-left slot, or the first PK tag for type-4 rooms when its
        // tag type is 0. Each later tag writes the top-right or second PK slot, so with three tags
        // the third one is what remains shown.
        List<HallMasterData.LiveTag> tags = data.getLive_tags();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                HallMasterData.LiveTag tag = tags.get(i);
                int type = tag.getTag_type();
                if (i == 0) {
                    if (type == 0) {
                        if (data.getLive_type() == 4) {
                            pk_tag.setVisibility(View.VISIBLE);
                            pk_tag.setText(tag.getTag());
                        } else {
                            // Plain tags clear any rank icon and padding a recycled view may still
                            // carry from a rank badge.
                            left_bottom_tag.setVisibility(View.VISIBLE);
                            left_bottom_tag.setText(tag.getTag());
                            left_bottom_tag.setBackgroundResource(R.drawable.shape_live_tag);
                            left_bottom_tag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            left_bottom_tag.setCompoundDrawablePadding(0);
                        }
                    } else {
                        // Any non-zero tag type is styled as a rank badge: rank background, a
                        // shadow, and the top icon at the start with 2 px padding.
                        left_bottom_tag.setVisibility(View.VISIBLE);
                        left_bottom_tag.setText(tag.getTag());
                        left_bottom_tag.setBackgroundResource(R.drawable.shape_live_rank);
                        left_bottom_tag.setShadowLayer(3, 0, 2, helper.itemView.getContext().getResources().getColor(R.color.transparent_background80));
                        left_bottom_tag.setCompoundDrawablesRelativeWithIntrinsicBounds(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.icon_party_top),
                                null, null, null);
                        left_bottom_tag.setCompoundDrawablePadding(2);
                    }
                } else {
                    if (type == 0) {
                        if (data.getLive_type() == 4) {
                            pk_tag2.setVisibility(View.VISIBLE);
                            pk_tag2.setText(tag.getTag());
                        } else {
                            right_top_tag.setVisibility(View.VISIBLE);
                            right_top_tag.setText(tag.getTag());
                            right_top_tag.setBackgroundResource(R.drawable.shape_live_tag);
                            right_top_tag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            right_top_tag.setCompoundDrawablePadding(0);
                        }
                    } else {
                        right_top_tag.setVisibility(View.VISIBLE);
                        right_top_tag.setText(tag.getTag());
                        right_top_tag.setBackgroundResource(R.drawable.shape_live_rank);
                        right_top_tag.setShadowLayer(3, 0, 2, helper.itemView.getContext().getResources().getColor(R.color.transparent_background80));
                        right_top_tag.setCompoundDrawablesRelativeWithIntrinsicBounds(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.icon_party_top),
                                null, null, null);
                        right_top_tag.setCompoundDrawablePadding(2);
                    }
                }
            }
        }
        // The luck period runs only when the honor exists with a positive time and the luck start
        // time is positive; otherwise both luck views stay hidden from listTag.
        if (data.getHonor() != null && data.getHonor().getTime() > 0 && data.getActualLuckTime() > 0) {
            long time = System.currentTimeMillis();
            // Elapsed time is now minus the luck start time, in milliseconds; the period is still
            // live while that is below the original duration.
            if (time - data.getActualLuckTime() < data.getOriginalTime()) {
                luckTime.setVisibility(View.VISIBLE);
                luckTimeYuan.setVisibility(View.VISIBLE);
                luckTimeYuan.playAnimation();
                luckTimeYuan.setRepeatCount(ValueAnimator.INFINITE);
                // With an original time of 60 000 and 15 000 elapsed, remainingTime is 45 000.
                long remainingTime = data.getOriginalTime() - (time - data.getActualLuckTime());
                
                // The animator runs from 0 to 1 over the full original duration and drives
                // luckTime's progress; this code holds it only through a weak reference.
                WeakReference<ValueAnimator> valueAnimator = new WeakReference<>(ValueAnimator.ofFloat(0, 1));
                valueAnimator.get().setDuration(data.getOriginalTime());
                data.getOriginalTime();

                // The hook stops the animator, which also fires onAnimationCancel, stops both
                // animations and then removes itself from the holder; if the weak reference is
                // already cleared it does nothing.
                helper.setmHolderRelease(() -> {
                    if (valueAnimator.get() == null) {
                        return;
                    }
                    valueAnimator.get().cancel();
                    valueAnimator.clear();
                    luckTime.cancelAnimation();
                    luckTimeYuan.setVisibility(View.GONE);
                    luckTimeYuan.cancelAnimation();
                    luckTimeYuan.clearAnimation();
                    luckTime.clearAnimation();
                    helper.setmHolderRelease(null);
                });
                valueAnimator.get().addUpdateListener(animation -> {
                    float currentValue = (float) animation.getAnimatedValue();
                    luckTime.setProgress(currentValue);
                });
                valueAnimator.get().addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {
                        // Seeks to the elapsed part of the period, so the example above starts at
                        // progress 0.25 and ends 45 000 ms later.
                        valueAnimator.get().setCurrentPlayTime(data.getOriginalTime() -
                                remainingTime);
                    }

                    // End and cancel both hide the two luck views, so a finished period and a
                    // released holder look the same.
                    @Override public void onAnimationEnd(Animator animation) {
                        luckTime.setVisibility(View.GONE);
                        luckTimeYuan.setVisibility(View.GONE);
                        luckTimeYuan.cancelAnimation();
                    }

                    @Override public void onAnimationCancel(Animator animation) {
                        luckTime.setVisibility(View.GONE);
                        luckTimeYuan.setVisibility(View.GONE);
                        luckTimeYuan.cancelAnimation();
                    }

                    @Override public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.get().start();
            } else {
                // An expired period hides both luck views explicitly.
                luckTime.setVisibility(View.GONE);
                luckTimeYuan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the four tag views and both luck animations; bind calls it before filling tags so no
     * earlier card's tags stay visible.
     */
    private static void listTag(TextView left_bottom_tag, TextView right_top_tag, TextView pk_tag,TextView pk_tag2, LottieAnimationView luckTime, LottieAnimationView luckTimeYuan) {
        left_bottom_tag.setVisibility(View.GONE);
        right_top_tag.setVisibility(View.GONE);
        pk_tag.setVisibility(View.GONE);
        pk_tag2.setVisibility(View.GONE);
        luckTime.setVisibility(View.GONE);
        luckTimeYuan.setVisibility(View.GONE);
    }
}
