/*
 * Shows a bottom-anchored dialog card about one user in a live room and routes the taps made on
 * it. The constructor picks one of two layouts by dialogType and wires the views and click
 * listener. updateUser must then be called with the target's uid and the server's info: it works
 * out the caller's and the target's roles from RoomInfoCache and UserLoginInfo, then bindUserInfo
 * fills and shows or hides the views. Most clicks dismiss the dialog and hand the work to the
 * LiveRoomView or LivePkView listeners set through the setters, while the follow button sends a
 * request whose reply updates the card in place. Report results reach the constructor's
 * RtcCallback through onMessage.
 */
package com.zenroro.club.sv.room.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.agora.avchat.view.RoomReportDialog;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.avchat.call.SnapCallback;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.rtc.RtcCallback;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import net.config.HttpResponseCallback;

import java.util.HashMap;

/**
 * Implements RtcCallback so that its own onMessage can be given to RoomReportDialog and forwarded
 * on.
 */
public class UserTipsDialog extends Dialog implements View.OnClickListener, RtcCallback {
    private Context context;
    private SimpleDraweeView honorWebpView;
    private ImageView honorCardView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView sexView;
    private TextView levelView;
    private TextView uidView;
    private TextView flowerCountView;
    private ViewGroup numidLayout;
    private TextView ataView;
    private TextView sendGiftView;
    private TextView manageView;
    private TextView reportView;
    private TextView toRoomView;
    private ImageView microphoneView;
    private ImageView cameraView;
    private ImageView cameraFlipView;
    private ImageView hangUpView;
    private ConstraintLayout itemLayout;

    private String targetUid;
    private String targetNickname;
    private ViewGroup bottomLayout;
    private ViewGroup menuLayout;
    /**
     * When true, requestFollow also sends the current room id from RoomInfoCache.
     */
    private boolean includeRoomId = false;
    /**
     * 0 selects the dialog_user_tips layout; any other value selects dialog_user_pre_tips.
     */
    private int dialogType = 0;
    private LiveRoomView actionListener;
    private LivePkView giftListener;
    /**
     * 1 means the caller already follows the target. Set from the server in updateUser and set to
     * 1 after a successful follow; the send_gift click requests a follow only while it is 0.
     */
    private int followStatus;
    private SimpleDraweeView areaView;
    private TextView verifyText;
    private ImageView verifyIcon;
    private View superiorLayout;
    private View iconLayout;
    private View spaceView;
    private View sendGiftLayout, giftPanelView;
    private TextView chatButton;
    /**
     * True when the caller's uid equals the room id, that is, the caller owns the room.
     */
    private boolean isSelfRoom;
    /**
     * True when the target's uid equals the room id, that is, the target owns the room.
     */
    private boolean isOwnRoom;
    private boolean isGuestMode;
    /**
     * Set only by updateUser; bindUserInfo and several click branches read it, so they rely on
     * updateUser having run.
     */
    UserTipsResponse.UserTipsInfo userInfo;
    /**
     * May be null; onMessage forwards to it only when it is set.
     */
    RtcCallback callback;
    /**
     * Computed in updateUser from RoomInfoCache and used by the manage-button rule in
     * bindUserInfo.
     */
    private boolean selfIsAdmin,selfIsGuest, targetIsAdmin;

    public UserTipsDialog(Context context, int dialogType, RtcCallback callback, boolean isGuestMode) {
        super(context, R.style.DialogStyleBottomTranslucent);
        this.context = context;
        this.dialogType = dialogType;
        this.callback = callback;
        this.isGuestMode = isGuestMode;
        // Runs here so every view field exists before updateUser binds data into them.
        initView();
    }

