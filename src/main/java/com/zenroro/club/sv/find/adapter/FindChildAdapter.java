/*
 * Binds recommended-user rows and banner rows in a RecyclerView. convert switches on the row's
 * view type. Banner rows load the item's tabs into a BannerView and start it. User rows fill in
 * the avatar, name, age, location, badges, a live-status animation, a chat button and one intro
 * line. The constructor's mode and the logged-in user's sex decide which chat button appears, and
 * the optional chatListener is told after either chat button starts a chat. Because row views are
 * recycled, tag containers are emptied and click listeners are reset on each bind.
 */
package com.zenroro.club.sv.find.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.core.TabType;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.TagTextView;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.RandomUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Row types: 0 is the user card, 1 is the top banner and 2 is the bottom banner. Both banner types
 * share one layout and are bound the same way.
 */
public class FindChildAdapter extends BaseMultiItemQuickAdapter<RecommendUser, BaseViewHolder> {


    public final static int ITEM_TYPE_NORMAL = 0;
    public final static int ITEM_TYPE_BANNER_TOP = 1;
    public final static int ITEM_TYPE_BANNER_BOTTOM = 2;

    public  interface ChatListener{
        void onChatAction();
    }

    /**
     * 0 by default and set by the constructor. Only mode 0 lets a logged-in user with sex 2 see
     * the go-chat button.
     */
    private int mode = 0;
    /**
     * Optional; when it is null the callback is skipped.
     */
    private ChatListener chatListener;

