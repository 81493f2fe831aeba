/*
 * Runs a one-to-one chat screen by connecting an input panel and a message list panel to the NIM
 * message service. Each outgoing message passes local limits and, on some paths, a server check,
 * and is charged once the SDK reports it sent. A chat_room request on every resume fills
 * mEnergyQMDBean, the shared state that sending, gifting, limits, call prices, games and level
 * badges read, so most actions refuse or skip while it is null. An incoming-message observer plays
 * gift animations and reacts to system tips before passing the batch on. Per-chat daily counters
 * live in roomConfig, loaded in parseIntent and saved in onStop.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.StoragePaths;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.SecretSpaceActivity;
import com.zenroro.club.sv.base.ui.view.MoveFrameLayout;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.dialog.IntimacyDialog;
import com.zenroro.club.sv.base.ui.view.dialog.SweepLevelUpDialog;
import com.zenroro.club.sv.base.ui.view.dialog.UnlockLevelDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.RichMessage;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.bean.http.IMEventResponse;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.bean.http.IntimacyResponse;
import com.zenroro.club.sv.bean.http.RechargeSuccessResponse;
import com.zenroro.club.sv.chat.JsonPrefs;
import com.zenroro.club.sv.dialog.PlaceholderDialog;
import com.zenroro.club.sv.dialog.UpgradeTipsDialog;
import com.zenroro.club.sv.chat.limit.state.LimitState;
import com.zenroro.club.sv.chat.limit.state.TimedCounter;
import com.zenroro.club.sv.chat.limit.state.TimedFlag;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.protocol.message.GiftAttachment;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.protocol.message.TipsAttachment;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.chatroom.game.GameHost;
import com.zenroro.club.sv.chatroom.game.LuckGameRoomListener;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.NetworkUtils;
import com.zenroro.club.sv.core.ui.realtime.RealtimeTransTip;
import com.zenroro.club.sv.room.flower.FlowerCallback;
import com.zenroro.club.sv.room.flower.FlowerGiftPanel;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.gift.widget.GiftControl;
import com.zenroro.club.sv.gift.widget.GiftFrameLayout;
import com.zenroro.club.sv.gift.widget.GiftMessage;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinControl;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinFrameLayout;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinItem;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthRecordActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.filter.ContentCodec;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ChatBackground;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.room.view.gift.BigGiftPanel;
import com.zenroro.club.sv.room.view.gift.FlowerGiftDialog;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.util.ErrorMessages;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.ActivityGuide;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.bean.EnergyQMDResponse;
import com.netease.nim.uikit.bean.IMGiftBean;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.bean.SystemMessageConfig;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.adapter.ChatBannerAdapter;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanel;
import com.netease.nim.uikit.common.ui.listview.MessageListView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zhpan.bannerview.BannerViewPager;

import org.greenrobot.eventbus.EventBus;

import game.core.GameSdk;
import net.config.HttpResponseCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment implements ModuleProxy, GameHost {
    protected static final String TAG = "MessageActivity";

    private View rootView;
    private View contentView;

    // 子模块
    protected InputPanel inputPanel; // 输入模块
    private ImageView chatBgView;
    private BannerViewPager<ActivityGuide> bannerView;
    protected MessageListPanel messageListPanel; // 消息列表模块
    private ImageView ivGuideBg;
    private TextView tvGuidePointText;
    private MoveFrameLayout flGuideLayout;

    /**
     * Built once in parseIntent; the list's touch listener resets its motion layout while its
     * longClicked flag is set.
     */
    protected FlowerGiftPanel chatFlowerPanel;

    /**
     * Supplied through setmBigGiftPanel and possibly never set, so every use checks it for null
     * first.
     */
    private BigGiftPanel mBigGiftPanel;
    private BannerView mBannerView;

    // 会话id
    protected String sessionId;
    protected SessionTypeEnum sessionType;

    /**
     * One helper holds one result listener at a time, so imCheck, sendMessageKF and avChatCheck
     * each install their own listener right before their request.
     */
    private RechargeHelper rechargeHelper;

    private SessionCustomization customization;

    private Container container;

    /**
     * True from onResume until onStop; the full-screen gift animation and the upgrade dialog are
     * only shown while it holds.
     */
    private boolean isResume = false;

    /**
     * Becomes true when the last five history messages include one from the logged-in uid, or
     * after the first reward check in sureSendMessage; while false the chat_room answer may show
     * the verify tip.
     */
    private boolean isSession = false;
    private int user_level;
    private int isVerify;
    private int isSendCustomMsg;
    private int reflext_coin_flg;
    /**
     * Null until the first successful chat_room answer, and replaced whole by each later one;
     * sending, gifting and limit checks refuse or pass through while it is null.
     */
    private EnergyQMDBean mEnergyQMDBean;
    /**
     * Copied from the bean's isBubble on each chat_room answer; 1 makes sureSendMessage add a
     * bubble to outgoing messages.
     */
    private int isSendBubble = 0;
    /**
     * Retries already made for chat_room; reset to 0 on any success so a later failure gets five
     * retries again.
     */
    private int getEnergyCount = 0;
    /**
     * Never reset, so the gift list is retried at most five times over the fragment's life.
     */
    private int getGiftConfigCount = 0;
    /**
     * Taken from the arguments; 1 starts an audio call and 2 a video call once chat_room data
     * arrives, then it is cleared to 0.
     */
    protected int toStartType;
    private GiftControl giftControl;
    private GiftWinControl mGiftWinControl;
    private GiftFrameLayout giftFrameLayout1;
    private GiftFrameLayout giftFrameLayout2;
    private GiftFrameLayout giftFrameLayout3;
    private GiftWinFrameLayout mGiftWinFrameLayout;
    private CommonDialog msDialog;
    private PlaceholderDialog mGuideBoyDialog;
    private IntimacyDialog mIntimacyDialog;
    SweepLevelUpDialog mSweetLevelUpDialog;
    private UpgradeTipsDialog mUserUpgradeTipsDialog;
    /**
     * Per-chat counters with day-long windows, read from JsonPrefs under the session id and
     * written back in onStop.
     */
    private LimitState roomConfig;
    /**
     * The value ChatBackground.loadBackground last returned; compared with the server's user_bg so
     * an unchanged background is not loaded again.
     */
    private String chatBgUrl;
    private TextView realVerifyTips;
    private TextView tvVerifyTips;
    private LinearLayout realVerifyTipsLayout;
    IntimacyResponse mImacyResponse;
    private ViewGroup mTopTipsLayout;
    private ImageView mTopTipsImg;
    private TextView mTopTipsContent;

    private RelativeLayout mSweetLevelGroup;
    private ImageView mSweetLevelIv;
    private TextView mSweetLevelTv;
    private TextView mSecretFriendFirstTips;
    String fromType;//来源
    /**
     * Set to null in onDestroy; delayed work and async callbacks test it to avoid touching a
     * destroyed fragment.
     */
    private Handler handler = new Handler();
    EnergyQMDBean.Game luckGame;
    /**
     * Copied from the bean in setSweetLevel; it stays 0 until an intimacy answer arrives, which
     * sends the badge click to the web page.
     */
    int mCurrentSweetLevel = 0;
    /**
     * Created at most once per fragment by initGame and released in onDestroy.
     */
    LuckGameRoomListener mGamePresenter;
    /**
     * Public switch; false keeps the guide banner hidden even when chat_room returns activities.
     */
    public boolean isShowGuide = true;

    /**
     * Until this is called the big gift animation, level-up tips and the user's own win tips are
     * skipped.
     */
    public void setmBigGiftPanel(BigGiftPanel mBigGiftPanel) {
        this.mBigGiftPanel = mBigGiftPanel;
    }

    /**
     * Only inflates and binds views; the panels, session id and observers are built later in
     * onActivityCreated because they need the arguments and the host activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_message_fragment, group, false);
        init(rootView);
        showGirlGuide();
        return rootView;
    }

    private void init(View view) {
        chatBgView = (ImageView) view.findViewById(R.id.message_chat_bg);
        mTopTipsLayout = (ViewGroup) view.findViewById(R.id.message_top_tips);
        mTopTipsImg = (ImageView) view.findViewById(R.id.message_top_tips_icon);
        mTopTipsContent = (TextView) view.findViewById(R.id.message_top_tips_content);
        // The top tips bar starts hidden and is shown only when a chat_room answer carries tips.
        mTopTipsLayout.setVisibility(View.GONE);
        contentView = view.findViewById(R.id.rl_msg_content);
        mSecretFriendFirstTips = (TextView) view.findViewById(R.id.secret_friend_first_tips);
        mSweetLevelGroup = (RelativeLayout) view.findViewById(R.id.message_sweet_friend_group);
        mSweetLevelTv = (TextView) view.findViewById(R.id.message_sweet_friend_level_tv);
        mSweetLevelIv = (ImageView) view.findViewById(R.id.message_sweet_friend_level_iv);
        realVerifyTipsLayout = (LinearLayout) view.findViewById(R.id.real_verify_tips_layout);
        realVerifyTips = (TextView) view.findViewById(R.id.real_verify_tips);
        tvVerifyTips = (TextView) view.findViewById(R.id.real_verify_tips);
        // Clicks on the sweet level badge do nothing unless NimUIKitImpl has a session listener
        // registered.
        mSweetLevelGroup.setOnClickListener(v -> {
            if (NimUIKitImpl.getSessionListener() != null) {
                onClickSecretLel();
            }
        });
        flGuideLayout = (MoveFrameLayout) view.findViewById(R.id.fl_guide_entrance);
        flGuideLayout.setDynamicMeasure(true);
        bannerView = (BannerViewPager) view.findViewById(R.id.chat_guide_banner);
        ((MessageListView) view.findViewById(R.id.messageListView)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // chatFlowerPanel is created in parseIntent after this listener is set, and
                // touches only arrive once the view is on screen. Returning false leaves the touch
                // to the list, so it still scrolls while the flower panel resets.
                if (chatFlowerPanel.longClicked) {
                    hideFlowerLayout();
                }
                return false;
            }
        });
        initGiftView(view);
        initEventView(view);
    }

    private void initEventView(View view) {
        mBannerView = (BannerView) view.findViewById(R.id.message_banner);
    }

    /**
     * The three GiftFrameLayout lanes go to GiftControl, which spreads banners queued by addGift
     * across them; the win layout serves GiftWinControl for win banners from other senders.
     */
    private void initGiftView(View view) {
        giftFrameLayout1 = (GiftFrameLayout) view.findViewById(R.id.im_gift_layout1);
        giftFrameLayout2 = (GiftFrameLayout) view.findViewById(R.id.im_gift_layout2);
        giftFrameLayout3 = (GiftFrameLayout) view.findViewById(R.id.im_gift_layout3);
        giftControl = new GiftControl(getActivity());
        giftControl.setLayouts(giftFrameLayout1, giftFrameLayout2, giftFrameLayout3);
        mGiftWinFrameLayout = (GiftWinFrameLayout) view.findViewById(R.id.im_gift_win_layout);
        mGiftWinFrameLayout.setGiftBg(1);
        mGiftWinControl = new GiftWinControl(getActivity());
        mGiftWinControl.setLayouts(mGiftWinFrameLayout, mGiftWinFrameLayout);
    }

    /**
     * parseIntent must run first because it sets sessionId for the realtime tip. The gift list is
     * fetched only when GiftCache holds none, since the unlock dialog in onCheckLimit picks its
     * gift from that cache.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parseIntent();
        RealtimeTransTip.showRealtimeTransTip(getActivity(), sessionId);
        if (GiftCache.getInstance().getGiftList() == null || GiftCache.getInstance().getGiftList().size() <= 0) {
            getGiftConfig();
        }
    }

    /**
     * Reads the arguments, treats the chat as P2P in every case, loads the daily limit state, then
     * builds or reloads the list, input and flower panels around one Container. getChatConfig runs
     * before the panels so roomConfig exists before any send. Observers registered here are
     * removed in onDestroy.
     */
    private void parseIntent() {
        fromType = getArguments().getString("type");
        sessionId = getArguments().getString("account");
        toStartType = getArguments().getInt("toStartType");
        rechargeHelper = new RechargeHelper();
        sessionType = SessionTypeEnum.P2P;
        // The anchor may be absent; it is handed to the list panel as the message to start from.
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
        customization = SessionHelper.getSessionCustomization();
        container = new Container(getActivity(), sessionId, sessionType, this);
        getChatConfig(sessionId);
        // Panels are created on the first call and reloaded on later ones, so a repeated call
        // keeps the same views with a new container.
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanel(container, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(container, anchor);
        }
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList(), getActivity());
            inputPanel.setCustomization(customization);
            inputPanel.setInputPanelListner(iInputPanelListner);
        } else {
            inputPanel.reload(container, customization);
        }
        if (chatFlowerPanel == null) {
            chatFlowerPanel = new FlowerGiftPanel(container, rootView, getActivity());
        }
        // Normally still null at this point; a chat_room answer sets the bean and then updates the
        // sweet gifts itself.
        if (mEnergyQMDBean != null) {
            inputPanel.updateSweetGifts(mEnergyQMDBean.getSweetLevel());
        }
        registerObservers(true);
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
        // A null url with no download shows whatever ChatBackground already has for this chat. The
        // returned value lets the chat_room answer tell whether the server's background differs.
        chatBgUrl = ChatBackground.loadBackground(chatBgView, sessionId, null, false, null);
        querySession();
    }

    /**
     * Fetches the five newest server messages before now; if any came from the logged-in uid, the
     * chat counts as started. The answer is asynchronous, so code that reads isSession before it
     * arrives sees false.
     */
    private void querySession() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 5, false).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                if (result != null && result.size() != 0) {
                    for (IMMessage message : result) {
                        if (message.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                            isSession = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Every resume fetches chat_room state and event banners again, so balances and limits are
     * current after returning from other screens. setChattingAccount marks this chat as the one on
     * screen for the SDK until onPause clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // Volume keys control the music stream while this chat is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getEnergyAndQMD(sessionId);
        getIMEvent(sessionId);
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    /**
     * roomConfig is saved under sessionId on each stop, so the counters changed by charge answers
     * survive until getChatConfig reads them in the next parseIntent.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        if (roomConfig != null) {
            JsonPrefs.getInstance().saveObject(sessionId, roomConfig);
        }
    }

    /**
     * The handler goes first: pending retries, tips and verify-tip timers are dropped. Callbacks
     * that test it for null (the chat_room answer, sendTruthTipsMessage, showGiftWinAnim) stop
     * touching views from here on.
     */
    @Override
    public void onDestroy() {
        if (mGamePresenter != null) {
            mGamePresenter.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mBigGiftPanel != null) {
            mBigGiftPanel.reset();
        }
        super.onDestroy();
        messageListPanel.onDestroy();
        // Removes the same observer instances that registerObservers(true) added in parseIntent.
        registerObservers(false);
        if (giftControl != null) {
            giftControl.release();
        }
        if (mGiftWinControl != null) {
            mGiftWinControl.release();
        }
        GiftSender.getInstance().reset();
    }

    /**
     * True when the input panel collapsed something or the list panel used the press; false lets
     * the host close the screen.
     */
    public boolean onBackPressed() {
        if (inputPanel.collapse(true)) {
            return true;
        }
        if (messageListPanel.onBackPressed()) {
            return true;
        }
        return false;
    }

    /**
     * Results reach both panels and are also posted on EventBus as LiveOnActForReustEvent for
     * other listeners.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new EventBusEntity.LiveOnActForReustEvent(requestCode, resultCode, data));
    }

    @Override
    public void sendMsgSuccess(boolean isSendGift) {

    }

    /**
     * Long clicks on messages are turned off while voice recording runs.
     */
    @Override
    public boolean isLongClickEnabled() {
        return !inputPanel.isRecording();
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.jumpReload();
        messageListPanel.scrollToBottom(); // 保证最后一条Item可见
    }

    /**
     * The host must be a P2PMessageActivity, since the cast throws otherwise; nothing happens once
     * the fragment is detached.
     */
    @Override
    public void setAudioPlayMode() {
        FragmentActivity  context = getActivity();
        if (context == null) {
            return;
        }

        ((P2PMessageActivity) context).setEarIcon();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    /**
     * Returns false when the message is refused locally: no network, no chat_room data yet,
     * privateMsg -4, or a type limit hit. Otherwise it returns true at once, even on the path
     * where the server check is still pending and may refuse later.
     */
    @Override
    public boolean sendMessage(IMMessage message, File file) {

        if (NetworkUtils.getNetworkType(getActivity()) == -1) {
            UserViewUtils.showToastRes(R.string.fail_to_net);
            return false;
        }

        if (null == mEnergyQMDBean) {
            UserViewUtils.showToast(ErrorMessages.getErrorMessage(2));
            return false;
        }

        if (mEnergyQMDBean != null && mEnergyQMDBean.getPrivateMsg() == -4) {
            UserViewUtils.showToastRes(R.string.not_accept_harass_news);
            return false;
        }

        // Images skip the check here because interceptAction already checks the image action
        // before an image is picked.
        if (message.getMsgType() != MsgTypeEnum.image) {
            if (onCheckLimit(message.getMsgType())) {
                return false;
            }
        }

        // There are three paths. user_level 1 with sex 2 sends at once; privateMsg other than 1
        // asks the server through imCheck first; privateMsg 1 sends at once. Each path turns push
        // off before sending.
        if (mEnergyQMDBean.getUser_level() == 1 &&
                UserLoginInfo.getInstance().getSex() == 2) {
            showSetPush(message);
            sureSendMessage(message);
        } else if (mEnergyQMDBean.getPrivateMsg() != 1) {
            LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), UserViewUtils.getString4(R.string.sending), true);
            // Set before imCheck because rechargeHelper answers through the single listener
            // installed last.
            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    // A null answer means the check did not complete; the typed text is cleared
                    // and nothing is sent.
                    if (response == null) {
                        inputPanel.clearInputText();
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    } else {
                        if (response.getResult() == 1) {
                            ImCheckResponse mImCheckResponse = (ImCheckResponse) response;
                            if (null != mImCheckResponse && mImCheckResponse.getData() != null) {
                                // A negative coin value in the answer leaves the cached balance as
                                // it is.
                                if (mImCheckResponse.getData().get_mycoin() >= 0) {
                                    mEnergyQMDBean.setCoin(mImCheckResponse.getData().get_mycoin());
                                }
                            }
                            showSetPush(message);
                            sureSendMessage(message);
                        } else if (response.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else if (response.getResult() == -10013) {
                            CommonDialog dialog = new CommonDialog(getContext());
                            dialog.setMessage(response.getMsg());
                            dialog.setPositiveButton(UserViewUtils.getString4(R.string.iknow), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (response.getResult() == -10014) {
                            final CommonDialog mTipsDialog = new CommonDialog(getContext());
                            mTipsDialog.setMessage(UserViewUtils.getString4(R.string.verify_limit_tip));
                            mTipsDialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                }
                            });
                            mTipsDialog.setPositiveButton(UserViewUtils.getString4(R.string.to_verify), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    toAuth();
                                }
                            });
                            mTipsDialog.show();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                }
            });
            rechargeHelper.imCheck(loadingDialog, sessionId, null, message, null);
        } else {
            showSetPush(message);
            sureSendMessage(message);
        }
        return true;
    }

    /**
     * Needs chat_room data. Gift "293" asks for confirmation through FlowerGiftDialog until it is
     * confirmed once, which turns the isShowSendFlowerTips setting off. Other gifts go through
     * GiftBalanceChecker with the total cost, so 3 gifts at 50 coins check 150; when it asks, the
     * send waits for the dialog.
     */
    @Override
    public void sendGiftMessage(String giftId, int giftNum, int giftCoin, String giftName, final boolean isFromBag) {
        final Context context = getActivity();
        if (null == mEnergyQMDBean) {
            UserViewUtils.showToast(ErrorMessages.getErrorMessage(2));
            return;
        }
        boolean noRemind = false;
        if ("293".equals(giftId)) {
            noRemind = !UserSession.getInstance().getSettings().getBoolean("isShowSendFlowerTips", true);
            if (!noRemind) {
                new FlowerGiftDialog(context, giftName, giftNum, 0, 0, new FlowerGiftDialog.GiftOkListener() {
                    @Override
                    public void GiftOkClick() {
                        UserSession.getInstance().getSettings().putBoolean("isShowSendFlowerTips", false);
                        MessageFragment.this.requestGiftAPI(giftId, giftNum, giftCoin, giftName, isFromBag);
                    }
                }).show();
                return;
            }
        } else {
            GiftBalanceChecker.Result result = GiftBalanceChecker.check(context, true, giftNum * giftCoin);
            if (result.needsConfirm()) {
                new GiftConfirmDialog(context, result.getAmount(), giftName, giftNum, new GiftConfirmDialog.OnGiftOkListener() {
                    @Override
                    public void GiftOkClick(boolean noRemind) {
                        if (noRemind) {
                            // Ticking no-remind records the skip with GiftBalanceChecker, so later
                            // checks can send without the dialog.
                            GiftBalanceChecker.setConfirmSkipped(context, true);
                        }
                        MessageFragment.this.requestGiftAPI(giftId, giftNum, giftCoin, giftName, isFromBag);
                    }
                }).show();
                return;
            }
        }
        requestGiftAPI(giftId, giftNum, giftCoin, giftName, isFromBag);
    }

    /**
     * Hides the first-visit tip, then picks the target. At level 0 or less, the secret space web
     * page opens. At a positive level, the first click for this chat opens that page and marks it
     * seen, and later clicks open SecretSpaceActivity.
     */
    void onClickSecretLel() {
        mSecretFriendFirstTips.setVisibility(View.GONE);
        if (mCurrentSweetLevel <= 0) {
            Navigator.openH5WebView(getContext(), getContext().getString(R.string.secret_space), DomainConfig.withApiHost("/social/sweet/space"), true, true);
            return;
        }
        if (!UserSession.isSecretLevelTipsShown(sessionId)) {
            Navigator.openH5WebView(getContext(), getContext().getString(R.string.secret_space), DomainConfig.withApiHost("/social/sweet/space"), true, true);
            UserSession.markSecretLevelTipsShown(sessionId);
            return;
        }
        SecretSpaceActivity.start(getContext(), sessionId);
    }

    /**
     * Audio asks for RECORD_AUDIO with request code 200; video asks for CAMERA and RECORD_AUDIO
     * with code 100. The call starts only when these are granted. Denial shows the permission
     * library's settings dialog, and for video a failure to show it falls back to a toast.
     */
    public void startAudioVideo(final CallType type) {
        if (type == CallType.AUDIO) {
            AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int code, List<String> permissions) {
                    startAudioVideoCall(CallType.AUDIO);
                }

                @Override
                public void onFailed(int code, List<String> permissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(getActivity(), code).show();
                }
            });
            check.checkPermission(getActivity(), 200, Manifest.permission.RECORD_AUDIO);
        } else {
            AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int code, List<String> permissions) {
                    startAudioVideoCall(CallType.VIDEO);
                }

                @Override
                public void onFailed(int code, List<String> permissions) {
                    try {
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(getActivity(), code).show();
                    } catch (Exception e) {
                        UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                    }
                }
            });
            check.checkPermission(getActivity(), 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        }
    }

    /**
     * Starts a video call through the same permission flow and logs the click with the user's sex
     * value.
     */
    FlowerCallback iVideoPopPanelListener = new FlowerCallback() {
        @Override
        public void listenerAction() {
            startAudioVideo(CallType.VIDEO);
            Analytics.trackEvent("analy_click_video_pop_goto_video", UserLoginInfo.getInstance().getSex() + "");
        }
    };

    /**
     * Posts to /social/gift/send with the peer as touid, adding from=bag for backpack gifts. The
     * loading dialog is dismissed in both callbacks.
     */
    private void requestGiftAPI(final String giftId, final int giftNum, final int giftCoin, final String giftName, final boolean isFromBag) {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", sessionId);
        params.put("giftId", giftId);
        params.put("giftNum", giftNum + "");
        if (isFromBag) {
            params.put("from", "bag");
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), UserViewUtils.getString4(R.string.loading1), false);
        HttpApi.sendRequest(loadingDialog, DomainConfig.withApiHost("/social/gift/send"), new RequestParams(params), new HttpResponseCallback(IMSendGiftNewResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                LoadingDialog.dismiss(loadingDialog);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoadingDialog.dismiss(loadingDialog);
                if (response.getResult() == 1) {
                    Analytics.trackStep(4);
                    IMSendGiftNewResponse mSendGiftResponse = (IMSendGiftNewResponse) response;
                    // The answer is only applied while chat_room data exists; otherwise the error
                    // toast shows and nothing else changes.
                    if (null == mEnergyQMDBean) {
                        UserViewUtils.showToast(ErrorMessages.getErrorMessage(2));
                        return;
                    }
                    // A bag gift whose answer has isim 1 opens a video call instead, skipping the
                    // backpack, coin and price updates.
                    if (isFromBag) {
                        if (mSendGiftResponse.getData().getIsim() == 1) {
                            startAudioVideoCall(CallType.VIDEO);
                            return;
                        }
                        if (inputPanel != null) {
                            // The backpack entry is updated with the id and remaining count taken
                            // from the answer.
                            inputPanel.updateBackpack(mSendGiftResponse.getData().getId(), mSendGiftResponse.getData().get_num());
                        }

                    }
                    // The answer's coin balance replaces the cached one and refreshes the coin
                    // shown in the input panel.
                    updateEnergyQMDBeanCoin(mSendGiftResponse.getData().get_mycoin());

                    if (mSendGiftResponse.getData().get_price() != null) {
                        coinOrBeanTips(mSendGiftResponse.getData().get_price().getCoin(), mSendGiftResponse.getData().get_price().getBean());
                    }

                } else if (response.getResult() == -5) {
                    Navigator.openPayDialog();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });

    }

    /**
     * Uses the general truth tip text; an English locale switches to the sex 1 text or, for any
     * other value, the other text.
     */
    private void sendTruthTipsMessage() {
        String msg = UserViewUtils.getString4(R.string.chat_truth_tips);
        if (LocaleManager.getInstance().getLanguage().equals("en")) {
            if (UserLoginInfo.getInstance().getSex() == 1) {
                msg = UserViewUtils.getString4(R.string.chat_truth_tips_en_boy);
            } else {
                msg = UserViewUtils.getString4(R.string.chat_truth_tips_en_girl);
            }
        }
        if (!TextUtils.isEmpty(msg) && handler != null) {
            final String finalMsg = msg;
            // The tip is posted 1 s later into this chat. It is skipped once onDestroy has nulled
            // handler.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    MessageContentHelper.createTruthTipsMessage("" + sessionId, finalMsg);
                }
            }, 1000);

        }
    }

    /**
     * Copies the customization's actions into a new list; a missing customization or action list
     * gives an empty list.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    /**
     * Handles each batch of received messages. A message that messageListPanel.isMyMessage accepts
     * may start gift animations and skips the tip checks. A custom tip from SYSTEM_TIPS is handled
     * by its type. continue only skips this per-message work: the whole unfiltered batch still
     * reaches onIncomingMessage at the end.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages != null && !messages.isEmpty()) {
                        for (IMMessage incoming : messages) {
                            if (messageListPanel.isMyMessage(incoming)) {


                                if (ClubMessageType.getClubMsgTypeEnum(incoming) == ClubMessageType.custom_gift || ClubMessageType.getClubMsgTypeEnum(incoming) == ClubMessageType.custom_dynamic_gift) {

                                    GiftAttachment attachment = (GiftAttachment) incoming.getAttachment();
                                    // userInfo is the sender. toUserInfo is the other side: the
                                    // peer when the logged-in user sent the gift, otherwise the
                                    // logged-in user.
                                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(incoming.getFromAccount());
                                    UserInfo toUserInfo;
                                    if (incoming.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                                        toUserInfo = NimUIKit.getUserInfoProvider().getUserInfo(incoming.getSessionId());
                                    } else {
                                        toUserInfo = NimUIKit.getUserInfoProvider().getUserInfo("" + UserLoginInfo.getInstance().getUid());
                                    }
                                    // Animations need a sender with an avatar, a receiver profile
                                    // and a gift id; if any is missing the gift is only listed.
                                    boolean hasUserInfo = userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar()) && toUserInfo != null;
                                    boolean moreThan90KB = hasUserInfo && attachment.getGiftId() != null;
                                    if (moreThan90KB) {
                                        String targetUserId = "";
                                        // The banner names getTGiftName for received gifts and
                                        // getGiftName for sent ones.
                                        if (incoming.getDirect() == MsgDirectionEnum.In) {
                                            targetUserId = attachment.getTGiftName();
                                        } else {
                                            targetUserId = attachment.getGiftName();
                                        }
                                        // GiftControl queues the banner onto one of the three
                                        // lanes from initGiftView, stamped with the current time.
                                        giftControl.addGift(new GiftMessage(attachment.getGiftId(),
                                                String.format(UserViewUtils.getString4(R.string.gift_send_content2), attachment.getGiftNum(), targetUserId),
                                                attachment.getGiftNum(),
                                                0,
                                                attachment.getPic(),
                                                sessionId, userInfo.getName(), userInfo.getAvatar(),
                                                System.currentTimeMillis()));


                                        // A positive win amount shows win tips: the big gift panel
                                        // for the user's own gifts, a win banner for gifts from
                                        // others.
                                        if (attachment.getWinCoin() > 0) {
                                            showGiftWinTips(incoming.getFromAccount(), userInfo.getName(), attachment.getGiftNum(), attachment.getGiftName(), attachment.getWinCoin(), userInfo.getAvatar(), attachment.getGiftId());
                                        }

                                        // The full-screen animation plays only while resumed; the
                                        // gift id must parse as an integer here.
                                        if (isResume) {
                                            if (mBigGiftPanel != null) {
                                                mBigGiftPanel.addGift(Integer.valueOf(attachment.getGiftId()), attachment.getSuperGift(), attachment.getGiftNum(), userInfo.getAvatar(),
                                                        toUserInfo.getAvatar(),
                                                        attachment.getSvgaUrl(), attachment.getSvgaEffectUrl(), 0, attachment.getIsMp4());
                                            }
                                        }
                                    }

                                }

                                continue;
                            }

                            // System tips come from the SYSTEM_TIPS session rather than this chat,
                            // so they are handled by tips type instead of being matched to the
                            // open chat.
                            if(incoming.getSessionId() != null && incoming.getSessionId().equals(SystemMessageConfig.SYSTEM_TIPS)){

                                if (ClubMessageType.getClubMsgTypeEnum(incoming) == ClubMessageType.custom_system_tips) {

                                    SystemTipsAttachment attachment = (SystemTipsAttachment) incoming.getAttachment();
                                    // Type 202 about the peer of this chat (the intimacy with
                                    // them changed) shows their level. Type 202 about anyone else
                                    // falls through to the later checks.
                                    if(attachment.getTipsType() == 202 && (attachment.getTargetUid()+ "").equals(sessionId)) {
                                       showIntimacyDialog();
                                       continue;
                                    }

                                    // Type 201 carries the user's current sex and balances. A
                                    // changed sex is saved through LoginManager, and balances
                                    // update only once chat_room data exists.
                                    if(attachment.getTipsType() == 201){
                                        if (UserLoginInfo.getInstance().getSex() != attachment.getSex()) {
                                            LoginManager.getInstance().updateSex(attachment.getSex());
                                        }

                                        if (mEnergyQMDBean != null) {
                                            calculateBeanCoinGold(attachment.getMyCoin(), attachment.getMyBean(), attachment.getMyGold());
                                        }
                                        continue;
                                    }

                                    // Types 221 and 214 get no per-message action; they still
                                    // reach the list with the batch.
                                    if(attachment.getTipsType() == 221){
                                        continue;
                                    }

                                    // Types 206, 207, 216, 229 and 232 put a warning tip into the
                                    // chat of getTargetUid, with kinds 1, 2, 3, 4 and 4. Types 216
                                    // and 232 add the tip's message, and 232 also adds its link
                                    // type and parameter.
                                    if(attachment.getTipsType() == 206){
                                        MessageContentHelper.createWarnTipsMessage(attachment.getTargetUid() + "", 1, true, "");
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 207){
                                        MessageContentHelper.createWarnTipsMessage(attachment.getTargetUid() + "", 2, true, "");
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 216){
                                        MessageContentHelper.createWarnTipsMessage(attachment.getTargetUid() + "", 3, true, attachment.getMessage());
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 229){
                                        MessageContentHelper.createWarnTipsMessage(attachment.getTargetUid() + "", 4, true, "");
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 232){
                                        MessageContentHelper.createWarnTipsMessage(attachment.getTargetUid() + "", 4, true, attachment.getMessage(), attachment.getUriType(), attachment.getUriParam());
                                        continue;
                                    }

                                    // Upgrade notices go to showUserUpgradeDialog, which shows
                                    // each only to the matching sex value and only while resumed.
                                    if(attachment.getTipsType() == 208 || attachment.getTipsType() == 209){
                                        showUserUpgradeDialog(attachment);
                                        continue;
                                    }

                                    // Level-up tips show only when they concern the peer or the
                                    // logged-in user.
                                    if (attachment.getTipsType() == 212) {
                                        showLevelUpTips(attachment.getLevelUp());
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 214){
                                        continue;
                                    }
                                    if(attachment.getTipsType() == 215){

                                        showGirlGuide();
                                        continue;
                                    }

                                }
                            }
                        }
                        messageListPanel.onIncomingMessage(messages);
                    }
                }
            };

    @Override
    public String sourceId() {
        return sessionId;
    }

    @Override
    public int fromType() {
        return 2;
    }

    public void receiveReceipt() {
        messageListPanel.receiveReceipt();
    }

    /**
     * Any receipt batch makes the list panel refresh its read state; the receipts themselves are
     * not read.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {
                    receiveReceipt();
                }
            };

    /**
     * To remove them, the same observer fields must be passed with false, as onDestroy does.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    /**
     * Skipped while chat_room data is absent; otherwise it also refreshes the gift coin shown by
     * the input panel.
     */
    @Override
    public void updateEnergyQMDBeanCoin(int coin) {
        if (mEnergyQMDBean != null) {
            mEnergyQMDBean.setCoin(coin);
            inputPanel.updateGiftCoin();
        }
    }

    @Override
    public EnergyQMDBean getIMEnergyQMDBean() {
        return mEnergyQMDBean;
    }

    /**
     * Loads the state onStop saved for this chat, or a fresh one. For a saved state, day-long
     * windows (86,400,000 ms) restart: the male chat flag for sex 1 and the truth counter, when
     * TimeUtil reports them timed out. The first-recharge counts reset when lastShowRechargeTime
     * is out; with no saved time the default is now, so nothing resets.
     */
    private void getChatConfig(String sessionId) {
        roomConfig = JsonPrefs.getInstance().getObject(sessionId, LimitState.class);
        if (roomConfig == null) {
            roomConfig = new LimitState();
        } else {
            if (UserLoginInfo.getInstance().getSex() == 1 && TimeUtil.checkIsTimeOut(roomConfig.getMaleChatFlag().getStartTime(), 24 * 60 * 60 * 1000)) {
                roomConfig.setMaleChatFlag(new TimedFlag(0, false, System.currentTimeMillis(), false));
            }

            if (TimeUtil.checkIsTimeOut(roomConfig.getTruthCounter().getStartTime(), 24 * 60 * 60 * 1000)) {
                roomConfig.setTruthCounter(new TimedCounter(0, System.currentTimeMillis()));
            }

            if (TimeUtil.checkIsTimeOut(UserSession.getInstance().getSettings().getLong("lastShowRechargeTime", System.currentTimeMillis()), 24 * 60 * 60 * 1000)) {
                roomConfig.setFirstRechargeCount(0);
                UserSession.getInstance().getSettings().putInt("ShowRechargeTimes", 0);
                UserSession.getInstance().getSettings().putLong("lastShowRechargeTime", System.currentTimeMillis());
            }
        }

    }

    /**
     * Loads chat_room state for the peer; skipped with no session id or when the peer is the user.
     * A failure retries after 2000 ms while fewer than five retries have run. The count rises in
     * each delayed run, so when the fifth retry fails at count 5 it stops, six attempts in all.
     */
    private void getEnergyAndQMD(final String uid) {
        if (TextUtils.isEmpty(sessionId) || uid.equals("" + UserLoginInfo.getInstance().getUid())) {
            return;
        }
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", uid + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/chat_room"), new RequestParams(params), new HttpResponseCallback(EnergyQMDResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (getEnergyCount < 5 && handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getEnergyCount++;
                            getEnergyAndQMD(sessionId);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                getEnergyCount = 0;
                // A null handler means onDestroy has run, so the answer is dropped and no views of
                // the destroyed fragment are touched.
                if (handler == null) {
                    return;
                }
                if (response.getResult() == 1) {
                    final EnergyQMDResponse energyQMDResponse = (EnergyQMDResponse) response;
                    if (energyQMDResponse.getData() != null) {
                        // The bean is replaced, and its coin, bean and gold are copied to
                        // UserSession so other screens see the same balances.
                        mEnergyQMDBean = energyQMDResponse.getData();
                        UserSession.getInstance().setCoin(energyQMDResponse.getData().getCoin());
                        UserSession.getInstance().setBeanCount(energyQMDResponse.getData().getBean());
                        UserSession.getInstance().setGold(energyQMDResponse.getData().getGold());
                        // Once a game presenter exists, initGame returns early, so the game list
                        // stays as the first answer set it; when no game is valid, the list is
                        // refreshed on every answer.
                        initGame();
                        if (inputPanel != null) {
                            inputPanel.updateSweetGifts(mEnergyQMDBean.getSweetLevel());
                        }

                        // Sex 2 with realtime flag 0 sets the AV state to 0 and tells the host the
                        // chat status changed. Every other case sets state 1 and makes the host's
                        // video view fully opaque. Both paths need a P2PMessageActivity host.
                        if (inputPanel != null) {
                            if (UserLoginInfo.getInstance().getSex() == 2 && null != mEnergyQMDBean && mEnergyQMDBean.getRealtimeFlg() == 0) {
                                inputPanel.updateAvState(0);
                            } else {
                                inputPanel.updateAvState(1);
                            }
                        }

                        isSendBubble = mEnergyQMDBean.getIsBubble();

                        if (UserLoginInfo.getInstance().getSex() == 2 && null != mEnergyQMDBean && mEnergyQMDBean.getRealtimeFlg() == 0) {
                            if (getActivity() != null) {
                                ((P2PMessageActivity) getActivity()).chatStatusChange();
                            }
                        } else {
                            if (getActivity() != null) {
                                ((P2PMessageActivity)getActivity()).videoView.setAlpha(1);
                            }
                        }

                        // A call requested in the arguments starts once price data is here;
                        // clearing toStartType keeps later resumes from starting it again.
                        if (toStartType == 1) {
                            startAudioVideo(CallType.AUDIO);
                        } else if (toStartType == 2) {
                            startAudioVideo(CallType.VIDEO);
                        }

                        toStartType = 0;

                        user_level = mEnergyQMDBean.getUser_level();
                        reflext_coin_flg = mEnergyQMDBean.getReflext_coin_flg();
                        // The reflect coin flag also goes to rechargeHelper, and is kept here for
                        // the reward check in sureSendMessage.
                        rechargeHelper.setReflext_coin_flg(reflext_coin_flg);
                        if (mEnergyQMDBean.getActivity() != null && mEnergyQMDBean.getActivity().size() > 0) {
                            setChatGuide(mEnergyQMDBean.getActivity());
                        }
                        isVerify = mEnergyQMDBean.getIsVerfy();
                        isSendCustomMsg = mEnergyQMDBean.getIsSendCustomMsg();
                        // Server tips show the top bar. Empty content or icon leaves the earlier
                        // value, and without a uri_type the bar cannot be clicked.
                        if (energyQMDResponse.getData().getTips() != null) {
                            mTopTipsLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getContent())) {
                                mTopTipsContent.setText(energyQMDResponse.getData().getTips().getContent());
                            }
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getIcon())) {
                                ImageLoader.loadPlaceholderImage(mTopTipsImg, energyQMDResponse.getData().getTips().getIcon(), R.color.transparent);
                            }
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getUri_type())) {
                                mTopTipsLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Navigator.dispatchJump(new WeakReference<Context>(getActivity()), energyQMDResponse.getData().getTips().getUri_type(), energyQMDResponse.getData().getTips().getUri_value());
                                    }
                                });
                            } else {
                                mTopTipsLayout.setOnClickListener(null);
                            }
                        } else {
                            mTopTipsLayout.setVisibility(View.GONE);
                        }

                        // The verify tip shows at most once per chat, because the settings flag is
                        // keyed by the session id itself. It shows only while no message from the
                        // user has been found.
                        if (!isSession && mEnergyQMDBean.getIsVerfy() == 1) {
                            if (!UserSession.getInstance().getSettings().getBoolean(sessionId)) {
                                showRealVerifyTips();
                                UserSession.getInstance().getSettings().putBoolean(sessionId, true);
                            }
                        }

                        // Equal urls, or both null, keep the current background. Otherwise the new
                        // one loads with download on and loads again without download when the
                        // download ends, whether it worked or not. Each call stores its returned
                        // url in chatBgUrl.
                        final String user_chat_bg = energyQMDResponse.getData().getUser_bg();
                        if ((chatBgUrl != null && chatBgUrl.equals(user_chat_bg)) || (chatBgUrl == null && user_chat_bg == null)) {
                            return;
                        }
                        chatBgUrl = ChatBackground.loadBackground(chatBgView, sessionId, user_chat_bg, true, new ChatBackground.DownloadCallback() {
                            @Override
                            public void onDownloadEnd(boolean success) {
                                chatBgUrl = ChatBackground.loadBackground(chatBgView, sessionId, user_chat_bg, false, null);
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * Starts the lucky-number presenter when GameConfigManager reports that game valid for P2P,
     * and makes a game entry with its id. A presenter that already exists returns before
     * initGameList.
     */
    void initGame() {

        if (null != mGamePresenter) {
            return;
        }

        if (GameConfigManager.getInstance().isGameValid(GameConfigManager.GameMode.P2P, GameConfigManager.GameType.LuckNum)) {
            mGamePresenter = new LuckGameRoomListener(getActivity(), this);
            mGamePresenter.start();

            luckGame = new EnergyQMDBean.Game();
            luckGame.setId(GameConfigManager.GameType.LuckNum.getId());
        }

        initGameList();
    }

    /**
     * Joins the server's game list with the lucky-number entry, if any, and updates the input
     * panel only when at least one game results.
     */
    void initGameList() {
        List<EnergyQMDBean.Game> games = new ArrayList<>();

        games.addAll(mEnergyQMDBean.getGameList());

        if (null != luckGame) {
            games.add(luckGame);
        }


        if (inputPanel != null && games.size() > 0) {
            inputPanel.updateGamesList(games);
        }
    }

    /**
     * Fetches the gift list into GiftCache. A failure retries at once with no delay, at most five
     * times per fragment because the counter is never reset. Any successful answer goes to
     * GiftCache.keep whatever its result code.
     */
    private void getGiftConfig() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/social/gift/gift_list_v1"), new RequestParams(params), new HttpResponseCallback(IMGiftBeanResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (getGiftConfigCount < 5) {
                    getGiftConfigCount++;
                    getGiftConfig();
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                GiftCache.getInstance().keep(response);
            }
        });
    }

    /**
     * Loads event banners for the peer with the same skip rules as getEnergyAndQMD; a failure only
     * shows a toast.
     */
    private void getIMEvent(final String uid) {
        if (TextUtils.isEmpty(sessionId) || uid.equals("" + UserLoginInfo.getInstance().getUid())) {
            return;
        }
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", uid + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/event"), new RequestParams(params), new HttpResponseCallback(IMEventResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    IMEventResponse res = (IMEventResponse) response;
                    if (res.getData() != null && res.getData().getEvent() != null) {
                        showEventLayout(res.getData().getEvent());
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Keeps position 1 and 2 events in order and stops once both kinds are taken, so positions [1,
     * 1, 2, 1] keep the first three. Pages are 68×60 dp, or 100×67 dp when a position 2 event is
     * kept. With nothing kept the banner hides.
     */
    private void showEventLayout(List<Event> eventList) {
        if (null != eventList && eventList.size() > 0) {
            mBannerView.setVisibility(View.VISIBLE);
            boolean hasCharmRank = false;
            boolean hasCpEvent = false;
            List<Event> filtedList = new ArrayList<Event>();
            for (Event item : eventList) {
                if (item.getPosition() == 1) {
                    hasCpEvent = true;
                    filtedList.add(item);
                } else if (item.getPosition() == 2) {
                    hasCharmRank = true;
                    filtedList.add(item);
                }
                if (hasCharmRank && hasCpEvent) {
                    break;
                }
            }
            if (filtedList.size() > 0) {
                mBannerView.setVisibility(View.VISIBLE);
                int width = ScreenUtil.dip2px(68f);
                int height = ScreenUtil.dip2px(60f);
                if (hasCharmRank) {
                    width = ScreenUtil.dip2px(100f);
                    height = ScreenUtil.dip2px(67f);
                }
                mBannerView.setViewPagerLayoutParams(width, height);
                mBannerView.setViewFactory(new BannerViewFactory());
                mBannerView.setDataList(filtedList);
                mBannerView.start();
            } else {
                mBannerView.setVisibility(View.GONE);
            }
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped when isShowGuide has been set false from outside.
     */
    private void setChatGuide(List<ActivityGuide> list) {
        if (isShowGuide) {
            setGuide(list);
        }
    }

    /**
     * Clears the input and may add a bubble. When isSendCustomMsg is 1, a text message is replaced
     * by a custom TipsAttachment message carrying the decoded text. The SDK sends the replacement,
     * but the original message goes to the list panel and to sendMessageKF. onMsgSend runs at
     * once, before the send result.
     */
    private void sureSendMessage(IMMessage message) {
        inputPanel.clearInputText();
        if (isSendBubble == 1) {
            MessageContentHelper.addBubble(mEnergyQMDBean, message);
        }

        IMMessage newMessage = null;
        if (isSendCustomMsg == 1 && message.getMsgType() == MsgTypeEnum.text) {
            TipsAttachment customAttachment = new TipsAttachment();
            customAttachment.setExtend(UserViewUtils.getString4(R.string.chat_reply_message_tips));
            customAttachment.setMsg(ContentCodec.decode(message.getContent()));
            newMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, customAttachment);
            Analytics.trackEvent("analy_send_im_reply_message", UserLoginInfo.getInstance().getSex() + "");
        }

        // Send failures show a toast only while the fragment is attached; code 7101 has its own
        // message.
        NIMClient.getService(MsgService.class).sendMessage(newMessage != null ? newMessage : message, false).setCallback(new
                                                                                                                                RequestCallback<Void>() {
                                                                                                                                    @Override
                                                                                                                                    public void onException(Throwable exception) {
                                                                                                                                        if (MessageFragment.this.isAdded()) {
                                                                                                                                            UserViewUtils.showToastRes(R.string.fail_to_net);
                                                                                                                                        }
                                                                                                                                    }

                                                                                                                                    @Override
                                                                                                                                    public void onFailed(int code) {
                                                                                                                                        if (code == 7101) {
                                                                                                                                            if (MessageFragment.this.isAdded()) {
                                                                                                                                                UserViewUtils.showToastRes(R.string.you_be_blacked_not_chat);
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            if (MessageFragment.this.isAdded()) {
                                                                                                                                                UserViewUtils.showToastRes(R.string.fail_to_net);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }

                                                                                                                                    @Override
                                                                                                                                    public void onSuccess(Void param) {
                                                                                                                                        // Each rechargeHelper request answers the listener
                                                                                                                                        // set when it is sent. This one must be set here,
                                                                                                                                        // before sendMessageKF, or the charge result would
                                                                                                                                        // reach the imCheck listener that sendMessage
                                                                                                                                        // installed earlier.
                                                                                                                                        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                                                                                                                                            @Override
                                                                                                                                            public void result(HttpBaseResponse response) {


                                                                                                                                                // A null answer shows a toast and stops, leaving
                                                                                                                                                // every counter unchanged.
                                                                                                                                                if (response == null) {
                                                                                                                                                    if (MessageFragment.this.isAdded()) {
                                                                                                                                                        UserViewUtils.showToastRes(R.string.fail_to_net);
                                                                                                                                                    }
                                                                                                                                                    return;

                                                                                                                                                }
                                                                                                                                                if (mEnergyQMDBean == null) {
                                                                                                                                                    if (MessageFragment.this.isAdded()) {
                                                                                                                                                        UserViewUtils.showToast(ErrorMessages.getErrorMessage(2));
                                                                                                                                                    }
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                                // An answer with no data leaves all counters and
                                                                                                                                                // balances unchanged.
                                                                                                                                                RechargeSuccessResponse imCostCoinResponse = (RechargeSuccessResponse) response;
                                                                                                                                                if (null == imCostCoinResponse.getData()) {
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                                // Each charged message raises the truth counter, and
                                                                                                                                                // the tip is sent when the new count equals the
                                                                                                                                                // configured times. With 3, the third message sends
                                                                                                                                                // it. The count keeps rising past 3, so the tip
                                                                                                                                                // fires once until getChatConfig restarts the
                                                                                                                                                // counter after its window.
                                                                                                                                                if (roomConfig != null) {
                                                                                                                                                    int counter = roomConfig.getTruthCounter().getCount();
                                                                                                                                                    roomConfig.getTruthCounter().setCount(counter + 1);
                                                                                                                                                    if (counter + 1 == UserSession.getInstance().getMatchConfig().getChat_truth_tips_times()) {
                                                                                                                                                        sendTruthTipsMessage();
                                                                                                                                                        roomConfig.getTruthCounter().setStartTime(System.currentTimeMillis());
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                // For sex 1 each charged message also raises the
                                                                                                                                                // male chat flag count.
                                                                                                                                                if (UserLoginInfo.getInstance().getSex() == 1) {
                                                                                                                                                    if (roomConfig != null) {
                                                                                                                                                        int counter = roomConfig.getMaleChatFlag().getCount();
                                                                                                                                                        roomConfig.getMaleChatFlag().setCount(counter + 1);
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                // For sex 1 with firstpay 1, each charged message
                                                                                                                                                // raises the first-recharge count. The dialog shows
                                                                                                                                                // when that count equals the configured trigger and
                                                                                                                                                // fewer than the maximum shows have happened. With
                                                                                                                                                // trigger 5 and maximum 2, the fifth message shows
                                                                                                                                                // it and records one show and the time.
                                                                                                                                                if (UserLoginInfo.getInstance().getSex() == 1 && mEnergyQMDBean.getFirstpay() == 1) {
                                                                                                                                                    if (roomConfig != null) {
                                                                                                                                                        int counter = roomConfig.getFirstRechargeCount();
                                                                                                                                                        roomConfig.setFirstRechargeCount(counter + 1);
                                                                                                                                                        int showTimes = UserSession.getInstance().getSettings().getInt("ShowRechargeTimes", 0);
                                                                                                                                                        if (showTimes < UserSession.getInstance().getMatchConfig().getChat_first_recharge_dialog_max_show() && roomConfig.getFirstRechargeCount() == UserSession.getInstance().getMatchConfig().getChat_first_recharge_dialog_times()) {
                                                                                                                                                            UserSession.getInstance().getSettings().putInt("ShowRechargeTimes", showTimes + 1);
                                                                                                                                                            UserSession.getInstance().getSettings().putLong("lastShowRechargeTime", System.currentTimeMillis());
                                                                                                                                                            FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(LoveClubApplication.currentActivity);
                                                                                                                                                            firstRechargeDialog.show();
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                // With sexLabel 1, no message from the user found
                                                                                                                                                // yet, and the chat_reward setting off,
                                                                                                                                                // showGuideBoyDialog may run for the listed sex and
                                                                                                                                                // flag pairs. isSession then becomes true, so this
                                                                                                                                                // runs once per fragment.
                                                                                                                                                if (mEnergyQMDBean.getSexLabel() == 1 && !isSession) {
                                                                                                                                                    if (!UserSession.getInstance().getSettings().getBoolean("chat_reward")) {
                                                                                                                                                        if ((UserLoginInfo.getInstance().getSex() == 2 && reflext_coin_flg == 0) || (UserLoginInfo.getInstance().getSex() == 2 && reflext_coin_flg == 1) || (UserLoginInfo.getInstance().getSex() == 1 && reflext_coin_flg == 1)) {
                                                                                                                                                            showGuideBoyDialog(reflext_coin_flg);
                                                                                                                                                        }
                                                                                                                                                        isSession = true;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Balances from the answer apply even when its
                                                                                                                                                // result code is not 1; such an answer's message is
                                                                                                                                                // shown afterwards.
                                                                                                                                                calculateBeanCoinGold(imCostCoinResponse.getData().get_mycoin(), imCostCoinResponse.getData().get_mybean(), imCostCoinResponse.getData().get_mygold());
                                                                                                                                                updateEnergyQMDBeanCoin(imCostCoinResponse.getData().get_mycoin());

                                                                                                                                                if (response.getResult() != 1) {
                                                                                                                                                    if (MessageFragment.this.isAdded()) {
                                                                                                                                                        UserViewUtils.showToast(response.getMsg());
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        });

                                                                                                                                        rechargeHelper.sendMessageKF(sessionId, rechargeHelper.getCategory(ClubMessageType.getClubMsgTypeEnum(message).getValue()), message.getUuid(), message, null);
                                                                                                                                    }
                                                                                                                                });

        messageListPanel.onMsgSend(message);
    }


    /**
     * Does nothing before parseIntent has built the input panel.
     */
    public void askTruth() {
        if (inputPanel != null) {
            inputPanel.trueWords();
        }
    }

    /**
     * Asks for CAMERA, RECORD_AUDIO and WRITE_EXTERNAL_STORAGE, then opens face verification only
     * if Navigator.checkRoomEntry(6) allows it. Denial shows the settings dialog on the current
     * activity, or a toast if that fails.
     */
    private void toAuth() {
        AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int code, List<String> permissions) {
                if (!Navigator.checkRoomEntry(6)) {
                    return;
                }
                Intent intent = new Intent(getContext(), AppfaceAuthRecordActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code, List<String> permissions) {
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(LoveClubApplication.currentActivity, code).show();
                } catch (Exception e) {
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                }
            }
        });
        check.checkPermission(getContext(), 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Only called from the chat_room answer after its handler check, so handler is non-null here.
     * The text depends on the user's sex value and the peer's sexLabel; a sexLabel other than 1
     * keeps the layout's text. The bar hides after 6000 ms.
     */
    private void showRealVerifyTips() {
        if (UserLoginInfo.getInstance().getSex() == 2 && mEnergyQMDBean.getSexLabel() == 1) {
            realVerifyTips.setText(UserViewUtils.getString4(R.string.chat_real_verify_tips_boy));
        } else if (UserLoginInfo.getInstance().getSex() != 2 && mEnergyQMDBean.getSexLabel() == 1) {
            realVerifyTips.setText(UserViewUtils.getString4(R.string.chat_real_verify_tips_girl));
        }
        realVerifyTipsLayout.setVisibility(View.VISIBLE);
        // 选中后文字开始滚动
        handler.postDelayed(() -> tvVerifyTips.setSelected(true), 1200);
        handler.postDelayed(() -> realVerifyTipsLayout.setVisibility(View.GONE), 6000);
    }

    /**
     * Builds a three-part coloured line of sender name, gift count with name, and formatted coin
     * gain, then queues it as a win banner of type 1.
     */
    private void setGiftWinModel(String sendUid, String nickName, int giftNum, String giftName, int coinGain, String avatar, String giftId) {
        List<RichMessage> richMessageList = new ArrayList<>();
        RichMessage nickName1 = new RichMessage();
        nickName1.setType("text");
        nickName1.setContent(nickName);
        nickName1.setColor("#f2ff1f");
        richMessageList.add(nickName1);

        RichMessage gift = new RichMessage();
        gift.setType("text");
        gift.setContent(String.format(UserViewUtils.getString4(R.string.gift_send_content), giftNum, giftName));
        gift.setColor("#ffffff");
        richMessageList.add(gift);

        RichMessage gain = new RichMessage();
        gain.setType("text");
        gain.setContent(String.format(UserViewUtils.getString4(R.string.gift_win_content), UserViewUtils.formatCount(coinGain)));
        gain.setColor("#19ffc1");
        richMessageList.add(gain);

        showGiftWinAnim(1, richMessageList, avatar, giftId + "", sendUid);
    }

    /**
     * Posted through the handler, so it is dropped after onDestroy. An empty gift id uses image id
     * 0; otherwise giftId must parse as an integer.
     */
    private void showGiftWinAnim(final int type, final List<RichMessage> tips, final String imgUrl, final String giftId, final String senderUid) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    GiftWinItem winItem = new GiftWinItem(type, giftId + "", "", DomainConfig.getGiftImageUrl(TextUtils.isEmpty(giftId) ? 0 : Integer.valueOf(giftId)), imgUrl, System.currentTimeMillis(), senderUid, tips);
                    mGiftWinControl.addItem(winItem);
                }
            });
        }

    }

    /**
     * Wins on the user's own gifts go to the big gift panel; wins on gifts from others show the
     * win banner.
     */
    private void showGiftWinTips(String sendUid, String nickName, int giftNum, String giftName, int coinGain, String avatar, String giftId) {
        if (sendUid.equals(String.valueOf(UserLoginInfo.getInstance().getUid()))) {
            showLocalWinTips(giftName, giftNum, coinGain);
        } else {
            setGiftWinModel(sendUid, nickName, giftNum, giftName, coinGain, avatar, giftId);
        }
    }

    private void showLocalWinTips(String giftName, int giftNum, int coinGain) {
        if (mBigGiftPanel != null) {
            mBigGiftPanel.showWinTips(giftName, giftNum, coinGain);
        }
    }

    @Override
    public void coinOrBeanTips(int coin, int bean) {

    }

    /**
     * Writes all three balances to both the bean and UserSession; without chat_room data neither
     * changes.
     */
    private void calculateBeanCoinGold(int coin, int bean, int gold) {
        if (mEnergyQMDBean != null) {
            mEnergyQMDBean.setCoin(coin);
            mEnergyQMDBean.setBean(bean);
            mEnergyQMDBean.setGold(gold);
            UserSession.getInstance().setCoin(coin);
            UserSession.getInstance().setBeanCount(bean);
            UserSession.getInstance().setGold(gold);
        }
    }

    /**
     * Fetches the friend level with the peer; an answer with any result other than 1 is ignored.
     */
    private void showIntimacyDialog() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", sessionId);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/friend/level"), new RequestParams(params), new HttpResponseCallback(IntimacyResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // The resource toast does not need the fragment to be attached.
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    mImacyResponse = (IntimacyResponse) response;
                    if (null == mImacyResponse || null == mImacyResponse.getData()) {
                        return;
                    }
                    if (null == mEnergyQMDBean) {
                        return;
                    }
                    // The friend level from this response overwrites the sweet level from
                    // chat_room, and the level badge shows it.
                    mEnergyQMDBean.setSweetLevel(mImacyResponse.getData().getLevel());
                    setSweetLevel(mImacyResponse.getData().getLevel());
                    onLevelDialogShow();
                }
            }
        });
    }

    private void showGuideBoyDialog(int flag) {
    }

    /**
     * Puts a new CustomMessageConfig with enablePush false on the message, so sending it raises no
     * push for the peer.
     */
    public void showSetPush(IMMessage message) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        message.setConfig(config);
    }

    /**
     * Called from the list's touch listener, so chatFlowerPanel must already exist.
     */
    public void hideFlowerLayout() {
        chatFlowerPanel.resetMotionLayout();
    }

    /**
     * Returning true from interceptAction stops the input panel's action; image and voice actions
     * go through onCheckLimit first.
     */
    InputPanel.IInputPanelListner iInputPanelListner = new InputPanel.IInputPanelListner() {

        @Override
        public boolean interceptAction(InputPanel.InputEventType eventType) {

            switch (eventType) {
                case IMAGE_ACTION:

                    if (onCheckLimit(MsgTypeEnum.image)) {
                        return true;
                    }

                    break;
                case ACTION_VOICE:

                    if (onCheckLimit(MsgTypeEnum.audio)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }

            return false;
        }

        @Override
        public void eventAction(int resId) {
            // Only the lucky-number game id opens the game dialog, and only while the fragment is
            // attached.
            if (resId == GameConfigManager.GameType.LuckNum.getId() && getActivity() != null) {
                Analytics.trackClick("Lucky_number_game_show", "click", "p2p");
                GameSdk.getInstance().showDialog(getActivity());
            }
        }
    };
    /**
     * Returns true after showing the unlock dialog when the pay config store reports this type
     * limited for the current sweet level, coin and gold. Without chat_room data it returns false,
     * letting the action through.
     */
    boolean onCheckLimit(MsgTypeEnum msgTypeEnum) {

        if (mEnergyQMDBean == null) {
            return false;
        }

        int sweetLevel = mEnergyQMDBean.getSweetLevel();
        long coin = mEnergyQMDBean.getCoin();
        long gold = mEnergyQMDBean.getGold();
        if (UserSession.getInstance().getPayConfigStore().checkLimit(msgTypeEnum, sweetLevel, coin, gold)) {
            UnlockLevelDialog guideChatDialog = new UnlockLevelDialog(getContext());
            guideChatDialog.setListener(new UnlockLevelDialog.OnSendGiftListener() {
                @Override
                public void onSendGift() {

                    // The send-gift action prefers the gift whose id equals
                    // StoragePaths.channelId, ignoring case. Failing that it takes the second
                    // cached gift when there are two or more, else the first. It sends one through
                    // sendGiftMessage, so its confirmation rules still apply, and an empty cache
                    // does nothing.
                    List<IMGiftBean.IMGift> gifts = GiftCache.getInstance().getGiftList();
                    if (null == gifts || gifts.size() <= 0) {
                        return;
                    }
                    IMGiftBean.IMGift sendGift = null;
                    for (IMGiftBean.IMGift you_gift : gifts) {
                        if (StoragePaths.channelId.equalsIgnoreCase(you_gift.getGiftid())) {
                            sendGift = you_gift;
                            break;
                        }
                    }
                    if (null == sendGift) {
                        sendGift = gifts.get(gifts.size() >= 2 ? 1 : 0);
                    }
                    if (null != sendGift) {
                        sendGiftMessage(sendGift.getGiftid(), 1, sendGift.getCoin(), sendGift.getName(), false);
                    }
                }
            });
            guideChatDialog.show();
            return true;
        }
        return false;
    }

    /**
     * The first call builds the banner: 5000 ms auto-play, 800 ms scroll, indicator hidden, bound
     * to the fragment lifecycle. Later calls only refresh the data. Either way the guide entrance
     * becomes visible.
     */
    public void setGuide(List<ActivityGuide> list) {
        flGuideLayout.setVisibility(View.VISIBLE);
        if (bannerView.getAdapter() == null) {
            bannerView.setInterval(5000);
            bannerView.setAutoPlay(true);
            bannerView.setScrollDuration(800);
            ChatBannerAdapter bAdapter = new ChatBannerAdapter(new ChatBannerAdapter.BannerEventCallBack() {
                @Override
                public void showLuckNumGame() {
                    // The banner's game entry goes through the input panel listener, so it behaves
                    // like the game button.
                    if (null != iInputPanelListner) {
                        iInputPanelListner.eventAction(GameConfigManager.GameType.LuckNum.getId());
                    }
                }

                @Override
                public void onEvent() {

                }
            });
            bannerView.setAdapter(bAdapter);
            bannerView.setIndicatorStyle(0);
            bannerView.setIndicatorSliderColor(UserViewUtils.getColorRes(getActivity(), R.color.white_alpha_50), UserViewUtils.getColorRes(getActivity(), R.color.white));
            bannerView.setIndicatorSliderRadius(ScreenUtil.dip2px(3));
            bannerView.setIndicatorSliderGap(ScreenUtil.dip2px(2));
            bannerView.showIndicator(false);
            bannerView.create(list);
            bannerView.setLifecycleRegistry(getLifecycle());
        } else {
            bannerView.refreshData(list);
        }
    }

    /**
     * Builds one event banner page. Position 1 pages fill the normal layout with an icon and
     * optional text. Every page opens its link in H5WebViewActivity with its title when clicked.
     */
    public class BannerViewFactory implements BannerView.BannerItemFactory<Event> {

        @Override
        public View create(Event model, int position, ViewGroup container) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View rootView = layoutInflater.inflate(R.layout.event_banner_item_layout, null);
            View vNormal = rootView.findViewById(R.id.event_normal_layout);

            if (model.getPosition() == 1) {
                vNormal.setVisibility(View.VISIBLE);
                ImageView iconView = (ImageView) rootView.findViewById(R.id.event_normal_top_img);
                TextView textView = (TextView) rootView.findViewById(R.id.event_normal_text);
                if (TextUtils.isEmpty(model.getFont())) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(model.getFont());
                }
                // Glide loads the icon with no placeholder, caches the transformed resource on
                // disk and cross-fades it in.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(0)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                RequestBuilder<Drawable> builder = Glide.with(AppContext.getContext()).load(model.getIcon());
                builder.apply(requestOptions);
                builder.transition(DrawableTransitionOptions.withCrossFade());
                builder.into(iconView);
            }

            final String link = model.getLink();
            final String mTitle = model.getTitle();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                    intent.putExtra("hall_master_data", link);
                    intent.putExtra("title", mTitle);
                    startActivity(intent);
                }
            });
            return rootView;
        }

    }

    @Override
    public void onCloseSmallGameWindow() {

    }

    @Override
    public void onShowSmallGameWindow() {

    }

    @Override
    public void onShowUser(String uid) {

    }

    /**
     * The badge shows the given level, while mCurrentSweetLevel is read back from the bean;
     * showIntimacyDialog puts the same value in both first. A positive level shows the first-visit
     * tip until secret space is marked seen for this chat.
     */
    private void setSweetLevel(int level) {
        mCurrentSweetLevel = mEnergyQMDBean.getSweetLevel();
        mSweetLevelTv.setText("Lv." + level);
        UserViewUtils.setSweetLevelIcon(mSweetLevelIv, level);
        if (level > 0 && !UserSession.isSecretLevelTipsShown(sessionId)) {
            mSecretFriendFirstTips.setVisibility(View.VISIBLE);
        } else {
            mSecretFriendFirstTips.setVisibility(View.GONE);
        }
        if (inputPanel != null) {
            inputPanel.updateSweetSpecailPackageTips(level);
        }
    }

    /**
     * Ignores tips without a uid, and tips about anyone but the peer or the logged-in user.
     */
    private void showLevelUpTips(RoomLevelUpTips tips) {
        if (tips == null || tips.getUid() == null || sessionId == null) {
            return;
        }

        if (tips.getUid().equals(sessionId) || tips.getUid().equals("" + UserLoginInfo.getInstance().getUid())) {
            if (null != mBigGiftPanel) {
                mBigGiftPanel.showLevelUpTips(tips);
            }
        }
    }

    /**
     * Runs only while resumed. Type 208 applies to sex 1, and type 209 to sex 2 with a function
     * list. One dialog is reused: its content updates, and show is called only when it is not
     * already showing.
     */
    private void showUserUpgradeDialog(SystemTipsAttachment attachment) {
        if (!isResume) {
            return;
        }

        boolean isShow = false;
        if (attachment.getTipsType() == 208) {
            if (UserLoginInfo.getInstance().getSex() != 1) {
                return;
            }
            if (mUserUpgradeTipsDialog == null) {
                mUserUpgradeTipsDialog = new UpgradeTipsDialog(getContext());
                mUserUpgradeTipsDialog.setCancelable(true);
                mUserUpgradeTipsDialog.setCanceledOnTouchOutside(true);
            }
            mUserUpgradeTipsDialog.showBoyUpgrade(attachment.getLevel(), attachment.getMask(), attachment.getSucc(), attachment.getUrl());
            if (!mUserUpgradeTipsDialog.isShowing()) {
                isShow = true;
            }
        } else if (attachment.getTipsType() == 209) {
            if (UserLoginInfo.getInstance().getSex() != 2) {
                return;
            }
            if (attachment.getFunction() == null) {
                return;
            }
            if (mUserUpgradeTipsDialog == null) {
                mUserUpgradeTipsDialog = new UpgradeTipsDialog(getContext());
                mUserUpgradeTipsDialog.setCancelable(true);
                mUserUpgradeTipsDialog.setCanceledOnTouchOutside(true);
            }
            mUserUpgradeTipsDialog.showGirlUpgrade(attachment.getLevel(), attachment.getFunction(), attachment.getUrl());
            if (!mUserUpgradeTipsDialog.isShowing()) {
                isShow = true;
            }
        }
        if (isShow) {
            mUserUpgradeTipsDialog.show();
        }
    }


    private void showGirlGuide() {
    }

    /**
     * Needs mImacyResponse with data, as showIntimacyDialog sets it. Marks secret space seen and
     * closes any open level dialog. Then a positive sweetPopFlg shows the level-up dialog;
     * otherwise the intimacy dialog shows, whose buttons start audio or video calls while the
     * network is available.
     */
    void onLevelDialogShow() {
        UserSession.markSecretLevelTipsShown(sessionId);
        if (mIntimacyDialog != null && mIntimacyDialog.isShowing()) {
            mIntimacyDialog.dismiss();
            mIntimacyDialog = null;
        }
        if (mSweetLevelUpDialog != null && mSweetLevelUpDialog.isShowing()) {
            mSweetLevelUpDialog.dismiss();
            mSweetLevelUpDialog = null;
        }
        Dialog dialog;
        if (mImacyResponse.getData().getSweetPopFlg() > 0) {
            SweepLevelUpDialog sweetDialog = new SweepLevelUpDialog(getActivity(), mImacyResponse.getData());
            dialog = mSweetLevelUpDialog = sweetDialog;
        } else {
            mIntimacyDialog = new IntimacyDialog(getActivity(), mImacyResponse.getData());
            mIntimacyDialog.setAudioClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetAvailable(getActivity())) {
                        startAudioVideoCall(CallType.AUDIO);
                    } else {
                        UserViewUtils.showToast(getString(R.string.fail_to_net));
                    }
                }
            });

            mIntimacyDialog.setVideoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetAvailable(getActivity())) {
                        startAudioVideoCall(CallType.VIDEO);
                    } else {
                        UserViewUtils.showToast(getString(R.string.fail_to_net));
                    }
                }
            });

            dialog = mIntimacyDialog;
        }
        dialog.show();
    }

    /**
     * Asks the server for a call to this chat's peer, with the peer's price for that kind of call
     * as the tip; on consent the call screen opens, too few coins open the pay dialog.
     */
    @Override
    public void startAudioVideoCall(CallType type) {
        // Installed before avChatCheck, replacing whatever listener an earlier request left on
        // rechargeHelper. Result 1 with data opens the call with that data and fromType.
        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse response) {
                if (response == null) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                } else if (response.getResult() == 1) {
                    ImCheckResponse check = (ImCheckResponse) response;
                    if (check.getData() != null) {
                        CallLauncher.startP2pCall(sessionId, type.getValue(), 1, check.getData(), fromType);
                    }
                } else if (response.getResult() == -5) {
                    Navigator.openPayDialog();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
        // Without chat_room data the price tip is null; video takes the video price and audio the
        // voice price.
        String priceTips = mEnergyQMDBean == null ? null : type == CallType.VIDEO ? mEnergyQMDBean.getPrice_video() : mEnergyQMDBean.getPrice_voice();
        // The loading dialog is created but not shown here; it is handed to avChatCheck.
        LoadingDialog dialog = LoadingDialog.create(getActivity(), UserViewUtils.getString4(R.string.loading1), false);
        rechargeHelper.avChatCheck(getActivity(), dialog, sessionId, type, priceTips, fromType);
    }
}
