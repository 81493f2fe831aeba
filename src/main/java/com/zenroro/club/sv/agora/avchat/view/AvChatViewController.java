/*
 * Runs the screen of a one-to-one audio or video call. It binds the root layout's views, picks an
 * audio or video body view, and fetches the peer's profile to fill a blurred cover, the body view
 * and the top bar. The activity forwards call state changes, durations and remote video events
 * here, and each state change reaches the bottom bar, the top bar and the body view. Incoming
 * gifts go to a small gift queue, a win banner and the big gift panel. release() stops the timers
 * and gift views when the screen ends.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivity;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.ChatType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.bean.RichMessage;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.widget.GiftControl;
import com.zenroro.club.sv.gift.widget.GiftFrameLayout;
import com.zenroro.club.sv.gift.widget.GiftMessage;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinControl;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinFrameLayout;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinItem;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.room.view.gift.BigGiftPanel;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvChatViewController {

    private ImageView coverImage;
    private TextView tipsText;
    private Button hangupButton;
    private BaseVideoView callMode;
    private CallBottomBar bottomBar;
    private TopBarView topBar;
    private TextView callingTimeTips;
    private View seqingTips;

    private String nickname;
    private String avatarUrl;
    private int followCount;
    private ViewGroup callingReport;
    private Context context;

    private AgoraAVChatActivity activity;

    /**
     * Before a new countdown is stored, the old one is cancelled and set to null, and release()
     * cancels all three, so at most one of each runs.
     */
    private CountDownTimer tipTimer;
    private CountDownTimer seqingTimer;
    private CountDownTimer autoHangupTimer;

    public AvChatViewController(final AgoraAVChatActivity activity, View rootView) {
        this.activity = activity;
        context = rootView.getContext();
        coverImage = rootView.findViewById(R.id.agora_avchat_cover);
        tipsText = rootView.findViewById(R.id.agora_avchat_tv_tips);
        hangupButton = rootView.findViewById(R.id.agora_avchat_btn_hangup);
        bottomBar = new CallBottomBar(rootView);
        topBar = new TopBarView(rootView);
        callingTimeTips = rootView.findViewById(R.id.agora_avchat_calling_time_tips);
        seqingTips = rootView.findViewById(R.id.agora_avchat_seqing_tips);
        callingReport = rootView.findViewById(R.id.agora_avchat_calling_report);

        // Does nothing per tick. If the call has still not connected after ten seconds, the
        // fallback hang-up button appears and becomes clickable.
        autoHangupTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!P2pAvChatManager.getInstance().isInCall()) {
                    hangupButton.setVisibility(View.VISIBLE);
                    hangupButton.setClickable(true);
                }
            }
        };
        // For mission channels the bottom bar stays hidden (see CallBottomBar), so the tips text
        // and this delayed button are the way out. For other channels the button stays invisible
        // and the timer never starts.
        if(ChatType.Mission == CallLauncher.parseChatType(P2pAvChatManager.getInstance().getChannelKey())){
            tipsText.setVisibility(View.VISIBLE);
            autoHangupTimer.start();
        }else{
            tipsText.setVisibility(View.GONE);
            hangupButton.setVisibility(View.INVISIBLE);
        }

        // callMode is read at click time, so assigning it a few lines below is enough. The click
        // is passed on to the body view's own hang-up view when it has one.
        hangupButton.setOnClickListener(v -> {
            if (null != callMode.hangupView) {
                callMode.hangupView.performClick();
            }
        });

        // The body view is chosen once here. The video-only methods below check for
        // AgoraVideoChatView and do nothing during audio calls.
        if (P2pAvChatManager.getInstance().isAudioCall()) {
            callMode = new AudioChatView(rootView);
        } else {
            callMode = new AgoraVideoChatView(activity, rootView);
        }

        GiftFrameLayout giftFrameLayout1 = rootView.findViewById(R.id.im_gift_layout1);
        GiftFrameLayout giftFrameLayout2 = rootView.findViewById(R.id.im_gift_layout2);
        GiftFrameLayout giftFrameLayout3 = rootView.findViewById(R.id.im_gift_layout3);
        giftPanelGroup = new GiftControl(rootView.getContext());
        giftPanelGroup.setLayouts(giftFrameLayout1, giftFrameLayout2, giftFrameLayout3);

        GiftWinFrameLayout giftWinFrameLayout = rootView.findViewById(R.id.im_gift_win_layout);
        // The same win layout fills both slots that setLayouts takes.
        giftWinFrameLayout.setGiftBg(1);
        giftWinController = new GiftWinControl(rootView.getContext());
        giftWinController.setLayouts(giftWinFrameLayout, giftWinFrameLayout);

        bigGiftPanel = rootView.findViewById(R.id.big_gift_panel);
        // Runs last, so cover, body view and top bar all exist before a response can reach
        // refreshUserInfo.
        loadUserTips();
    }


    private GiftControl giftPanelGroup;
    private GiftWinControl giftWinController;
    private BigGiftPanel bigGiftPanel;

    /**
     * Sends the own uid as roomid and the peer account as tuid. A response with result 1 and user
     * info present stores nickname, avatar and follow count, then refreshes the views. Failures
     * and other results leave the views unchanged.
     */
    private void loadUserTips() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", "" + UserLoginInfo.getInstance().getUid());
        params.put("tuid", P2pAvChatManager.getInstance().getPeerAccount());

        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/user_tips"), new RequestParams(params), new HttpResponseCallback(UserTipsResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    UserTipsResponse tipsResponse = (UserTipsResponse) response;
                    if (tipsResponse.getData() == null || tipsResponse.getData().getUserinfo() == null)
                        return;
                    nickname = tipsResponse.getData().getUserinfo().getNickname();
                    avatarUrl = tipsResponse.getData().getUserinfo().getAppface();
                    followCount = tipsResponse.getData().getUserinfo().getFollow();
                    refreshUserInfo();
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Builds the win banner's three coloured text parts: sender nickname, the gift count and name,
     * and the price shortened by formatCountK. An empty giftId falls back to gift image 0.
     */
    private void sendRichGiftMessage(String fromAccount, String fromNick, int giftNum, String giftName, int price, String fromAvatar, String giftId) {
        List<RichMessage> messages = new ArrayList<>();
        RichMessage message1 = new RichMessage();
        message1.setType("text");
        message1.setContent(fromNick);
        message1.setColor("#f2ff1f");
        messages.add(message1);

        RichMessage message2 = new RichMessage();
        message2.setType("text");
        message2.setContent(String.format(UserViewUtils.getString4(R.string.gift_send_content), giftNum, giftName));
        message2.setColor("#ffffff");
        messages.add(message2);

        RichMessage message3 = new RichMessage();
        message3.setType("text");
        String formatNum = UserViewUtils.formatCountK(price);
        message3.setContent(String.format(UserViewUtils.getString4(R.string.gift_win_content), formatNum));
        message3.setColor("#19ffc1");
        messages.add(message3);

        GiftWinItem item = new GiftWinItem(1, "" + giftId,
                "",
                DomainConfig.getGiftImageUrl(TextUtils.isEmpty(giftId) ? 0 : Integer.valueOf(giftId)),
                fromAvatar,
                System.currentTimeMillis(),
                fromAccount,
                messages
        );
        giftWinController.addItem(item);
    }


    /**
     * Shows the manager's hang-up message only in a window after the call start. The window is 10
     * seconds if the message contains the literal checked below, otherwise 60. An empty message or
     * a passed window hides the tip.
     */
    private void updateCallingTimeTips() {
        String message = P2pAvChatManager.getInstance().getHangupMessage();
        if (TextUtils.isEmpty(message)) {
            callingTimeTips.setVisibility(View.GONE);
            return;
        }
        long seconds = 60L;
        if (message.contains("10秒")) {
            seconds = 10L;
        }
        long timeDelta = System.currentTimeMillis() - P2pAvChatManager.getInstance().getCallStartTime();
        if (timeDelta >= seconds * 1000) {
            callingTimeTips.setVisibility(View.GONE);
        } else {
            // Repeated state changes call this again, so an earlier countdown is cancelled rather
            // than left running beside the new one.
            if (tipTimer != null) {
                tipTimer.cancel();
                tipTimer = null;
            }
            callingTimeTips.setVisibility(View.VISIBLE);
            callingTimeTips.setText(message);
            // Runs for the rest of the window plus one second, so onTick sees under one whole
            // second left just as the window closes. Example: a 60 s window with 20000 ms since
            // the start gives 60000 + 1000 - 20000 = 41000 ms, and the tip hides about 40 s later.
            tipTimer = new CountDownTimer(seconds * 1000 + 1000 - timeDelta, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished / 1000L == 0) {
                        callingTimeTips.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    callingTimeTips.setVisibility(View.GONE);
                }
            };
            tipTimer.start();
        }

    }

    /**
     * Keeps local video off through the activity for the first 30 seconds after call start, with
     * the seqing tip shown. If 30 seconds have already passed, video is switched back on at once.
     * The countdown length uses the same plus-one-second rule as updateCallingTimeTips.
     */
    private void updateSeqingTips() {
        long timeDelta = System.currentTimeMillis() - P2pAvChatManager.getInstance().getCallStartTime();
        long seconds = 30L;
        if (timeDelta >= seconds * 1000) {
            seqingTips.setVisibility(View.GONE);
            activity.onVideoToggle(true);
        } else {
            if (seqingTimer != null) {
                seqingTimer.cancel();
                seqingTimer = null;
            }
            seqingTips.setVisibility(View.VISIBLE);
            activity.onVideoToggle(false);
            seqingTimer = new CountDownTimer(seconds * 1000 + 1000 - timeDelta, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished / 1000L == 0) {
                        seqingTips.setVisibility(View.GONE);
                        activity.onVideoToggle(true);
                    }
                }

                @Override
                public void onFinish() {
                    seqingTips.setVisibility(View.GONE);
                    activity.onVideoToggle(true);
                }
            };
            seqingTimer.start();
        }
    }

    private void refreshUserInfo() {
        // Both nickname and avatar URL must be non-empty, otherwise nothing changes. The avatar
        // becomes the cover, loaded through the app context, center-cropped and blurred with
        // radius 25, with the loading drawable as placeholder and error image.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(avatarUrl)) {
            RequestBuilder<Drawable> builder = Glide.with(AppContext.getContext()).load(avatarUrl);
            builder.apply(new RequestOptions().error(R.drawable.room_loading).placeholder(R.drawable.room_loading).centerCrop()
                    .dontAnimate()
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(25)));
            builder.into(coverImage);
            callMode.setUserInfo(nickname, avatarUrl);
            topBar.setUserInfo(nickname, avatarUrl, followCount);
        }
    }

    /**
     * Every sub-view gets the state first. Once the manager reports an active call, the mission
     * timer stops and its button and tips hide, and the hang-up message countdown restarts. Video
     * calls also start the 30-second video countdown and show a report button that opens a
     * ReportDialog for the peer. Both countdowns measure from the stored call start time, so
     * calling this again while in a call does not lengthen them.
     */
    public void onCallStateChange(CallState state) {
        LogUtil.getInstance().debug("onCallStateChange:" + state);
        bottomBar.onCallStateChanged(state);
        topBar.onCallStateChanged(state);
        callMode.onCallStateChanged(state);
        if (P2pAvChatManager.getInstance().isInCall()) {
            updateCallingTimeTips();
            if (autoHangupTimer != null) {
                autoHangupTimer.cancel();
                autoHangupTimer = null;
            }
            tipsText.setVisibility(View.GONE);
            hangupButton.setVisibility(View.GONE);
            if (P2pAvChatManager.getInstance().isVideoCall()) {
                updateSeqingTips();
                callingReport.setVisibility(View.VISIBLE);
                callingReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportDialog dialog = new ReportDialog(context, P2pAvChatManager.getInstance().getPeerAccount());
                        dialog.show();
                    }
                });
            }
        }
    }

    /**
     * Each part is null-checked, and each timer is set to null after cancel, so a second call
     * skips the timers.
     */
    public void release() {
        if (null != giftPanelGroup) {
            giftPanelGroup.release();
        }
        if (null != giftWinController) {
            giftWinController.release();
        }
        if (null != bigGiftPanel) {
            bigGiftPanel.reset();
        }
        if (null != callMode) {
            callMode.release();
        }
        if (null != tipTimer) {
            tipTimer.cancel();
            tipTimer = null;
        }
        if (null != seqingTimer) {
            seqingTimer.cancel();
            seqingTimer = null;
        }
        if (null != autoHangupTimer) {
            autoHangupTimer.cancel();
            autoHangupTimer = null;
        }
    }

    /**
     * Passes the elapsed seconds straight to the top bar.
     */
    public void updateDuration(long secondes){
        topBar.updateDuration(secondes);
    }

    /**
     * Audio calls ignore this and the next three video-only calls, which forward cover, remote
     * mute, local view and remote uid to the video view.
     */
    public void onResumeCall() {
        if (callMode instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) callMode).hideLargeCover();
        }
    }

    public void setRemoteVideo(int uid, boolean muted) {
        if (callMode instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) callMode).onRemoteVideoMuted(uid, muted);
        }
    }

    public void bindBarListener(BarListener listener) {
    }

    public void setLocalView(View localView) {
        if (callMode instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) callMode).setSmallView(localView);
        }
    }

    public void setVideoMode(int uid) {
        if (callMode instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) callMode).startRemoteVideo(uid);
        }
    }

    /**
     * Every gift joins the small gift queue and, when the panel exists, the big gift panel. A gift
     * with a price also gives a win notice. It shows as win tips on the big gift panel when roomid
     * equals the own uid, and otherwise as a rich message in the win banner.
     */
    public void showGift(String roomid, String fromAvatar, String svga_url, String fromNick, String giftId,
                         String giftName, int giftNum, int price, int giftbatter, String musicGif, int type, int giftGroup) {
        GiftMessage giftMessage = new GiftMessage(giftId, String.format(UserViewUtils.getString4(R.string.gift_send_content2), giftNum, giftName),
                giftNum, 0, DomainConfig.getGiftWebpUrl(giftId), roomid, fromNick, fromAvatar, System.currentTimeMillis());
        giftPanelGroup.addGift(giftMessage);
        if (price > 0) {
            if (roomid.equals(String.valueOf(UserLoginInfo.getInstance().getUid()))) {
                if (bigGiftPanel != null) {
                    bigGiftPanel.showWinTips(giftName, giftNum, price);
                }
            } else {
                sendRichGiftMessage(roomid, fromNick, giftNum, giftName, price, avatarUrl, giftId);
            }
        }

        if (bigGiftPanel != null) {
            bigGiftPanel.addGift(Integer.valueOf(giftId), giftbatter, giftNum, fromAvatar, svga_url, musicGif, type, 0, giftGroup);
        }
    }

    /**
     * Takes a snapshot from the video view when the call stops. Audio calls are unaffected.
     */
    public void onStopCall() {
        if (callMode instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) callMode).captureSnapshot();
        }
    }

    public interface BarListener {

    }
}
