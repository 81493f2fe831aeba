/*
 * Binds user cards for the discover grid: each row shows name, age, an optional area image, price,
 * online tips, an animated preview and two looping Lottie animations. Tapping the preview either
 * joins the user's room or opens the profile; tapping the video button passes the user to the
 * VideoClickListener set by the host unless the user is busy. onViewRecycled stops the
 * video-button animation when a row is recycled.
 */
package com.zenroro.club.sv.mission.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverMatchResponse.DiscoverData.DiscoverBean, BaseViewHolder> {

    public interface VideoClickListener {
        void onVideoClick(DiscoverMatchResponse.DiscoverData.DiscoverBean bean);
    }

    private VideoClickListener videoListener;


    /**
     * The row layout is always item_discover_layout, whatever layoutResId is passed; data may be
     * null for an empty start.
     */
    public DiscoverAdapter(int layoutResId, @Nullable List<DiscoverMatchResponse.DiscoverData.DiscoverBean> data) {
        super(R.layout.item_discover_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DiscoverMatchResponse.DiscoverData.DiscoverBean item) {
        LottieAnimationView lottieStatus = helper.getView(R.id.lottie_status);
        LottieAnimationView lottieVideoBtn = helper.getView(R.id.lottie_video_btn);

        SimpleDraweeView ivArea = helper.getView(R.id.iv_area);
        SimpleDraweeView ivWebp = (SimpleDraweeView) helper.getView(R.id.sdv_webp);

        // Both animations are set and restarted on every bind, because rows are reused for
        // different users.
        lottieVideoBtn.setAnimation(R.raw.discover_match);
        lottieVideoBtn.setRepeatCount(ValueAnimator.INFINITE);
        lottieVideoBtn.playAnimation();

        lottieStatus.setAnimation(R.raw.online_status);
        lottieStatus.setRepeatCount(ValueAnimator.INFINITE);
        lottieStatus.playAnimation();

        helper.setText(R.id.nick_name, item.getNick_name());
        helper.setText(R.id.discover_item_age, "" + item.getUser_age());

        // An empty area image hides the view, so a reused row does not keep showing the previous
        // user's image.
        if (TextUtils.isEmpty(item.getImg_area())) {
            ivArea.setVisibility(View.GONE);
        } else {
            ivArea.setVisibility(View.VISIBLE);
            UserViewUtils.loadAvatar(ivArea, item.getImg_area());
        }

        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_status_tips, item.getOnline_tips());

        UserViewUtils.setControllerWithFlip(ivWebp, item.getWebp_url(), item.getAppface());

        ivWebp.setOnClickListener((v) -> {
            // A pairing user with a room id joins that room and returns before the profile is
            // opened; a pairing user without a room id, and every other user, is tracked and sent
            // to the profile.
            if(item.getParing() == 1){
                if(!TextUtils.isEmpty(item.getRoom_id())){
                    HallMasterData masterData = new HallMasterData();
                    masterData.setRoomid(item.getRoom_id());
                    Navigator.joinRoom(new WeakReference<>(helper.itemView.getContext()), masterData, false);
                    return;
                }

                Analytics.trackEvent("analy_discover_click_goto_userpage", "" + UserLoginInfo.getInstance().getSex());
            }else {
                Analytics.trackEvent("analy_discover_click_goto_userpage", "" + UserLoginInfo.getInstance().getSex());
            }

            Navigator.startUserInfo(helper.itemView.getContext(), item.getUid(), item.getAppface());
        });

        lottieVideoBtn.setOnClickListener((v) -> {
            // online_type 2 is treated as busy: only a toast is shown and the listener is not
            // called.
            if (item.getOnline_type() == 2) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.discover_busy));
            } else {
                // With no listener set, the tap does nothing and no event is logged.
                if (videoListener != null) {
                    Analytics.trackEvent("analy_discover_click_goto_video", "" + UserLoginInfo.getInstance().getSex());
                    videoListener.onVideoClick(item);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

        // Only the video button's animation is cancelled here; the status animation is set and
        // played again on the next bind.
        LottieAnimationView lottieVideoBtn = holder.getView(R.id.lottie_video_btn);
        if(lottieVideoBtn != null && lottieVideoBtn.isAnimating()){
            lottieVideoBtn.cancelAnimation();
        }
    }

    public void setVideoListener(VideoClickListener videoListener) {
        this.videoListener = videoListener;
    }
}
