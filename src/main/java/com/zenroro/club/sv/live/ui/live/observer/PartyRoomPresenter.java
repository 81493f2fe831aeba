/*
 * Presenter for a party live room: it receives chat-room, live-room and game callbacks and routes
 * each one to the hosting LiveOnActivity, to the layer view in roomView, or to a LivePkPresenter.
 * It also sends gifts, barrages, chat messages and likes as HTTP GET requests. On success it
 * writes coins and scores into the RoomInfoCache singleton and adds the matching chat entry to the
 * view. Most callbacks that touch the view are queued on the main thread through postToMain, which
 * uses a main-looper handler shared with the PK presenter. roomView stays null until setLayerView
 * supplies it. releaseResources and destroyPresenter tear things down, and once destroyPresenter
 * has nulled the handler, postToMain drops every task.
 */
package com.zenroro.club.sv.live.ui.live.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.SnapCallback;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.RoomNotice;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.bean.WeekStar;
import com.zenroro.club.sv.bean.event.EventRefreshOnline;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendBarrageResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendLikeResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse;
import com.zenroro.club.sv.bean.live.LiveSetResponse;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.chatroom.ChatRoomState;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.chatroom.game.GameHost;
import com.zenroro.club.sv.chatroom.game.LuckGameRoomListener;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.zenroro.club.sv.live.pkinvite.LivePkPresenter;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.floatview.LiveFloatView;
import com.zenroro.club.sv.live.view.seat.view.LiveSeatView;
import com.zenroro.club.sv.room.view.LiveToolWindow;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.core.UserSession;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import game.core.GameSdk;
import com.zenroro.club.sv.util.DebugLog;
import net.config.HttpResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves three callback contracts at once: the live-room contract, the chat-room
 * observer and the game host. Most overrides either delegate straight to pkPresenter, call into
 * the activity, or queue a view update.
 */
public class PartyRoomPresenter implements LiveRoomView, ChatRoomHelper.RoomObserver, GameHost {
    /**
     * Dialog shown when sendGift gets result -21. It is kept in a field so the next -21 can
     * dismiss the previous dialog, and so its own button handlers can dismiss it.
     */
    private CommonDialog dialog;
    /**
     * Layer view supplied by setLayerView; it is null before that call, which is why many
     * callbacks check it first.
     */
    LivePkView roomView;
    LiveOnActivity activity;
    /**
     * Filled lazily by getWindowManager and reused after that.
     */
    private WindowManager windowManager;//悬浮窗口管理
    LivePkPresenter pkPresenter;//pk管理
    /**
     * Assigned only by initLuckNum when the luck-number game is valid for party mode; otherwise it
     * stays null, which dismissLuckNum checks for.
     */
    LuckGameRoomListener luckNumHelper=null;//幸运数字
    /**
     * Bound to the main looper, so postToMain always runs its tasks on the UI thread. The same
     * instance is given to pkPresenter, and releaseResources and destroyPresenter clear its whole
     * queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The activity is stored before initLuckNum runs, because the luck game listener is built with
     * it. The PK presenter shares this presenter's main-thread handler.
     */
    public PartyRoomPresenter(LiveOnActivity liveOnActivity) {
        activity = liveOnActivity;
        pkPresenter = new LivePkPresenter(liveOnActivity, handler);
        initLuckNum();
    }

    /**
     * 派发消息 发送消息到群、弹幕
     * @param type
     * @param message
     */
    private void dispatchChatMsg(int type, String message) {
        // Every call is logged and reported to the view through onFollowNum, even for a type that
        // is neither 0 nor 1; such a type is never sent.
        LogUtil.getInstance().error("chatMsgTcp");
        if(roomView != null) {
            roomView.onFollowNum(message, type);
        }
        // Both sends read the chat room id from RoomInfoCache at this moment, so they go to
        // whichever room is cached when the call is made.
        if (type == 0) {
            //0代表发送群消息
            sendChatMsg(RoomInfoCache.getInstance().getChatRoomid(), message);
        } else if (type == 1) {
            //1代表发弹幕
            sendBarrage(RoomInfoCache.getInstance().getChatRoomid(), message);
        }
    }

    /**
     * Combines the user's uid with the current time in milliseconds. The parentheses make the
     * addition happen before the empty string is prepended, so a numeric uid is summed with the
     * time: uid 1000 at time 5000 gives "6000", not "10005000". Used as msgId by every send
     * request in this class.
     */
    private String generateMsgId() {
        return "" + (UserLoginInfo.getInstance().getUid() + System.currentTimeMillis());
    }