    //关注接口
    private void requestFollow() {
        // Starts from the shared user parameters, then adds the uid to follow.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", targetUid);
        if (includeRoomId) {
            params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A result of 1 means success. The fan count shown becomes the fetched count plus
                // one, for example 41 shown as 42, while userInfo itself is left unchanged.
                if (response.getResult() == 1) {
                    UserViewUtils.showToast(context.getString(R.string.follow_success));
                    // With followStatus at 1, further taps on send_gift send no request.
                    followStatus = 1;
                    //发送礼物 关注按钮隐藏
                    sendGiftView.setVisibility(View.GONE);
                    giftPanelView.setVisibility(View.GONE);
                    //粉丝数量刷新
                    flowerCountView.setText(String.valueOf(userInfo.getFansCount() + 1));
                } else {
                    // On any other result the server's message is shown and nothing on the card
                    // changes.
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private void initView() {
        Window window = this.getWindow();
        // View lookup happens only when a window exists; without one, no view field is assigned.
        if (window != null) {
            window.setContentView(dialogType == 0 ? R.layout.dialog_user_tips : R.layout.dialog_user_pre_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, wrapped height, a transparent background and bottom gravity make the
            // dialog sit as a sheet along the bottom edge.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = width;
            lp.height = height;
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            manageView = findViewById(R.id.live_user_manage);
            reportView = findViewById(R.id.live_user_report);
            manageView.setOnClickListener(this);
            reportView.setOnClickListener(this);
            honorCardView = findViewById(R.id.user_pre);
            honorWebpView = findViewById(R.id.webp_pre);
            avatarView = findViewById(R.id.live_user_photo);
            nicknameView = findViewById(R.id.live_user_nickname);
            menuLayout = findViewById(R.id.live_user_menu);
            sexView = findViewById(R.id.live_user_sex);
            levelView = findViewById(R.id.live_user_level);
            areaView = findViewById(R.id.iv_area);
            superiorLayout = findViewById(R.id.dynamic_list_item_superior);
            verifyText = findViewById(R.id.tv_content);
            verifyIcon = findViewById(R.id.iv_icon);
            numidLayout = findViewById(R.id.live_user_numid_layout);
            uidView = findViewById(R.id.live_user_numid);
            flowerCountView = findViewById(R.id.live_user_flowers);
            iconLayout = findViewById(R.id.live_user_icon_layout);
            sendGiftLayout = findViewById(R.id.ll_send_gift);
            sendGiftLayout.setOnClickListener(this);
            chatButton = findViewById(R.id.tv_to_chat);
            bottomLayout = findViewById(R.id.live_user_bottom_layout);
            ataView = findViewById(R.id.live_user_ata);
            giftPanelView = findViewById(R.id.view_gift);
            spaceView = findViewById(R.id.live_user_space);
            ataView.setOnClickListener(this);
            spaceView.setOnClickListener(this);
            sendGiftView = findViewById(R.id.send_gift);
            sendGiftView.setOnClickListener(this);
            itemLayout = findViewById(R.id.live_user_item_layout);
            microphoneView = findViewById(R.id.live_user_item_microphone);
            cameraView = findViewById(R.id.live_user_item_camera);
            cameraFlipView = findViewById(R.id.live_user_item_camera_flip);
            hangUpView = findViewById(R.id.live_user_item_hang_up);
            // In an audio-only party the camera controls start hidden.
            if (RoomInfoCache.getInstance().isAudioParty()) {
                cameraView.setVisibility(View.GONE);
                cameraFlipView.setVisibility(View.GONE);
            }
            microphoneView.setOnClickListener(this);
            cameraView.setOnClickListener(this);
            cameraFlipView.setOnClickListener(this);
            hangUpView.setOnClickListener(this);

            toRoomView = findViewById(R.id.dialog_user_tips_to_room);
            toRoomView.setOnClickListener(this);
        }
    }

    private void bindUserInfo(String targetUserId) {
        // With a head-frame image the avatar border is removed so the frame draws around the
        // avatar; otherwise the avatar gets a 2dp border.
        if (userInfo.getHonor() != null && userInfo.getHonor().getHead() != null
                && !TextUtils.isEmpty(userInfo.getHonor().getHead().getWebp())) {
            avatarView.setBorderWidth(0);
            ImageLoader.loadPlaceholderImage(honorWebpView, userInfo.getHonor().getHead().getWebp(), R.drawable.transparent_img);
        } else {
            avatarView.setBorderWidth(DensityAdapter.dpToPx(2.0F));
        }
        if (userInfo.getHonor() != null && userInfo.getHonor().getCard() != null
                && !TextUtils.isEmpty(userInfo.getHonor().getCard().getWebp())) {
            ImageLoader.loadImage(context, honorCardView, userInfo.getHonor().getCard().getWebp(), R.drawable.default_img_bg);
        }
        if (!TextUtils.isEmpty(userInfo.getAppface())) {

            // Swaps the "_liveol" part of the face URL for an image-processing query, so
            // "x_liveol" becomes "x?imageMogr2/quality/100!/size-limit/80k!/".
            String url = userInfo.getAppface().replace("_liveol", "?imageMogr2/quality/100!/size-limit/80k!/");
            ImageLoader.loadDefaultImage(avatarView, url);
        }
        // In locales with gendered text, sex 1 picks the boy string and every other value picks
        // the girl string.
        if (LocaleManager.getInstance().usesGenderedText()) {
            ataView.setText("@" + (userInfo.getSex() == 1 ? UserViewUtils.getString4(R.string.live_user_tips_ata_boy) : UserViewUtils.getString4(R.string.live_user_tips_ata_girl)));
        } else {
            ataView.setText("@" + UserViewUtils.getString4(R.string.live_user_tips_ata));
        }
        // The follow button and its panel show only while the target is not followed.
        if (followStatus==1) {
            sendGiftView.setVisibility(View.GONE);
            giftPanelView.setVisibility(View.GONE);
        } else {
            giftPanelView.setVisibility(View.VISIBLE);
            sendGiftView.setVisibility(View.VISIBLE);
        }
        //自己的页面礼物隐藏且而关注
        if (targetUserId.equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
            sendGiftView.setVisibility(View.GONE);
            giftPanelView.setVisibility(View.GONE);
        }

        nicknameView.setText(userInfo.getNickname());
        if (dialogType == 0) {
            UserViewUtils.setGenderBadge(sexView, userInfo.getSex(), userInfo.getAge());
        } else {
            UserViewUtils.setGenderBadge(sexView, userInfo.getSex(), userInfo.getAge());
        }
        UserViewUtils.setLevelBadge(levelView, userInfo.getSex(), userInfo.getLevel());

        // Sex 2 has two badges, for verify levels 1 and 2; every other sex has one badge, for
        // level 1. Any other level hides the badge row.
        if (userInfo.getSex() == 2) {
            if (userInfo.getVerifyLevel() == 1) {
                superiorLayout.setVisibility(View.VISIBLE);
                verifyText.setText(UserViewUtils.getString4(R.string.verify_superior_girl));
                verifyText.setBackgroundResource(R.drawable.shape_youzhi_bg);
                verifyIcon.setBackgroundResource(R.drawable.icon_user_youzhi);
            } else if (userInfo.getVerifyLevel() == 2) {
                superiorLayout.setVisibility(View.VISIBLE);
                verifyText.setText(UserViewUtils.getString4(R.string.verify_goddess));
                verifyText.setBackgroundResource(R.drawable.shape_nvshen_bg);
                verifyIcon.setBackgroundResource(R.drawable.icon_user_nvshen);
            } else {
                superiorLayout.setVisibility(View.GONE);
            }
        } else {
            if (userInfo.getVerifyLevel() == 1) {
                superiorLayout.setVisibility(View.VISIBLE);
                verifyText.setText(UserViewUtils.getString4(R.string.verify_boy));
                verifyText.setTextColor(ContextCompat.getColor(context, R.color.light_text_blue));
                verifyText.setBackgroundResource(R.drawable.shape_daren_bg);
                verifyIcon.setBackgroundResource(R.drawable.icon_user_daren);
            } else {
                superiorLayout.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(userInfo.getFlag())) {
            ImageLoader.loadDefaultImage(areaView, userInfo.getFlag());
        } else {
            // With no flag URL the area icon is hidden instead of loaded.
            areaView.setVisibility(View.GONE);
        }

        uidView.setText(userInfo.getUid());
        flowerCountView.setText(String.valueOf(userInfo.getFansCount()));
        // The chat button text is the target's video price string as sent by the server.
        chatButton.setText(userInfo.getVideo_price());
        //manage
        if (isSelfRoom || (selfIsGuest? (selfIsAdmin && !(isOwnRoom &&targetIsAdmin)):selfIsAdmin && !(isOwnRoom && targetIsAdmin))) {
            manageView.setVisibility(View.VISIBLE);
        }

        // On the caller's own card the report, manage and icon views are hidden. The bottom bar is
        // made INVISIBLE, not GONE, so it still takes up space.
        if (targetUid.equals(String.valueOf(UserLoginInfo.getInstance().getUid()))) {
            reportView.setVisibility(View.GONE);
            manageView.setVisibility(View.GONE);
            iconLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.INVISIBLE);
            // Only a caller who is a guest in the room gets the mic and camera controls. An
            // audio-muted value above 0 picks the "nor" mic icon, and 0 or below picks "dis"; the
            // camera follows the same rule, and flip shows only with the "nor" camera icon.
            if (RoomInfoCache.getInstance().isSelfGuest(targetUid)) {
                itemLayout.setVisibility(View.VISIBLE);
                if (RoomInfoCache.getInstance().getMeInfo().getAudioMuted() > 0) {
                    microphoneView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_party_car_mic_nor));
                } else {
                    microphoneView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_party_car_mic_dis));
                }
                if (RoomInfoCache.getInstance().getMeInfo().getVideoMuted() > 0) {
                    cameraView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_party_car_video_nor));
                    cameraFlipView.setVisibility(View.VISIBLE);
                } else {
                    cameraView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_party_car_video_dis));
                    cameraFlipView.setVisibility(View.GONE);
                }
            }
        }

        // Applied after the rules above so that guest mode always hides manage.
        if (isGuestMode) {
            manageView.setVisibility(View.GONE);
        }

        //嘉宾张麦时，礼物栏置灰
        if (isGuestMode && RoomInfoCache.getInstance().isSelfGuest(targetUserId)) {
            // Disabling the layout also stops its click listener from firing, not just dims it.
            sendGiftLayout.setAlpha(0.5f);
            sendGiftLayout.setEnabled(false);
        }

        // Sex values other than 1 and 2 keep the layout's default text.
        if (userInfo.getSex() == 1) {
            toRoomView.setText(context.getResources().getString(R.string.pk_to_his_room));
        } else if (userInfo.getSex() == 2) {
            toRoomView.setText(context.getResources().getString(R.string.pk_to_her_room));
        }
        // Shown only when all three hold: guest mode, the target is a guest, and the caller is not
        // the room master.
        if (isGuestMode && RoomInfoCache.getInstance().isSelfGuest(targetUserId)&&!RoomInfoCache.getInstance().isMaster()) {
            toRoomView.setVisibility(View.VISIBLE);
        } else {
            toRoomView.setVisibility(View.GONE);
        }

    }

    private void showReportDialog() {
        // Passing onMessage makes the report dialog's messages flow on to the constructor's
        // callback.
        new RoomReportDialog(context, targetUid, this::onMessage).show();
    }

    public void setActionListener(LiveRoomView actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_user_space:
                dismiss();
                // targetUid must parse as an int here, or Integer.parseInt throws.
                Navigator.startUserInfoFromParty(context, Integer.parseInt(targetUid), null);
                break;
            case R.id.live_user_manage://管理
                dismiss();
                actionListener.showUserTips(userInfo);
                break;
            case R.id.live_user_report://举报
                // The report dialog is opened before this one is dismissed, using the same
                // context.
                showReportDialog();
                dismiss();
                break;
            case R.id.live_user_ata:
                dismiss();
                if (actionListener != null && !TextUtils.isEmpty(targetNickname)) {
                    actionListener.showRoomName(targetNickname);
                }
                break;
            case R.id.ll_send_gift:
                // Without a gift listener the tap does nothing and the dialog stays open.
                // Otherwise four fields are copied into a new RoomUserInfo for the gift dialog.
                if (giftListener != null) {
                    RoomUserInfo info = new RoomUserInfo();
                    info.setUid(userInfo.getUid());
                    info.setAppface(userInfo.getAppface());
                    info.setRole_type(userInfo.getRole_type());
                    info.setSetter(userInfo.getSetter());
                    dismiss();
                    giftListener.showGiftDialog(false, info, 0, 0);
                }
                break;
            case R.id.live_user_item_microphone:
                // true when the audio-muted value is 0 or below, and passed on as 1. If a
                // broadcast-user list exists with at most one entry, a toast is shown and the
                // method returns with the dialog still open.
                boolean microphone = RoomInfoCache.getInstance().getMeInfo().getAudioMuted() <= 0;
                if (RoomInfoCache.getInstance().getRoomBoradCastUser() != null && RoomInfoCache.getInstance().getRoomBoradCastUser().size() <= 1) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.not_allow_disable_mic));
                    return;
                }
                actionListener.showDialog(LiveToolWindow.LiveToolType.TYPE_AUDIO, microphone ? 1 : 0);
                dismiss();
                break;
            case R.id.live_user_item_camera:
                // true when the video-muted value is 0 or below. In that case, if a chat config
                // exists and its video_limit is false, its message (when non-empty) is shown and
                // the dialog stays open.
                boolean camera = RoomInfoCache.getInstance().getMeInfo().getVideoMuted() <= 0;
                if (camera) {
                    if (RoomInfoCache.getInstance().getChatConfig() != null && !RoomInfoCache.getInstance().getChatConfig().getVideo_limit()) {
                        if (!TextUtils.isEmpty(RoomInfoCache.getInstance().getChatConfig().getChat_msg())) {
                            UserViewUtils.showToast(RoomInfoCache.getInstance().getChatConfig().getChat_msg());
                        }
                        return;
                    }
                }
                actionListener.showDialog(LiveToolWindow.LiveToolType.TYPE_VIDEO, camera ? 1 : 0);
                dismiss();
                break;
            case R.id.live_user_item_camera_flip:
                // The flip button calls resetState and then closes the dialog.
                actionListener.resetState();
                dismiss();
                break;
            case R.id.live_user_item_hang_up:
                // The hang-up button calls onPkStart and then closes the dialog.
                actionListener.onPkStart();
                dismiss();
                break;
            case R.id.dialog_user_tips_to_room:
                dismiss();
                if (actionListener != null) {
                    // The target uid is passed to showBanner only when a room listener is set.
                    actionListener.showBanner(targetUid);
                }
                break;
            case R.id.send_gift:
                // This button serves as the follow button. It does not dismiss, so the card can
                // update in place when the reply arrives.
                if (followStatus == 0) {
                    requestFollow();
                }
                break;
            default:
                break;
        }
    }

    public void setGiftListener(LivePkView giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * Must be called after construction and before the user sees the card. targetUserId must be
     * non-null because equals is called on it.
     */
    public void updateUser(String targetUserId, UserTipsResponse.UserTipsInfo user) {
        userInfo = user;
        // Room ownership is decided by comparing uids with the cached room id as strings.
        isSelfRoom = String.valueOf(UserLoginInfo.getInstance().getUid()).equals(RoomInfoCache.getInstance().getRoomid());
        selfIsAdmin = RoomInfoCache.getInstance().checkIsAdmin(String.valueOf(UserLoginInfo.getInstance().getUid()));
        selfIsGuest = RoomInfoCache.getInstance().isRoomGuest(String.valueOf(UserLoginInfo.getInstance().getUid()));
        targetUid = targetUserId;
        isOwnRoom = (targetUserId).equals(RoomInfoCache.getInstance().getRoomid());
        targetIsAdmin = RoomInfoCache.getInstance().checkIsAdmin(targetUid);
        RoomInfoCache.getInstance().isRoomGuest(targetUid);

        // Read before binding so that bindUserInfo can choose the follow button's visibility.
        followStatus = user.getFollow();
        targetNickname = user.getNickname();
        bindUserInfo(targetUserId);
    }

    @Override
    public void show() {
        // Adds nothing to Dialog.show; the content is whatever updateUser last bound.
        super.show();
    }

    @Override
    public void onMessage(String content, SnapCallback callback) {
        // Forwards the report message and its SnapCallback unchanged, or drops them when no
        // callback was given.
        if (this.callback != null) {
            this.callback.onMessage(content, callback);
        }
    }
}