    public FindChildAdapter(List<RecommendUser> data, int mod) {
        super(data);
        this.mode = mod;
        // Both banner types map to the same layout, which convert expects to contain
        // fragment_find_item_banner.
        addItemType(ITEM_TYPE_NORMAL, R.layout.fragment_find_item);
        addItemType(ITEM_TYPE_BANNER_TOP, R.layout.fragment_find_item_banner);
        addItemType(ITEM_TYPE_BANNER_BOTTOM, R.layout.fragment_find_item_banner);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final RecommendUser item) {
        // The view type is the item's getItemType value, matched against the types registered in
        // the constructor.
        int type = helper.getItemViewType();
        switch (type) {
            case ITEM_TYPE_BANNER_BOTTOM:
            case ITEM_TYPE_BANNER_TOP:
                List<Banner> bannerList = item.getTabs();
                BannerView bannerView = helper.getView(R.id.fragment_find_item_banner);
                // A new factory and data list are set on every bind, because a recycled banner row
                // may have shown another item's tabs.
                bannerView.setBannerFactory(new BannerFactory(this,bannerView));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
                bannerView.setDataList(bannerList);
                bannerView.start();
                layoutParams.setMargins(ScreenUtil.dip2px(15),ScreenUtil.dip2px(6),ScreenUtil.dip2px(15),ScreenUtil.dip2px(6));
                break;
            case ITEM_TYPE_NORMAL:
                // The avatar loads the webp URL, while the profile navigation below passes
                // getAppface instead.
                ImageLoader.loadCircleImage((ImageView)helper.getView(R.id.fragment_find_item_appface), item.getAppface_webp());
                LottieAnimationView lot = helper.getView(R.id.parting_lot);
                LottieAnimationView startLot = helper.getView(R.id.parting_start_lot);
                View partingLayout = helper.getView(R.id.parting_layout);
                AppCompatTextView lotText = helper.getView(R.id.parting_start_lot_text);

                View verifyLayout = helper.getView(R.id.real_verify_layout);
                helper.setText(R.id.fragment_find_item_nickname, item.getNickname());
                helper.setText(R.id.fragment_find_item_position, item.getLocation());
                helper.setText(R.id.fragment_find_item_age, item.getAge());
                // Paring 1 and 2 both hide the verify badge and show the looping status animation;
                // they differ only in the tip text. Any other value stops both animations, and the
                // verify badge then shows only when isVerfy is 1.
                if (item.getParing() == 1) {
                    verifyLayout.setVisibility(View.GONE);
                    lot.setVisibility(View.VISIBLE);
                    partingLayout.setVisibility(View.VISIBLE);
                    lotText.setText(mContext.getResources().getString(R.string.parting_tips));
                    lot.setAnimation(R.raw.parting_lot);
                    lot.setRepeatCount(LottieDrawable.INFINITE);
                    // The isAnimating checks keep a rebind from restarting an animation that is
                    // already playing.
                    if (!startLot.isAnimating()) {
                        startLot.playAnimation();
                    }

                    if (!lot.isAnimating()) {
                        lot.playAnimation();
                    }
                } else if (item.getParing() == 2) {
                    verifyLayout.setVisibility(View.GONE);
                    lot.setVisibility(View.VISIBLE);
                    partingLayout.setVisibility(View.VISIBLE);
                    lotText.setText(mContext.getResources().getString(R.string.living_tips));
                    lot.setAnimation(R.raw.parting_lot);
                    lot.setRepeatCount(LottieDrawable.INFINITE);
                    if (!startLot.isAnimating()) {
                        startLot.playAnimation();
                    }

                    if (!lot.isAnimating()) {
                        lot.playAnimation();
                    }
                } else {
                    if(item.getIsVerfy()==1){
                        verifyLayout.setVisibility(View.VISIBLE);
                        lot.setVisibility(View.GONE);
                        partingLayout.setVisibility(View.GONE);
                        if (lot.isAnimating()) {
                            lot.cancelAnimation();
                        }

                        if (startLot.isAnimating()) {
                            startLot.cancelAnimation();
                        }
                    }else{
                        verifyLayout.setVisibility(View.GONE);
                        lot.setVisibility(View.GONE);
                        partingLayout.setVisibility(View.GONE);
                        if (lot.isAnimating()) {
                            lot.cancelAnimation();
                        }

                        if (startLot.isAnimating()) {
                            startLot.cancelAnimation();
                        }
                    }
                }

                // An item with sex 1 gets the boy background, a visible level badge, and one
                // verified badge for verifyLevel 1. Any other sex gets the girl background, no
                // level badge, and two badge styles for verifyLevel 1 and 2. setGone's second
                // argument is visibility, so true shows the view.
                if (item.getSex() == 1) {
                    helper.setGone(R.id.fragment_find_item_level, true);
                    helper.getView(R.id.fragment_find_item_age).setBackgroundResource( R.drawable.user_sex_boy);
                    UserViewUtils.setLevelBadge((TextView) helper.getView(R.id.fragment_find_item_level),1,item.getLevel());
                    View superiorView = helper.getView(R.id.fragment_find_item_superior);
                    if (item.getVerifyLevel()==1){
                        superiorView.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content, UserViewUtils.getString4(R.string.verify_boy));
                        helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_daren_bg);
                        helper.setBackgroundRes(R.id.iv_icon, R.drawable.icon_user_daren);
                    }else{
                        superiorView.setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.fragment_find_item_age).setBackgroundResource( R.drawable.user_sex_girl);
                    helper.setGone(R.id.fragment_find_item_level, false);
                    View superiorView = helper.getView(R.id.fragment_find_item_superior);
                    if (item.getVerifyLevel()==1) {
                        superiorView.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content,UserViewUtils.getString4(R.string.verify_superior_girl));
                        helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_youzhi_bg);
                        helper.setBackgroundRes(R.id.iv_icon, R.drawable.icon_user_youzhi);
                    }else if(item.getVerifyLevel()==2){
                        superiorView.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content,UserViewUtils.getString4(R.string.verify_goddess));
                        helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_nvshen_bg);
                        helper.setBackgroundRes(R.id.iv_icon, R.drawable.icon_user_nvshen);
                    }else{
                        superiorView.setVisibility(View.GONE);
                    }
                }

                // Candidate intro kinds: 1 is the free-text intro and is always present, 2 is the
                // trade name when it is non-empty, and 3 is skill tags when the list is non-empty.
                // With a trade name and no skills, the list is [1, 2].
                List<Integer> kindList = new ArrayList<>();
                kindList.add(1);
                if (item.getTrade() != null && !TextUtils.isEmpty(item.getTrade().getName()))
                    kindList.add(2);
                if (item.getSkill() != null && item.getSkill().size() > 0)
                    kindList.add(3);
                LinearLayout layout = helper.getView(R.id.ll_intro_container);
                // Removes tags left by the previous item bound to this recycled view before new
                // ones are added.
                layout.removeAllViewsInLayout();
                TextView introView = helper.getView(R.id.fragment_find_item_intro);
                ImageView ivVideoChat = helper.getView(R.id.iv_video_chat);
                ImageView ivGoChat = helper.getView(R.id.iv_go_chat);

                // 女性用户且 mode 为 0 时显示去聊天按钮
                if(UserLoginInfo.getInstance().getSex() == 2 && mode == 0){
                    ivVideoChat.setVisibility(View.GONE);
                    ivGoChat.setVisibility(View.VISIBLE);
                }else{
                    ivVideoChat.setVisibility(View.VISIBLE);
                    ivGoChat.setVisibility(View.GONE);
                }
                // Video chat passes CallType.VIDEO to the session, while the go-chat button below
                // opens a plain chat. Both log an analytics event and then notify chatListener.
                ivVideoChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            SessionHelper.startP2pChatWithParams(mContext, item.getUid() + "", null, item.getNickname(), CallType.VIDEO);
                            Analytics.logEvent("analy_chart_video",UserLoginInfo.getInstance().getSex()+"_track_"+ TabType.VIDEOBTN.getValue());
                            if(chatListener!=null){
                                chatListener.onChatAction();
                            }
                        }
                    }
                });

                ivGoChat.setOnClickListener((t)->{
                    if(item != null){
                        SessionHelper.startP2pChat(mContext,item.getUid()+"", null,item.getNickname());
                        Analytics.logEvent("analy_click_goto_chat", UserLoginInfo.getInstance().getSex() + "");

                        if(chatListener!=null){
                            chatListener.onChatAction();
                        }
                    }
                });
                // One kind is picked with RandomUtils.randomInt(kindList.size()), and the list is
                // never empty because kind 1 is always added. Cases 2 and 3 rely on the checks
                // above, so getTrade or getSkill is non-null whenever it is chosen.
                int select = kindList.get(RandomUtils.randomInt(kindList.size()));
                switch (select) {
                    case 1:
                        introView.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        // Appending an empty string turns a null intro into the text "null"
                        // instead of throwing.
                        introView.setText(item.getIntro() + "");
                        break;
                    case 2:
                        introView.setText(item.getTrade().getName() + "");
                        introView.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        break;
                    case 3:
                        introView.setVisibility(View.GONE);
                        layout.setVisibility(View.VISIBLE);
                        int index = 0;
                        // At most two tags are added. The third constructor argument is 0 for the
                        // first tag and 6 for later ones, based on how many children the container
                        // already holds.
                        for (Skill skill : item.getSkill()) {
                            if (index >= 2) break;
                            TagTextView tv = null;
                            if (item.getSex() == 1) {//显示主播技能
                                tv = new TagTextView(mContext, skill.getGirl_name(), layout.getChildCount() > 0 ? 6 : 0);
                            } else {//显示我的技能
                                tv = new TagTextView(mContext, skill.getName(), layout.getChildCount() > 0 ? 6 : 0);
                            }
                            layout.addView(tv);
                            index++;
                        }
                        break;
                }
                View vLine = helper.getView(R.id.on_line_layout);
                // The online block shows only when online is 1, and inside it the iv_online icon
                // shows only when a location is present.
                if (item.getOnline() == 1) {
                    vLine.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(item.getLocation())){
                        helper.setGone(R.id.iv_online, false);
                    }else{
                        helper.setGone(R.id.iv_online, true);
                    }
                } else {
                    vLine.setVisibility(View.GONE);
                }

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // With a room id, tapping the avatar joins that room and returns.
                            // Without one, the case falls through to the profile branch that the
                            // name, badge and level share.
                            case R.id.fragment_find_item_appface://头像
                                if (!TextUtils.isEmpty(item.getRoom_id())){//进入房间
                                    HallMasterData masterData = new HallMasterData();
                                    masterData.setRoomid(item.getRoom_id());
                                    Navigator.joinRoom(new WeakReference<>(helper.itemView.getContext()), masterData, false);
                                    Analytics.logEvent("analy_home_find_item_part_click", UserLoginInfo.getInstance().getSex()+"");
                                    return;
                                }
                            case R.id.fragment_find_item_nickname://名字
                            case R.id.fragment_find_item_superior://认证标识
                            case R.id.leve_layout://等级
                                // The uid must parse as an int, or Integer.parseInt throws
                                // NumberFormatException.
                                Navigator.startUserInfo(helper.itemView.getContext(),Integer.parseInt(item.getUid()),item.getAppface());
                                break;
                        }
                    }
                };
                // These click listeners are set only for paring 1. Other rows clear them.
                if (item.getParing() == 1) {
                    // setOnClickListener also makes each view clickable again after an earlier
                    // bind turned clicking off.
                    helper.getView(R.id.fragment_find_item_appface).setOnClickListener(listener);
                    helper.getView(R.id.fragment_find_item_nickname).setOnClickListener(listener);
                    helper.getView(R.id.leve_layout).setOnClickListener(listener);
                    helper.getView(R.id.fragment_find_item_superior).setOnClickListener(listener);
                } else {
                    helper.getView(R.id.fragment_find_item_appface).setOnClickListener(null);
                    helper.getView(R.id.fragment_find_item_nickname).setOnClickListener(null);
                    helper.getView(R.id.leve_layout).setOnClickListener(null);
                    helper.getView(R.id.fragment_find_item_superior).setOnClickListener(null);
                    // Not clickable either, so a tap there reaches the row as on a new row.
                    helper.getView(R.id.fragment_find_item_appface).setClickable(false);
                    helper.getView(R.id.fragment_find_item_nickname).setClickable(false);
                    helper.getView(R.id.leve_layout).setClickable(false);
                    helper.getView(R.id.fragment_find_item_superior).setClickable(false);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
