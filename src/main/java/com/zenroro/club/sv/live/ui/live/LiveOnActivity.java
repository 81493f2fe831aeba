/*
 * Runs a live/party room screen on top of LiveBaseActivity, and the shared RoomInfoCache singleton
 * holds the state that nearly every method reads and writes. onCreate builds a three-page vertical
 * pager whose middle page is the real RoomPlayerLayout. attachLayer then calls
 * switchPageState(INIT), which seeds the cache and requests room info. handleRoomInfoResponse
 * fills the cache, enters the NIM chat room and calls createRoom on the UI thread to join the
 * Agora call. Swiping fetches a neighbouring room after resetBeforeChange clears state, NIM
 * system-tip messages drive dialogs and layer updates, and exit flows such as exitLive and
 * closeRoom end in exitLiveRoom.
 */
package com.zenroro.club.sv.live.ui.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.avchat.call.AgoraCallListener;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.dialog.InspectDialog;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomHistoryTextMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.bean.event.EventRefreshOnline;
import com.zenroro.club.sv.bean.http.AnchorLiveResponse;
import com.zenroro.club.sv.bean.http.EndLiveTipsResponse;
import com.zenroro.club.sv.bean.http.RoomBoxGetResponse;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.zenroro.club.sv.bean.live.LiveSetResponse;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.LiveOnProxyKotlin;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.LiveBaseActivity;
import com.zenroro.club.sv.live.activity.actionsheets.LiveManagerActionSheet;
import com.zenroro.club.sv.live.contract.LiveEventTag;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.live.dialog.LiveUserFollowDialog;
import com.zenroro.club.sv.live.pkinvite.PkStateListener;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.zenroro.club.sv.live.fragment.LiveFragment;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.ApplyDialog;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.LinkMicState;
import com.zenroro.club.sv.live.ui.live.observer.PartyRoomPresenter;
import com.zenroro.club.sv.live.ui.live.view.LiveEndView;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.live.view.seat.adapter.LiveActionAdapter;
import com.zenroro.club.sv.live.view.seat.adapter.LiveActionListener;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.dialog.UpgradeTipsDialog;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.room.view.KickedDialog;
import com.zenroro.club.sv.room.view.LiveEndDialog;
import com.zenroro.club.sv.room.view.LiveToolWindow;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.room.view.main.RoomPlayerCacheLayout;
import com.zenroro.club.sv.room.view.main.RoomPlayerLayout;
import com.zenroro.club.sv.room.view.main.RoomVerticalViewPager;
import com.zenroro.club.sv.room.view.marquee.MarqueeSendGiftLayout;
import com.zenroro.club.sv.room.view.marquee.MarqueeSystemFrameLayout;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.service.MyForegroundService;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObserver;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.zenroro.club.sv.util.StatusBarHelper;
import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.DebugLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class LiveOnActivity extends LiveBaseActivity implements LiveEventTag {
    /**
     * Log tag used by the static toggleLiveState, which has no instance to take a tag from.
     */
    static final String TAG2 = LiveOnActivity.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance of this screen. It starts true, and this
     * class only ever assigns true to it, in onResume; broadcastCheckTask and checkBroadcastStatus
     * read it.
     */
    public static boolean isResumed = true;
    private MarqueeSystemFrameLayout marqueeSystemLayout;
    private MarqueeSendGiftLayout marqueeSendGiftLayout;
    /**
     * Set by the gift-marquee click when the marquee points at a room other than the current one;
     * while it is true, further such clicks return at once. This class never sets it back to
     * false.
     */
    protected boolean roomSwitchPending;
    /**
     * Room data handed over from the hall. It is read in initRoom, createRoom and onNewIntent.
     * setRoomInfo clears it, so enterRoomFromHall must assign it after calling setRoomInfo.
     */
    HallMasterData hallMasterData;
    LiveFragment liveFragment;
    private UpgradeTipsDialog inviteDialog;
    View startLayout;
    private ImageView countdownImage;
    /**
     * countdownTimer, countdownTask and countdownValue drive the start-live countdown. The value
     * counts timer ticks from 0, and stopCountdown resets it and drops the timer and task.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private int countdownValue;
    /**
     * Response data from the start_live request in goLive. initRoom reads it for non-hall rooms,
     * and onRoomCreated nulls it right after switchPageState(INIT) has consumed it synchronously.
     */
    private AnchorLiveResponse.AnchorLive anchorLive;
    PartyRoomPresenter liveHelper;
    /**
     * Read from the intent_type extra, with a default of 1. Value 1 enables page swiping and
     * hall-based setup. createRoom switches it to 2 when the user turns out to be the room master,
     * and onPermissionsReady starts going live only when it is 2.
     */
    protected int liveType;
    /**
     * Both flags come from the create-room extra. isMasterRoom can later become true in createRoom
     * when the cache reports the user as master; isCreateRoom never changes after handIntent.
     */
    private boolean isCreateRoom;
    private boolean isMasterRoom;
    private KickedDialog roomInputDialog;
    protected RoomVerticalViewPager viewPager;
    private View guideLayout;
    protected boolean isLiked;
    private LottieAnimationView guideAnimation;
    private LiveEndView endView;
    private int channelType;
    protected LivePkView liveLayer;
    /**
     * Holds exactly three pages after initViews: cache layout, player layout, cache layout.
     * getPlayerLayout depends on the player sitting at index 1.
     */
    protected ArrayList<View> playerViews = new ArrayList<>();
    /**
     * -1 means no page has settled yet. The page transformer treats that first settle as the
     * initial load instead of a swipe.
     */
    protected int lastPage = -1;
    protected int currentPage = 1;
    private boolean fromWindow = false;
    /**
     * Taken from the pwdRoom extra and sent as the password parameter of user_chatroom_info. It
     * can be null if the extra is absent.
     */
    private String roomPassword = "";
    /**
     * Set once a swipe has loaded another room; exitLive then writes false to the live_leave_room
     * setting.
     */
    private boolean needsRefresh = false;
    /**
     * Tracks dialogs shown through enterRoomDialog. Their dismiss and cancel listeners take them
     * off the stack, and dismissAllDialogs empties it before the end view, the end dialog and
     * teardown.
     */
    private Stack<Dialog> dialogStack = new Stack<>();
    Handler handler = new Handler();
    /**
     * Posted by checkBroadcastStatus with a 300 ms delay. It acts only when the current user is
     * still listed as a broadcaster, and then calls toggleLiveState(0).
     */
    Runnable unmuteCheckTask = new Runnable() {

        public void run() {
            if (!RoomInfoCache.getInstance().isBroadCast(UserLoginInfo.getInstance().getUid() + "")) {
                return;
            }
            toggleLiveState(0);
            getHandler().removeCallbacks(this::run);
        }
    };
    /**
     * Posted 3 s after every onResume. When the screen is resumed and the user's broadcaster entry
     * has a non-zero status, it re-runs checkBroadcastStatus.
     */
    Runnable broadcastCheckTask = new Runnable() {

        public void run() {
            if (!isResumed) return;
            BaseRoomUserInfo user = RoomInfoCache.getInstance().getRoomBroadCasterByUID(UserLoginInfo.getInstance().getUid() + "");
            if (user != null) {
                if (user.getStatus() != 0) {
                    checkBroadcastStatus();
                }
            }
        }
    };
    /**
     * Set at the start of each room-info response. handleExit offers the follow dialog only when
     * more than 300000 ms (5 minutes) have passed since then.
     */
    long lastUpdateTime = 0;
    /**
     * Registered and unregistered together with the chat-room observer in registerObservers. Only
     * member exits are handled: the member's account is dropped from the cached top users and the
     * layer's user list is redrawn.
     */
    RoomMemberChangedObserver memberObserver = new RoomMemberChangedObserver() {
        @Override
        public void onRoomMemberIn(ChatRoomMember member) {

        }

        @Override
        public void onRoomMemberExit(ChatRoomMember member) {
            RoomInfoCache.getInstance().removeTopUserByUid(member.getAccount());
            liveLayer.refreshUsers();
        }
    };
    /**
     * Guards releaseResources. onPause (when finishing) and onDestroy both call it, and only the
     * first call tears down.
     */
    private boolean isDestroyed = false;
    /**
     * Replaced by startCountdown with a main-looper handler. releaseResources clears any pending
     * countdown messages on whichever handler it holds at that moment.
     */
    private Handler uiHandler = new Handler();
    // Handles the custom system tips sent by the "911" session.
    final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // A null or empty batch is ignored. Otherwise each message in the batch is checked on
            // its own.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (IMMessage message : messages) {
                if (message.getSessionId() == null || !message.getSessionId().equals("911")
                        || ClubMessageType.getClubMsgTypeEnum(message) != ClubMessageType.custom_system_tips) {
                    continue;
                }
                // The cast depends on the custom_system_tips check above having passed for this
                // message.
                SystemTipsAttachment attachment = (SystemTipsAttachment) message.getAttachment();
                // A tip that names a room which RoomInfoCache does not accept stops the whole loop
                // through return, so any later messages in the same batch are not handled.
                if (!TextUtils.isEmpty(attachment.getRoomId()) && !RoomInfoCache.getInstance().isValideRoom(attachment.getRoomId())) {
                    LogUtil.getInstance().debug("p2pMessage", " not valid roomid:" + attachment.getRoomId());
                    return;
                }
                LogUtil.getInstance().debug("p2pMessage", "attachment.getTipsType():" + attachment.toJson(false));
                // Each branch below handles one server tips type; types without a branch are
                // skipped.
                int tipsType = attachment.getTipsType();
                if (tipsType == 208 || tipsType == 209) {
                    handleInviteMessage(attachment);
                } else if (tipsType == 199) {
                    // The chat config reaches the layer only when both the config and the layer
                    // exist.
                    if (attachment.getChatConfig() != null && liveLayer != null) {
                        liveLayer.onChatConfig(attachment.getChatConfig());
                    }
                } else if (tipsType == 198) {
                    // A coin value of 0 leaves the session coin unchanged.
                    if (attachment.getCoin() != 0) {
                        UserSession.getInstance().setCoin(attachment.getCoin());
                    }
                } else if (tipsType == 201) {
                    if (UserLoginInfo.getInstance().getSex() != attachment.getSex()) {
                        UserLoginInfo.getInstance().setSex(attachment.getSex());
                    }
                } else if (tipsType == 217 || tipsType == 223) {
                    // ignored
                } else if (tipsType == 225) {
                    // Types 225 and 224 open link-mic dialogs only when liveType is 1. 225 also
                    // needs a non-empty room token, which showAcceptDialog checks.
                    if (liveType == 1) {
                        showAcceptDialog(attachment.getRoomToken());
                    }
                } else if (tipsType == 224) {
                    if (liveType == 1) {
                        enterRoomDialog(new ApplyDialog(LiveOnActivity.this, LinkMicState.Refuse));
                    }
                } else if (tipsType == 210) {
                    try {
                        // The dialog is built on whichever activity LoveClubApplication reports as
                        // current, which need not be this one. It cannot be cancelled, so the user
                        // must confirm. The progress is hidden and the RTC channel is left right
                        // away, before the user answers. Once confirmed, a master ends the live
                        // and anyone else runs finishLiveCleanup.
                        Activity current = LoveClubApplication.currentActivity;
                        if (current != null) {
                            Dialog dialog = new InspectDialog(current,
                                    UserViewUtils.getString4(R.string.inspect_title), attachment.getMessage(),
                                    new InspectDialog.OnGetListener() {
                                        @Override
                                        public void onGet(boolean confirmed) {
                                            if (LiveOnActivity.this.isRoomMaster()) {
                                                LiveOnActivity.this.onEndLive();
                                            } else {
                                                LiveOnActivity.this.finishLiveCleanup();
                                            }
                                        }
                                    });
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            LiveOnActivity.this.hideProgress();
                            AgoraManager.getInstance().leaveChannel2();
                        }
                    } catch (Exception e) {
                        LogUtil.getInstance().error(e);
                    }
                } else if (tipsType == 226) {
                    // Shows the message and takes the user off the mic, only when liveType is 1.
                    if (liveType == 1) {
                        UserViewUtils.showToast(attachment.getMessage());
                        LiveRoomApi.downMic();
                    }
                } else if (tipsType == 16) {
                    if (!TextUtils.isEmpty(attachment.getMessage())) {
                        UserViewUtils.showToast(attachment.getMessage());
                    }
                } else if (tipsType == 32 || tipsType == 40) {
                    if (liveLayer != null) {
                        liveLayer.onInviteMessage(attachment);
                    }
                } else if (tipsType == 33) {
                    if (liveLayer != null) {
                        liveLayer.onInviteRefused(attachment);
                    }
                } else if (tipsType == 41) {
                    // The layer is used through its PkStateListener type, so the class behind
                    // LivePkView must implement that interface.
                    PkStateListener pkListener = liveLayer;
                    if (pkListener != null) {
                        pkListener.onPkRecord(attachment);
                    }
                }
            }
        }
    };

    /**
     * Loads the next room (mode true) or the previous one (false) after a swipe. The current
     * player view and all room state are torn down before the request, so failure and success both
     * pass through handleRoomInfoResponse. On success, coin and basic room fields are first
     * written from the reply, then the full response is handled as on first entry.
     */
    private void fetchChatRoomInfo(boolean mode) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        LiveOnActivity.this.getPlayerLayout().destroyPlayerView();
        LiveOnActivity.this.resetBeforeChange();
        String requestUrl = DomainConfig.withApiHost(mode ? "/live/room/get_next_chatroom_info" : "/live/room/get_last_chatroom_info");
        // In this class getChannelType returns "0", so type=0 is always sent unless a subclass
        // overrides it.
        if (!TextUtils.isEmpty(getChannelType())) {
            params.put("type", getChannelType());
        }
        params.put("channel_type", channelType + "");
        HttpApi.sendGet(requestUrl, new RequestParams(params), new HttpResponseCallback(ChatRoomUserInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A null response makes handleRoomInfoResponse fall back to the VIDEO media type
                // and a null honor background, then return.
                LiveOnActivity.this.handleRoomInfoResponse(null);
                LiveOnActivity.this.dismissProgressDialog();
                UserViewUtils.showToast(LiveOnActivity.this.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse obj) {
                LiveOnActivity.this.dismissProgressDialog();
                if (obj.getResult() == 1) {
                    ChatRoomUserInfoResponse response = (ChatRoomUserInfoResponse) obj;
                    if (response.getData() != null) {
                        ChatRoomUserInfoResponse.ChatBaseRoomInfo res = response.getData();
                        UserSession.getInstance().setCoin((int) res.getCoin());
                        // setRoomInfo also nulls hallMasterData, so createRoom's delayed countdown
                        // for hall entry does not run for rooms reached by swiping.
                        LiveOnActivity.this.setRoomInfo(res.getMasterIcon(), res.getMasterName(), res.getRoombg(), res.getRoomid() + "", res.getChatRoomid(), res.getPushStream(), res.getRoom_tag());
                        if (LiveOnActivity.this.liveLayer != null) {
                            LiveOnActivity.this.liveLayer.onLeaveBroadcast();
                            LiveOnActivity.this.liveLayer.showMasterInfo(RoomInfoCache.getInstance().getRoomCover(), RoomInfoCache.getInstance().getRoomName(), res.getRoom_honor(), res.getTag_banners(), res.getRoomid(), res.getRoom_tag());
                        }
                    }
                }
                LiveOnActivity.this.handleRoomInfoResponse(obj);
            }
        });
    }

    /**
     * Asks for confirmation, then calls /live/party/kick with the current room id and the target
     * uid. Only result 1 shows the kicked-out toast; other results stay silent, and a network
     * failure shows the generic network error.
     */
    private void showKickOutDialog(String uid) {
        com.zenroro.club.sv.newhila.widget.CommonDialog.DialogFactory.create(this, getString(R.string.hila_sure_to_kick_out_of_the_room), "", getString(R.string.hila_cancel), getString(R.string.hila_determine), new com.zenroro.club.sv.newhila.widget.CommonDialog.OnDialogClickListener() {
            @Override
            public void onCancel(String content) {
            }

            @Override
            public void onSure(String content) {
                Map<String, String> params = UserViewUtils.buildUserParams();
                params.put("roomid", RoomInfoCache.getInstance().getRoomid());
                params.put("tuid", uid);
                HttpApi.sendGet(DomainConfig.withApiHost("/live/party/kick"), new RequestParams(params), new HttpResponseCallback(IMSendGiftNewResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse obj) {
                        if (obj.getResult() == 1) {
                            UserViewUtils.showToast(LiveOnActivity.this.getString(R.string.hila_kicked_out));
                        }
                    }
                });
            }
        }, true).showSafely();
    }

    /**
     * Null is ignored. Otherwise the user is added to the cached top users and the layer list is
     * redrawn when a layer is attached.
     */
    private void addTopUserInfo(RoomUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        RoomInfoCache.getInstance().addTopUser(userInfo);
        if (liveLayer != null) {
            liveLayer.refreshUsers();
        }
    }

    /**
     * Registers (true) or unregisters (false) messageObserver with NIM. onCreate registers it and
     * releaseResources removes it.
     */
    private void observeMessages(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, enable);
    }

    /**
     * Destroys the player view, then removes the fragment tagged LiveFragment if it was added.
     * commitAllowingStateLoss lets this run from onPause or onDestroy teardown after state may
     * already be saved, where a plain commit would throw.
     */
    private void removeLiveFragment() {
        getPlayerLayout().destroyPlayerView();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("LiveFragment");
        if (fragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Pops every tracked dialog. Listeners are cleared first, so dismissing here fires none of the
     * callbacks set in enterRoomDialog or anywhere else.
     */
    private void dismissAllDialogs() {
        while (!dialogStack.empty()) {
            Dialog dialog = dialogStack.pop();
            if (dialog != null) {
                dialog.setOnDismissListener(null);
                dialog.setOnCancelListener(null);
                // Dialogs that are not showing are only dropped from the stack and not dismissed.
                if (dialog.isShowing() && dialog.getContext() != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Seeds RoomInfoCache with the basic fields of a room reached by hall or swipe and
     * re-initialises the chat-room helper for this activity. It also drops hallMasterData, so
     * callers that need it must set it again afterwards, as enterRoomFromHall does.
     */
    private void setRoomInfo(String headUrl, String nickName, String cover, String roomId, String chatroomId, String pullUrl, String tag) {
        ChatRoomHelper.getInstance().init(this);
        RoomInfoCache.getInstance().setAppface(headUrl);
        RoomInfoCache.getInstance().setNickname(nickName);
        RoomInfoCache.getInstance().setRoomCover(cover);
        RoomInfoCache.getInstance().setRoomid(roomId);
        RoomInfoCache.getInstance().setChatRoomid(chatroomId);
        RoomInfoCache.getInstance().setPull_stream(pullUrl);
        RoomInfoCache.getInstance().setRoomTag(tag);
        hallMasterData = null;
        getPlayerLayout().refresh();
    }

    public boolean isFromWindow() {
        return fromWindow;
    }

    /**
     * Teardown runs once, whichever of onPause(finishing) or onDestroy comes first. Pending
     * countdown messages, the timer, seats, the fragment, dialogs and observers go first. The RTC
     * listener, cache, gift sender, marquees and presenter follow. liveHelper is nulled, which
     * also disables onBackPressed, and the page list is emptied, so getPlayerLayout returns null
     * afterwards.
     */
    private void releaseResources() {
        if (isDestroyed) {
            return;
        }
        if (liveType == 1) {
            // Ends the live_time timing event that createRoom starts when liveType is 1.
            Analytics.onEventEnd("live_time", Analytics.buildParams(null, RoomInfoCache.getInstance().getRoomid(), RoomInfoCache.getInstance().getNickname()));
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        getPlayerLayout().resetSeats();
        removeLiveFragment();
        dismissAllDialogs();
        observeMessages(false);
        registerObservers(false);
        AgoraManager.getInstance().clearListener();
        RoomInfoCache.getInstance().clear();
        GiftSender.getInstance().reset();
        if (marqueeSendGiftLayout != null) {
            marqueeSendGiftLayout.hide();
        }
        if (marqueeSystemLayout != null) {
            marqueeSystemLayout.hide();
        }
        if (liveHelper != null) {
            liveHelper.destroyPresenter();
        }
        liveHelper = null;
        if (liveLayer != null) {
            liveLayer = null;
        }
        if (playerViews != null) {
            playerViews.clear();
        }
        // Only a hint to the runtime; collection is not guaranteed.
        System.gc();
        isDestroyed = true;
    }

    /**
     * Null is ignored. The dialog is pushed even when it is not shown (activity finishing or no
     * context), and it then stays on the stack until dismissAllDialogs pops it. Both listeners
     * replace any set earlier on that dialog, and Stack.remove drops only the first matching
     * entry.
     */
    private void enterRoomDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialogStack.push(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogStack.remove(dialog);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialogStack.remove(dialog);
            }
        });
        if (dialog.getContext() != null && !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Creates a new LiveFragment wired to the presenter and adds it under the tag that
     * removeLiveFragment looks up. It runs from onInitRoom, after a successful goLive or on the
     * first settled page.
     */
    private void addLiveFragment() {
        liveFragment = new LiveFragment();
        liveFragment.setListener(liveHelper);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.room_main_parent, liveFragment, "LiveFragment");
        transaction.commit();
    }

    /**
     * Type 208 applies only when the user's sex is 1, and 209 only when it is 2 and a function is
     * present; any other type returns. One UpgradeTipsDialog instance is reused across messages.
     * It is filled through showBoyUpgrade or showGirlUpgrade, and if that already made it visible
     * it is not tracked. Otherwise enterRoomDialog shows it and puts it on the stack.
     */
    private void handleInviteMessage(SystemTipsAttachment attr) {
        if (attr.getTipsType() == 208) {
            if (UserLoginInfo.getInstance().getSex() != 1) {
                return;
            }
            if (inviteDialog == null) {
                inviteDialog = new UpgradeTipsDialog(LiveOnActivity.this);
                inviteDialog.setCancelable(true);
                inviteDialog.setCanceledOnTouchOutside(true);
            }
            inviteDialog.showBoyUpgrade(attr.getLevel(), attr.getMask(), attr.getSucc(), attr.getUrl());
            if (inviteDialog.isShowing()) {
                return;
            }
        } else if (attr.getTipsType() == 209) {
            if (UserLoginInfo.getInstance().getSex() != 2) {
                return;
            }
            if (attr.getFunction() == null) {
                return;
            }
            if (inviteDialog == null) {
                inviteDialog = new UpgradeTipsDialog(LiveOnActivity.this);
                inviteDialog.setCancelable(true);
                inviteDialog.setCanceledOnTouchOutside(true);
            }
            inviteDialog.showGirlUpgrade(attr.getLevel(), attr.getFunction(), attr.getUrl());
            if (inviteDialog.isShowing()) {
                return;
            }
        } else {
            return;
        }
        enterRoomDialog(inviteDialog);
    }

    /**
     * Calls start_live with an optional room name and the current media type. On result 1 it
     * caches the name, keeps the response data in anchorLive and calls onInitRoom to add the live
     * fragment. Any other result shows the server message. The progress dialog is dismissed in
     * every branch.
     */
    private void goLive(final String roomName) {
        LogUtil.getInstance().debug("testProcess", "goLive");
        String url = DomainConfig.withApiHost("/live/anchor/start_live");
        loadingDark();
        HashMap<String, String> param = UserViewUtils.buildUserParams();
        if (!TextUtils.isEmpty(roomName)) param.put("roomname", roomName);
        param.put("live_type", liveView.getType() + "");
        HttpApi.sendGet(url, new RequestParams(param), new HttpResponseCallback(AnchorLiveResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                LiveOnActivity.this.dismissProgressDialog();
                UserViewUtils.showToast(LiveOnActivity.this.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse obj) {
                if (obj.getResult() == 1) {
                    if (!TextUtils.isEmpty(roomName)) {
                        RoomInfoCache.getInstance().setRoomName(roomName);
                    }
                    AnchorLiveResponse res = (AnchorLiveResponse) obj;
                    anchorLive = res.getData();
                    onInitRoom();
                } else {
                    UserViewUtils.showToast(obj.getMsg());
                }
                LiveOnActivity.this.dismissProgressDialog();
            }
        });
    }

    /**
     * Reached from the fifth countdown tick on the main thread. It hides the start layout and
     * drops the timer. For a master room it then applies roleType, sets the call type to PARTY and
     * starts the party call on channel "live_" plus the room id.
     */
    private void stopCountdown() {
        countdownValue = 0;
        startLayout.setVisibility(View.GONE);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTimer = null;
        countdownTask = null;
        if (isMasterRoom) {
            AgoraManager.getInstance().setClientRole(roleType);
            leaveLiveService();
            AgoraManager.getInstance().startCall(AgoraManager.CallType.PARTY, "live_" + RoomInfoCache.getInstance().getRoomid(), getPlayerLayout());
        }
    }

    /**
     * Rebuilds PK start data for a PK already running when the room is entered, and passes it to
     * the presenter with halfway set. By default pk_time is the remaining time and ready_time is
     * 1. Status 5 means the remaining time is ready time: with pk_time 300 and left_time 3, the
     * data gets pk_time 300, ready_time 3 and stage init. With status 3 and left_time 120, it gets
     * pk_time 120, ready_time 1 and stage countdown. Statuses other than 1 to 5 keep stage init.
     */
    private void restorePkInfo(RoomPKInfo pkInfo) {
        RoomInfoCache.getInstance().setPkId(pkInfo.getPk_id());
        RoomPKStartResponse.RoomPKStartData data = new RoomPKStartResponse.RoomPKStartData();
        data.setPk_id(pkInfo.getPk_id());
        data.setBroadcaster(RoomInfoCache.getInstance().getRoomBoradCastUser());
        data.setRoom_score(pkInfo.getRoom_score());
        data.setRoom2_score(pkInfo.getRoom2_score());
        PkStage stage = PkStage.init;
        data.setPk_time(pkInfo.getLeft_time());
        data.setReady_time(1);
        if (pkInfo.getLeft_time_status() == 1) {
            stage = PkStage.init;
        } else if (pkInfo.getLeft_time_status() == 2) {
            stage = PkStage.bao;
        } else if (pkInfo.getLeft_time_status() == 3) {
            stage = PkStage.countdown;
        } else if (pkInfo.getLeft_time_status() == 4) {
            stage = PkStage.punish;
        } else if (pkInfo.getLeft_time_status() == 5) {
            // still in the ready phase: the remaining time is the ready time
            stage = PkStage.init;
            data.setPk_time(pkInfo.getPk_time());
            data.setReady_time(pkInfo.getLeft_time());
        }
        data.setPkTimeType(stage);
        data.setFb_flg(pkInfo.getFb_flg());
        if (pkInfo.getMy() != null) {
            data.setMy(pkInfo.getMy());
        }
        if (pkInfo.getTo() != null) {
            data.setTo(pkInfo.getTo());
        }
        data.setWinner(pkInfo.getWinner());
        data.setHalfway(true);
        if (liveHelper != null) {
            liveHelper.onPkStartData(data);
        }
    }

    /**
     * Static so that tasks can call it without an activity reference; it only logs and delegates
     * to LiveOnProxyKotlin.
     */
    public static void toggleLiveState(int state) {
        Log.d(TAG2, "inbackground start toggleLiveState " + state);
        LiveOnProxyKotlin.Companion.toggleUserLiveState(state);
    }

    protected boolean isRoomMaster() {
        return RoomInfoCache.getInstance().isMaster();
    }

    /**
     * Lazily recreates the handler when it is null, so the check tasks can always be posted.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Builds the current user's seat record from the room-info data and stores it as me-info
     * before entering the NIM chat room. A null argument, which comes from the failed-request
     * path, is replaced by a placeholder carrying the login nickname and avatar. After entering,
     * box state is fetched from the server, or, when coming back from the floating window,
     * restored from the cache.
     */
    protected void enterChatRoom(ChatRoomUserInfoResponse.ChatBaseRoomInfo obj) {
        LogUtil.getInstance().info("enterRoom");
        registerObservers(true);
        RoomUserInfo roomUserInfo = RoomInfoCache.getInstance().getMeInfo();
        if (roomUserInfo == null) {
            roomUserInfo = new RoomUserInfo();
        }
        if (obj == null) {
            obj = new ChatRoomUserInfoResponse.ChatBaseRoomInfo();
            obj.setNickname(UserLoginInfo.getInstance().getNickname());
            obj.setAppface(UserLoginInfo.getInstance().getAppface());
        }
        RoomInfoCache.getInstance().setFollowed(obj.getFollow());
        roomUserInfo.setUid(UserLoginInfo.getInstance().getUid() + "");
        roomUserInfo.setNickname(UserLoginInfo.getInstance().getNickname());
        roomUserInfo.setAppface(UserLoginInfo.getInstance().getAppface());
        roomUserInfo.setScore(obj.getScore());
        roomUserInfo.setScore_format(obj.getScore_format());
        roomUserInfo.setSort(obj.getSort());
        // An empty or "0" user score format keeps whatever value the cached record already had.
        if (!TextUtils.isEmpty(obj.getUser_score_format()) && !"0".equals(obj.getUser_score_format())) {
            roomUserInfo.setUser_score_format(obj.getUser_score_format());
        }
        roomUserInfo.setMystery(obj.getMystery());
        if (obj.getUser_honor() != null && obj.getUser_honor().getHead() != null) {
            roomUserInfo.setHead_honor_id(obj.getUser_honor().getHead().getId());
        }
        roomUserInfo.setHonor(obj.getUser_honor());
        roomUserInfo.setMember(obj.getMember());
        roomUserInfo.setLevel(obj.getLevel());
        // The master is entered on the host's seat (setter 99) with audio muted set to 1. Video
        // muted is 0 for audio rooms and 1 otherwise. Other users take both flags from the server.
        if (isRoomMaster()) {
            roomUserInfo.setSetter(99);
            roomUserInfo.setAudioMuted(1);
            roomUserInfo.setVideoMuted(liveView == LiveMediaType.AUDIO ? 0 : 1);
        } else {
            roomUserInfo.setAudioMuted(obj.getAudioMuted());
            roomUserInfo.setVideoMuted(obj.getVideoMuted());
        }
        roomUserInfo.setSex(UserLoginInfo.getInstance().getSex());
        roomUserInfo.setRole_type(obj.getRole_type());
        roomUserInfo.setLive_invisible(obj.getLive_invisible());
        RoomInfoCache.getInstance().setMeInfo(roomUserInfo);
        addTopUserInfo(roomUserInfo);
        ChatRoomHelper.getInstance().enterChatRoom();
        if (!isFromWindow()) {
            fetchBoxInfo();
        } else {
            if (RoomInfoCache.getInstance().hasBox()) {
                // The cached box time is in milliseconds and onSeatState takes seconds; for
                // example, 45000 ms left becomes 45.
                liveLayer.onSeatState((int) (RoomInfoCache.getInstance().getBoxLeftTime() / 1000), true);
            }
        }
    }

    /**
     * Reads the launch extras. create-room sets both master flags, and roleType becomes 1 for a
     * created room and 2 otherwise. room_live_type defaults to 2, which setLiveType2 maps to
     * AUDIO. The cache is cleared unless the screen is reopened from the floating window. With
     * liveType 1, a missing hall bundle returns and leaves hallMasterData null, while a bundle
     * without data finishes the activity.
     */
    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        liveType = intent.getIntExtra("intent_type", 1);
        fromWindow = intent.getBooleanExtra("fromWindow", false);
        roomPassword = intent.getStringExtra("pwdRoom");
        isCreateRoom = isMasterRoom = intent.getBooleanExtra("create-room", false);
        int roomLiveType = intent.getIntExtra("room_live_type", 2);
        if (isMasterRoom) {
            Analytics.setProperty("party_live_room_type", UserLoginInfo.getInstance().getSex() + "");
        }
        LogUtil.getInstance().debug("RoomPlayerLayout", "mFromWindow2:" + fromWindow);
        if (!fromWindow) {
            Log.d("测试下线", "不是小窗，clean数据");
            RoomInfoCache.getInstance().clear();
        }
        setLiveType2(roomLiveType);
        if (isCreateRoom) {
            Analytics.onEvent("analy_party_enter", "master");
            roleType = 1;
            // Video is requested only when the room type is not 2 (audio), and audio is always
            // requested for a created room.
            initMicState(roomLiveType != 2, true);
            RoomInfoCache.getInstance().setRoomid(UserLoginInfo.getInstance().getUid() + "");
        } else {
            Analytics.onEvent("analy_party_enter", "audience");
            roleType = 2;
        }
        if (liveType == 1) {
            Bundle bundle = intent.getBundleExtra("hall_master_bundle");
            if (bundle == null) {
                return;
            }
            HallMasterData masterData = (HallMasterData) bundle.getSerializable("hall_master_data");
            hallMasterData = masterData;
            if (masterData == null) {
                finish();
                return;
            }
            channelType = masterData.getChannel_type();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The floating-window view is removed before super.onCreate, so the window and this screen
        // are never both showing the room.
        RoomInfoCache.getInstance().removeWindowFloatView(this);
        final AgoraManager.StreamMode callMode = AgoraManager.StreamMode.AUDIO;
        super.onCreate(savedInstanceState);
        // The listener reacts to the party call. On start it broadcasts the user's own info, and a
        // master is also set to the broadcaster role with audio muted. A failed join shows the end
        // view. Any switch to a call type other than PARTY exits the room.
        AgoraManager.getInstance().prepareCall(AgoraManager.CallType.PARTY, callMode, new AgoraCallListener() {
            @Override
            public void onCallStarted() {
                broadcastMyInfo();
                if (isMasterRoom) {
                    setRtcRole(false);
                    updateLiveRole(true, false, true, 0);
                }
            }

            @Override
            public void onJoinFailed(int error) {
                Log.d("测试下线", "code:" + error);
                showRoomFailure(UserViewUtils.getString4(R.string.room_get_failed));
            }

            @Override
            public void onCallTypeChanged(AgoraManager.CallType callType) {
                if (callType != AgoraManager.CallType.PARTY) {
                    exitLiveRoom();
                }
            }

            @Override
            public void onCallEnded() {
            }
        });
        leaveLiveService();
        setContentView(R.layout.activity_live_on);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter must exist before GiftSender.init and initViews, because initViews hands
        // it to the player layout as its proxy listener.
        liveHelper = new PartyRoomPresenter(this);
        observeMessages(true);
        GiftSender.getInstance().init(liveHelper, this);
        initViews();
        marqueeSystemLayout = (MarqueeSystemFrameLayout) findViewById(R.id.room_marquee_system_layout);
        marqueeSendGiftLayout = (MarqueeSendGiftLayout) findViewById(R.id.room_marquee_send_gift_layout);
        marqueeSendGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a marquee for a different, non-empty room id counts. The first such click
                // sets roomSwitchPending, and every later one returns early.
                String roomId = marqueeSendGiftLayout.getRoomid();
                if (!TextUtils.isEmpty(roomId) && !roomId.equals(RoomInfoCache.getInstance().getRoomid())) {
                    if (roomSwitchPending) {
                        return;
                    }
                    roomSwitchPending = true;
                }
            }
        });
    }

    /**
     * Null maps are ignored. Otherwise the values are passed to the seat manager for display.
     */
    public void updateSeatValues(Map<Integer, String> values) {
        if (values == null) {
            return;
        }
        getPlayerLayout().getSeatManagerLayout().updateBeckoningInfos(values);
    }

    public boolean hasSingleSeat() {
        return getPlayerLayout() != null && getPlayerLayout().getSeatManagerLayout().getSeatInfos().size() == 1;
    }

    /**
     * Redraws the seats, then picks the pager mode from whether the user is listed as a
     * broadcaster. A non-broadcaster gets audience mode with swiping enabled. A broadcaster gets a
     * locked single page, and a master who is the only broadcaster has his cached flags
     * re-applied: videoMuted 1 and audioMuted 0 give updateLiveRole(true, true, false, livestate).
     * With no master record, everything is treated as muted.
     */
    public void refreshBroadcastUsers(List<RoomUserInfo> values) {
        if (values == null) return;
        RoomPlayerLayout playerLayout = getPlayerLayout();
        if (playerLayout != null) playerLayout.setSeatUsers(values);
        boolean isBroad = RoomInfoCache.getInstance().isBroadCast(UserLoginInfo.getInstance().getUid() + "");
        if (!isBroad) {
            viewPager.setSingleType(false);
            viewPager.setForbiddenHand(false);
            setAudienceMode();
        } else {
            if (RoomInfoCache.getInstance().isMaster() && values.size() == 1) {
                BaseRoomUserInfo baseUser = RoomInfoCache.getInstance().getMasterInfo();
                if (baseUser != null) {
                    updateLiveRole(true, baseUser.getVideoMuted() > 0, baseUser.getAudioMuted() > 0, baseUser.getLivestate());
                } else {
                    updateLiveRole(true, true, true, 0);
                }
            }
            viewPager.setSingleType(true);
            viewPager.setForbiddenHand(true);
        }
        if (liveLayer != null) {
            liveLayer.onMasterMute();
        }
    }

    /**
     * Returns true only when the current user is a broadcaster and an entry matches his uid,
     * case-insensitively. That entry's width and height are then applied to the engine. A null or
     * empty list, a non-broadcaster, or no matching entry all give false.
     */
    boolean handlePixelSets(List<RoomPKStartResponse.RoomUserPixelSet> pxset) {
        if (pxset != null && pxset.size() > 0) {
            String uid = UserLoginInfo.getInstance().getUid() + "";
            boolean isBroad = RoomInfoCache.getInstance().isBroadCast(uid);
            if (isBroad) {
                for (RoomPKStartResponse.RoomUserPixelSet pxvalue : pxset) {
                    if (pxvalue != null && !TextUtils.isEmpty(pxvalue.getUid()) && pxvalue.getUid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
                        setEngineConfig(RoomInfoCache.getInstance().isMaster(), pxvalue.getPx_width(), pxvalue.getPx_height());
                        return true;
                    }
                }
            } else {
                return isBroad;
            }
        }
        return false;
    }

    /**
     * Switches this screen to a room picked in the hall. State is reset, the cache is seeded, and
     * hallMasterData is stored after setRoomInfo has cleared it. onRoomCreated then runs the INIT
     * load.
     */
    public void enterRoomFromHall(HallMasterData masterData) {
        resetBeforeChange();
        setRoomInfo(masterData.getAppface(), masterData.getNickname(), masterData.getRoombg(), masterData.getRoomid() + "", masterData.getChatRoomid(), masterData.getPull_stream(), masterData.getRoom_tag());
        hallMasterData = masterData;
        onRoomCreated();
    }

    /**
     * Called once the room layer is ready. The layer shows cached room info at once, and
     * onRoomCreated then starts the full room load.
     */
    public void attachLayer(LivePkView livePkView) {
        this.liveLayer = livePkView;
        if (liveLayer != null) {
            liveLayer.showMasterInfo(RoomInfoCache.getInstance().getRoomCover(), RoomInfoCache.getInstance().getRoomName(), RoomInfoCache.getInstance().getHonor(), null, RoomInfoCache.getInstance().getRoomid(), RoomInfoCache.getInstance().getRoomTag());
        }
        LogUtil.getInstance().debug("testProcess", "layerAlreadyInit");
        onRoomCreated();
    }

    /**
     * Stops broadcasting, leaves the RTC channel in audience mode, unregisters chat observers and
     * releases presenter resources. liveHelper must still be set here.
     */
    public void resetRoomState() {
        getPlayerLayout().stopBroadcast();
        onLeaveRoom();
        registerObservers(false);
        liveHelper.releaseResources();
    }

    void dismissLuckNum() {
        if (liveHelper != null) {
            liveHelper.dismissLuckNum();
        }
    }

    public boolean isTouchOnPlayer(float rawX, float rawY) {
        if (getPlayerLayout() != null) {
            return getPlayerLayout().isTouchInSeat(rawX, rawY);
        }
        return false;
    }

    public void sendMsgToLayer(String msg) {
        if (liveLayer != null) {
            liveLayer.showInput(msg);
        }
    }

    /**
     * anchorLive is nulled only after switchPageState(INIT) has run initRoom synchronously, so
     * each start_live response is consumed once.
     */
    public void onRoomCreated() {
        LogUtil.getInstance().debug("testProcess", "onCreatedRoom");
        switchPageState(PageJump.INIT);
        anchorLive = null;
    }

    /**
     * runOnUiThread runs createRoom at once on the main thread and posts it otherwise, because
     * createRoom touches views and the pager.
     */
    public void createRoomOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createRoom();
            }
        });
    }

    public void onInitRoom() {
        LogUtil.getInstance().debug("testProcess", "onInitRoom");
        addLiveFragment();
    }

    /**
     * After a return from the floating window, chat messages buffered in the cache are replayed
     * and then cleared, so they are not shown twice.
     */
    public void onEnterChatRoom(EnterChatRoomResultData data) {
        if (isFromWindow()) {
            ChatRoomHelper.getInstance().onReceiveMessages(RoomInfoCache.getInstance().getChatRoomMessages());
            RoomInfoCache.getInstance().clearChatRoomMessages();
        }
    }

    /**
     * Switches to audience mode right away, then calls the stop-live request on the UI thread.
     */
    public void onEndLive() {
        setAudienceMode();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestEndLive();
            }
        });
    }

    /**
     * 广播自己
     */
    void broadcastMyInfo() {
        // Called when the RTC call starts. Seats are refreshed from the cache, then after 500 ms a
        // copy of the own record is handed to the presenter as a joined user. The null check
        // covers releaseResources clearing liveHelper within those 500 ms.
        RoomUserInfo userInfo = RoomInfoCache.getInstance().getMeInfo();
        if (userInfo == null) {
            return;
        }
        final ChatRoomUserInfoResponse.ChatBaseRoomInfo mineInfo = new ChatRoomUserInfoResponse.ChatBaseRoomInfo();
        mineInfo.setUid(userInfo.getUid());
        mineInfo.setNickname(userInfo.getNickname());
        mineInfo.setLevel(userInfo.getLevel());
        mineInfo.setSex(userInfo.getSex());
        mineInfo.setFlag(userInfo.getFlag());
        mineInfo.setScore(userInfo.getScore());
        mineInfo.setScore_format(userInfo.getScore_format());
        mineInfo.setLocation(userInfo.getLocation());
        refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
        AppExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveHelper != null) {
                    liveHelper.onUserJoined(mineInfo);
                }
            }
        }, 500);
    }

    /**
     * Clears the layer and any end view, then either initialises the room (INIT) or fetches the
     * neighbouring room. Only the jumps set needsRefresh; INIT returns before it. The dark loading
     * overlay is shown only for liveType 1 when not coming from the floating window.
     */
    void switchPageState(PageJump mode) {
        if (liveLayer != null) {
            liveLayer.resetRoom();
        }
        if (endView != null && getPlayerLayout() != null) {
            getPlayerLayout().removeView(endView);
            endView = null;
        }
        if (liveType == 1 && !fromWindow) {
            loadingDark();
        }
        switch (mode) {
            case JUMP_NEXT:
                fetchChatRoomInfo(true);
                break;
            case JUMP_LAST:
                fetchChatRoomInfo(false);
                break;
            case INIT:
                initRoom();
                initRoomData(null);
                return;
            default:
                return;
        }
        needsRefresh = true;
    }

    /**
     * An empty room token only shows a failure toast. Otherwise an accept-state link-mic dialog is
     * tracked and shown.
     */
    protected void showAcceptDialog(String roomToken) {
        if (TextUtils.isEmpty(roomToken)) {
            UserViewUtils.showToast("获取连麦信息失败:" + roomToken);
            return;
        }
        enterRoomDialog(new ApplyDialog(this, LinkMicState.Accept));
    }

    /**
     * Only the audio, video and livestate types lead to action; "realtime" and unknown types leave
     * toolType null and change nothing. For those three types the user's cached mute and
     * live-state flags are applied to the live role, and the seats are redrawn.
     */
    public void onLiveSetChanged(LiveSetResponse.LiveSetBean data) {
        LiveToolWindow.LiveToolType toolType = null;
        if (data.getType().equalsIgnoreCase("audio")) {
            toolType = LiveToolWindow.LiveToolType.TYPE_AUDIO;
        } else if (data.getType().equalsIgnoreCase("video")) {
            toolType = LiveToolWindow.LiveToolType.TYPE_VIDEO;
        } else if (data.getType().equalsIgnoreCase("realtime")) {
        } else if (data.getType().equalsIgnoreCase("livestate")) {
            toolType = LiveToolWindow.LiveToolType.TYPE_LIVE_STATE;
        }
        if (toolType != null) {
            RoomUserInfo meInfo = RoomInfoCache.getInstance().getMeInfo();
            updateLiveRole(true, meInfo.getVideoMuted() > 0, meInfo.getAudioMuted() > 0, meInfo.getLivestate());
            List<RoomUserInfo> array = RoomInfoCache.getInstance().getRoomBoradCastUser();
            refreshBroadcastUsers(array);
        }
    }

    /**
     * Tells the layer the current user has entered, with the room-info data. It is used only for
     * rooms the user did not create.
     */
    public void updateUserInfoToLayer(ChatRoomUserInfoResponse.ChatBaseRoomInfo response) {
        liveLayer.onUserEnter(UserLoginInfo.getInstance().getUid() + "", response);
    }

    /**
     * Sets AgoraManager's call type to PARTY. It runs before each startCall, in onCreate and on
     * every resume.
     */
    void leaveLiveService() {
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.PARTY);
    }

    /**
     * Switches to audience mode, clears the seats and leaves the RTC channel, in that order.
     */
    void onLeaveRoom() {
        setAudienceMode();
        getPlayerLayout().resetSeats();
        AgoraManager.getInstance().leaveChannel2();
    }

    /**
     * Maps 1 to VIDEO, 2 to AUDIO and 4 to VIDEO_LIVE. Any other value keeps the previous
     * liveView, which is still written to the cache.
     */
    public void setLiveType2(int type) {
        if (type == 1) {
            liveView = LiveMediaType.VIDEO;
        } else if (type == 2) {
            liveView = LiveMediaType.AUDIO;
        } else if (type == 4) {
            liveView = LiveMediaType.VIDEO_LIVE;
        }
        RoomInfoCache.getInstance().setLiveType(this.liveView);
    }

    /**
     * When the joined uid is the current user: a matching pixel set means he is seated, so the RTC
     * and live roles follow his cached mute flags. Otherwise initMicState is used, with video only
     * when the video flag is set and the room is not audio. The drawer refresh event and the seat
     * redraw happen for every non-null join.
     */
    public void onUserJoin(RoomPKStartResponse.RoomUserJoinInfo userJoinInfo) {
        if (userJoinInfo == null) {
            return;
        }
        boolean isInroom = handlePixelSets(userJoinInfo.getPxrate());
        if (userJoinInfo.getAdduid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
            if (isInroom) {
                setRtcRole(RoomInfoCache.getInstance().getMeInfo().getVideoMuted() > 0);
                updateLiveRole(true, RoomInfoCache.getInstance().getMeInfo().getVideoMuted() > 0, RoomInfoCache.getInstance().getMeInfo().getAudioMuted() > 0, RoomInfoCache.getInstance().getMeInfo().getLivestate());
            } else {
                initMicState(RoomInfoCache.getInstance().getMeInfo().getVideoMuted() > 0 && liveView != LiveMediaType.AUDIO, RoomInfoCache.getInstance().getMeInfo().getAudioMuted() > 0);
            }
        }
        EventBus.getDefault().post(new EventBusEntity.RefreshDrawer());
        refreshBroadcastUsers(userJoinInfo.getBroadcaster());
    }

    /**
     * If the joined uid is the current user he is put into audience mode; for anyone else the
     * pixel sets are applied. The seats are redrawn in both cases.
     */
    public void onUserJoinOther(RoomPKStartResponse.RoomUserJoinInfo userJoinInfo) {
        if (userJoinInfo == null) {
            return;
        }
        if (userJoinInfo != null && !TextUtils.isEmpty(userJoinInfo.getAdduid()) && userJoinInfo.getAdduid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
            setAudienceMode();
        } else {
            handlePixelSets(userJoinInfo.getPxrate());
        }
        refreshBroadcastUsers(userJoinInfo.getBroadcaster());
    }

    /**
     * Posts setRoomClosed with status 1 for the cached room id. The room is exited whatever the
     * outcome; only a non-1 result shows the server message first.
     */
    public void closeRoom() {
        setAudienceMode();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = UserViewUtils.buildRoomParams();
                params.put("roomid", RoomInfoCache.getInstance().getRoomid());
                params.put("status", "1");
                String url = DomainConfig.withApiHost("/live/room/setRoomClosed");
                HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        exitLiveRoom();
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse obj) {
                        if (obj.getResult() != 1) {
                            UserViewUtils.showToast(obj.getMsg());
                        }
                        exitLiveRoom();
                    }
                });
            }
        });
    }

    /**
     * A count of 0 stops the broadcast; any other count changes nothing.
     */
    public void onSeatCountChanged(Integer value) {
        if (value == 0) {
            this.getPlayerLayout().stopBroadcast();
        }
    }

    /**
     * Requests the user's view of the cached room, with password, optional source and channel
     * type. On failure the fallback response is handled and the chat room is still entered with
     * placeholder info.
     */
    protected void loadUserChatRoomInfo(String roomType) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        Log.d("测试下线", "房间id：" + RoomInfoCache.getInstance().getRoomid());
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        params.put("password", roomPassword);
        if (!TextUtils.isEmpty(roomType)) {
            params.put("from", roomType);
        }
        if (!TextUtils.isEmpty(getChannelType())) {
            params.put("type", getChannelType());
        }
        params.put("channel_type", channelType + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/user_chatroom_info"), new RequestParams(params), new HttpResponseCallback(ChatRoomUserInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                LiveOnActivity.this.handleRoomInfoResponse(null);
                LiveOnActivity.this.enterChatRoom(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse obj) {
                LiveOnActivity.this.handleRoomInfoResponse(obj);
            }
        });
    }

    /**
     * Returns when no room id is cached. A non-broadcaster outside liveType 2 only gets audience
     * mode; otherwise the player layout creates the room. A user not yet known as master is
     * promoted if the cache marks him as master, then joins the party call. Hall entries of type 1
     * get the presenter countdown 2 s later, and a PK room restarts channel relay with its config.
     * The honor comes from getChatBaseRoomInfo, which handleRoomInfoResponse sets before it calls
     * this.
     */
    void createRoom() {
        String roomId = RoomInfoCache.getInstance().getRoomid();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (!RoomInfoCache.getInstance().isBroadCast(UserLoginInfo.getInstance().getUid() + "") && liveType != 2) {
            hideProgress();
        } else {
            DebugLog.log("createRoom roomId:" + roomId);
            getPlayerLayout().createRoom(roomId);
        }
        if (!isMasterRoom) {
            boolean isMaster = RoomInfoCache.getInstance().isMaster();
            if (isMaster) {
                isMasterRoom = true;
                liveType = 2;
                setRtcRole(false);
                updateLiveRole(true, false, true, 0);
                viewPager.setSingleType(true);
                viewPager.setForbiddenHand(true);
            }
            leaveLiveService();
            AgoraManager.getInstance().startCall(AgoraManager.CallType.PARTY, "live_" + RoomInfoCache.getInstance().getRoomid(), getPlayerLayout());
            if (hallMasterData != null && hallMasterData.getEnterType() == 1 && !isMaster) {
                AppExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveHelper != null) {
                            liveHelper.showCountdown(0);
                        }
                    }
                }, 2000);
            }
            if (RoomInfoCache.getInstance().getRoomState() == RoomState.PK && RoomInfoCache.getInstance().getChatBaseRoomInfo() != null && RoomInfoCache.getInstance().getChatBaseRoomInfo().getPk_config() != null) {
                AgoraManager.getInstance().stopChannelRelay();
                AgoraManager.getInstance().startChannelRelay(RoomInfoCache.getInstance().getChatBaseRoomInfo().getPk_config());
            }
        }
        this.setRoomHonor(RoomInfoCache.getInstance().getChatBaseRoomInfo().getHonor());
        if (liveLayer != null) {
            liveLayer.onMasterMute();
        }
        if (liveType == 1) {
            Analytics.onEventStart("live_time");
        }
    }

    /**
     * Clears everything tied to the current room before another room is loaded: background, RTC
     * and observers, the layer, and then the cache. The final refresh runs on the cleared cache so
     * that the seats and pager mode match an empty room.
     */
    public void resetBeforeChange() {
        getPlayerLayout().resetBackground();
        resetRoomState();
        if (liveLayer != null) {
            liveLayer.resetRoom();
        }
        Log.d("测试下线", "beforeChange，clean数据");
        RoomInfoCache.getInstance().clear();
        refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
    }

    /**
     * Updates the live mode from master status, sets the RTC role from the video flag, and applies
     * both flags with live state 0.
     */
    void initMicState(final boolean video, boolean audio) {
        onLiveModeChanged(RoomInfoCache.getInstance().isMaster());
        setRtcRole(video);
        updateLiveRole(true, video, audio, 0);
    }

    /**
     * While broadcasting, an active PK with a layer is only reset, and the room stays open.
     * Otherwise a confirm dialog follows: a master whose jzid is null or "0" closes the room, and
     * anyone else exits. A non-broadcaster who does not follow a known master is shown the follow
     * dialog once more than 300000 ms have passed since the last room info, and leaves when it is
     * dismissed. At 200000 ms he exits directly.
     */
    public void handleExit() {
        if (isPkRunning()) {
            if (RoomInfoCache.getInstance().isPking()) {
                PkStateListener pkListener = liveLayer;
                if (pkListener != null) {
                    pkListener.onPkReset();
                    return;
                }
            }
            String title;
            if (isRoomMaster() && (RoomInfoCache.getInstance().getJzid() == null || RoomInfoCache.getInstance().getJzid().equals("0"))) {
                title = getString(R.string.hila_sure_to_close_the_room2);
            } else {
                title = getString(R.string.hila_confirm_to_exit_the_room);
            }
            com.zenroro.club.sv.newhila.widget.CommonDialog.DialogFactory.create(this, title, "", getString(R.string.hila_cancel), getString(R.string.hila_determine), new com.zenroro.club.sv.newhila.widget.CommonDialog.OnDialogClickListener() {
                @Override
                public void onCancel(String content) {
                }

                @Override
                public void onSure(String content) {
                    if (isRoomMaster() && (RoomInfoCache.getInstance().getJzid() == null || RoomInfoCache.getInstance().getJzid().equals("0"))) {
                        closeRoom();
                    } else {
                        exitLive();
                    }
                }
            }, true).showSafely();
        } else {
            if (RoomInfoCache.getInstance().getFollowed() <= 0 && RoomInfoCache.getInstance().getMasterInfo() != null) {
                if (System.currentTimeMillis() - lastUpdateTime > 5 * 60 * 1000) {
                    new LiveUserFollowDialog(this, new SeatStateListener() {

                        @Override
                        public void onMessage(String uid) {
                        }

                        @Override
                        public void onUserSelected(RoomUserInfo userInfo) {
                        }

                        @Override
                        public void onSeatStateChanged(boolean isBroadCaster, boolean finish) {

                        }

                        @Override
                        public void onMuteChanged(boolean isBroadCaster, boolean finish) {

                        }

                        @Override
                        public void onUserRemoved(RoomUserInfo boardUser) {
                            if (liveLayer != null) {
                                liveLayer.onFollowClick(boardUser);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            exitLive();
                        }
                    }, RoomInfoCache.getInstance().getMasterInfo()).show();
                    return;
                }
            }
            exitLive();
        }
    }

    /**
     * The RTC listener is cleared before finishing. The float room is left unless the cache says
     * the floating window is in use, where the call has to go on.
     */
    @Override
    public void finish() {
        AgoraManager.getInstance().clearListener();
        if (!RoomInfoCache.getInstance().isFloatingWindow()) {
            AgoraManager.getInstance().leaveFloatRoom();
        }
        super.finish();
    }

    /**
     * One KickedDialog instance is reused, with the new message set each time before it is tracked
     * and shown; broadcasting stops at the same time.
     */
    public void enterRoomDialogWithInput(String msg) {
        if (roomInputDialog == null) {
            roomInputDialog = new KickedDialog(this);
            roomInputDialog.setCancelable(false);
            roomInputDialog.setCanceledOnTouchOutside(false);
            roomInputDialog.setLiveController(liveHelper);
        }
        roomInputDialog.setKickedMessage(msg);
        enterRoomDialog(roomInputDialog);
        getPlayerLayout().stopBroadcast();
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper immersionBar = StatusBarHelper.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
    }

    /**
     * Results are forwarded on the EventBus so that other listeners can handle requests started
     * from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new EventBusEntity.LiveOnActForReustEvent(requestCode, resultCode, data));
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    /**
     * Only result 1 with a positive round count updates the layer's seat-state countdown, and a
     * failed request has no handler here.
     */
    public void fetchBoxInfo() {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/live/box/get"), new RequestParams(params), new HttpResponseCallback(RoomBoxGetResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse obj) {
                RoomBoxGetResponse response = (RoomBoxGetResponse) obj;
                if (obj.getResult() == 1) {
                    if (response.getData() != null && response.getData().getRound() > 0) {
                        liveLayer.onSeatState(response.getData().getRound(), false);
                    }
                }
            }
        });
    }

    public void showManagerSheet(final UserTipsResponse.UserTipsInfo userTips) {
        // Each action maps to one LiveRoomApi call. The sheet closes after any selection,
        // including the actions that open a further confirm dialog.
        LiveManagerActionSheet actionSheet = new LiveManagerActionSheet(this, userTips, new LiveActionListener() {

            @Override
            public void onCancel() {
                dismissActionSheet();
            }

            @Override
            public void onActionSelected(LiveActionAdapter.ActionItem item) {
                switch (item.getType()) {
                    case REMOVE_AUDIENCE: {
                        CommonDialog dialog = new CommonDialog(LiveOnActivity.this);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setMessage(UserViewUtils.getString4(R.string.live_audicence_remove_user));
                        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), v -> dialog.dismiss());
                        dialog.setPositiveButton(UserViewUtils.getString4(R.string.confirm), v -> {
                            LiveRoomApi.removeBroadcast(userTips.getUid());
                            dialog.dismiss();
                        });
                        dialog.show();
                        break;
                    }
                    case TO_AUDIENCE:
                        LiveRoomApi.inviteToMic(RoomInfoCache.getInstance().getRoomid(), userTips.getUid(), "-1", true, false, null);
                        break;
                    case REMOVE_MANAGER:
                        LiveRoomApi.removeAdmin(userTips.getUid());
                        break;
                    case TO_MANAGER:
                        LiveRoomApi.setAdmin(userTips.getUid());
                        break;
                    case TO_BANNED_SPEEK_15:
                        LiveRoomApi.banChat(1, userTips.getUid());
                        break;
                    case REMOVE_BANNED_SPPEK_15:
                    case REMOVE_BANNED_SPPEK_FROEVER:
                        LiveRoomApi.unbanChat(userTips.getUid());
                        break;
                    case TO_BANNED_SPEEK_FOREVER:
                        LiveRoomApi.banChat(2, userTips.getUid());
                        break;
                    case UNLOCK_BANNED_SPEEK:
                        LiveRoomApi.unbanChat(userTips.getUid());
                        break;
                    case TO_KICK_OUT:
                        // The room master cannot be kicked, and selecting him only shows a
                        // no-action toast.
                        if (!RoomInfoCache.getInstance().isMaster(userTips.getUid())) {
                            showKickOutDialog(userTips.getUid());
                        } else {
                            UserViewUtils.showToast(getString(R.string.hila_no_action));
                        }
                        break;
                    default:
                        break;
                }
                dismissActionSheet();
            }
        });
        showActionSheet(actionSheet);
    }

    public int getSeatCount() {
        if (getPlayerLayout() != null) {
            return getPlayerLayout().getLiveSeatSize();
        }
        return 0;
    }

    /**
     * The booleans are sent as 1/0 flags for video and audio, with no result handling.
     */
    public void updateMicState(String roomid, String uid, boolean video, boolean audio) {
        LiveRoomApi.acceptMicWithoutCallback(uid, video ? 1 : 0, audio ? 1 : 0);
    }

    public View getViewByTag(String uid) {
        if (getPlayerLayout() != null) {
            return getPlayerLayout().findSeatView(uid);
        }
        return null;
    }

    /**
     * Any tracked dialogs are closed first. A new LiveEndView is built, given the cached room id,
     * name and avatar, and added at full size only when none is held. Viewers who did not create
     * the room get a single page that can still be swiped. switchPageState later removes the view
     * and clears the field. Errors are only logged.
     */
    public void showEndView(EndLiveTipsResponse.EndLiveTips tips) {
        dismissAllDialogs();
        try {
            if (endView != null && endView.getParent() != null) {
                ViewGroup vp = (ViewGroup) endView.getParent();
                vp.removeView(endView);
            }
            if (endView == null) {
                endView = new LiveEndView(getPlayerLayout().getContext());
                endView.setUserInfo(RoomInfoCache.getInstance().getRoomid(), RoomInfoCache.getInstance().getNickname(), RoomInfoCache.getInstance().getAppface());
                endView.setListener(liveHelper);
                getPlayerLayout().addView(endView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (!isCreateRoom) {
                    viewPager.setSingleType(true);
                    viewPager.setForbiddenHand(false);
                }
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    /**
     * "0" is the default sent as type in room-info requests; subclasses can override it.
     */
    protected String getChannelType() {
        return "0";
    }

    /**
     * A Timer fires every 1000 ms after a 1000 ms delay on a background thread. It increments
     * countdownValue and posts it to a main-looper handler. Ticks 1 to 4 show countdown4 down to
     * countdown1, and tick 5, five seconds in, calls stopCountdown, which cancels the timer and
     * starts the call for a master.
     */
    @SuppressLint("HandlerLeak")
    public void startCountdown() {
        startLayout.setVisibility(View.VISIBLE);
        uiHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                if (countdownValue == 1) {
                    countdownImage.setImageResource(R.drawable.countdown4);
                } else if (countdownValue == 2) {
                    countdownImage.setImageResource(R.drawable.countdown3);
                } else if (countdownValue == 3) {
                    countdownImage.setImageResource(R.drawable.countdown2);
                } else if (countdownValue == 4) {
                    countdownImage.setImageResource(R.drawable.countdown1);
                } else if (countdownValue == 5) {
                    stopCountdown();
                }
                super.handleMessage(msg);
            }
        };
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                countdownValue++;
                Message msg = new Message();
                msg.what = countdownValue;
                if (uiHandler != null) {
                    uiHandler.sendMessage(msg);
                }
            }
        };
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * Returns the middle page of the pager. It is null before initViews fills playerViews and
     * after releaseResources clears it.
     */
    public RoomPlayerLayout getPlayerLayout() {
        if (playerViews.size() > 1) {
            return (RoomPlayerLayout) playerViews.get(1);
        }
        return null;
    }

    /**
     * Errors are dropped. Data is passed on only when present and the presenter still exists.
     */
    public void loadOnlineList(int page) {
        LiveRoomApi.getOnlineList(page, new ResultCallback<RoomOnlineListResponse>() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(RoomOnlineListResponse obj) {
                if (obj.getData() != null) {
                    if (liveHelper != null) {
                        liveHelper.onOnlineListRefresh(obj.getData());
                    }
                }
            }
        });
    }

    /**
     * The marquee layout is looked up in onCreate, so this must not be called before then.
     */
    public void showMarquee(MarqueeMessage message) {
        marqueeSendGiftLayout.addMessages(message);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes the activity directly. After
        // releaseResources has nulled the presenter, back does nothing.
        if (liveHelper != null) {
            handleExit();
        }
    }

    @Override
    protected void onResume() {
        // Each resume sets the call type to PARTY, runs the broadcast check, refreshes seats,
        // starts the foreground service and schedules the 3 s broadcaster check.
        super.onResume();
        leaveLiveService();
        checkBroadcastStatus();
        isResumed = true;
        refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
        MyForegroundService.start(this);
        getHandler().postDelayed(broadcastCheckTask, 3000);
    }

    /**
     * Schedules unmuteCheckTask only while isResumed is false.
     */
    public void checkBroadcastStatus() {
        if (isResumed) {
            return;
        }
        getHandler().postDelayed(unmuteCheckTask, 300);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing while finishing frees the room before onDestroy; isDestroyed then turns the
        // onDestroy call into a no-op.
        if (isFinishing()) {
            releaseResources();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    public int getLiveType2() {
        return liveType;
    }

    /**
     * The player view is always destroyed. The new intent's extras are not read here; the room is
     * re-entered only when hall data from earlier is still held.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getPlayerLayout().destroyPlayerView();
        if (hallMasterData == null) return;
        getPlayerLayout().initPlayerView(false);
        enterRoomFromHall(hallMasterData);
    }

    public void showMasterEndDialog(EndLiveTipsResponse.EndLiveTips data) {
        dismissAllDialogs();
        LiveEndDialog endDialog = new LiveEndDialog(this);
        endDialog.setCancelable(false);
        endDialog.setCanceledOnTouchOutside(false);
        endDialog.setLiveController(liveHelper);
        // live_time must be a numeric string, or Integer.parseInt throws. The other numbers are
        // shown as plain strings.
        endDialog.setLiveTime(TimeUtil.secToTime(Integer.parseInt(data.getLive_time())));
        endDialog.setBean(String.valueOf(data.getCash_num()));
        endDialog.setScore(String.valueOf(data.getGold_num()));
        endDialog.setFans(String.valueOf(data.getFans_num()));
        endDialog.setViewCount(String.valueOf(data.getView_num()));
        if (!isFinishing()) {
            endDialog.show();
        }
    }

    /**
     * Loads page 1 of the online list and clears the layer's broadcaster state, then requests the
     * user's room info, whose reply continues in handleRoomInfoResponse.
     */
    protected void initRoomData(String roomType) {
        loadOnlineList(1);
        if (liveLayer != null) {
            liveLayer.onLeaveBroadcast();
        }
        loadUserChatRoomInfo(roomType);
    }


    public LivePkView getLiveLayer() {
        return liveLayer;
    }

    public void setSeatsEnabled(boolean enabled) {
        if (getPlayerLayout() != null) {
            getPlayerLayout().setSeatsEnabled(enabled);
        }
    }

    /**
     * The chat-room observer (the presenter) and the member observer are always registered or
     * unregistered together.
     */
    protected void registerObservers(boolean register) {
        ChatRoomHelper.getInstance().registerObserver(liveHelper, register);
        NimUIKit.getChatRoomMemberChangedObservable().registerObserver(memberObserver, register);
    }

    @Override
    public void exitLiveRoom() {
        // Audience mode and observer removal always happen. The RTC session and room state are
        // ended only when the floating window is not in use, so a floating room keeps its call.
        setAudienceMode();
        registerObservers(false);
        if (!RoomInfoCache.getInstance().isFloatingWindow()) {
            AgoraManager.getInstance().endPartyOrPreview();
            resetRoomState();
        }
        dismissLuckNum();
        finish();
    }

    /**
     * A failed stop request exits the room. On success a master sees the summary dialog and others
     * the end view, and missing data leaves the screen as it is.
     */
    public void requestEndLive() {
        loadingDark();
        LiveRoomApi.stopLive(new ResultCallback<EndLiveTipsResponse>() {
            @Override
            public void onError(String error) {
                LiveOnActivity.this.dismissProgressDialog();
                LiveOnActivity.this.exitLiveRoom();
            }

            @Override
            public void onSuccess(EndLiveTipsResponse response) {
                LiveOnActivity.this.dismissProgressDialog();
                if (response.getData() != null) {
                    EndLiveTipsResponse.EndLiveTips data = response.getData();
                    if (data != null) {
                        if (LiveOnActivity.this.isRoomMaster()) {
                            LiveOnActivity.this.showMasterEndDialog(data);
                        } else {
                            Log.d("测试下线", "stopLiveRequest");
                            LiveOnActivity.this.showEndView(data);
                        }
                    }
                }
            }
        });
    }

    /**
     * INIT loads the current room; JUMP_LAST and JUMP_NEXT fetch the previous or next room after a
     * swipe.
     */
    enum PageJump {
        INIT, JUMP_LAST, JUMP_NEXT

    }

    /**
     * The constructor copies the pages and sets itself as both listener and adapter, so
     * constructing it is all that initViews needs to do.
     */
    private class PagesAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        protected ArrayList<View> pageViews;

        public PagesAdapter(ArrayList<View> pages) {
            pageViews = new ArrayList<>();
            pageViews.addAll(pages);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(this);
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View v = pageViews.get(position);
            // The same View objects are reused across instantiations, so a page is detached from
            // any old parent before it is added. Its id is set to its index, which the page
            // transformer compares with currentPage.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            v.setId(position);
            view.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // always snap back to the middle page once scrolling stops
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                viewPager.setCurrentItem(1, false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only records the index; the page transformer does the room switching once the page
            // has settled.
            currentPage = position;
        }
    }

    /**
     * Reports whether the player layout is broadcasting; handleExit uses this to pick its exit
     * flow.
     */
    public boolean isPkRunning() {
        if (getPlayerLayout() != null) {
            return getPlayerLayout().isBroadcasting();
        }
        return false;
    }

    protected void initViews() {
        startLayout = findViewById(R.id.start_layout);
        countdownImage = (ImageView) findViewById(R.id.room_start_live_time);
        startLayout.setVisibility(View.GONE);
        viewPager = (RoomVerticalViewPager) findViewById(R.id.room_player_view_pager);
        // A limit of 2 keeps all three pages attached on either side of the middle one.
        viewPager.setOffscreenPageLimit(2);
        guideLayout = findViewById(R.id.live_guide_layout);
        guideAnimation = (LottieAnimationView) findViewById(R.id.lot_guide);
        if (liveType == 1) {
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {

                @Override
                public void transformPage(View page, float position) {
                    // Fires once per settled page, when the page whose id equals currentPage
                    // reaches position 0 and differs from lastPage. The first settle (lastPage -1)
                    // adds the live fragment. Moving from 1 to 2, or wrapping from 2 to 0, fetches
                    // the next room, and 1 to 0 fetches the previous one. The pager is locked
                    // until the idle snap brings it back to page 1, where swiping is enabled again
                    // and the player view re-initialised.
                    int pId = ((ViewGroup) page).getId();
                    // react only once the newly selected page has settled
                    if (pId == currentPage && position == 0 && currentPage != lastPage) {
                        if (lastPage >= 0 && lastPage < playerViews.size()) {
                            if (currentPage != 1) {
                                viewPager.setForbiddenHand(true);
                                switchPageState(currentPage - lastPage == 1 ||
                                        (lastPage == 2 && currentPage == 0) ?
                                        PageJump.JUMP_NEXT : PageJump.JUMP_LAST);
                            } else {
                                viewPager.setForbiddenHand(false);
                                getPlayerLayout().initPlayerView(isFromWindow());
                            }
                        } else {
                            onInitRoom();
                        }
                        lastPage = currentPage;
                    }
                }
            });
        } else {
            // Any liveType other than 1 gets a single locked page, so swiping never switches
            // rooms.
            viewPager.setSingleType(true);
            viewPager.setForbiddenHand(true);
        }
        guideLayout.setVisibility(View.GONE);
        RoomPlayerCacheLayout cache1 = new RoomPlayerCacheLayout(this);
        playerViews.add(cache1);
        RoomPlayerLayout playerLayout = new RoomPlayerLayout(this);
        // The player layout gets RTC events and presenter callbacks, and sits at index 1 between
        // two cache pages.
        registerRtcHandler(playerLayout);
        playerLayout.setOnProxyListener(liveHelper);
        playerViews.add(playerLayout);
        RoomPlayerCacheLayout cache2 = new RoomPlayerCacheLayout(this);
        playerViews.add(cache2);
        new PagesAdapter(playerViews);
        // Starting on the middle page lets the user swipe either way.
        viewPager.setCurrentItem(1, false);
    }

    /**
     * Null is passed through to the player layout, which handleRoomInfoResponse relies on for its
     * fallback.
     */
    public void setRoomHonor(RoomHonor honor) {
        RoomPlayerLayout playerLayout = getPlayerLayout();
        if (playerLayout != null) {
            playerLayout.updateThemeBackground(honor);
        }
    }

    public boolean isLiked() {
        return isLiked;
    }

    private void showRoomFailure(String tip) {
        // Falls back to the end view with no tips data.
        showEndView(null);
    }

    public void setFollowState(boolean state) {
        this.isLiked = state;
    }

    /**
     * The setting flag is written only after a swipe has changed rooms. The cache then logs out of
     * the live room, the RTC channel is left, and exitLiveRoom finishes the activity.
     */
    public void exitLive() {
        if (needsRefresh) {
            UserSession.getInstance().getSettings().putBoolean("live_leave_room", false);
        }
        RoomInfoCache.getInstance().forceLogoutLive(this);
        AgoraManager.getInstance().leaveChannel2();
        exitLiveRoom();
    }

    /**
     * On success the cached audio flag, the audio stream and the seats all follow the new value,
     * and a toast confirms it. Errors show the server message.
     */
    public void setWheatState(final String uid, final int type) {
        LiveRoomApi.setAudioMute(uid, type, new ResultCallback<HttpBaseResponse>() {
            @Override
            public void onError(String error) {
                UserViewUtils.showToast(error);
            }

            @Override
            public void onSuccess(HttpBaseResponse obj) {
                RoomInfoCache.getInstance().updateBroadcastSet(UserLoginInfo.getInstance().getUid() + "", LiveToolWindow.LiveToolType.TYPE_AUDIO, type);
                AgoraManager.getInstance().setAudioStream(type > 0);
                refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
                UserViewUtils.showToast(getString(R.string.hila_closed_wheat));
            }
        });
    }

    /**
     * Takes the user off the mic and releases the camera without leaving the activity.
     */
    public void finishLiveCleanup() {
        setAudienceMode();
        LiveRoomApi.downMic();
        AgoraManager.getInstance().releaseCamera();
    }

    protected void handleRoomInfoResponse(HttpBaseResponse response) {
        // The timestamp is updated even for null or failed responses, and handleExit measures its
        // 5-minute window from it.
        lastUpdateTime = System.currentTimeMillis();
        if (getPlayerLayout() != null && liveType == 1 && !fromWindow) {
            dismissProgressDialog();
        }
        // Null means the request failed. The media type falls back to VIDEO and the background to
        // the default, with no failure view.
        if (response == null) {
            setLiveType2(LiveMediaType.VIDEO.getType());
            setRoomHonor(null);
            return;
        }
        if (response.getResult() == 1) {
            ChatRoomUserInfoResponse res = (ChatRoomUserInfoResponse) response;
            if (res.getData() != null) {
                // With no layer attached, a successful response is dropped without entering the
                // room or showing a failure.
                if (liveLayer == null) {
                    return;
                }
                RoomInfoCache.getInstance().setChatBaseRoomInfo(res.getData());
                RoomInfoCache.getInstance().setRoomBoradCastUser(res.getData().getBroadcast_users());
                updateSeatValues(res.getData().getSeat_values());
                setLiveType2(res.getData().getLive_type());
                if (liveLayer != null) {
                    liveLayer.resetRoom();
                    liveLayer.addSimpleMessage(ChatMessageType.System, "", getString(RoomInfoCache.getInstance().isLiveHouse() ? R.string.live_welcome : R.string.live_room_tips), getString(R.string.room_system_msg));
                }
                // A room_state of 1 marks the room as in PK, which createRoom later uses to
                // restart channel relay.
                RoomInfoCache.getInstance().setRoomState(res.getData().getRoom_state() == 1 ? RoomState.PK : RoomState.NORMAL);
                AgoraManager.saveLiveRoomSize(res.getData().getPx_width(), res.getData().getPx_height(), res.getData().getCode_rate_min());
                RoomInfoCache.getInstance().setIgnore_realtime(res.getData().getIgnore_realtime());
                UserSession.getInstance().setCoin((int) res.getData().getCoin());
                ChatRoomUserInfoResponse.ChatBaseRoomInfo data = res.getData();
                Log.d("测试下线", data.toString());
                if (data != null) {
                    if (liveLayer != null) {
                        liveLayer.onJoinSuccess();
                    }
                    RoomInfoCache.getInstance().setRoomName(data.getRoomname());
                    RoomInfoCache.getInstance().setRoomCover(data.getRoombg());
                    RoomInfoCache.getInstance().setNickname(data.getNickname());
                    RoomInfoCache.getInstance().setAppface(data.getMasterIcon());
                    RoomInfoCache.getInstance().setRadioBg(data.getRadiobg());
                    RoomInfoCache.getInstance().setChatRoomid(data.getChatRoomid());
                    liveLayer.showMasterInfo(data.getRoombg(), res.getData().getRoomname(), res.getData().getHonor(), res.getData().getTag_banners(), res.getData().getRoomid(), res.getData().getRoom_tag());
                    RoomInfoCache.getInstance().setHonor(data.getHonor());
                    if (data.getPkinfo() != null) {
                        restorePkInfo(data.getPkinfo());
                    }
                    if (data.getFans_rank_list() != null && data.getFans_rank_list().size() > 0) {
                        if (RoomInfoCache.getInstance().getFansRankList() != null && RoomInfoCache.getInstance().getFansRankList().size() > 0) {
                            RoomInfoCache.getInstance().getFansRankList().clear();
                        }
                        RoomInfoCache.getInstance().setFansRankList(data.getFans_rank_list());
                    }
                    if (data.getGift_up_id() != 0) {
                        RoomInfoCache.getInstance().setGift_up_time(data.getGift_up_time());
                        liveLayer.onGiftCountdown(true, data.getGift_up_id(), data.getGift_up_time());
                    }
                    if (data.getDaily_lottery() != null) {
                        liveLayer.onPartNetInfo(data.getDaily_lottery());
                    }
                    List<RoomHistoryTextMsg> broadMsg = res.getData().getBroad_msg();
                    if (broadMsg != null && broadMsg.size() > 0) {
                        liveLayer.onHistoryMessages(broadMsg);
                    }
                    liveLayer.showGiftPanel();
                    liveLayer.showMasterInfo(RoomInfoCache.getInstance().getRoomCover(), RoomInfoCache.getInstance().getRoomName(), data.getRoom_honor(), data.getTag_banners(), data.getRoomid(), data.getRoom_tag());
                    // The flag is inverted: likeFlag 1 gives false, and any other value gives
                    // true.
                    isLiked = data.getLikeFlag() == 1 ? false : true;
                    // Runs after the cache holds room and follow data, because enterChatRoom
                    // builds the user's record from this response.
                    enterChatRoom(res.getData());
                    liveLayer.showGuideBanner(data.getActivity());
                    liveLayer.updateScore(data, data.getScore_format(), data.getFans_rank_score_format());
                    liveLayer.setFollowState(data.getFollow());
                    if (liveType != 2 && data.getStreamInfo() != null && data.getStreamInfo().getStatus() == 0) {
                        liveLayer.addSimpleMessage(ChatMessageType.Master, "", getString(R.string.room_system_title), data.getStreamInfo().getContent());
                    }
                    RoomInfoCache.getInstance().setAdmins(data.getAdmins());
                    // Every liveType 2 user is treated as admin; in liveType 1 only uids in the
                    // admin list are.
                    if (liveType == 2 || (liveType == 1 && RoomInfoCache.getInstance().checkIsAdmin(UserLoginInfo.getInstance().getUid() + ""))) {
                        RoomInfoCache.getInstance().setIsAdmin(1);
                        liveLayer.onToolSwitch(true);
                    } else {
                        RoomInfoCache.getInstance().setIsAdmin(0);
                        liveLayer.onToolSwitch(false);
                    }
                    if (data.getDayGirlGod() != null) liveLayer.onBackgrounds(data.getDayGirlGod());
                    RoomInfoCache.getInstance().setMyIsVip(data.getIsMember() == 1);
                    if (data.getRocketExpire() > 0) {
                        liveLayer.setBoxCount(data.getRocketExpire());
                    }
                    if (data.getRedbag() != null) {
                        RedBagMsg respnose1 = new RedBagMsg();
                        respnose1.setRedbaginfo(data.getRedbag());
                        liveLayer.onRedBag(respnose1);
                    }
                    if (data.getWheel_bao() != null) {
                        liveLayer.onWheelSurfBao(data.getWheel_bao());
                    }
                    if (!isCreateRoom) {
                        updateUserInfoToLayer(data);
                        if (data.getUser_honor() != null && data.getUser_honor().getDriver_room() != null) {
                            liveLayer.showCarEnter(data.getUser_honor().getDriver_room());
                        }
                    }
                    if (data.getLive_invisible() == 1) {
                    } else if (data.getExt_richtext() != null) {
                        liveLayer.onTopTips(data.getExt_richtext().getRoomin_bg_type(), data.getExt_richtext().getRoomin_content());
                    }
                    // The top-3 list is shown only with more than two entries; with two or fewer,
                    // an empty list is passed.
                    liveLayer.showRankList(data.getFans_rank_top3() != null && data.getFans_rank_top3().size() > 2 ? data.getFans_rank_top3() : new ArrayList<RoomRankBean>());
                    RoomInfoCache.getInstance().setRoyal_version(data.getRoyal_version());
                    RoomInfoCache.getInstance().setRank_url(data.getRank_url());
                    data.getFollow();
                    if (data.getLower_right_games() != null && data.getLower_right_games().size() > 0) {
                        liveLayer.showGames(data.getLower_right_games());
                        RoomInfoCache.getInstance().setGameList(data.getLower_right_games());
                    }
                    RoomInfoCache.getInstance().setJzid(data.getJzid());
                    EventBus.getDefault().post(new EventRefreshOnline());
                    // Starting the call comes last, once cache, seats and layer are filled, and
                    // the return skips the failure view below.
                    createRoomOnUi();
                    return;
                }
            } else {
                Log.d("测试下线", "res.getData()为null");
            }
        } else if (response.getResult() == -53) {
            Log.d("测试下线", "-53");
            UserViewUtils.showToast(response.getMsg());
            exitLive();
        } else if (response.getResult() == -54) {
            Log.d("测试下线", "-54");
            UserViewUtils.showToast(response.getMsg());
            exitLive();
        } else if (response.getResult() == -56) {
            Log.d("测试下线", "-56");
            UserViewUtils.showToast(response.getMsg());
            exitLive();
        } else {
            Log.d("测试下线", response.getMsg());
        }
        Log.d("测试下线", "setUserChatRoomInfo");
        showRoomFailure(UserViewUtils.getString4(R.string.room_get_failed));
    }

    /**
     * Builds a placeholder record for a freshly created room, with the same master seat values
     * (setter 99, audio muted 1) that enterChatRoom uses. The layer is then told the room is
     * closed until the countdown finishes.
     */
    void setupMeInfo() {
        RoomUserInfo roomUserInfo = new RoomUserInfo();
        roomUserInfo.setUid(UserLoginInfo.getInstance().getUid() + "");
        roomUserInfo.setNickname(UserLoginInfo.getInstance().getNickname());
        roomUserInfo.setAppface(UserLoginInfo.getInstance().getAppface());
        roomUserInfo.setSort(1L);
        roomUserInfo.setAudioMuted(1);
        roomUserInfo.setVideoMuted(liveView == LiveMediaType.AUDIO ? 0 : 1);
        roomUserInfo.setMystery(1);
        roomUserInfo.setHonor(null);
        roomUserInfo.setSetter(99);
        roomUserInfo.setRole_type(2);
        roomUserInfo.setSex(UserLoginInfo.getInstance().getSex());
        RoomInfoCache.getInstance().setMeInfo(roomUserInfo);
        liveLayer.onRoomClose();
    }

    /**
     * Only switches to audience mode.
     */
    void hideProgress() {
        setAudienceMode();
    }

    /**
     * With liveType 1 and no floating window, hall data (if any) seeds the cleared cache, and the
     * method returns before refreshing seats. After a floating window the existing cache is kept.
     * Otherwise the cache is rebuilt from anchorLive, and without it an error is logged and the
     * method returns. For a created room, setupMeInfo runs and then the 5 s start countdown
     * begins.
     */
    protected void initRoom() {
        ChatRoomHelper.getInstance().init(this);
        if (liveType == 1) {
            if (!isFromWindow()) {
                if (hallMasterData != null) {
                    RoomInfoCache.getInstance().clear();
                    RoomInfoCache.getInstance().setRoomid(hallMasterData.getRoomid() + "");
                    RoomInfoCache.getInstance().setAppface(hallMasterData.getAppface());
                    RoomInfoCache.getInstance().setNickname(hallMasterData.getNickname());
                    RoomInfoCache.getInstance().setRoomCover(hallMasterData.getRoombg());
                    RoomInfoCache.getInstance().setChatRoomid(hallMasterData.getChatRoomid());
                    RoomInfoCache.getInstance().setPull_stream(hallMasterData.getPull_stream());
                }
                return;
            }
        } else {
            RoomInfoCache.getInstance().clear();
            if (anchorLive == null) {
                LogUtil.getInstance().logError("create room error response to init error");
                return;
            }
            setLiveType2(anchorLive.getLive_type());
            RoomInfoCache.getInstance().setRoomid(anchorLive.getRoomid());
            RoomInfoCache.getInstance().setRtmp(anchorLive.getRtmp());
            RoomInfoCache.getInstance().setAppface(anchorLive.getAppface());
            RoomInfoCache.getInstance().setNickname(anchorLive.getNickname());
            RoomInfoCache.getInstance().setChatRoomid(anchorLive.getChatRoom().getChatRoomid());
            RoomInfoCache.getInstance().setHonor(anchorLive.getHonor());
            liveLayer.showMasterInfo(RoomInfoCache.getInstance().getRoomCover(), RoomInfoCache.getInstance().getRoomName(), RoomInfoCache.getInstance().getHonor(), null, RoomInfoCache.getInstance().getRoomid(), RoomInfoCache.getInstance().getRoomTag());
            setupMeInfo();
            startCountdown();
        }
        refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
    }

    /**
     * Each type acts on its own. VIDEO only shows the server message. ACCEPT_INVITE updates the
     * cache, and AUDIO updates the cache, the audio stream and the seats. EARS_BACK toggles the
     * cached flag locally, with no request. Errors are dropped.
     */
    public void setToolState(final LiveToolWindow.LiveToolType type, final int value) {
        if (type == LiveToolWindow.LiveToolType.TYPE_VIDEO) {
            LiveRoomApi.setVideoMute(UserLoginInfo.getInstance().getUid() + "", value, new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onSuccess(HttpBaseResponse obj) {
                    if (obj != null) {
                        UserViewUtils.showToast(obj.getMsg());
                    }
                }
            });
        }
        if (type == LiveToolWindow.LiveToolType.TYPE_ACCEPT_INVITE) {
            LiveRoomApi.setAcceptInvite(UserLoginInfo.getInstance().getUid() + "", value, new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onSuccess(HttpBaseResponse obj) {
                    RoomInfoCache.getInstance().updateBroadcastSet(UserLoginInfo.getInstance().getUid() + "", type, value);
                }
            });
        }
        if (type == LiveToolWindow.LiveToolType.TYPE_AUDIO) {
            LiveRoomApi.setAudioMute(UserLoginInfo.getInstance().getUid() + "", value, new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onSuccess(HttpBaseResponse obj) {
                    RoomInfoCache.getInstance().updateBroadcastSet(UserLoginInfo.getInstance().getUid() + "", type, value);
                    AgoraManager.getInstance().setAudioStream(value > 0);
                    refreshBroadcastUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
                }
            });
        }
        if (type == LiveToolWindow.LiveToolType.TYPE_EARS_BACK) {
            RoomInfoCache.getInstance().setEarback(!RoomInfoCache.getInstance().isEarback());
        }
    }

    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        // Starts the live only for liveType 2, with an empty name, so no roomname parameter is
        // sent.
        if (liveType == 2) {
            goLive("");
        }
    }
}
