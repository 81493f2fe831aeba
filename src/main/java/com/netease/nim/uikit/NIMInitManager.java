/*
 * Sets up the app's global instant-messaging hooks through a lazily created singleton whose init
 * registers a message filter, a locale receiver, a broadcast observer, online-state events, an
 * incoming-message observer and an online-status observer. Incoming messages are routed by session
 * and custom type. System-session text or audio is re-saved locally into the P2P chat named by its
 * chatTo extension, custom pushes and dialogs are shown over the current activity, and numbered
 * system tips trigger mission, rating, notice, call or penalty handling. Incoming call tips go
 * through imCheck, whose server reply decides whether CallLauncher starts the call. Many UI paths
 * read the shared LoveClubApplication.currentActivity and skip when it is missing or finishing.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivity;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.dialog.InspectDialog;
import com.zenroro.club.sv.bean.NimDialogInfo;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.protocol.message.AvCallAttachment;
import com.zenroro.club.sv.protocol.message.DialogInfoAttachment;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.protocol.message.TopNotifyAttachment;
import com.zenroro.club.sv.dialog.ChatEvaluationDialog;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.reward.dialog.TaskAwardDialog;
import com.zenroro.club.sv.start.activity.StartActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.beltetix.hila.notice.NoticeManager;
import com.beltetix.hila.notice.TopNotify;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.SystemMessageConfig;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.event.OnlineStateEventManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import com.zenroro.club.sv.util.DebugLog;

public class NIMInitManager {

    /**
     * Holder idiom: the JVM initializes InstanceHolder only on the first getInstance call, so the
     * instance is created lazily and class initialization guarantees it is built once even when
     * first calls happen concurrently.
     */
    private static class InstanceHolder {
        static NIMInitManager receivers = new NIMInitManager();
    }

    public static NIMInitManager getInstance() {
        return InstanceHolder.receivers;
    }

    /**
     * Private so that getInstance is the only way to reach the instance.
     */
    private NIMInitManager() {
    }

    /**
     * Each call builds a new observer and registers it for received messages, so every message is
     * handled once per registered observer.
     */
    private void enableMessageObserver() {
        Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                // The SDK delivers messages in batches; a null or empty batch is ignored.
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                for (IMMessage msg : messages) {
                    // Messages without a session id cannot be routed and are skipped, which also
                    // keeps the equals call below from running on null.
                    if (msg.getSessionId() == null) {
                        continue;
                    }
                    msg.getSessionId();
                    // Only messages from the system-tips session get the custom handling below;
                    // all others fall through to the call-attachment branch at the end.
                    if (msg.getSessionId().equals(SystemMessageConfig.SYSTEM_TIPS)) {
                        // Text or audio from the system session is treated as a copy meant for a
                        // user chat: it is mirrored, and no further type checks run for it.
                        if (msg.getMsgType() == MsgTypeEnum.text || msg.getMsgType() == MsgTypeEnum.audio) {
                            LogUtil.getInstance().debug(msg.getRemoteExtension() + "," + msg.getLocalExtension());
                            Map<String, Object> remoteMap = msg.getRemoteExtension();
                            // Without a chatTo target there is nowhere to mirror, so the message
                            // is just skipped.
                            if (remoteMap != null && remoteMap.get("chatTo") != null) {
                                // Re-addresses the message as a P2P message to the chatTo value
                                // turned into a string, so chatTo 1001 puts a copy into the
                                // conversation with account "1001".
                                IMMessage message = MessageBuilder.createForwardMessage(msg, String.valueOf(remoteMap.get("chatTo")), SessionTypeEnum.P2P);

                                // Marks the copy as sent, makes the current user its sender and
                                // turns off unread counting, so it shows as the user's own message
                                // without raising a badge.
                                message.setStatus(MsgStatusEnum.success);
                                message.setFromAccount("" + UserLoginInfo.getInstance().getUid());
                                CustomMessageConfig config1 = new CustomMessageConfig();
                                config1.enableUnreadCount = false;
                                message.setConfig(config1);

                                // The copy is stored locally only and keeps the source message's
                                // time, so it sorts where the original would; true asks the SDK to
                                // notify observers of the saved message.
                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, msg.getTime());
                            }
                            continue;
                        }
                        // Top notice: nothing is shown on the start screen, with no current
                        // activity or while it is finishing; otherwise it stays for 3000 ms.
                        if (ClubMessageType.getClubMsgTypeEnum(msg) == ClubMessageType.custom_push) {
                            final Activity activity = LoveClubApplication.currentActivity;
                            if (activity instanceof StartActivity || activity == null) {
                                continue;
                            }
                            if (activity.isFinishing()) {
                                continue;
                            }

                            TopNotifyAttachment attachment = (TopNotifyAttachment) msg.getAttachment();
                            // A null attachment shows nothing.
                            if (attachment != null) {
                                TopNotify topNotify = attachment.getTopNotify();
                                NoticeManager.getInstance().show(activity, topNotify, 3000L);
                            }
                            continue;
                        }
                        // Reward dialog built from the attached dialog info; a missing activity,
                        // attachment or info silently drops the message.
                        if (ClubMessageType.getClubMsgTypeEnum(msg) == ClubMessageType.custom_dialog) {

                            final Activity activity = LoveClubApplication.currentActivity;
                            if (activity == null || activity.isFinishing()) {
                                continue;
                            }
                            DialogInfoAttachment attachment = (DialogInfoAttachment) msg.getAttachment();
                            if (attachment == null) {
                                continue;
                            }
                            NimDialogInfo info = attachment.getDialogInfo();
                            if (info == null) {
                                continue;
                            }
                            // currentActivity is read again right before the dialog is built, so
                            // the dialog attaches to whatever activity is current at that moment.
                            Activity act = LoveClubApplication.currentActivity;
                            if (act == null || act.isFinishing()) {
                                continue;
                            }
                            TaskAwardDialog taskAwardDialog = new TaskAwardDialog(act);
                            taskAwardDialog.setDialogInfo(info);
                            taskAwardDialog.show();

                        } else if (ClubMessageType.getClubMsgTypeEnum(msg) == ClubMessageType.custom_system_tips) {

                            // The tip type selects the action, and types with no matching branch
                            // do nothing.
                            SystemTipsAttachment attachment = (SystemTipsAttachment) msg.getAttachment();
                            LogUtil.getInstance().debug("SystemTipsAttachment---" + attachment.toString());
                            if (attachment.getTipsType() == 218) {//投稿任务开始
                                // Each tip branch catches its own exceptions, so a failing cast
                                // (current activity null or not a BaseActivity) is only logged and
                                // the loop goes on with the next message.
                                try {
                                    ((BaseActivity) LoveClubApplication.currentActivity).getOrCancelMissionInfo(attachment.getTipId(), true);
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            } else if (attachment.getTipsType() == 219) {//投稿任务结束
                                try {
                                    ((BaseActivity) LoveClubApplication.currentActivity).getOrCancelMissionInfo(attachment.getTipId(), false);
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            } else if (attachment.getTipsType() == 1227) {//通话评分
                                try {
                                    Activity act = LoveClubApplication.currentActivity;
                                    // If the call screen is still on top, the rating dialog is
                                    // attached to the activity below it in ActivityStack instead;
                                    // the class check compares class name strings.
                                    if (act != null && act.getClass().toString().equals(AgoraAVChatActivity.class.toString())) {
                                        act = ActivityStack.getPreviousActivity(act);
                                    }
                                    // With no activity found, the rating is dropped.
                                    if(act!=null) {
                                        new ChatEvaluationDialog(act, attachment.getType(), attachment.getTargetUid(), attachment.getRtId()).show();
                                    }
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            } else if (attachment.getTipsType() == 221) {
                            } else if (attachment.getTipsType() == 231) {
                                try {
                                    Activity act = LoveClubApplication.currentActivity;
                                    // Same call-screen skip as the rating tip; the message appears
                                    // in a dialog whose only button dismisses it.
                                    if (act != null && act.getClass().toString().equals(AgoraAVChatActivity.class.toString())) {
                                        act = ActivityStack.getPreviousActivity(act);
                                    }
                                    if (act != null) {
                                        final CommonDialog msDialog = new CommonDialog(act);
                                        msDialog.setMessage(attachment.getMessage());
                                        msDialog.setNegativeButton(UserViewUtils.getString4(R.string.iknow), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                msDialog.dismiss();
                                            }
                                        });
                                        msDialog.show();
                                    }
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            } else if (attachment.getTipsType() == 234) {//推送视频通话消息
                                try {
                                    // An incoming call push is dropped when a call state already
                                    // exists outside a live room, or when the room cache refuses
                                    // calls; continue moves straight on to the next message.
                                    if(P2pAvChatManager.getInstance().hasCallState()&&!AgoraManager.getInstance().isInLiveRoom()){
									    DebugLog.log("TAG", "System_AGORA_AVChat:isValid");
									    continue;
                                    }
                                    if (!RoomInfoCache.getInstance().canReceiveCall()) {
                                        DebugLog.log("TAG", "System_AGORA_AVChat:not canReceiveCall");
                                        continue;
                                    }

                                    // The attachment's chat type is shifted down by 2 before it is
                                    // used as the call type, e.g. avChatType 3 becomes callType 1;
                                    // imCheck then lets the server decide whether the call starts.
                                    imCheck(attachment.getUid(), attachment.getAvChatType() - 2, attachment.getFromType(),attachment.getRtId(), attachment.getTappface());
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            } else if (attachment.getTipsType() == 210) {//判罚
                                try {
                                    // The penalty notice applies only while streaming: it shows
                                    // the dialog, then ends the current match with false.
                                    if (!LiveStreamManager.getInstance().isStreaming()) {
                                        continue;
                                    }
                                    Activity activity = LoveClubApplication.currentActivity;
                                    if (activity != null) {
                                        Dialog dialog = new InspectDialog(activity, UserViewUtils.getString4(R.string.inspect_match_title), attachment.getMessage(), new InspectDialog.OnGetListener() {
                                            @Override
                                            public void onGet(boolean b) {

                                            }
                                        });
                                        // Back presses and outside taps cannot dismiss this
                                        // dialog.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                        LiveStreamManager.getInstance().endMatch(false);
                                    }
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            }
                        }
                    } else if (ClubMessageType.getClubMsgTypeEnum(msg) == ClubMessageType.avchat_audio
                            || ClubMessageType.getClubMsgTypeEnum(msg) == ClubMessageType.avchat_video) {
                        // A call message outside the system session whose rtId matches the ongoing
                        // call logs the event and hangs that call up with true.
                        AvCallAttachment attachment = (AvCallAttachment) msg.getAttachment();
                        if (P2pAvChatManager.getInstance().isCurrentSession(attachment.getRtId())) {
                            Analytics.logEvent("analy_chart_hungup_type", "same_session");
                            P2pAvChatManager.getInstance().hangUp(true);
                        }
                    }
                }
            }
        };
        // true registers the observer; this class never passes false for it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    /**
     * Asks the server whether the incoming call for rt_id may go ahead, then acts in the listener.
     * Result 1 with data starts the call, vibrating first when fromType is "yueliao". Result -5
     * starts it with the fifth argument false, -10011 does nothing, and any other result shows the
     * server message as a toast.
     */
    private void imCheck(final String uid, final int callType, final String fromType, final String rt_id, final String tappface) {
        RechargeHelper helper = new RechargeHelper();
        helper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse response) {
                // A null response ends here without any feedback.
                if (response == null) {
                    return;
                }
                // The cast relies on the helper returning an ImCheckResponse for this request.
                ImCheckResponse checkResponse = (ImCheckResponse) response;

                if (checkResponse.getResult() == 1) {
                    // Result 1 without data starts no call.
                    if (checkResponse.getData() != null) {

                        if (fromType != null && fromType.equals("yueliao")) {
                            try {
                                // Vibrates for 500 ms; a failure is only logged, so the call still
                                // starts.
                                UserViewUtils.vibrate(AppContext.getContext(), 500L);
                            } catch (Exception e) {
                                LogUtil.getInstance().error(e);
                            }
                        }

                        // On the mission apply screen, the success view is shown first and the
                        // call starts 1000 ms later, after which that screen finishes; anywhere
                        // else the call starts at once.
                        BaseActivity activity = (BaseActivity) LoveClubApplication.currentActivity;
                        if (activity != null && activity.getClass().toString().equals(MissionApplyActivity.class.toString())) {
                            ((MissionApplyActivity) activity).showSuccess(uid, tappface);
                            AppExecutor.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CallLauncher.startCall(uid, callType, 0, checkResponse.getData(), true, fromType, rt_id);

                                    activity.finish();
                                }
                            }, 1000L);
                        } else {
                            CallLauncher.startCall(uid, callType, 0, checkResponse.getData(), true, fromType, rt_id);
                        }
                    }
                } else if (checkResponse.getResult() == -5) {
                    // Data is not checked on this path, so the call may start with null data.
                    CallLauncher.startCall(uid, callType, 0, checkResponse.getData(), false, fromType, rt_id);
                } else if (checkResponse.getResult() == -10011) {

                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
        // The first argument is null, so rt_id alone identifies the call being checked.
        helper.agoraAVChatReceiveCheck(null, rt_id);
    }

    /**
     * Rebuilds the SDK's notification strings when the system locale changes, so later
     * notifications use the new language.
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only locale changes are acted on, matching the filter used at registration.
            if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };

    /**
     * Adds or removes an observer for SDK broadcast messages; its onEvent does nothing, so
     * registering only subscribes.
     */
    private void registerBroadcastMessages(boolean register) {
        Observer<BroadcastMessage> broadcastMessageObserver = new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage broadcastMessage) {
            }
        };

        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, register);
    }

    private void registerGlobalObservers(boolean register) {
        registerBroadcastMessages(register);
    }

    private void registerIMMessageFilter() {
		// The filter never ignores anything: returning false lets every incoming message be stored
		// and counted as usual.
		NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
			@Override
			public boolean shouldIgnore(IMMessage message) {
				return false;
			}
		});

    }

    /**
     * Watches the SDK's online status, and acts only on states from which the SDK will not log in
     * again by itself.
     */
    private void registerKickOutListener(boolean register) {
        Observer<StatusCode> observer = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                LogUtil.getInstance().info("netease_im", "User status changed to: " + code);
                // Reports the failure and picks the kick-out text for KICKOUT or FORBIDDEN, the
                // generic account-exception text otherwise; the dialog is shown only if the app
                // still holds a logged-in user.
                if (code.wontAutoLogin()) {
                    LoginManager.getInstance().traceNeteaseFailIfDue();
                    LogUtil.getInstance().info("netease_im", "User status changed to: wontAutoLogin");
                    String errorOther = UserViewUtils.getString4(R.string.im_account_exception);
                    if (code == StatusCode.KICKOUT || code == StatusCode.FORBIDDEN) {
                        errorOther = UserViewUtils.getString4(R.string.im_account_kickout);
                    }
                    if (UserLoginInfo.getInstance().isLogin()) {
                        try {
                            final Activity activity = LoveClubApplication.currentActivity;
                            // The current activity is wrapped in a WeakReference, so the dialog's
                            // button handler does not hold it strongly.
                            showKickOutDialog(errorOther, new WeakReference<>(activity));
                        }catch (Exception e){
                            LogUtil.getInstance().error("netease_im",e);
                        }
                    }
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, register);
    }

    /**
     * Shows a non-cancellable dialog whose only button leads to the login screen. If building or
     * showing the dialog throws, for example with a null activity, the catch still logs the user
     * out.
     */
    public void showKickOutDialog(String errorOther, final WeakReference<Activity> activityRef) {
        try {
            final CommonDialog dialog = new CommonDialog(activityRef.get());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage(errorOther);
            dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), v -> {
                dialog.dismiss();
                // Order matters: the transition override must follow startActivity to apply to
                // that launch, and finishing last removes the activity that launched login.
                ActivityStack.finishUntil(activityRef.get());
                Intent intent = new Intent(activityRef.get(), LoginActivity.class);
                activityRef.get().startActivity(intent);
                activityRef.get().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.page_alpha_out);
                activityRef.get().finish();
            });
            dialog.show();
            // Logout runs as soon as the dialog is shown, not when its button is pressed, so the
            // session ends even if the dialog is never answered.
            LoginManager.getInstance().logout();
        }catch (Exception e){
            LoginManager.getInstance().logout();
            Log.e("sym",e.getMessage());
        }
    }

    private void registerLocaleReceiver(boolean register) {
        // Registering first applies the current locale's strings, then listens for later changes.
        if (register) {
            updateLocale();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            AppContext.getContext().registerReceiver(localeReceiver, filter);
        } else {
            AppContext.getContext().unregisterReceiver(localeReceiver);
        }
    }

    /**
     * Copies each notification text from the app resources into a NimStrings object and hands it
     * to the SDK, so status bar notifications follow the app's current language.
     */
    private void updateLocale() {
        Context context = AppContext.getContext();
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(R.string.nim_status_bar_multi_messages_incoming);
        strings.status_bar_image_message = context.getString(R.string.nim_status_bar_image_message);
        strings.status_bar_audio_message = context.getString(R.string.nim_status_bar_audio_message);
        strings.status_bar_custom_message = context.getString(R.string.nim_status_bar_custom_message);
        strings.status_bar_file_message = context.getString(R.string.nim_status_bar_file_message);
        strings.status_bar_location_message = context.getString(R.string.nim_status_bar_location_message);
        strings.status_bar_notification_message = context.getString(R.string.nim_status_bar_notification_message);
        strings.status_bar_ticker_text = context.getString(R.string.nim_status_bar_ticker_text);
        strings.status_bar_unsupported_message = context.getString(R.string.nim_status_bar_unsupported_message);
        strings.status_bar_video_message = context.getString(R.string.nim_status_bar_video_message);
        strings.status_bar_hidden_message_content = context.getString(R.string.nim_status_bar_hidden_msg_content);
        NIMClient.updateStrings(strings);
    }

    /**
     * Setup entry point: isMainProcess decides whether the locale receiver and broadcast observer
     * are registered, while the message filter, online-state events, message observer and kick-out
     * listener are set up regardless of it.
     */
    public void init(boolean isMainProcess) {
        registerIMMessageFilter();
        registerLocaleReceiver(isMainProcess);

        registerGlobalObservers(isMainProcess);
        OnlineStateEventManager.init();

        enableMessageObserver();
        registerKickOutListener(true);
    }
}
