/*
 * Runs the screen for a one-to-one audio or video call, with the call itself held by the
 * P2pAvChatManager singleton. onCreate starts the camera and microphone permission check, builds
 * the AvChatViewController and then calls handleCallState, which picks the incoming, outgoing or
 * resume flow and registers callListener with the manager. callListener turns call events into
 * view updates on the UI thread and finishes the activity when the call ends or is released.
 * messageObserver, registered at the end of onCreate and removed in onDestroy, watches incoming IM
 * messages for system tips that end the call or ask for a recharge, and for gift messages in the
 * peer's session to animate. Gifts chosen in GiftDialog come back through sendGift, which checks
 * the balance and may ask for confirmation before sendGiftRequest sends the HTTP request.
 */
package com.zenroro.club.sv.agora.avchat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.agora.avchat.view.AvChatViewController;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.avchat.call.ChatType;
import com.zenroro.club.sv.avchat.call.NoOpAgoraEventListener;
import com.zenroro.club.sv.util.StatusBarHelper;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.avchat.call.RingState;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.chat.CallMsgLimiter;
import com.zenroro.club.sv.protocol.message.GiftAttachment;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.my.activity.HarassActivity;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.util.TimeUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.popuwindow.GiftDialog;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.senser.agora.beauty.view.BeautyPopupWindow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingDialog;

import net.config.HttpResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Implements GiftDialog.GiftItemClickListener so that the gift dialog opened from this screen
 * calls back into sendGift and sendAVChatVideo below.
 */
public class AgoraAVChatActivity extends BaseActivity implements GiftDialog.GiftItemClickListener {
    /**
     * Owns the call UI and is null until onCreate builds it. Release is called both from
     * callListener.onRelease and from onDestroy.
     */
    private AvChatViewController avChatView;
    /**
     * Used only to pass this activity to the view controller in onCreate.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built by createCallListener before handleCallState hands it to the manager, so that order in
     * onCreate must be kept.
     */
    private NoOpAgoraEventListener callListener;
    /**
     * Created lazily by showGiftDialog and reused after that, which is why updateCoinBalance and
     * sendGiftRequest check it for null.
     */
    private GiftDialog giftDialog;
    /**
     * Created on the first beauty request and stays null if AgoraManager.createBeautyView returns
     * null.
     */
    private BeautyPopupWindow beautyWindow;