    /**
     * 获得窗口管理
     * @param context
     * @return
     */
    private WindowManager getWindowManager(Context context){
        // The system service comes from the first context passed in and is cached; minimizeRoom
        // always passes the application context.
        if (windowManager==null){
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    @Override
    public void onBlackListRemoved(ChatRoomMember chatRoomMember) {
    }

    @Override
    public void onEnterException(Throwable throwable) {
        // Any chat-room entry exception ends the live view; showErrorTip does not use the text it
        // is given.
        showErrorTip("聊天室异常");
        // Queries the activity's live type through getRoomType; the returned value is not used
        // here.
        getRoomType();
        // A login trace is recorded only when the IM client is not in the logged-in state, so an
        // exception that happens while logged in leaves no trace.
        if(NIMClient.getStatus() != StatusCode.LOGINED){
            LoginManager.getInstance().traceNeteaseFailIfDue();
        }
    }

    @Override
    public void showCountdown(int countdown) {
        if(roomView != null){
            // The countdown is passed as text together with the cached room id, so a countdown of
            // 10 becomes "10".
            roomView.applySeat(RoomInfoCache.getInstance().getRoomid(),countdown+"");
        }
    }

    @Override
    public void onManagerAdded(ChatRoomMember chatRoomMember) {

    }

    @Override
    public void onGiftSent(String s, String s1) {

    }

    @Override
    public void onUserJoined(ChatRoomUserInfoResponse.ChatBaseRoomInfo message) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Skips a null message, an empty uid, and the current user's own entry, because
                // the uid is compared against the local uid turned into a string.
                if (message != null && !TextUtils.isEmpty(message.getUid())
                        && !message.getUid().equals(UserLoginInfo.getInstance().getUid() + "")) {

                    // The user is added to the cached top list before refreshUsers, so the refresh
                    // already includes the newcomer.
                    RoomInfoCache.getInstance().addTopUser(message);

                    roomView.refreshUsers();//用户入场

                    roomView.onUserEnter(message.getUid(), message);

                    // The car entrance plays only when the user's honor carries driver_room data.
                    if (message.getUser_honor() != null && message.getUser_honor().getDriver_room() != null) {
                        roomView.showCarEnter(message.getUser_honor().getDriver_room());
                    }
                }
            }
        });
    }

    @Override
    public void onPkInvite(RoomPKBao pkBao) {
        // PK invitations, results and team updates are forwarded to pkPresenter without any
        // change.
        pkPresenter.onPkInvite(pkBao);
    }

    @Override
    public void setMuteState(int index, boolean isMuted) {
        if(roomView != null){
            roomView.showSeatMenu(index,isMuted);
        }
    }

    /**
     * Ignores tips and always shows the activity's end view with null.
     */
    protected void showErrorTip(String tips) {
        activity.showEndView(null);
    }

    @Override
    public void onNoticeText(String s) {

    }


    @Override
    public void onEnterFailed(int code) {
        //kick out the specific user
        if (code == 13003) {
            activity.enterRoomDialogWithInput(UserViewUtils.getString4(R.string.live_kick_out_tip));
        } else {
            //other errors, such as room not exist, will finish the live
            String msg = UserViewUtils.getString4(
                    code == 404 ?
                            R.string.live_room_not_exsist :
                            R.string.live_room_excpetion);
            showErrorTip(msg);
        }

        // Runs after every failure, whatever the code. The login trace that follows happens only
        // when the IM client is not logged in.
        activity.getLiveType2();
        if(NIMClient.getStatus() != StatusCode.LOGINED){
            LoginManager.getInstance().traceNeteaseFailIfDue();
        }

    }



    /**
     * 释放相关资源
     */
    public void releaseResources() {
        // PK ends first, while the room cache still holds its ids, and only then is the cache
        // cleared. Pending main-thread tasks are removed last, so no queued update runs against
        // the cleared cache.
        pkPresenter.endPk();
        ChatRoomHelper.getInstance().destroy();
        RoomInfoCache.getInstance().clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 上报服务器
     */
    public void reportPkState() {
        if (pkPresenter != null) {
            HashMap<String, String> params = UserViewUtils.buildRoomParams();
            // state is 1 when the cached PK stage is punish and 0 for any other stage.
            params.put("state", (RoomInfoCache.getInstance().getPkTimeType() == PkStage.punish ? 1 : 0) + "");
            params.put("tuid", UserLoginInfo.getInstance().getUid() + "");
            params.put("pk_id", RoomInfoCache.getInstance().getPkId() + "");
            // Both outcomes of the close request are ignored. endPk runs right after the request
            // is queued, without waiting for a reply.
            LiveRoomApi.closePk(params, new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onSuccess(HttpBaseResponse data) {

                }

                @Override
                public void onError(String msg) {

                }
            });
            pkPresenter.endPk();
        }
    }

    @Override
    public void onPkResult(RoomPKResult pkInfo) {
        pkPresenter.onPkResult(pkInfo);
    }


    public Activity getActivity() {
        return activity;
    }



    @Override
    public void onMarquee(final MarqueeMessage message) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Types 1, 53 and 2 show the activity's marquee when the list is non-empty. Type 6
                // passes each entry to the view one by one. Any other type is dropped.
                switch (message.getCtype()) {
                    case 1:
                    case 53:
                        if (message.getMarquees() != null && message.getMarquees().size() > 0) {
                            showMarquee(message);
                        }
                        break;
                    case 2:
                        //跑马灯
                        if (message.getMarquees() != null && message.getMarquees().size() > 0) {
                            showMarquee(message);
                        }
                        break;

                    case 6:
                        if (message.getMarquees() != null && message.getMarquees().size() > 0) {
                            // Inside this loop, message refers to each marquee entry and no longer
                            // to the outer MarqueeMessage.
                            for (MarqueeMessage.MarqueeContent message : message.getMarquees()) {
                                roomView.onMarquee(message);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 展示通知
     * @param message
     */
    @Override
    public void showNotice(String message) {
        // The notice text is passed to the PK presenter's notifyPkUser.
        if (pkPresenter != null) {
            pkPresenter.notifyPkUser(message);
        }
    }

    @Override
    public void onRedBag(RedBagMsg msg) {

    }

    @Override
    public void onWeekStar(WeekStar weekStar) {

    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void onRoomReset() {
    }

    @Override
    public void requestOnlineUsers(int sort) {
        // The sort value is handed to the activity unchanged.
        activity.loadOnlineList(sort);
    }

    void initLuckNum() {
        // The listener is created and started only when the game config marks luck-number valid
        // for party mode.
        if(GameConfigManager.getInstance().isGameValid(GameConfigManager.GameMode.PARTY, GameConfigManager.GameType.LuckNum)){
            luckNumHelper = new LuckGameRoomListener(activity, this);
            luckNumHelper.start();
        }
    }

    @Override
    public void onViewRefresh() {
        // runOnUiThread runs the refresh at once when already on the UI thread and queues it
        // otherwise. Unlike postToMain, it does not depend on the handler.
        activity.runOnUiThread(() -> roomView.refreshUsers());
    }

    @Override
    public void onRankList(List<RoomRankBean> list) {
        if (roomView != null) {
            roomView.showRankList(list);
        }
    }

    @Override
    public void onGiftPanelClosed(boolean isMultiLoading) {

    }

    @Override
    public void onSpecialMessage(String actionName, String param) {
    }


    @Override
    public boolean isImConnected() {
        // Counts as connected whenever a room id is cached; the IM client state is not checked. A
        // null or empty id gives false.
        return !TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid());
    }

    @Override
    public void onAdminsUpdated(List<String> alist) {

        // The admin list is stored before the event is posted, so subscribers that reload the
        // online list read the new admins.
        RoomInfoCache.getInstance().setAdmins(alist);
        EventBus.getDefault().post(new EventRefreshOnline());
    }

    @Override
    public void resetState() {
        // Resetting state here only asks the call manager to switch the camera.
        AgoraManager.getInstance().switchCamera2();
    }

    /**
     * 显示悬浮窗
     */
    @Override
    public void minimizeRoom(){
        //通过WindowManager将悬浮窗添加到窗口
        WindowManager manager = getWindowManager(AppContext.getContext());
        LiveFloatView mFloatingWindowView = new LiveFloatView(AppContext.getContext());
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //类型
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else if(Build.VERSION.SDK_INT==Build.VERSION_CODES.N_MR1){
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }else{
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;
        // The window is not focusable and not touch-modal, so key input and touches outside its
        // bounds go to whatever lies beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //不设置这个flag的话,那么, 穿过边界的, 将不是点击的事件
        params.gravity=Gravity.RIGHT | Gravity.BOTTOM;
        // 设置悬浮窗口长宽数据
        params.width= WindowManager.LayoutParams.WRAP_CONTENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = DensityUtil.dp2px(20);
        params.y = DensityUtil.dp2px(460);
        mFloatingWindowView.setLayoutParams(params);
        try{
            // The previously stored floating view is removed from the window manager before the
            // new one is added, so at most one of them is attached.
            LiveFloatView mView = RoomInfoCache.getInstance().getFloatingWindowView();
            if(mView != null){
                manager.removeView(mView);
            }
            manager.addView(mFloatingWindowView,params);
            RoomInfoCache.getInstance().setFloatingWindowView(mFloatingWindowView);
        }catch (Exception e){
            LogUtil.getInstance().error(e);
        }

        // When the cache does not report floating-window mode, the party or preview call is ended
        // and the room state is reset before leaving.
        if(!RoomInfoCache.getInstance().isFloatingWindow()){
            AgoraManager.getInstance().endPartyOrPreview();
            activity.resetRoomState();
        }

        // The luck game is released and the activity finished whether or not the overlay was
        // added.
        dismissLuckNum();
        activity.finish();

    }


    @Override
    public void showRoomClosed() {
        // The close notice goes to the live layer only when the activity has one.
        if (activity.getLiveLayer() != null) {
            activity.getLiveLayer().onRoomClose();
        }
    }



    @Override
    public void onStatusMessage(int type, String param) {

    }

    @Override
    public boolean isMicOn() {
        // Mic state is answered with whether the activity has a single seat.
        return activity.hasSingleSeat();
    }

    @Override
    public void showGiftAnimation(String chatRoomId, String uid, Gift gift, int number, boolean isFromBag) {
        // With a null chat room id, the cached chat room id is used and the cached room id takes
        // the place of the target uid.
        if(chatRoomId != null){
            sendGift(chatRoomId,uid,gift,number,isFromBag);
        }else{
            sendGift(RoomInfoCache.getInstance().getChatRoomid(), RoomInfoCache.getInstance().getRoomid(),gift,number,isFromBag);
        }

    }


    @Override
    public void onPkTeamsUpdate(List<LiveUserPkBean> pkListLeft, List<LiveUserPkBean> pkListRight) {

        pkPresenter.onPkTeamsUpdate(pkListLeft,pkListRight);
    }

    @Override
    public void onPkInfo(RoomPKInfo info) {
        pkPresenter.onPkInfo(info);
    }


    /**
     * 释放幸运数字游戏
     */
    public void dismissLuckNum() {
        // Safe to call when the luck game was never created, because of the null check.
        if (luckNumHelper != null) {
            luckNumHelper.release();
        }
    }

    /**
     * 接收到礼物
     * @param data
     */
    @Override
    public void onGiftReceived(String type, final ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData data) {
        // The score update runs on the calling thread, before the seat and chat updates are queued
        // for the main thread.
        roomView.updateScore(data, data.getScore_format(), data.getFans_rank_score_format());
        postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // Maps seat uid to gift count. A null map and seats without a view are skipped.
                    Map<String, Integer> seat_scores = data.getSeat_scores();
                    Iterator iterator = (seat_scores != null ? seat_scores : new HashMap<String, Integer>()).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) iterator.next();
                        String uid = entry.getKey();
                        // Seat views are tagged with their uid, so each map key finds its seat
                        // directly.
                        LiveSeatView seatView = (LiveSeatView) activity.getViewByTag(uid + "");
                        if (seatView != null) {
                            seatView.setGiftNum(entry.getValue());
                        }
                    }
                    // The gift chat message is added only after the seat counts; an exception
                    // thrown earlier in this block skips it and is only printed.
                    roomView.onGiftMessage(ChatMessageType.Gift, data);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 生命周期结束
     */
    public void destroyPresenter() {
        // After this call, handler is null, so postToMain drops every later task. activity is null
        // too.
        handler.removeCallbacksAndMessages(null);
        activity = null;
        handler = null;
        if (pkPresenter != null) {
            pkPresenter.release();
        }
    }

    @Override
    public void onOnlineStatusChanged(ChatRoomStatusChangeData chatRoomStatusChangeData) {

    }

    /**
     * 送礼成功
     * @param fromSelf
     * @param data
     * @param in_gift_id
     * @param in_number
     */
    public void onSendGiftSuccess(boolean fromSelf, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData data, int in_gift_id, int in_number, boolean isFromBag) {
        // The PK progress update and the cache writes come first, so the later view calls read the
        // new coin and score values.
        if(roomView != null){
            roomView.updatePkProgress(data.getCoin(), data.getGold(), data.get_num(), data.getId(), isFromBag);
        }
        RoomInfoCache.getInstance().setMyCoin(data.getCoin());
        RoomInfoCache.getInstance().setMyScore(data.getScore());
        // Own member info is updated only when it is cached; its score, formatted score and sort
        // come from the response.
        if(RoomInfoCache.getInstance().getMeInfo() != null) {
            RoomInfoCache.getInstance().getMeInfo().setScore(data.getScore());
            RoomInfoCache.getInstance().getMeInfo().setScore_format(data.getScore_format());
            RoomInfoCache.getInstance().getMeInfo().setSort(data.getSort());
        }
        roomView.updateScore(data, data.getScore_format(), data.getFans_rank_score_format());
        // The countdown appears only when the response reports winCoin above 0. With repeat
        // entries, the count is in_number times their number: 10 gifts with 3 repeat entries show
        // 30. Without them, it shows in_number.
        if (data.getWinCoin() > 0) {
            if(data.getRepeatNum() != null && data.getRepeatNum().size() > 0) {
                roomView.showBigGiftCountdown(data.getGiftName(), in_number * data.getRepeatNum().size(), data.getWinCoin());
            } else {
                roomView.showBigGiftCountdown(data.getGiftName(), in_number, data.getWinCoin());
            }
        }
        roomView.onGiftMessage(ChatMessageType.Gift, data);
        // Gift marquees from the send response are wrapped in a new MarqueeMessage and shown
        // through the same path as pushed marquees.
        if(data.getMarquees() != null){
            if(data.getMarquees().size() > 0){
                MarqueeMessage mMarqueeMessage = new MarqueeMessage();
                mMarqueeMessage.setMarquees(data.getMarquees());
                showMarquee(mMarqueeMessage);
            }
        }
    }

    @Override
    public void onRoomEnd() {
        // Only non-master users are sent to the end screen; the master's own view is left open.
        if (!RoomInfoCache.getInstance().isMaster()) {
            activity.onEndLive();
        }
    }

    @Override
    public int getRoomType() {
        // Every use of the room type in this class goes through the activity's live type.
        return activity.getLiveType2();
    }

    @Override
    public void onPkBaoAccepted(RoomPKBao pkBao) {
        pkPresenter.onPkBaoAccepted(pkBao);
    }

    public void onLikeReceived(ChatRoomSendLikeResponse.ChatBaseRoomSendLikeData response) {
        // A realLike of 1 adds a thumbs-up entry under the local uid, and 0 clears the follow
        // state. Any other value does nothing.
        if(response.getRealLike()==1){
            roomView.addChatMessage(ChatMessageType.Thumbsup,
                    UserLoginInfo.getInstance().getUid()+"",
                    response.getNickname(),
                    response.getAppface(),
                    response.getLevel(),
                    response.getCostlevel(),
                    response.getRcostlevel(),
                    response.getSex(), "", response.getHonor(), response.getMystery(),0,null,0);
        }else if(response.getRealLike()==0) {
            activity.setFollowState(false);
        }
    }

    @Override
    public void onRoomClosed() {
        // Toast and exit both run on the UI thread, because this callback may arrive off it.
        activity.runOnUiThread(() -> {
            UserViewUtils.showToast(UserViewUtils.getString4(R.string.hila_the_room_is_closed));
            activity.exitLive();
        });
    }

    @Override
    public void showDialog(LiveToolWindow.LiveToolType type, int status) {
        // The tool type and status are passed to the activity unchanged.
        activity.setToolState(type,status);
    }

    /**
     * 发送弹幕成功
     * @param msg
     * @param data
     */
    public void onBarrageSent(String msg, ChatRoomSendBarrageResponse.ChatBaseRoomSendBarrageData data) {
        // The coin balance is cached before the barrage entry is added with the sender's data and
        // its super danmu fields.
        RoomInfoCache.getInstance().setMyCoin(data.getCoin());
        roomView.addChatMessage(ChatMessageType.Danmu, UserLoginInfo.getInstance().getUid() + "", data.getNickname(),
                data.getAppface(), data.getLevel(), data.getCostlevel(), data.getRcostlevel(), data.getSex(), msg,
                data.getHonor(), data.getMystery(), data.getSuper_dan(), data.getMember(), data.getSuper_dan2());
    }

    @Override
    public void onKickOut(ChatRoomKickOutEvent event) {
        // Being blacklisted opens the re-entry dialog. An invalid chat room ends the view only
        // when the room type is 1; every other reason is ignored.
        if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED) {
            activity.enterRoomDialogWithInput(activity.getString(R.string.live_kick_out_tip));
        } else if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID && getRoomType() == 1) {
            showErrorTip(activity.getString(R.string.invalid_room));
        }
    }

    @Override
    public void setRecording(boolean data) {
        // The recording flag is applied as the activity's follow state.
        activity.setFollowState(data);
    }

    /**
     * 发送群消息成功
     * @param msg
     * @param data
     */
    public void onChatMsgSent(String msg, ChatRoomSendBarrageResponse.ChatBaseRoomSendBarrageData data) {
        // A plain chat send adds a Normal entry with the danmu fields set to 0 and null, then
        // caches the coin balance.
        roomView.addChatMessage(ChatMessageType.Normal, UserLoginInfo.getInstance().getUid() + "", data.getNickname(),
                data.getAppface(), data.getLevel(), data.getCostlevel(), data.getRcostlevel(), data.getSex(), msg,
                data.getHonor(), data.getMystery(), 0, null, 0);
        RoomInfoCache.getInstance().setMyCoin(data.getCoin());
    }

    @Override
    public void updateUserStatus(RoomUserInfo info, int type, int vaue) {
        if(roomView != null){
            // Seat user, type and value are passed to the view when one is attached.
            roomView.onSeatGiftClick(info,type,vaue);
        }
    }

    /**
     * 接收文本消息
     */
    @Override
    public void onAudienceEnter(final String uid, final String content, final String appface, final int type,
            final String nickname, final int sex, final int level, final RoomHonor honor, final int costlevel,
            final int rcostlevel, final int mystery, final int superDan, final String member, int superDan2) {
        // Logged on the calling thread; the view update is queued on the main thread.
        LogUtil.getInstance().info("onReceiveTextMessage-->content:" + content + ", type:" + type + ",message.getFromAccount():" + uid);
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Messages without a nickname are dropped.
                if (TextUtils.isEmpty(nickname)) return;
                // Type 0 is a normal message and type 3 a sign-in; every other type is shown as
                // danmu with superDan and member. superDan2 is not forwarded, and 0 is passed in
                // its place.
                if (type == 0) {
                    roomView.addChatMessage(ChatMessageType.Normal, uid, nickname, appface, level, costlevel, rcostlevel, sex, content, honor, mystery, 0, null, 0);
                } else if (type == 3) {
                    roomView.addChatMessage(ChatMessageType.Sign, uid, nickname, appface, level, costlevel, rcostlevel, sex, content, honor, mystery, 0, null, 0);
                } else {
                    roomView.addChatMessage(ChatMessageType.Danmu, uid, nickname, appface, level, costlevel, rcostlevel, sex, content, honor, mystery, superDan, member, 0);
                }
            }
        });
    }

    public void onOnlineInfo2(RoomOnlineListResponse.RoomOnlineInfo info) {
        // Unlike onOnlineInfo, which goes to pkPresenter, this passes the info straight to the
        // view.
        roomView.onOnlineInfo(info);
    }

    @Override
    public void onPkBaoReceived(RoomPKBao pkBao) {
        pkPresenter.onPkBaoReceived(pkBao);
    }

    @Override
    public void closeLiveRoom() {
        // Closing from the contract leaves through the activity's exitLiveRoom.
        activity.exitLiveRoom();
    }


    protected void postToMain(Runnable task) {
        // Does nothing once destroyPresenter has nulled the handler.
        if (handler == null) return;
        handler.post(task);
    }

    @Override
    public void onOnlineListUpdated(final RoomOnlineListResponse.RoomOnlineInfo info) {
        // The online count is cached at once, before the queued task runs, so onOnlineListRefresh
        // reads the new number.
        RoomInfoCache.getInstance().setOnLineNum(info.getOnline());
        postToMain(new Runnable() {
            @Override
            public void run() {
                // During a PK, a broadcaster list of any size other than 2 reports the PK state,
                // which asks the server to close the PK and ends it locally. For example, 1
                // broadcaster during a PK closes it. Otherwise the broadcaster list is refreshed.
                if (RoomInfoCache.getInstance().isPking() && info.getTops_broadcaster().size() != 2) {
                    reportPkState();
                } else {
                    activity.refreshBroadcastUsers(info.getTops_broadcaster());
                }
            }
        });
    }

    @Override
    public void onOnlineListRefresh(RoomOnlineListResponse.RoomOnlineInfo info) {
        if (roomView != null) {
            // Online users are shown with the cached online count and false as the second
            // argument.
            roomView.onOnlineUsers(info.getTops(), false, RoomInfoCache.getInstance().getOnLineNum());
        }
    }


    /**
     * 发送弹幕
     * @param chatRoomId
     * @param msg
     */
    public void sendBarrage(final String chatRoomId, final String msg) {
        // The request carries the chat room id, the text, a fresh message id and the cached room
        // id.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("chatRoomid",chatRoomId);
        params.put("msg", msg);
        params.put("msgId", generateMsgId());
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/sendBarrage"), new RequestParams(params), new HttpResponseCallback(ChatRoomSendBarrageResponse.class) {
            @Override
            public void onFailure(Throwable error) {

            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 counts as success: ChatRoomState is cleared and the barrage entry
                // is added when data is present. Any other result shows the server's text as a
                // toast, and network failures are silent.
                if (response.getResult() == 1) {
                    ChatRoomState.getInstance().clear();
                    ChatRoomSendBarrageResponse resp = (ChatRoomSendBarrageResponse) response;
                    if (resp.getData() != null) {
                        onBarrageSent(msg, resp.getData());
                    }
                } else {
                    //异常内容
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onLevelUp(RoomLevelUpTips tips) {

    }

    /**
     * 显示幸运转盘消息
     * @param message
     */
    @Override
    public void onLuckyList(List<String> message) {

    }

    @Override
    public void showToast(String content, int duration) {
        // The text and duration go to the activity's setWheatState, not to a plain toast.
        activity.setWheatState(content,duration);
    }

    @Override
    public int fromType() {
        // Fixed value 1 identifies this host type, and name returns "party".
        return 1;
    }

    /**
     * 送礼后更新PK分数
     * @param chatRoomId
     * @param mData
     */
    @Override
    public void onGiftSent(String chatRoomId, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData mData) {
        // Scores apply only to the PK whose id matches the cached one; gifts from another PK are
        // ignored. Gifts with giftTime above 0 are also passed on to the PK presenter.
        if(mData.getPk_id() == RoomInfoCache.getInstance().getPkId()){
            pkPresenter.updateScore(mData.getRoom_score(),mData.getRoom2_score());
            if(mData.getGiftTime() > 0){
                pkPresenter.dispatchGift(mData);
            }
        }

    }

    @Override
    public void onUserJoinedRoom(final RoomPKStartResponse.RoomUserJoinInfo info) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // The update is skipped when no room id is cached, the info is null, or no view is
                // attached.
                if (RoomInfoCache.getInstance().getRoomid() == null) return;
                if (info == null) return;
                if (roomView == null) return;
                activity.onUserJoin(info);
                if (roomView != null) {
                    roomView.onPkUserJoin(info);
                    roomView.onMicChanged(info.getAdduid(), true);
                }
            }
        });
    }

    /**
     * 发送礼物
     * @param chatRoomId
     * @param uid
     * @param gift
     * @param number
     * @param isFromBag
     */
    public void sendGift(String chatRoomId, String uid, Gift gift, final int number, final boolean isFromBag) {
        // pk_id is always sent, taken from the cache at call time; "from=bag" is added only for
        // backpack gifts.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("tuid", uid);
        params.put("chatRoomid", chatRoomId);
        params.put("giftId", "" + gift.getGiftid());
        params.put("giftNum", "" + number);
        params.put("msgId", generateMsgId());
        params.put("pk_id", "" + RoomInfoCache.getInstance().getPkId());
        if (isFromBag) {
            params.put("from", "bag");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/sendGift"), new RequestParams(params), new HttpResponseCallback(ChatRoomSendGiftResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                DebugLog.log(error.toString());
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    final ChatRoomSendGiftResponse resp = (ChatRoomSendGiftResponse) response;
                    if (resp.getData() != null) {
                        // The coin balance is stored in the session as an int, so any fractional
                        // part is dropped.
                        UserSession.getInstance().setCoin((int) resp.getData().getCoin());
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Seat views are found by uid tag. A missing view or a bad
                                    // entry throws, which stops the loop, and the exception is
                                    // only printed.
                                    for (Map.Entry entry : resp.getData().getSeat_scores().entrySet()) {
                                        LiveSeatView seatView = (LiveSeatView) activity.getViewByTag("" + (String) entry.getKey());
                                        seatView.setGiftNum((Integer) entry.getValue());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Called on the response thread, while the seat counts above are queued
                        // for the main thread.
                        onSendGiftSuccess(true, resp.getData(), resp.getData().getGiftId(), number, isFromBag);
                    }
                } else if (response.getResult() == -5) {
                    Navigator.openPayDialog();
                } else if (response.getResult() == -55) {
                    clearView();
                } else if (response.getResult() == -21) {
                    // A dialog that is still open is dismissed and replaced, so only one
                    // gift-limit dialog is shown at a time.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                    dialog = new CommonDialog(getActivity());
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMessage(response.getMsg());
                    dialog.setNegativeButton(UserViewUtils.getString4(R.string.iknow), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The upgrade button closes the dialog and opens the web page for /event/royal
                    // on the API host.
                    dialog.setPositiveButton(UserViewUtils.getString4(R.string.upgrade_now), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                            intent.putExtra("hall_master_data", DomainConfig.withApiHost("/event/royal"));
                            intent.putExtra("title", "贵族中心");
                            activity.startActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                    Log.d("flag_zan", "msg==" + response.getMsg());
                }
            }
        });
    }

    @Override
    public void clearView() {
        // Shows the send-effect tip as a toast; the view itself is not changed.
        UserViewUtils.showToast(UserViewUtils.getString4(R.string.live_send_effect_tips));
    }

    @Override
    public boolean onSeatAction(int position) {
        // A position is valid when it is below the seat count: with 8 seats, position 7 passes and
        // position 8 fails.
        return position < activity.getSeatCount();
    }

    /**
     * 发送点赞
     * @param roomId
     * @param chatRoomID
     */
    public void sendLike(final String roomId, final String chatRoomID) {
        // The like request sends the room id, the chat room id and a fresh message id.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", roomId);
        params.put("chatRoomid", chatRoomID);
        params.put("msgId", generateMsgId());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/sendLike"), new RequestParams(params), new HttpResponseCallback(ChatRoomSendLikeResponse.class) {
            @Override
            public void onFailure(Throwable error) {

            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 with data reaches onLikeReceived; other results show the server's
                // text as a toast, and network failures are silent.
                if (response.getResult() == 1) {
                    ChatRoomSendLikeResponse resp = (ChatRoomSendLikeResponse) response;
                    if (resp.getData() != null) {
                        onLikeReceived(resp.getData());
                    }
                } else {
                    //异常内容
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onUserVideoDown(final RoomPKStartResponse.RoomUserJoinInfo info) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // The info must belong to the cached room; room ids are compared without regard to
                // case.
                if (TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())) return;
                if (info == null) return;
                if (!RoomInfoCache.getInstance().getRoomid().equalsIgnoreCase(info.getRoomid())) return;
                if (RoomInfoCache.getInstance().getRoomid() != null && roomView != null) {
                    activity.onUserJoinOther(info);
                    if (roomView != null) {
                        roomView.onPkUserJoined(info);
                    }
                }
            }
        });
    }

    @Override
    public void onAudioMuted(boolean enable) {
        if (roomView != null) {
            // The activity's seats are enabled or disabled only while a view is attached.
            activity.setSeatsEnabled(enable);
        }
    }

    /**
     * 发送群消息
     * @param chatRoomId
     * @param msg
     */
    public void sendChatMsg(final String chatRoomId, final String msg) {
        // Same parameters as sendBarrage, sent to the chat endpoint.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("chatRoomid", chatRoomId);
        params.put("msg", msg);
        params.put("msgId", generateMsgId());
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/sendMsg"), new RequestParams(params), new HttpResponseCallback(ChatRoomSendBarrageResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                LogUtil.getInstance().error("send chat room msg failed:" + error.getMessage());
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ChatRoomState.getInstance().clear();
                    ChatRoomSendBarrageResponse resp = (ChatRoomSendBarrageResponse) response;
                    if (resp.getData() != null) {
                        onChatMsgSent(msg, resp.getData());
                    }
                } else if (response.getResult() == -5) {
                    Navigator.openPayDialog();
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void showUserTips(UserTipsResponse.UserTipsInfo data) {
        // The tips data is shown in the activity's manager sheet.
        activity.showManagerSheet(data);
    }

    @Override
    public void setVideoEnabled(boolean success) {
        // true leaves through exitLive and false through exitLiveRoom.
        if (success) {
            activity.exitLive();
        } else {
            activity.exitLiveRoom();
        }
    }

    /***
     * 滚动公告
     * @param marqueeMessage
     */
    public void showMarquee(MarqueeMessage marqueeMessage) {
        // All marquees from this class go through the activity's showMarquee.
        activity.showMarquee(marqueeMessage);
    }

    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo info) {
        pkPresenter.onOnlineInfo(info);
    }

    @Override
    public void onBroadcastText(String roomId) {
        // Any broadcast text ends the live through onEndLive; the room id is not checked.
        activity.onEndLive();
    }

    @Override
    public void setSeatCount(int seatCount) {
        if(roomView != null){
            // The seat count is passed to the view's leave-seat menu when a view is attached.
            roomView.showLeaveSeatMenu(seatCount);
        }
    }

    @Override
    public void showEntry(GameConfigManager.LuckGameKind kind) {
        // Every game kind opens the same game dialog on this activity.
        GameSdk.getInstance().showDialog(activity);
    }

    @Override
    public void onBroadcastMsg(String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Added as a system entry with no title and no uid.
                roomView.addSimpleMessage(ChatMessageType.SystemNoTitle, "", "", message);
            }
        });
    }

    @Override
    public void setLayerView(LivePkView pkView) {
        // The view is stored first, then attached to the activity and given to the PK presenter,
        // so both work with the same layer.
        this.roomView = pkView;
        activity.attachLayer(pkView);
        pkPresenter.setPkView(this.roomView);
    }

    @Override
    public void onBroadcastChanged(final RoomPKStartResponse.RoomBroadcastChange broadcastChange) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Broadcasters are refreshed before the seat values are applied; the update is
                // skipped without a cached room id or change data.
                if (TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())) return;
                if (broadcastChange == null) return;
                activity.refreshBroadcastUsers(broadcastChange.getBroadcaster());

                activity.updateSeatValues(broadcastChange.getSeat_values());
            }
        });
    }

    @Override
    public int getOnlineCount() {
        // Returns the activity's seat count, the same value onSeatAction checks against.
        return activity.getSeatCount();
    }

    @Override
    public void showRoomName(String content) {
        // The room name text is sent to the activity's layer.
        activity.sendMsgToLayer(content);
    }

    @Override
    public void showBanner(String roomId) {
        // Builds a hall entry holding only the room id and enters that room through the activity.
        HallMasterData hallMasterData = new HallMasterData();
        hallMasterData.setRoomid(roomId);
        activity.enterRoomFromHall(hallMasterData);
    }

    @Override
    public String name() {
        return "party";
    }

    @Override
    public void onUserNickChanged(final String uid, final String name) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Nickname changes are shown as a Share entry carrying only the uid and the new
                // name.
                roomView.addChatMessage(ChatMessageType.Share, uid, name, null, 0, 0, 0, 0, null, null, 0, 0,null,0);
            }
        });
    }

    @Override
    public void onPkStart() {
        // A PK start runs the activity's live cleanup.
        activity.finishLiveCleanup();
    }

    /**
     * 发送消息
     * @param type
     * @param message
     */
    @Override
    public void showPkMessage(int type, String message) {
        // The message text is stored in ChatRoomState before dispatch. The send paths clear
        // ChatRoomState when the server returns result 1.
        ChatRoomState.getInstance().setRoomId(message);
        dispatchChatMsg(type, message);
    }

    @Override
    public void onCloseSmallGameWindow() {
        roomView.onCloseSmallGameWindow();
    }

    @Override
    public void onRoomMemberExit(ChatRoomMember chatRoomMember) {

    }

    @Override
    public void onShowSmallGameWindow() {
        roomView.onShowSmallGameWindow();
    }

    @Override
    public void onShowUser(String roomId) {

    }

    @Override
    public void onAutoClosePhone(Integer pkLevel) {
        // The PK level is passed to the activity as a new seat count.
        activity.onSeatCountChanged(pkLevel);
    }

    @Override
    public void onPkEnd() {
        // A like is sent after a PK only in room type 1 and when the user has liked.
        if (getRoomType() == 1 && activity.isLiked()) {
            sendLikeOnUi(RoomInfoCache.getInstance().getRoomid());
        }
    }

    /**
     * 发送点赞信息
     * @param roomId
     */
    private void sendLikeOnUi(final String roomId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The same condition is checked again on the UI thread, because the live type or
                // like state may change before the task runs.
                if (activity.getLiveType2() == 1 && activity.isLiked()) {
                    sendLike(roomId, RoomInfoCache.getInstance().getChatRoomid());
                }
            }
        });
    }

    @Override
    public void onPkBaoRemoved(RoomPKBao pkBao) {
        pkPresenter.onPkBaoRemoved(pkBao);
    }

    /**
     * 获取Pk信息
     * @param startData
     */
    @Override
    public void onPkStartData(RoomPKStartResponse.RoomPKStartData startData) {
        // Every PK start, bao and room message callback is forwarded to pkPresenter.
        pkPresenter.onPkStartData(startData);
    }

    @Override
    public void onRoomMessage(BaseRoomMsg msg) {
        pkPresenter.onRoomMessage(msg);
    }

    @Override
    public void onWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao wheelSurfBao) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // The wheel data reaches the view only if one is attached when the task runs.
                if (roomView != null) {
                    roomView.onWheelSurfBao(wheelSurfBao);
                }
            }
        });
    }

    @Override
    public void onUserEnterNotice(final String uid, final String remark, final int age, final int allStar, final RoomHonor medalInfo, final int host, final int hidden, final int hezi) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                roomView.addChatMessage(ChatMessageType.Follow, uid, remark, "", allStar, host, hidden, age, "", medalInfo, hezi, 0,null,0);
            }
        });
    }


    @Override
    public void onManagerRemoved(ChatRoomMember chatRoomMember) {

    }

    @Override
    public String sourceId() {
        // Concatenation turns a null room id into the text "null".
        return "" + RoomInfoCache.getInstance().getRoomid();
    }

    @Override
    public void onNotice(RoomNotice notice) {

    }

    @Override
    public View findSeatView(String seatIndex) {
        // Seat views are found by tag through the activity.
        return activity.getViewByTag(seatIndex);
    }

    @Override
    public void onUserRewards(final String uid, final String name, final int pkType, final int age, final int allStar,  final RoomHonor medalInfo, final int host, final int hidden, final int hezi) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Only PK type 1 adds a thumbs-up entry; a heart is added for every reward.
                if (pkType == 1) {
                    roomView.addChatMessage(ChatMessageType.Thumbsup, uid, name, "", allStar, host, hidden, age, "", medalInfo, hezi, 0,null,0);
                }
                roomView.addHeart();
            }
        });
    }

    @Override
    public void onEmotoReceived(String roomId, final EmtoResponse emotoResponse) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                roomView.addEmoticonMessage(ChatMessageType.Emoticon, emotoResponse);
                // The gift animation plays only on a broadcaster's seat and never for the local
                // user's own emoticon.
                if (RoomInfoCache.getInstance().isBroadCast(emotoResponse.getUid()) && !emotoResponse.getUid().equals("" + UserLoginInfo.getInstance().getUid())) {
                    LiveSeatView seatView = (LiveSeatView) activity.getViewByTag(emotoResponse.getUid() + "");
                    seatView.playGiftAnimation(emotoResponse.getGiftId());
                }
            }
        });
    }

    @Override
    public void onForceLogout(final String uid) {
        // Only a logout aimed at the local uid exits the room; others are ignored.
        if (("" + UserLoginInfo.getInstance().getUid()).equals(uid)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.hila_you_have_been_kicked_out));
                    activity.exitLive();
                }
            });
        }
    }

    @Override
    public void onBlackListAdded(ChatRoomMember chatRoomMember) {

    }

    /**
     * 通用的消息接收
     * @param type
     * @param message
     */
    @Override
    public void onAwardMessage(final ChatMessageType type, final String message) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    // The generic message is added without a title only when a view is attached.
                    roomView.addSimpleMessage(type, "", "", message);
                }
            }
        });
    }

    /**
     * 接收游戏消息
     * @param message
     */
    @Override
    public void onGameMessage(String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Game messages appear as system entries under the room system title.
                roomView.addSimpleMessage(ChatMessageType.System, "", UserViewUtils.getString4(R.string.room_system_title), message);
            }
        });
    }

    @Override
    public void joinSeat(String uid, String streamId, boolean video, boolean audio) {
        // Seat join details are passed to the activity's mic state update.
        activity.updateMicState(uid, streamId, video, audio);
    }

    @Override
    public void onEnterSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        // A successful chat-room entry is handed to the activity with its result data.
        activity.onEnterChatRoom(enterChatRoomResultData);
    }

    @Override
    public void onLiveSettingChanged(LiveSetResponse.LiveSetBean data) {
        activity.onLiveSetChanged(data);
    }

    @Override
    public void onSysMessage(final CustomSysRoomMessage customSysMessage) {
        // Returns early when no view is attached; otherwise the system message is shown on the UI
        // thread.
        if (roomView == null) return;
        activity.runOnUiThread(() -> roomView.onPkStartMessage(customSysMessage));
    }

    @Override
    public void onMessage(final String uid, final SnapCallback callback) {
        if (callback == null) return;
        // The callback gets null when there is no player layout, seat view, texture or bitmap, or
        // when the view is not a LiveSeatView.
        if (activity.getPlayerLayout() == null) {
            callback.onSnapshot(null);
            return;
        }
        final View view = findSeatView(uid);
        if (view == null) {
            callback.onSnapshot(null);
            return;
        }
        if (view instanceof LiveSeatView) {
            TextureView surfaceView = ((LiveSeatView) view).getRemoteView();
            if (surfaceView != null) {
                // The remote texture is captured at the player layout's measured size, so a layout
                // that has not been measured yet gives a 0 by 0 request.
                Bitmap bitmap = surfaceView.getBitmap(activity.getPlayerLayout().getMeasuredWidth(), activity.getPlayerLayout().getMeasuredHeight());
                if (bitmap != null) {
                    callback.onSnapshot(bitmap);
                    return;
                }
            }
        }
        callback.onSnapshot(null);
    }

    @Override
    public boolean isTouchInside(float x, float y) {
        // Hit testing is left to the activity's player area.
        return activity.isTouchOnPlayer(x,y);
    }

    @Override
    public void onEvent(Event event) {

    }

}
