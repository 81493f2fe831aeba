/*
 * Renders discover-match cards in a RecyclerView list and routes their two tap targets. convert
 * fills each row from a DiscoverBean, starts the looping Lottie animations, and picks the icon and
 * tip text from the matchType field that setMatchType sets for all rows. Tapping the picture opens
 * a room or the user page through Navigator. Tapping the guide button passes the bean and
 * matchType to the listener set through setClickListener. onViewRecycled stops the guide button
 * animation that convert starts.
 */
package com.zenroro.club.sv.mission.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class MatchGuideAdapter extends BaseQuickAdapter<DiscoverMatchResponse.DiscoverData.DiscoverBean, BaseViewHolder> {
    /**
     * Selects the card variant (0 chat, 1 video, 2 game); every row shares it, and the click
     * handlers read it again when tapped.
     */
    private int matchType = 0;

    private OnGuideClickListener clickListener;

    public MatchGuideAdapter(int layoutResId, List<DiscoverMatchResponse.DiscoverData.DiscoverBean> data) {
        super(R.layout.item_match_guide_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscoverMatchResponse.DiscoverData.DiscoverBean bean) {
        LottieAnimationView statusView = holder.getView(R.id.lottie_status);
        LottieAnimationView guideBtn = holder.getView(R.id.lottie_video_btn);
        SimpleDraweeView headFg = holder.getView(R.id.iv_area);
        SimpleDraweeView sdv = holder.getView(R.id.sdv_webp);
        ImageView guideTypeImg = holder.getView(R.id.iv_flag);
        TextView tvGoTips = holder.getView(R.id.tv_go_tips);
        // Both animations are set and played on every bind, which is what restarts the guide
        // button after onViewRecycled has cancelled it.
        guideBtn.setAnimation(R.raw.home_guide_bt_lot);
        guideBtn.setRepeatCount(ValueAnimator.INFINITE);
        guideBtn.playAnimation();
        statusView.setAnimation(R.raw.online_status);
        statusView.setRepeatCount(ValueAnimator.INFINITE);
        statusView.playAnimation();
        int agePoint = bean.getUser_age();
        holder.setText(R.id.nick_name, bean.getNick_name());
        holder.setText(R.id.discover_item_age, agePoint + "");

        // Values other than 0, 1 and 2 leave the icon and tip text as the recycled view last had
        // them.
        if (matchType == 0) {
            guideTypeImg.setBackgroundResource(R.drawable.icon_popup24_chat_28);
            tvGoTips.setText(UserViewUtils.getString4(R.string.guide_chat));

        } else if (matchType == 1) {
            guideTypeImg.setBackgroundResource(R.drawable.icon_popup24_video_28);
            tvGoTips.setText(UserViewUtils.getString4(R.string.guide_video));
        } else if(matchType == 2) {
            guideTypeImg.setBackgroundResource(R.drawable.icon_popup24_game_28);
            tvGoTips.setText(UserViewUtils.getString4(R.string.guide_game));
        }

        if (TextUtils.isEmpty(bean.getImg_area())) {
            headFg.setVisibility(View.GONE);
        } else {
            headFg.setVisibility(View.VISIBLE);
            UserViewUtils.loadAvatar(headFg, bean.getImg_area());
        }

        // setGone with true shows the price and with false hides it, so an empty or null price
        // removes the label from the layout.
        if (TextUtils.isEmpty(bean.getPrice())) {
            holder.setGone(R.id.tv_price, false);
        } else {
            holder.setGone(R.id.tv_price, true);
            holder.setText(R.id.tv_price, bean.getPrice());
        }

        holder.setText(R.id.tv_status_tips, bean.getOnline_tips());
        UserViewUtils.setControllerWithFlip(sdv, bean.getWebp_url(), bean.getAppface());
        sdv.setOnClickListener(v -> {
            // Only a pairing bean with a non-empty room id joins that room; every other case logs
            // the user-page event with the viewer's sex and opens the bean owner's profile.
            if (bean.getParing() == 1) {
                if (!TextUtils.isEmpty(bean.getRoom_id())) {
                    HallMasterData data = new HallMasterData();
                    data.setRoomid(bean.getRoom_id());
                    Navigator.joinRoom(new WeakReference<>(holder.itemView.getContext()), data, false);
                } else {
                    Analytics.onEvent("analy_discover_click_goto_userpage", UserLoginInfo.getInstance().getSex() + "");
                    Navigator.startUserInfo(holder.itemView.getContext(), bean.getUid(), bean.getAppface());
                }
            } else {
                Analytics.onEvent("analy_discover_click_goto_userpage", UserLoginInfo.getInstance().getSex() + "");
                Navigator.startUserInfo(holder.itemView.getContext(), bean.getUid(), bean.getAppface());
            }
        });
        guideBtn.setOnClickListener(v -> {
            if (clickListener == null) {
                return;
            }
            // matchType is read at tap time, not bind time. In video mode, a bean whose
            // online_type is 2 gets a busy toast and no callback; every other combination reaches
            // the listener.
            if (matchType == 1) {
                if (bean.getOnline_type() == 2) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.discover_busy));
                    return;
                }
                clickListener.onGuideClick(bean, matchType);
            } else {
                clickListener.onGuideClick(bean, matchType);
            }
        });
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        LottieAnimationView guideBtn = holder.getView(R.id.lottie_video_btn);
        // Only the guide button is cancelled here; convert plays it again when the holder is
        // rebound.
        if (guideBtn != null && guideBtn.isAnimating()) {
            guideBtn.cancelAnimation();
        }
    }

    /**
     * Stores the type without refreshing any rows, so visible cards keep their old icon and tips
     * until rebound, while their click handlers already see the new value.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public interface OnGuideClickListener {
        void onGuideClick(DiscoverMatchResponse.DiscoverData.DiscoverBean bean, int type);
    }

    public void setClickListener(OnGuideClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