    /**
     * Registered with the NIM receive-message observer in onCreate and unregistered in onDestroy.
     * Each message in a batch is posted to the UI thread separately, because the handling shows
     * dialogs and touches avChatView.
     */
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // A null or empty batch posts nothing.
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // message is final so the Runnable can capture it. A batch of three messages queues
            // three UI tasks in the batch's order.
            for (final IMMessage message : messages) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // System tips are checked first and act only when the tip's target uid,
                        // turned into a string, equals the current peer account. For example,
                        // target uid 1234 matches peer "1234".
                        if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_system_tips) {
                            SystemTipsAttachment attachment = (SystemTipsAttachment) message.getAttachment();
                            // Guards against no peer being set, which happens when no call is in
                            // progress in the manager.
                            if (P2pAvChatManager.getInstance().getPeerAccount() != null &&
                                    P2pAvChatManager.getInstance().getPeerAccount().equals("" + attachment.getTargetUid())) {
                                // Tips type 203 ends the call only when its rt id matches the
                                // current session, so a tip left over from an earlier call is
                                // ignored.
                                if (attachment.getTipsType() == 203) {
                                    if (P2pAvChatManager.getInstance().isCurrentSession(attachment.getRtId())) {
                                        Analytics.logEvent("analy_chart_hungup_type", "system");
                                        // The call is hung up before any prompt is shown, so the
                                        // prompt appears after the call has already been hung up.
                                        P2pAvChatManager.getInstance().hangUp(true);
                                        // Users whose sex value is 2 only see a toast with the tip
                                        // text. All others get a dialog offering to pay.
                                        if(UserLoginInfo.getInstance().getSex()== 2) {
                                            UserViewUtils.showToast(attachment.getMessage());
                                        }else {
                                            // The dialog's context is the activity below
                                            // LoveClubApplication.currentActivity in
                                            // ActivityStack, not this call screen.
                                            final CommonDialog dialog = new CommonDialog(ActivityStack.getPreviousActivity(LoveClubApplication.currentActivity));
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.setMessage(attachment.getMessage());
                                            // Pay closes the dialog, opens the pay dialog through
                                            // Navigator and logs the click with the user's sex
                                            // value.
                                            dialog.setPositiveButton(UserViewUtils.getString4(R.string.pay), (v) -> {
                                                dialog.dismiss();
                                                Navigator.openPayDialog();
                                                Analytics.logEvent("analy_system_close_goto_rechanger_click", "" + UserLoginInfo.getInstance().getSex());
                                            });
                                            // Cancel only closes the dialog and logs the click.
                                            dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), (v) -> {
                                                dialog.dismiss();
                                                Analytics.logEvent("analy_system_close_ignore_click", "" + UserLoginInfo.getInstance().getSex());
                                            });
                                            dialog.show();
                                            // The dialog being shown is logged separately from the
                                            // button clicks.
                                            Analytics.logEvent("analy_system_close_recharge_dialog_show", "" + UserLoginInfo.getInstance().getSex());
                                        }
                                    }
                                } else if (attachment.getTipsType() == 205) {
                                    Analytics.logEvent("analy_chart_hungup_type", "coin_less");
                                    final CommonDialog dialog = new CommonDialog(ActivityStack.getPreviousActivity(LoveClubApplication.currentActivity));
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setMessage(attachment.getMessage());
                                    dialog.setPositiveButton(UserViewUtils.getString4(R.string.pay), (v) -> {
                                        dialog.dismiss();
                                        Navigator.openPayDialog();
                                    });
                                    dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), (v) -> {
                                        dialog.dismiss();
                                    });
                                    dialog.show();
                                }
                            }

                        } else if (message.getSessionId() != null && message.getSessionId().equals(P2pAvChatManager.getInstance().getPeerAccount())) {
                            //判断是不是礼物消息
                            if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_gift || ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_dynamic_gift) {
                                GiftAttachment attachment = (GiftAttachment) message.getAttachment();
                                UserInfo userInfoFrom = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
                                UserInfo toUserInfo;
                                // When the local user is the sender, the recipient is the peer
                                // (the session id). Otherwise the recipient is the local user. For
                                // example, with local uid 10 and peer "20", a message from "10"
                                // makes "20" the recipient.
                                if (message.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                                    toUserInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
                                } else {
                                    toUserInfo = NimUIKit.getUserInfoProvider().getUserInfo("" + UserLoginInfo.getInstance().getUid());
                                }
                                // The gift is animated only when the sender's info has a non-empty
                                // avatar, the recipient's info exists and the attachment has a
                                // gift id. Any other gift message is dropped with no feedback.
                                if (userInfoFrom != null && !TextUtils.isEmpty(userInfoFrom.getAvatar()) && toUserInfo != null && attachment.getGiftId() != null) {
                                    avChatView.showGift(message.getFromAccount(), userInfoFrom.getAvatar(), toUserInfo.getAvatar(), userInfoFrom.getName(), attachment.getGiftId(), attachment.getGiftName(), attachment.getGiftNum(), attachment.getWinCoin(), attachment.getSuperGift(), attachment.getSvgaUrl(), attachment.getSvgaEffectUrl(), attachment.getIsMp4());
                                }
                            }
                        }
                    }
                });
            }
        }
    };

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        // Sets the status bar text to light rather than dark font; init applies the setting.
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.statusBarDarkFont(false, 0.2f);
        statusBar.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class has handled it, each activity result is re-posted on the default
        // EventBus so subscribers elsewhere can react to it.
        EventBus.getDefault().post(new EventBusEntity.LiveOnActForReustEvent(requestCode, resultCode, data));
    }

    /**
     * super is never called, so the activity is only closed through finish in callListener.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled while a call is in progress
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the pay bean exists and its screenshot flag is positive, FLAG_SECURE keeps the
        // window out of screenshots and screen recordings. It is set before any content view
        // exists.
        if (UserSession.getInstance().getPayBean() != null && UserSession.getInstance().getPayBean().getScreenshot_flg() > 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must run before handleCallState, which passes callListener to the manager.
        createCallListener();
        activityRef = new WeakReference<Activity>(this);
        Analytics.logEvent("analy_start_chart_page", ""+P2pAvChatManager.getInstance().getCallDirection());
        // Video calls ask for camera and microphone under request code 100. All other calls ask
        // only for the microphone under request code 200. Whatever the result, onCreate goes on to
        // build the layout and set up the call below.
        if (P2pAvChatManager.getInstance().getCallDirection() == CallType.VIDEO.getValue()) {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    Analytics.logEvent("analy_video_permission_allow");
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // On denial the library's default settings dialog is shown, and its cancel
                    // button hangs up the call. The "1", "2" and "3" event values record which of
                    // these steps was reached.
                    try {
                        Analytics.logEvent("analy_video_permission_deny", "1");
                        SettingDialog settingDialog = AndPermission.defaultSettingDialog(AgoraAVChatActivity.this);
                        settingDialog.setNegativeButton(AgoraAVChatActivity.this.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Analytics.logEvent("analy_video_permission_deny", "2");
                                        Analytics.logEvent("analy_chart_hungup_type", "video_permission_deny");
                                        P2pAvChatManager.getInstance().hangUp(true);
                                    }
                                });
                        settingDialog.show();
                    } catch (Exception e) {
                        Analytics.logEvent("analy_video_permission_deny", "3");
                        UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                        Analytics.logEvent("analy_chart_hungup_type", "video_permission_exception");
                        P2pAvChatManager.getInstance().hangUp(true);
                    }
                }

            }).checkPermission(this, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    Analytics.logEvent("analy_audio_permission_allow");
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // Same denial handling as the video branch, but logged under the audio event
                    // names.
                    try {
                        Analytics.logEvent("analy_audio_permission_deny", "1");
                        SettingDialog settingDialog = AndPermission.defaultSettingDialog(AgoraAVChatActivity.this);
                        settingDialog.setNegativeButton(AgoraAVChatActivity.this.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Analytics.logEvent("analy_audio_permission_deny", "2");
                                        Analytics.logEvent("analy_chart_hungup_type", "audio_permission_deny");
                                        P2pAvChatManager.getInstance().hangUp(true);
                                    }
                                });
                        settingDialog.show();
                    } catch (Exception e) {
                        Analytics.logEvent("analy_audio_permission_deny", "3");
                        UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                        Analytics.logEvent("analy_chart_hungup_type", "audio_permission_exception");
                        P2pAvChatManager.getInstance().hangUp(true);
                    }
                }

            }).checkPermission(this, 200, Manifest.permission.RECORD_AUDIO);
        }
        // Inflated with no parent so that the same root view can go to both setContentView and the
        // view controller.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_agora_avchat_layout, null);
        setContentView(view);

        // Keeps the display on while this window is visible for the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // activityRef.get() returns this, because the activity is strongly referenced while
        // onCreate runs.
        avChatView = new AvChatViewController((AgoraAVChatActivity) activityRef.get(), view);
        avChatView.bindBarListener(new AvChatViewController.BarListener() {
        });
        // Needs both avChatView and callListener, so it must come after both are created.
        handleCallState();
        // Registered last. The matching call with false in onDestroy removes it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    /**
     * The dialog is created once and reused, so changes made to it, such as backpack counts
     * updated in sendGiftRequest, carry over between openings.
     */
    private void showGiftDialog() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(AgoraAVChatActivity.this, false);
            giftDialog.setListener(this);
        }
        giftDialog.show();
    }

    private void updateCoinBalance(int coin) {
        P2pAvChatManager.getInstance().onAudioVolume(coin);
        // The coin shown in the gift dialog is refreshed only when the dialog is showing.
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.updateCoin(coin);
        }
    }

    // Call mode: 0 = incoming, 1 = outgoing, 3 = returning to an ongoing call
    private void handleCallState() {
        // Any other mode, for example 2, falls to default, which attaches no listener and sets no
        // call state.
        switch (P2pAvChatManager.getInstance().getCallMode()) {
            case 0:
                // Incoming: the listener is attached, but no call is started here. The state is
                // set on both the manager and the view so that the two agree.
                P2pAvChatManager.getInstance().attach(callListener);
                if (P2pAvChatManager.getInstance().isAudioCall()) {
                    Analytics.logEvent("analy_audio_receive", ""+UserLoginInfo.getInstance().getSex());
                    P2pAvChatManager.getInstance().setCallState(CallState.INCOMING_AUDIO_CALLING);
                    avChatView.onCallStateChange(CallState.INCOMING_AUDIO_CALLING);
                } else {
                    Analytics.logEvent("analy_video_receive", ""+UserLoginInfo.getInstance().getSex());
                    P2pAvChatManager.getInstance().setCallState(CallState.INCOMING_VIDEO_CALLING);
                    avChatView.onCallStateChange(CallState.INCOMING_VIDEO_CALLING);
                }
                // Mission calls return before any ring state is set.
                if(CallLauncher.parseChatType(P2pAvChatManager.getInstance().getChannelKey())==ChatType.Mission){
                    return;
                }
                // The night do-not-disturb setting is read from shared preferences and defaults to
                // false. Ringing is skipped only when the setting is on and the time is between
                // 21:00 and 24:00 or between 00:00 and 08:00. For example, at 22:30 with the
                // setting on there is no ring; at 09:00 it rings.
                boolean imdnd_night = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_night", false);
                if(!(imdnd_night && (TimeUtils.isInTimeRange("21:00:00","24:00:00") || TimeUtils.isInTimeRange("00:00:00","08:00:00")))){
                    P2pAvChatManager.getInstance().setRingState(RingState.RING);
                }
                break;
            case 1:
                // Outgoing: startCall, setCallback and startChannel run in this order, then the
                // reject count for this call direction is reset.
                P2pAvChatManager.getInstance().startCall(callListener);
                P2pAvChatManager.getInstance().setCallback(callListener);
                P2pAvChatManager.getInstance().startChannel();
                CallMsgLimiter.getInstance().resetRejectCount(P2pAvChatManager.getInstance().getCallDirection());
                if (P2pAvChatManager.getInstance().isAudioCall()) {
                    Analytics.logEvent("analy_audio_call", ""+UserLoginInfo.getInstance().getSex());
                    P2pAvChatManager.getInstance().setCallState(CallState.OUTGOING_AUDIO_CALLING);
                    avChatView.onCallStateChange(CallState.OUTGOING_AUDIO_CALLING);
                } else {
                    Analytics.logEvent("analy_video_call", ""+UserLoginInfo.getInstance().getSex());
                    P2pAvChatManager.getInstance().setCallState(CallState.OUTGOING_VIDEO_CALLING);
                    avChatView.onCallStateChange(CallState.OUTGOING_VIDEO_CALLING);
                }
                if(CallLauncher.parseChatType(P2pAvChatManager.getInstance().getChannelKey())==ChatType.Mission){
                    return;
                }
                // Outgoing non-Mission calls play the OUT_TO ring state.
                P2pAvChatManager.getInstance().setRingState(RingState.OUT_TO);
                break;
            case 3:
                // Mode 3 only re-registers the listener as callback and redraws the view from the
                // state the manager already holds.
                P2pAvChatManager.getInstance().setCallback(callListener);
                avChatView.onCallStateChange(P2pAvChatManager.getInstance().getCallState());
                if (P2pAvChatManager.getInstance().isVideoCall()) {
                    avChatView.setLocalView(P2pAvChatManager.getInstance().getLocalView());
                    // Integer.valueOf needs the peer account to be a decimal number. For example,
                    // "20" gives uid 20 for the remote video.
                    avChatView.setVideoMode(Integer.valueOf(P2pAvChatManager.getInstance().getPeerAccount()));
                }
                break;
            default:
                break;
        }
    }

    public void onVideoToggle(boolean isVerticalScreen) {
    }

    /**
     * Most callbacks post their view work through runOnUiThread. onPeerHangUp, onCallEnded and
     * onRelease run on whichever thread the manager calls them from.
     */
    private void createCallListener() {
        callListener = new NoOpAgoraEventListener() {

            @Override
            public void onCheckFailed() {
                Analytics.logEvent("analy_chat_relate_yellow");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed check makes the view resume the call.
                        avChatView.onResumeCall();
                    }
                });
            }

            @Override
            public void onSnapshotRequested() {
                Analytics.logEvent("analy_chart_take_snap");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A snapshot request makes the view stop the call.
                        avChatView.onStopCall();
                    }
                });
            }

            @Override
            public void onPeerHangUp(boolean succeed) {
                // Only logs the flag; the screen stays open until onCallEnded or onRelease.
                Analytics.logEvent("analy_chart_join_channel", "" + succeed);
            }

            @Override
            public void onCallEnded() {
                Analytics.logEvent("analy_chart_hungup");
                // With video preview enabled, a harassment-settings dialog is shown and both of
                // its buttons finish the activity. The positive button opens HarassActivity first.
                // The flag is cleared here, so the next call end finishes straight away unless the
                // flag is set again.
                if (P2pAvChatManager.getInstance().isVideoPreviewEnabled()) {
                    final CommonDialog dialog = new CommonDialog(AgoraAVChatActivity.this);
                    dialog.setMessage(UserViewUtils.getString4(R.string.dialog_harass_message));
                    dialog.setTopTitle(UserViewUtils.getString4(R.string.dialog_harass_title));
                    dialog.setNegativeButton(UserViewUtils.getString4(R.string.dialog_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setPositiveButton(UserViewUtils.getString4(R.string.dialog_go_set), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(AgoraAVChatActivity.this, HarassActivity.class));
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                    P2pAvChatManager.getInstance().setVideoPreviewEnabled(false);
                } else {
                    // Without the flag the screen closes at once.
                    finish();
                }
            }

            @Override
            public void onLocalViewReady(final View view) {
                Analytics.logEvent("analy_chart_video_local_setup");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local video view produced by the engine is handed to the view
                        // controller.
                        avChatView.setLocalView(view);
                    }
                });

            }

            @Override
            public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int flag) {
                Analytics.logEvent("analy_chart_video_remote_setup");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first decoded remote frame switches the view into video mode for
                        // that uid. Width, height and flag are not used.
                        avChatView.setVideoMode(uid);
                    }
                });
            }

            @Override
            public void onGiftDialogRequested() {
                Analytics.logEvent("analy_chart_gift_show");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGiftDialog();
                    }
                });
            }

            @Override
            public void onUserVolumeChanged(int width, int height) {
            }

            @Override
            public void onBeautyRequested() {
                Analytics.logEvent("analy_chart_beauty_show");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The window is created on first use. If creation returns null, the
                        // request does nothing.
                        if (beautyWindow == null) {
                            beautyWindow = AgoraManager.createBeautyView(AgoraAVChatActivity.this);
                        }
                        if (beautyWindow == null) {
                            return;
                        }
                        // Shown at the bottom of the window that holds the agora_chat_video_beauty
                        // view.
                        beautyWindow.showAtLocation((View) findViewById(R.id.agora_chat_video_beauty), Gravity.BOTTOM, 0, 0);
                    }
                });
            }

            @Override
            public void onCallStateChanged(CallState state) {
                // The state is logged twice, once when it arrives and once when the view applies
                // it. ts is a final copy so the Runnable can capture it.
                Analytics.logEvent("analy_chart_video_sucess", state.name()+":"+state.getValue());
                final CallState ts = state;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.logEvent("analy_chart_video_state", ts.name()+":"+ts.getValue());
                        avChatView.onCallStateChange(ts);
                    }
                });
            }

            @Override
            public void onRemoteVideoMuted(final int uid, final boolean available) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows or hides the remote video for that uid, depending on available.
                        avChatView.setRemoteVideo(uid, available);
                    }
                });
            }

            @Override
            public void onDurationUpdated(final long duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The duration is passed through unchanged to the view's display.
                        avChatView.updateDuration(duration);
                    }
                });
            }

            @Override
            public void onRelease() {
                // Releases the view and finishes the activity. onDestroy then calls release a
                // second time inside its try block.
                avChatView.release();
                finish();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Any exception from release, including one from a null avChatView or a second release, is
        // ignored so that super.onDestroy and the unregistration still run.
        try {
            avChatView.release();
        } catch (Exception e) {
        }
        super.onDestroy();
        // Unregisters the observer added in onCreate, after super.onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    @Override
    public void sendGift(final String giftId, final int giftNum, int price, String name, final boolean isBackpack) {
        // The total cost is price times count. For example, a price of 50 and a count of 3 are
        // checked as 150.
        GiftBalanceChecker.Result result = GiftBalanceChecker.check(this, true, price * giftNum);

        // When confirmation is needed, the request is sent only from the dialog's OK callback. A
        // checked box is saved through setConfirmSkipped before the send.
        if (result.needsConfirm()) {
            new GiftConfirmDialog(this, result.getAmount(), name, giftNum, new GiftConfirmDialog.OnGiftOkListener() {
                @Override
                public void GiftOkClick(boolean isCheck) {
                    if (isCheck) {
                        GiftBalanceChecker.setConfirmSkipped(AppContext.getContext(), true);
                    }
                    sendGiftRequest(giftId, giftNum, isBackpack);
                }
            }).show();
        } else {
            sendGiftRequest(giftId, giftNum, isBackpack);
        }
    }


    private void sendGiftRequest(String giftId, final int giftNum, final boolean isBackpack) {
        // The request carries the user parameters plus the peer account as touid, the gift id and
        // the count as a string. Gifts from the backpack also send from=bag.
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", P2pAvChatManager.getInstance().getPeerAccount());
        params.put("giftId", giftId);
        params.put("giftNum", "" + giftNum);

        if (isBackpack) {
            params.put("from", "bag");
        }

        HttpApi.sendGet(DomainConfig.withApiHost("/social/gift/send"), new RequestParams(params),
                new HttpResponseCallback(IMSendGiftNewResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        // Any network failure only shows a toast; no state changes.
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse r) {
                        // Result 1 is success, -5 opens the pay dialog, and any other result shows
                        // the server's message.
                        if (r.getResult() == 1) {
                            IMSendGiftNewResponse response = (IMSendGiftNewResponse) r;
                            if (response.getData() != null) {
                                Analytics.logGiftSent(1);

                                int balance = response.getData().get_mycoin();
                                // Any balance below zero is skipped, so a balance of 0 still
                                // refreshes the display and -1 does not.
                                if (balance > -1) {
                                    updateCoinBalance(balance);
                                }

                                // For backpack gifts, the dialog's count for the returned id is
                                // set to the number returned by the server.
                                if (isBackpack && giftDialog != null) {
                                    giftDialog.updateBackpack(response.getData().getId(), response.getData().get_num());
                                }
                            }
                        } else if (r.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else {
                            UserViewUtils.showToast(r.getMsg());
                        }
                    }
                });
    }

    @Override
    public void sendAVChatVideo() {
        UserViewUtils.showToastRes(R.string.not_available_during_call);
    }


}
