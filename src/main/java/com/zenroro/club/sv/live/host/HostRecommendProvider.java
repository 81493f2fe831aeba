/*
 * Binds a recommended-room card (view type 21) from the item's HallMasterData. It fills the cover,
 * online count, flag, room name, up to six audience avatars, two tag slots, the audio and PK
 * indicators, the follow button and a luck countdown ring. Holders are recycled, so every optional
 * view is reset before it is shown again. The countdown drives a Lottie ring from a ValueAnimator
 * that is advanced by the time already elapsed, and it puts a release hook on the holder that
 * stops it. Tapping follow sends a GET to /live/fans/follow, and FollowResponseCallback updates
 * this same masterData and these same views.
 */
package com.zenroro.club.sv.live.host;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostRecommendProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return 21;
    }

    @Override
    public int layout() {
        return R.layout.item_host_recome_list;
    }

    @Override
    public void convert(final BaseViewHolder helper, LiveCfgItem item, int index) {

        // masterData is dereferenced without a check, so items of this type must carry it.
        final HallMasterData masterData = item.getMasterData();
        ImageView hostBg = helper.getView(R.id.host_cover);
        TextView audienceNum = helper.getView(R.id.tv_audience_num);
        ImageView area = helper.getView(R.id.iv_area);
        TextView hostOwnName = helper.getView(R.id.tv_host_own_name);
        TextView liveTag = helper.getView(R.id.live_tag);
        TextView liveRankTag = helper.getView(R.id.live_tag_rank);
        LottieAnimationView mLottieAnimationViewTimeRound = helper.getView(R.id.live_luck_time);
        LottieAnimationView mLottieAnimationViewTimeRoundYuan = helper.getView(R.id.live_luck_time_yuan);
        final View follow = helper.getView(R.id.cl_follow);
        final TextView followView = helper.getView(R.id.follow_tips);
        LottieAnimationView imgAudio = helper.getView(R.id.audio_anim);
        View imgAudioGone = helper.getView(R.id.gone_view);
        ImageView icon_pk = helper.getView(R.id.icon_pk);

        // Live type 2 shows the audio animation. It is only started when not already running, so a
        // rebind does not restart it. Any other type hides it and stops it, because a recycled
        // holder may still be animating.
        if (masterData.getLive_type() == 2) {
            imgAudio.setVisibility(View.VISIBLE);
            if (!imgAudio.isAnimating()) {
                imgAudio.playAnimation();
            }
        } else {
            imgAudio.setVisibility(View.GONE);
            imgAudio.cancelAnimation();
            imgAudio.clearAnimation();
        }

        // Follow 0 means not followed: the control is opaque and clickable. Any other value dims
        // it to 0.4 and disables clicks.
        if (masterData.getFollow() == 0) {
            follow.setAlpha(1F);
            follow.setClickable(true);
            followView.setText(UserViewUtils.getString4(R.string.follow));
        } else {
            followView.setText(UserViewUtils.getString4(R.string.followed));
            follow.setAlpha(0.4F);
            follow.setClickable(false);
        }

        // These resets clear state left over from a previous item. The tag loop, the tag-pair
        // check and the luck block below only ever turn views on.
        liveTag.setVisibility(View.GONE);
        liveRankTag.setVisibility(View.GONE);
        icon_pk.setVisibility(View.GONE);
        imgAudioGone.setVisibility(View.VISIBLE);

        mLottieAnimationViewTimeRound.setVisibility(View.GONE);
        mLottieAnimationViewTimeRoundYuan.setVisibility(View.GONE);

        if (masterData.getPk_flg() == 1) {
            icon_pk.setVisibility(View.VISIBLE);
        } else {
            icon_pk.setVisibility(View.GONE);
        }

        // Six fixed avatar slots in layout order. All are hidden first, and only slots that get an
        // image are shown again.
        List<ImageView> mAudiences = new ArrayList<>(6);
        mAudiences.add((ImageView) helper.getView(R.id.audience1));
        mAudiences.add((ImageView) helper.getView(R.id.audience2));
        mAudiences.add((ImageView) helper.getView(R.id.audience3));
        mAudiences.add((ImageView) helper.getView(R.id.audience4));
        mAudiences.add((ImageView) helper.getView(R.id.audience5));
        mAudiences.add((ImageView) helper.getView(R.id.audience6));

        for (ImageView img : mAudiences) {
            img.setVisibility(View.GONE);
        }
        // An empty roombg sets the placeholder directly. Otherwise the same placeholder is shown
        // while the image loads.
        if (!TextUtils.isEmpty(masterData.getRoombg())) {
            ImageLoader.loadPlaceholderImage(hostBg, masterData.getRoombg(), R.drawable.ic_placeholder_party);
        } else {
            hostBg.setImageResource(R.drawable.ic_placeholder_party);
        }

        audienceNum.setText(masterData.getOnline_num() + "");

        if (!TextUtils.isEmpty(masterData.getFlag())) {
            area.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(area, masterData.getFlag());
        } else {
            area.setVisibility(View.GONE);
        }
        // An empty name is cleared explicitly so a recycled holder doesn't keep the previous
        // room's name.
        if (!TextUtils.isEmpty(masterData.getRoomname())) {
            hostOwnName.setText(masterData.getRoomname());
            hostOwnName.requestLayout();
        } else {
            hostOwnName.setText("");
        }

        List<String> audienceList = item.getAudienceList();
        // Avatars appear only when the list has at least two entries, so a one-entry list shows
        // none. Entries past the sixth are ignored, and empty URLs leave their slot hidden.
        // Example: eight URLs with the third empty show slots 1, 2, 4, 5 and 6.
        if (audienceList != null && audienceList.size() > 1) {
            for (int k = 0; k < audienceList.size(); k++) {
                if (k < mAudiences.size() && !TextUtils.isEmpty(audienceList.get(k))) {
                    mAudiences.get(k).setVisibility(View.VISIBLE);
                    ImageLoader.loadDefaultImage(mAudiences.get(k), audienceList.get(k));
                }
            }
        }


        // The first tag goes to liveTag and every later tag to liveRankTag, so with three tags the
        // third overwrites the second. Tag type 0 gets the plain background and no icon. Any other
        // type gets the rank background with the top icon at 2px padding.
        List<HallMasterData.LiveTag> liveTags = masterData.getLive_tags();

        if (liveTags != null && liveTags.size() > 0) {
            for (int k = 0; k < liveTags.size(); k++) {
                HallMasterData.LiveTag liveTag1 = liveTags.get(k);
                if (k == 0) {
                    liveTag.setVisibility(View.VISIBLE);
                    if (liveTag1.getTag_type() == 0) {
                        liveTag.setText(liveTag1.getTag());
                        liveTag.setShadowLayer(3, 1, 2, helper.itemView.getResources().getColor(R.color.transparent_background80));
                        liveTag.setBackgroundResource(R.drawable.shape_live_tag);
                        liveTag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        liveTag.setCompoundDrawablePadding(0);
                    } else {
                        liveTag.setText(liveTag1.getTag());
                        liveTag.setShadowLayer(3, 1, 2, helper.itemView.getResources().getColor(R.color.transparent_background80));
                        liveTag.setBackgroundResource(R.drawable.shape_live_rank);
                        liveTag.setCompoundDrawablesRelativeWithIntrinsicBounds(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.icon_party_top), null, null, null);
                        liveTag.setCompoundDrawablePadding(2);
                    }
                } else {
                    liveRankTag.setVisibility(View.VISIBLE);
                    if (liveTag1.getTag_type() == 0) {
                        liveRankTag.setText(liveTag1.getTag());
                        liveRankTag.setShadowLayer(3, 1, 2, helper.itemView.getResources().getColor(R.color.transparent_background80));
                        liveRankTag.setBackgroundResource(R.drawable.shape_live_tag);
                        liveRankTag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        liveRankTag.setCompoundDrawablePadding(0);
                    } else {
                        liveRankTag.setText(liveTag1.getTag());
                        liveRankTag.setShadowLayer(3, 1, 2, helper.itemView.getResources().getColor(R.color.transparent_background80));
                        liveRankTag.setBackgroundResource(R.drawable.shape_live_rank);
                        liveRankTag.setCompoundDrawablesRelativeWithIntrinsicBounds(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.icon_party_top), null, null, null);
                        liveRankTag.setCompoundDrawablePadding(2);
                    }
                }
            }
        }

        // When both tag slots are showing, the gone_view spacer is hidden. It was set visible in
        // the reset above.
        if (liveTag.getVisibility() == View.VISIBLE && liveRankTag.getVisibility() == View.VISIBLE) {
            imgAudioGone.setVisibility(View.GONE);
        }

        // The countdown needs an honor with time above 0 and a recorded actualLuckTime above 0.
        // Otherwise the luck views stay hidden from the reset.
        if (masterData.getHonor() != null && masterData.getHonor().getTime() > 0 && masterData.getActualLuckTime() > 0L) {

            long currentTime = System.currentTimeMillis();

            // Elapsed time is now minus actualLuckTime, and the period is still running while that
            // is below originalTime. Example: originalTime 60000 ms and actualLuckTime 15000 ms
            // ago give limitTime 45000 ms.
            if (currentTime - masterData.getActualLuckTime() < masterData.getOriginalTime()) {

                // time left until the luck period ends
                long limitTime = masterData.getOriginalTime() - (currentTime - masterData.getActualLuckTime());

                mLottieAnimationViewTimeRound.setVisibility(View.VISIBLE);
                mLottieAnimationViewTimeRoundYuan.setVisibility(View.VISIBLE);
                mLottieAnimationViewTimeRoundYuan.playAnimation();
                mLottieAnimationViewTimeRoundYuan.setRepeatCount(ValueAnimator.INFINITE);
                // The animator runs 0 to 1 over the full originalTime, and its value is the ring's
                // progress. Starting it at the elapsed time makes it finish when the period ends.
                ValueAnimator luckAnimator = ValueAnimator.ofFloat(0f, 1f);
                // The release hook and start listener reach the animator through this weak
                // reference. The hook returns early once the reference is empty.
                WeakReference<ValueAnimator> weakReferenceAnimator = new WeakReference<>(luckAnimator);
                luckAnimator.setDuration(masterData.getOriginalTime());
                masterData.getOriginalTime();
                // The release hook cancels the animator, stops and clears both Lottie views, hides
                // the looping ring and then removes itself from the holder.
                helper.setmHolderRelease(() -> {
                    if (weakReferenceAnimator.get() == null) {
                        return;
                    }
                    weakReferenceAnimator.get().cancel();
                    weakReferenceAnimator.clear();
                    mLottieAnimationViewTimeRound.cancelAnimation();
                    mLottieAnimationViewTimeRoundYuan.setVisibility(View.GONE);
                    mLottieAnimationViewTimeRoundYuan.cancelAnimation();

                    mLottieAnimationViewTimeRoundYuan.clearAnimation();
                    mLottieAnimationViewTimeRound.clearAnimation();

                    helper.setmHolderRelease(null);
                });

                // Each animation frame copies the animated fraction into the countdown ring's
                // progress.
                luckAnimator.addUpdateListener(animation -> mLottieAnimationViewTimeRound.setProgress((Float) animation.getAnimatedValue()));
                luckAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Jumps play time to originalTime minus limitTime, which is the elapsed
                        // time. In the example that is 15000 of 60000 ms, so the ring starts at
                        // 0.25.
                        weakReferenceAnimator.get().setCurrentPlayTime(masterData.getOriginalTime() - limitTime);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLottieAnimationViewTimeRound.setVisibility(View.GONE);
                        mLottieAnimationViewTimeRoundYuan.setVisibility(View.GONE);
                        mLottieAnimationViewTimeRoundYuan.cancelAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mLottieAnimationViewTimeRound.setVisibility(View.GONE);

                        mLottieAnimationViewTimeRoundYuan.setVisibility(View.GONE);
                        mLottieAnimationViewTimeRoundYuan.cancelAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }


                });
                luckAnimator.start();

            } else {
                // The period has already run out, so both rings stay hidden.
                mLottieAnimationViewTimeRound.setVisibility(View.GONE);
                mLottieAnimationViewTimeRoundYuan.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on every bind, so it always captures the current item's
        // masterData. follow_uid is the room id added to the standard user parameters.
        follow.setOnClickListener(v -> {
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            params.put("follow_uid", masterData.getRoomid() + "");
            HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new FollowResponseCallback(this, ToUserRoomInfoResponse.class, masterData, follow, followView));
        });
    }
}
