/*
 * Process-wide singleton that holds the state of one one-to-one audio or video call and drives it
 * through AgoraManager and server requests made with RechargeHelper. setCallInfo stores the peer,
 * room id (rtId), channel key and pricing, and attach or startCall wire in the UI's CallCallback.
 * A callee's acceptCall checks payment with the server before startChannel joins. When the peer
 * joins (onUserJoined), the state moves to AUDIO or VIDEO, which starts the duration clock and
 * CallControl. hangUp reports to the server and then releases the engine or calls reset; the
 * floating window swaps itself in as the callback while a call continues outside the call screen.
 */
package com.zenroro.club.sv.avchat.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.agora.avchat.view.AgoraAVChatFloatingView;
import com.zenroro.club.sv.agora.avchat.view.AvChatToastFactory;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.bean.http.ImHuangupResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.rtc.event.RtcEventListener;
import com.zenroro.club.sv.msg.type.ClubMsgKind;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.zenroro.club.sv.util.DebugLog;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class P2pAvChatManager {
    private String peerAccount;
    private String rtId;
    /**
     * INVALID means no call; isInCall is true only for AUDIO and VIDEO, while hasCallState is true
     * for any other state, such as the incoming ringing ones.
     */
    private CallState callState = CallState.INVALID;
    private CallCallback callback;
    private AgoraAVChatFloatingView floatingView;
    private boolean interactive = true;
    /* Message buffer. */
    private List<IMMessage> imMessages = new ArrayList<>();
    /**
     * Set only by markRemoteHangUp and cleared only by reset; it stops startChannel from joining a
     * second time and routes hangUp to the session-cost branch.
     */
    private boolean remoteHungUp = false;
    private String channelKey;
    /**
     * Holds a CallType code, not a direction: isAudioCall and isVideoCall compare it with 1 and 2,
     * so after reset (0) neither is true.
     */
    private int callDirection;
    /**
     * Wall-clock millis when the state last became AUDIO or VIDEO; 0 before any call and -1 after
     * reset, and updateCallDuration reports nothing unless it is above 0.
     */
    private long callStartTime;
    /**
     * Guard so a repeated showFloatingWindow call does nothing while one is already running.
     */
    private boolean addingFloatingView = false;

    private String hangupMessage;
    private String priceText;
    private int callMode;
    /**
     * A value of 1 on a video call makes isIllegalVideoCall true, which is passed to
     * CallControl.start; acceptCall refreshes it from the server check.
     */
    private int illegalFlag;
    private boolean payRequired;
    private String callSessionKey;
    private boolean videoPreviewEnabled;

    private int sessionFlag;

    /**
     * Created lazily by getInstance and never replaced; reset clears per-call fields instead.
     */
    private static P2pAvChatManager instance;

    private P2pAvChatManager() {

    }

    /**
     * Checks again inside the class lock so two threads racing on the first call end up with one
     * instance.
     */
    public static P2pAvChatManager getInstance() {
        if (instance == null) {
            synchronized (P2pAvChatManager.class) {
                if (instance == null) {
                    instance = new P2pAvChatManager();
                }
            }
        }
        return instance;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPeerAccount() {
        return peerAccount;
    }

    public String getRtId() {
        return rtId;
    }

    public int getCallMode() {
        return callMode;
    }

    public String getHangupMessage() {
        return hangupMessage;
    }

    /**
     * isInCall() is passed to requestSessionCost before the state is set to INVALID below, so the
     * cost callback still knows whether the call had connected. remoteHungUp is set once this side
     * has joined the call's channel (onCallStarted, for a caller at once): from then on a hang-up
     * ends the session on the server, with a charge shown only for a connected call. A side that
     * never joined, a callee turning a ringing call down, refuses it instead.
     */
    public void hangUp(boolean requestServer) {
        if (isInCall() || remoteHungUp) {
            requestSessionCost(requestServer, isInCall());
            Analytics.logCallEnd(callDirection);

        } else if (hasCallState()) {
            RechargeHelper rechargeHelper = new RechargeHelper();
            rechargeHelper.refuseFastIM(peerAccount, isVideoCall() ? CallType.VIDEO : CallType.AUDIO, channelKey, 0, rtId);
        }
        // Inside a live room the shared engine is kept and reset() below clears the state instead,
        // so in that case onCallEnded still sees the old call state.
        if (!AgoraManager.getInstance().isInLiveRoom()) {
            setCallState(CallState.INVALID);
        }
        if (callback != null) {
            callback.onCallEnded();
        }
        if (!AgoraManager.getInstance().isInLiveRoom()) {
            AgoraManager.getInstance().release();
        } else {
            reset();
        }
    }

    /**
     * The listener shows a network-error toast on a null response, even for a call that never
     * connected. When not inCall it stops there; otherwise it casts to ImHuangupResponse, opens
     * the first-recharge dialog when firstpay is 1, and shows the server message as the long
     * charge toast for result 1 or as a plain toast for any other result.
     */
    private void requestSessionCost(boolean requestChartServer, final boolean inCall) {
        RechargeHelper rechargeHelper = new RechargeHelper();
        //告诉聊天服务器，并请求计费信息
        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse response) {
                if (response == null) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                    return;
                }
                if (!inCall) {
                    return;
                }
                ImHuangupResponse imResponse = (ImHuangupResponse) response;
                if (imResponse.getData() != null && imResponse.getData().getFirstpay() == 1) {
                    new FirstRechargeDialog(LoveClubApplication.currentActivity).show();
                }
                if (response.getResult() == 1) {
                    showChargeToast(response.getMsg());
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
        // Audio calls send type 3 and anything else sends 4; requestChartServer becomes 1 or 0 in
        // the request.
        int requestType = isAudioCall() ? 3 : 4;
        rechargeHelper.getSessionCost(peerAccount, requestType, requestChartServer ? 1 : 0, channelKey, rtId);
    }

    private void showChargeToast(String msg) {
        // A failure to build or show the toast is only logged, so hang-up handling continues.
        try {
            AvChatToastFactory.makeToast(msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    /**
     * attach must run first because it computes mediaType, which bindCallback then uses together
     * with callListener.
     */
    public void startCall(CallCallback callback) {
        attach(callback);
        AgoraManager.getInstance().bindCallback(AgoraManager.CallType.P2P, mediaType, callListener);
    }

    /**
     * Set only in attach; acceptCall reuses the value from the last attach and passes null if
     * attach has never run.
     */
    AgoraManager.StreamMode mediaType;

    /**
     * Any direction other than video, including unknown, selects AUDIO mode; the callback is
     * stored only after AgoraManager has been told about the mode.
     */
    public void attach(CallCallback callback) {
        mediaType = AgoraManager.StreamMode.AUDIO;
        if (isVideoCall()) {
            mediaType = AgoraManager.StreamMode.VIDEO;
        }
        AgoraManager.getInstance().onStreamModeChanged(mediaType);
        this.callback = callback;
    }

    public static interface MessageListener {
        void onMessagesReceived(List<IMMessage> list);
    }

    /**
     * When set, each matching message goes straight to it; while null, matching messages are
     * buffered in imMessages for getImMessages.
     */
    private MessageListener messageListener;

    public boolean isAudioCall() {
        return callDirection == CallType.AUDIO.getValue();
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isInCall() {
        return callState == CallState.VIDEO || callState == CallState.AUDIO;
    }

    /**
     * Only onCallStarted and onJoinFailed act; the other events are ignored.
     */
    AgoraCallListener callListener = new AgoraCallListener() {
        @Override
        public void onCallStarted() {
            markRemoteHangUp();
        }

        @Override
        public void onCallTypeChanged(AgoraManager.CallType type) {

        }

        @Override
        public void onCallEnded() {

        }

        @Override
        public void onJoinFailed(int errorCode) {
            // Forcing AUDIO or VIDEO makes hangUp take the in-call branch, so a session-cost
            // request with inCall true is sent instead of a refusal. As a side effect,
            // setCallState also stamps callStartTime and posts a CallControl start.
            setCallState(isAudioCall() ? CallState.AUDIO : CallState.VIDEO);
            UserViewUtils.showToastRes(R.string.other_party_hang_up);
            Analytics.logEventValue("analy_chart_hungup_type", "other_hangup");
            hangUp(true);
        }
    };
    /**
     * Message listener
     */
    private Observer<List<IMMessage>> imMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // reset sets the buffer to null, so it is recreated when a message arrives later.
            if (P2pAvChatManager.this.imMessages == null) {
                P2pAvChatManager.this.imMessages = new ArrayList<>();
            }

            // Messages are filtered one by one, so the listener receives one single-element list
            // per matching message, in arrival order.
            for (IMMessage message : messages) {
                if (isSessionMessage(message)) {
                    if (messageListener != null) {
                        messageListener.onMessagesReceived(Collections.singletonList(message));
                    } else {
                        P2pAvChatManager.this.imMessages.add(message);
                        Analytics.logEventValue("analy_agora_video_im_smail_window_receiver_msg", UserLoginInfo.getInstance().getSex() + "");
                    }
                }
            }
        }
    };

    // Hangs up if the peer has not joined the channel in time
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!isInCall()) {
                UserViewUtils.showToastRes(R.string.other_party_hang_up);
                Analytics.logEventValue("analy_chart_hungup_type", "connect_fail_other");
                hangUp(true);
            }
        }
    };

    /**
     * All five conditions must hold; the emptiness check comes before equals so a null session id
     * cannot throw, and a null peerAccount never matches.
     */
    public boolean isSessionMessage(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P
                && message.getMsgType() == MsgTypeEnum.text
                && message.getSubtype() == ClubMsgKind.IM_CHART_VIDEO.getValue()
                && !TextUtils.isEmpty(message.getSessionId())
                && message.getSessionId().equals(peerAccount);
    }

    /**
     * Returns false when either id is null, so nothing matches once reset has cleared rtId.
     */
    public boolean isCurrentSession(String sessionKey) {
        if (rtId == null || sessionKey == null) {
            return false;
        }
        return rtId.equals(sessionKey);
    }

    public boolean isVideoPreviewEnabled() {
        return videoPreviewEnabled;
    }

    public boolean hasCallState() {
        return callState != CallState.INVALID;
    }

    public boolean isVideoCall() {
        return callDirection == CallType.VIDEO.getValue();
    }

    public void startChannel() {
        // The switch to P2P happens even when the method returns early.
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
        if (remoteHungUp) {//对方已挂断
            return;
        }
        // Passes rtId and agoraEventHandler to AgoraManager, then takes the broadcaster role so
        // this side sends audio and video.
        AgoraManager.getInstance().startCall(AgoraManager.CallType.P2P, rtId, agoraEventHandler);
        AgoraManager.getInstance().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
    }

    public boolean isIllegalVideoCall() {
        return isVideoCall() && illegalFlag == 1;
    }

    /**
     * Called from onCallStarted and from showFloatingWindow. The callback is told
     * onPeerHangUp(true), and on non-video calls the camera is stopped, but only when a callback
     * is attached. The 5000 ms connect timeout is armed only while the state is one of the two
     * incoming ringing states.
     */
    void markRemoteHangUp() {
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
        this.remoteHungUp = true;
        if (this.callback != null) {
            this.callback.onPeerHangUp(true);
            if (!isVideoCall()) {
                AgoraManager.getInstance().stopCameraCapture();
            }
        }
        if (callState == CallState.INCOMING_AUDIO_CALLING || callState == CallState.INCOMING_VIDEO_CALLING) {
            AppExecutor.postDelayed(connectTimeoutTask, 5 * 1000);
        }
    }

    //接受聊天
    public void acceptCall() {
        // The switch to P2P, RoomInfoCache.finishGotoCallP2pCall and the listener binding all run
        // before the state check, so they happen even when there is no call to accept.
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
        RoomInfoCache.finishGotoCallP2pCall();
        AgoraManager.getInstance().bindCallback(AgoraManager.CallType.P2P, mediaType, callListener);
        if (!hasCallState()) {
            return;
        }
        // With payRequired false, the call is hung up at once and the recharge page opens; no
        // server check is made.
        if (payRequired) {
            RechargeHelper rechargeHelper = new RechargeHelper();
            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    // A null response means the request failed: hang up with a server report, then
                    // show the network toast.
                    if (response == null) {
                        Analytics.logEventValue("analy_chart_hungup_type", "net_error");
                        hangUp(true);
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                        return;
                    }

                    if (response.getResult() == 1) {
                        ImCheckResponse checkResponse = (ImCheckResponse) response;
                        // The server's illegal flag replaces the one from setCallInfo before
                        // joining, so isIllegalVideoCall reflects the acceptance check.
                        P2pAvChatManager.this.illegalFlag = checkResponse.getData().getIllegal();
                        startChannel();
                    } else {
                        // The -5 and -10008 results get their own analytics tags and lead to the
                        // recharge page after hanging up. Any other result hangs up and shows the
                        // server message instead.
                        String tag = "coin_less_other";
                        if (response.getResult() == -5) {
                            tag = "coin_less_-5";
                        } else if (response.getResult() == -10008) {
                            tag = "coin_less_3min";
                        } else {
                            Analytics.logEventValue("analy_chart_hungup_type", tag);
                            hangUp(true);
                            UserViewUtils.showToast(response.getMsg());
                            return;
                        }
                        Analytics.logEventValue("analy_chart_hungup_type", tag);
                        hangUp(true);
                        showRechargePage();
                    }
                }
            });
            // typeOfValue turns the stored code back into a CallType; an unexpected code is sent
            // as UNKNOWN.
            rechargeHelper.receiveAVChat(peerAccount, CallType.typeOfValue(callDirection), channelKey, rtId);
        } else {
            hangUp(true);
            Analytics.logEventValue("analy_chart_hungup_type", "showpay");
            showRechargePage();
        }
    }

    /**
     * Elapsed time is now minus callStartTime. For example, a start at 1,000,000 and now 1,065,000
     * gives 65,000 ms, which goes to the callback and to CallControl.sendKoufei. Nothing is
     * reported before connect (0), after reset (-1) or without a callback.
     */
    void updateCallDuration() {
        if (callback != null && callStartTime > 0) {
            long calledDuration = System.currentTimeMillis() - callStartTime;
            callback.onDurationUpdated(calledDuration);
            if (callStats != null) {
                callStats.sendKoufei(calledDuration);
            }
        }
    }

    private CallControl callStats;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
        // Registration happens on every call, and reset unregisters it; clearMessageListener only
        // drops the listener, so messages are then buffered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imMessageObserver, true);
    }

    /**
     * Remove the floating window.
     */
    public void removeFloatingWindow() {
        Analytics.logEvent("analy_chart_float_window_remove");
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The stored view reference is cleared even when no WindowManager could be obtained.
        if (getFloatingView() != null) {
            if (windowManager != null) {
                windowManager.removeView(getFloatingView());
            }
            setFloatingView(null);
        }
    }

    public void setRingState(RingState ringPlayer) {
        // OUT_TO rings and arms a 30,000 ms no-answer task. RING only rings. NO_RESPONSE toasts
        // and hangs up. STOP silences the ringtone and cancels that task, and reset relies on STOP
        // for this.
        if (ringPlayer == RingState.OUT_TO) {
            RingtonePlayer.getInstance().setRingType(RingtonePlayer.RingType.RING);
            AppExecutor.postDelayed(noResponseTask, 30 * 1000);
        } else if (ringPlayer == RingState.RING) {
            RingtonePlayer.getInstance().setRingType(RingtonePlayer.RingType.RING);
        } else if (ringPlayer == RingState.NO_RESPONSE) {
            UserViewUtils.showToastRes(R.string.avchat_call_no_response);
            Analytics.logEventValue("analy_chart_hungup_type", "noanswering");
            hangUp(true);
        } else if (ringPlayer == RingState.STOP) {
            RingtonePlayer.getInstance().stopPlaying();
            AppExecutor.cancelMain(noResponseTask);
        }
    }

    // Fires when an outgoing call is not answered in time
    private Runnable noResponseTask = new Runnable() {
        @Override
        public void run() {
            setRingState(RingState.NO_RESPONSE);
        }
    };

    public void setFloatingView(AgoraAVChatFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    public void setCallback(CallCallback callback) {
        this.callback = callback;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Every entry into AUDIO or VIDEO restamps callStartTime. CallControl is created lazily on the
     * main thread and started there with this instance and the current illegal flag; other states
     * only change the field.
     */
    public void setCallState(CallState state) {
        callState = state;
        if (state == CallState.AUDIO || state == CallState.VIDEO) {
            callStartTime = System.currentTimeMillis();
            AppExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callStats == null) {
                        callStats = new CallControl();
                    }
                    callStats.start(getInstance(), isIllegalVideoCall());
                }
            });
        }
        return;
    }

    /**
     * checkData must not be null, since it is dereferenced at once. The room id, hang-up message,
     * price text and illegal flag all come from it, replacing any earlier call's values.
     */
    public void setCallInfo(final String peerAccount, int callDirection, int callMode, ImCheckResponse.ImCheck checkData,
                            String channelKey, boolean payRequired) {
        this.peerAccount = peerAccount;
        this.callDirection = callDirection;
        this.callMode = callMode;
        checkData.getPrice();
        this.priceText = checkData.getPrice_txt();
        checkData.getIncome();
        checkData.get_mycoin();
        this.channelKey = channelKey;
        this.hangupMessage = checkData.get_hangup_msg();
        this.rtId = checkData.getRt_id();
        this.illegalFlag = checkData.getIllegal();
        this.payRequired = payRequired;

        // nextInt(100) yields 0 to 99, so salt is 1 to 100.
        int salt = new Random().nextInt(100) + 1;
        long currentTimeMillis = System.currentTimeMillis();
        String currentDate = TimeUtil.getDateString(currentTimeMillis) + TimeUtil.getTimeString(currentTimeMillis);
        // The session key is the user id, date string, time string and salt joined as text, so a
        // user id of 42 with salt 7 gives "42", then the date and time strings, then "7".
        this.callSessionKey = UserLoginInfo.getInstance().getUid() + currentDate + salt;
    }

    public void setSessionFlag(int id) {
        this.sessionFlag = id;
    }

    public void setImMessages(List<IMMessage> list) {
        // Copies into a new list, so later edits to the caller's list do not reach the buffer; a
        // null list throws NullPointerException.
        imMessages = new ArrayList<>(list);
    }

    private boolean transitionEnabled = true;

    /** Whether the peer's chat messages during the call are translated. */
    public void setTransitionEnabled(boolean enabled) {
        this.transitionEnabled = enabled;
    }

    public void setVideoPreviewEnabled(boolean enabled) {
        this.videoPreviewEnabled = enabled;
    }

    public void onVideoRendered(int uid) {

    }

    // 美颜
    public void showBeautyDialog() {
        Analytics.logEvent("analy_show_beauty_dialog");
        if (callback != null) {
            callback.onBeautyRequested();
        }
    }

    void showRechargePage() {
        // The pay dialog opens only when the application has a current activity.
        BaseActivity currentActivity = (BaseActivity) LoveClubApplication.currentActivity;
        if (currentActivity != null) {
            Navigator.openPayDialog();
        }
    }

    // 礼物
    public void showGiftDialog() {
        Analytics.logEvent("analy_show_gift_dialog");
        if (callback != null) {
            callback.onGiftDialogRequested();
        }
    }


    /**
     * Switches to mode 3, releases and drops the floating callback, removes the overlay, and then
     * relaunches the call screen for the same peer with the stored channel key and null check
     * data.
     */
    public void backFromFloatingWindow() {
        Analytics.logEvent("analy_chart_float_window_back");
        this.callMode = 3;
        if (callback != null) {
            callback.onRelease();
            callback = null;
        }
        removeFloatingWindow();
        CallType type = isVideoCall() ? CallType.VIDEO : CallType.AUDIO;
        CallLauncher.startP2pCall(peerAccount, type.getValue(), 3, null, getInstance().getChannelKey());
    }

    private SnapCallback snapCallback;

    /**
     * The snapshot callback is one-shot; onSnapshotCaptured clears it after first use.
     */
    public void requestSnapshot(SnapCallback callback) {
        Analytics.logEvent("analy_chat_take_snap");
        this.snapCallback = callback;
        if (this.callback != null) {
            this.callback.onSnapshotRequested();
        }
    }

    /**
     * The steps run in this order: cancel the connect timeout, reset CallControl, unregister the
     * message observer, stop the ring (which cancels the no-answer task), mark the state INVALID,
     * then clear the per-call fields. The CallControl instance, messageListener, mediaType,
     * localView, snapCallback, sessionFlag, interactive and the preview flag are kept.
     */
    public void reset() {
        AppExecutor.cancelMain(connectTimeoutTask);
        if (callStats != null) {
            callStats.reset();
        }

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imMessageObserver, false);
        firstFrameDecoded = false;
        setRingState(RingState.STOP);
        setCallState(CallState.INVALID);

        if (imMessages != null) {
            imMessages.clear();
            imMessages = null;
        }
        peerAccount = null;
        callDirection = 0;
        channelKey = null;
        priceText = "";
        // -1 stops updateCallDuration from reporting until the next connect.
        callStartTime = -1;

        hangupMessage = null;
        rtId = null;
        illegalFlag = 0;
        payRequired = false;
        callMode = 0;
        callSessionKey = null;
        floatingView = null;
        remoteHungUp = false;
        callback = null;
        addingFloatingView = false;
    }

    public void onSnapshotCaptured(Bitmap bitmap) {
        // A pending requestSnapshot callback takes priority; without one, the bitmap goes to
        // CallControl.
        if (this.snapCallback != null) {
            snapCallback.onSnapshot(bitmap);
            snapCallback = null;
        } else {
            if (this.callStats != null) {
                this.callStats.onSnapshotResult(bitmap);
            }
        }
    }

    /**
     * The current callback is released and dropped before the in-call check, so when no call is
     * running it ends up null. The overlay uses APPLICATION_OVERLAY from API 26, TYPE_PHONE on 25
     * and TYPE_SYSTEM_ALERT below that. Being not focusable and not touch-modal, it lets touches
     * outside it reach the app underneath. Any exception from addView or from parsing the peer id
     * is logged, leaving the callback null, and the guard is cleared in every path.
     */
    public void showFloatingWindow() {
        Analytics.logEvent("analy_chart_float_window_add");
        if (addingFloatingView) {
            return;
        }
        addingFloatingView = true;
        if (callback != null) {
            callback.onRelease();
            callback = null;
        }
        if (isInCall()) {
            WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            AgoraAVChatFloatingView avChatFloatingView = new AgoraAVChatFloatingView(AppContext.getContext());
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
            wmParams.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                    (Build.VERSION.SDK_INT == 25 ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            wmParams.format = PixelFormat.RGBA_8888;
            wmParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.LEFT | Gravity.TOP;
            wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The x offset is CachedSizes.cachedRatio truncated to int.
            wmParams.x = (int) CachedSizes.cachedRatio;
            wmParams.y = 0;
            avChatFloatingView.setWindowParams(wmParams);
            try {
                windowManager.addView(avChatFloatingView, wmParams);
                floatingView = avChatFloatingView;
                setCallback(avChatFloatingView.getAgoraAVChatStateListener());
                // For video, the joined state is replayed into the new view: peer marked as
                // joined, the existing local view, and a first-frame event whose uid is parsed
                // from peerAccount, with zero size and elapsed time.
                if (isVideoCall() && callback != null) {
                    markRemoteHangUp();
                    callback.onLocalViewReady(localView);
                    callback.onFirstRemoteVideoDecoded(Integer.valueOf(peerAccount), 0, 0, 0);
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }
        addingFloatingView = false;
    }

    public void clearMessageListener() {
        messageListener = null;
    }

    private View localView;
    /**
     * These fixed sizes are what onUserJoined reports as the first remote frame; they are not
     * measured from the stream.
     */
    int remoteVideoWidth = 1280;
    int remoteVideoHeight = 720;

    public void onAudioVolume(int totalVolume) {

    }

    boolean firstFrameDecoded = false;

    /**
     * Handed to AgoraManager.startCall in startChannel. Handlers that touch the UI or the engine
     * post their work to the main thread through AppExecutor.runOnMain.
     */
    private RtcEventListener agoraEventHandler = new RtcEventListener() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i("AgoraAVChatManager", "onRtcJoinChannelSuccess:" + uid);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            Log.i("AgoraAVChatManager", "onRemoteVideoStateChanged:" + state);
            // State 0 reports the remote video as muted. Otherwise, only reason 6 reports it as
            // unmuted, and any other state and reason pair is ignored.
            if (state == 0) {  // 静帧关闭
                if (callback == null) {
                    return;
                }
                Log.i("AgoraAVChatManager", "REMOTE_VIDEO_STATE_STOPPED");
                callback.onRemoteVideoMuted(uid, true);
            } else if (reason == 6) {
                Log.i("AgoraAVChatManager", "REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED");
                if (callback == null) {
                    return;
                }
                callback.onRemoteVideoMuted(uid, false);
            }
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        }

        @Override
        public void onError(int err) {

        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {

        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Log.i("AgoraAVChatManager", "onUserOffline:" + uid + " reason " + reason);
            if (!isInCall()) {
                return;
            }
            if (UserLoginInfo.getInstance().getUid() == uid) {
                return;
            }
            Analytics.logEventValue("analy_chart_failed", "user_offline:" + reason);
            Analytics.logEventValue("analy_chart_failed_" + reason + "_" + UserLoginInfo.getInstance().getSex(), LocaleManager.getInstance().getLanguage() + LocaleManager.getInstance().getCountry());
            Analytics.logEventValue("analy_chart_failed_" + reason, LocaleManager.getInstance().getLanguage() + LocaleManager.getInstance().getCountry());
            if (String.valueOf(uid).equals(peerAccount)) {
                AppExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.logEventValue("analy_chart_hungup_type", "user_offline");
                        hangUp(false);
                    }
                });

            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Analytics.logEventValue("analy_chart_user_in", callState + "");
            DebugLog.debug("AgoraAVChatManager", "onUserJoined:" + uid + ",callState=" + callState);
            if (String.valueOf(uid).equals(peerAccount) && !isInCall()) {
                AppExecutor.cancelMain(connectTimeoutTask);
                if (P2pAvChatManager.getInstance().isAudioCall()) {
                    setCallState(CallState.AUDIO);
                } else {
                    setCallState(CallState.VIDEO);

                    AppExecutor.runOnMain(() -> {
                        firstFrameDecoded = true;
                        if (!isInCall()) {
                            return;
                        }
                        if (callback == null) {
                            return;
                        }
                        Log.i("AgoraAVChatManager", "onFirstRemoteVideoDecoded");
                        callback.onFirstRemoteVideoDecoded(uid, remoteVideoWidth, remoteVideoHeight, elapsed);
                    });

                }
                setRingState(RingState.STOP);
                if (callback != null) {
                    callback.onCallStateChanged(callState);
                }
                if (isVideoCall()) {
                    AppExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            AgoraManager.getInstance().onCreateEngine(AppContext.getContext());
                            if (callback != null) {
                                localView = AgoraManager.createLocalView();
                                callback.onLocalViewReady(localView);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectionLost(int elapsed) {
        }

        @Override
        public void onFirstLocalVideoFrame(int uid, int state, int reason, int elapsed) {
            if (state == 1) {
                AppExecutor.runOnMain(() -> {
                    if (!isInCall()) {
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    callback.onUserVolumeChanged(uid, elapsed);
                });
            }
        }
    };

    public AgoraAVChatFloatingView getFloatingView() {
        return floatingView;
    }

    public CallCallback getCallback() {
        return callback;
    }

    /**
     * Returns 0 before the first connect and -1 after reset.
     */
    public long getCallStartTime() {
        return callStartTime;
    }

    public CallState getCallState() {
        return callState;
    }

    public int getCallDirection() {
        return callDirection;
    }

    public String getSessionKey() {
        return callSessionKey;
    }

    public View getLocalView() {
        return localView;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public int getSessionFlag() {
        return sessionFlag;
    }

    /**
     * Returns the live buffer, not a copy; it is null after reset until a new message or
     * setImMessages recreates it.
     */
    public List<IMMessage> getImMessages() {
        return imMessages;
    }
}
