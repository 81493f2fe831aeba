/*
 * Runs the overlay layer of a live party room: the master info bar, audience drawer, chat list,
 * gift combo bar and gift banners, PK panel, seat menus and bottom buttons. A LiveRoomView
 * presenter must be handed in through setRoomView before the view is created. initView then binds
 * the views, registers for EventBus, and passes itself to the presenter with setLayerView, and the
 * presenter reports room, chat, gift, seat and PK events back through the overridden view methods.
 * Most shared state sits in the RoomInfoCache singleton, which these methods read and write for
 * user lists, broadcasters, follow state, PK ids and chat history. UI work is posted to a
 * main-thread handler that onDestroy sets to null, and the audience list is rebuilt by
 * refreshUsersTask each time refreshUsers is called. onJoinSuccess switches online-list requests
 * on, and resetRoom clears the room state before the next room.
 */
package com.zenroro.club.sv.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.base.ui.view.MoveFrameLayout;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.CarInfo;
import com.zenroro.club.sv.bean.DriverRoom;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RichMessage;
import com.zenroro.club.sv.bean.RoomHistoryTextMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.bean.WeekStar;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.bean.event.EventRefreshOnline;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.EventNewResponse;
import com.zenroro.club.sv.bean.http.GetGiftListResponse;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.bean.live.RoomTopIcon;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.beannew.EmoticonBean;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.CrashLogger;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.game.luck.LuckGameManager;
import com.zenroro.club.sv.game.luck.config.LuckGameConfig;
import com.zenroro.club.sv.chatroom.game.GameConfigManager.LuckGameKind;
import com.zenroro.club.sv.gift.GiftCallback;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.gift.view.BaseGiftDialog;
import com.zenroro.club.sv.gift.view.GameDialogFragment;
import com.zenroro.club.sv.gift.view.RoomGiftDialog;
import com.zenroro.club.sv.gift.view.SpiceGiftDialog;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.gift.widget.GiftControl;
import com.zenroro.club.sv.gift.widget.GiftFrameLayout;
import com.zenroro.club.sv.gift.widget.GiftMessage;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinControl;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinFrameLayout;
import com.zenroro.club.sv.gift.widget.giftwin.GiftWinItem;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.DismissListener;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.live.dialog.PkInviteDialog;
import com.zenroro.club.sv.live.message.RoomMessageController;
import com.zenroro.club.sv.live.message.RoomTopIconView;
import com.zenroro.club.sv.live.roommanager.RoomManagerDialog;
import com.zenroro.club.sv.live.pk.view.PkIntroDialog;
import com.zenroro.club.sv.live.pk.view.RoomPKLayout;
import com.zenroro.club.sv.live.pkinvite.PkInviteManager;
import com.zenroro.club.sv.live.rtc.RtcCallback;
import com.zenroro.club.sv.live.ui.dialogs.FollowRoomDialog;
import com.zenroro.club.sv.live.ui.dialogs.fans.LiveFansRankDialog;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.AudioApplyDialog;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.InviteDialog;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.LinkMicDialog;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.LinkMicState;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.VideoApplyDialog;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.view.AnimData;
import com.zenroro.club.sv.live.ui.live.view.AnimType;
import com.zenroro.club.sv.live.ui.live.view.LiveVipWelcomeView;
import com.zenroro.club.sv.live.ui.live.view.MarqueeTextView;
import com.zenroro.club.sv.live.ui.live.view.RoomInLevelLayout;
import com.zenroro.club.sv.live.view.RoundProgressBar;
import com.zenroro.club.sv.live.view.seat.adapter.AudienceActionListener;
import com.zenroro.club.sv.live.view.seat.view.AudienceDrawerLayout;
import com.zenroro.club.sv.live.view.seat.view.LiveSeatLayout;
import com.zenroro.club.sv.live.view.seat.view.LiveSeatView;
import com.zenroro.club.sv.live.view.seatmenu.SeatMenuItem;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.avchat.call.SnapCallback;
import com.zenroro.club.sv.msg.viewmodel.MsgViewModel;
import com.zenroro.club.sv.live.cache.FilterListener;
import com.zenroro.club.sv.live.cache.UnreadCounts;
import com.zenroro.club.sv.live.cache.NimUnReadManager;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.newhila.ui.room.emoticon.EmoticonDialog;
import com.zenroro.club.sv.newhila.ui.room.manager.RoomTopMenuDialog;
import com.zenroro.club.sv.newhila.ui.room.manager.PlayRuleDialog;
import com.zenroro.club.sv.newhila.ui.room.manager.RoomMoreDialog;
import com.zenroro.club.sv.newhila.ui.room.manager.RoomNoticeEditActivity;
import com.zenroro.club.sv.newhila.ui.room.manager.SeatLockDialog;
import com.zenroro.club.sv.newhila.widget.BottomMenuBlackDialog;
import com.zenroro.club.sv.newhila.widget.CommonDialog.OnDialogClickListener;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.room.state.SeatState;
import com.zenroro.club.sv.room.view.LiveToolWindow;
import com.zenroro.club.sv.room.view.RoomHeartLayout;
import com.zenroro.club.sv.room.view.RoomInputPopup;
import com.zenroro.club.sv.room.view.RoomNoticeView;
import com.zenroro.club.sv.room.view.RoomTouchView;
import com.zenroro.club.sv.room.view.UserTipsDialog;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.room.view.gift.BigGiftPanel;
import com.zenroro.club.sv.room.view.wheelsurf.WheelSurfPopup;
import com.zenroro.club.sv.util.BeanUtils;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.vlive.im.LiveImBottomDrawerLayout;
import com.luck.picture.lib.tools.ToastManage;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.view.SmallGameView;
import com.mz.luckygame.view.callback.ActionCallback;
import com.netease.nim.uikit.bean.ActivityGuide;
import com.netease.nim.uikit.business.session.adapter.ChatBannerAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nimlib.sdk.StatusCode;
import com.youth.banner.listener.OnBannerListener;
import com.zhpan.bannerview.BannerViewPager;

import com.zenroro.club.sv.util.LiveDataBus;
import com.zenroro.club.sv.util.DebugLog;
import game.core.GameSdk;
import net.config.HttpResponseCallback;
import cn.iwgang.simplifyspan.other.SpanClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外显层和其具体的展示样式
 */
public class RoomLayerFragment extends BaseFragment
                               implements View.OnClickListener,
        LivePkView, SpanClickListener, AudienceActionListener, RtcCallback, FilterListener {

    /**
     * Weak reference to the hosting activity, set in initView. Dialogs and popups are built on its
     * get(), and several posted runnables check it for null, finishing or destroyed before they
     * touch any view.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Presenter handed in through setRoomView. When it is still null at initView, the activity is
     * finished and no views are bound. Joining seats, the gift panel state, the IM connection
     * check, tool dialogs and snapshots are all delegated to it.
     */
    private LiveRoomView roomPresenter;

    // 布局
    private View rootView;
    /**
     * Top bar. layoutListener uses its height as the audience drawer's top padding, and
     * getTopLayout returns it to the presenter.
     */
    private View topLayout;

    //直播顶部
    private RelativeLayout masterLayout;
    /**
     * Room touch area. updateRoleViews stops it from moving for the master and lets everyone else
     * move it.
     */
    private RoomTouchView touchView;

    // 左上角布局（主播信息）
    private ImageView masterPhoto;

    /**
     * Shows the master's honor head webp, loaded by showMasterInfo only when the honor carries
     * one.
     */
    private SimpleDraweeView honorWebpView;
    /**
     * Filled from the signbackground argument of showMasterInfo when that is non-empty, and set
     * back to the loading text by resetRoom.
     */
    private TextView masterNickname;
    /**
     * Shows level_name from showMasterInfo and is hidden whenever that value is empty.
     */
    private TextView masterTag;
    /**
     * Shows the cache's hot number, which setOnlineNum posts; it is not the raw online count
     * passed to that method.
     */
    private TextView onlineNumText;
    /**
     * Audience count button. It is visible only to admins and the master, shows
     * onlineUsers.size(), and a tap toggles the audience drawer.
     */
    private TextView topMoreText;
    /**
     * 头部关注
     */
    private View followLayout;
    /**
     * Status animation started in initViews with infinite repeat. onDestroy cancels it only if it
     * is still animating.
     */
    private LottieAnimationView liveStatusLottie;
    /**
     * Shows "ID：" followed by the vip_name2 argument of showMasterInfo, left unchanged when that
     * argument is empty.
     */
    private TextView roomIdText;
    /**
     * Master score badge. showMasterInfo and refreshSeatViews hide it while more than one user
     * broadcasts and show it again otherwise.
     */
    private LinearLayout jqLayout;
    /**
     * Holds the master score text written by updateScore.
     */
    private TextView jqNumber;
    /**
     * Master mic icon. onMicChanged shows it only for fewer than two broadcasters while the master
     * is not muted; onMasterMute and onPkUserJoined hide it.
     */
    ImageView masterMicIcon;

    /**
     * 声音直播展示
     */
    private FrameLayout audioTypeView;
    /**
     * Played when showMasterInfo finds an audio party room, and cancelled and cleared in
     * onDestroy.
     */
    private LottieAnimationView audioLottie;

    /**
     * Scrolling label strip built from the master's tag banners in showMasterInfo; resetRoom
     * clears its views.
     */
    MarqueeTextView userRankView;

    /**
     * Rank countdown row. It is made visible when hostUpTimer starts and hidden when the timer
     * finishes.
     */
    private View hostUpLayout;
    /**
     * Receives the formatted remaining time on each one-second tick of hostUpTimer.
     */
    private TextView hostUpTime;

    //房间贡献榜单入口
    private View fansLayout;
    /**
     * Holds the fans rank score text written by updateScore.
     */
    private TextView fansNumberText;
    /**
     * Contribution rank dialog opened from fansLayout. While it is non-null showFollowDialog stays
     * quiet; showGiftDialog and onDestroy dismiss it and drop its page listener.
     */
    private LiveFansRankDialog fansDialog;

    /**
     * Built in initView and used by refreshUsersTask to order the audience list before it is
     * published.
     */
    private UserSortComparator userComparator;

    //直播间侧滑观众栏布局
    private AudienceDrawerLayout audienceDrawer;

    //PK邀请管理
    PkInviteManager seatInviteHandler;

    // 礼物连接效果
    private RelativeLayout giftProgressLayout;
    /**
     * Combo countdown bar. ProgressTicker reads its max as the start value and lowers its progress
     * every 30 ms.
     */
    private RoundProgressBar giftSendProgress;
    /**
     * Single shared ticker that drives the combo countdown. initViews creates it only when the
     * combo layout is found, and every removeCallbacks for the loop names this instance.
     */
    private ProgressTicker progressTicker;
    /**
     * Shows the combo count as "x" followed by the number passed to showGiftCombo.
     */
    private TextView giftConnNum;
    /**
     * Shows the image of the gift whose combo is counting down.
     */
    private SimpleDraweeView giftSendImage;

    // 右侧IM消息
    private MsgViewModel viewModel;
    /**
     * Chat list view, driven by roomMsgAdapter.
     */
    private RecyclerView msgRecyclerView;
    /**
     * Controller for the chat list. Every chat, gift, win, PK and system line is added through it.
     * Its message list is also walked by refreshMsgButtons and copied into the cache by
     * minimizeRoom. initViews builds it only while it is null, so it outlives a view rebuild.
     */
    private RoomMessageController roomMsgAdapter;

    /**
     * Plain entrance line. onUserEnter shows it and hideRoomInTask hides it 3 seconds later.
     */
    private LinearLayout roomInLayout;
    /**
     * Entrance text, taken from the entrant's from_msg or, when that is empty, from the default
     * new-user string.
     */
    private TextView roomInRoyalMsg;
    private TextView roomInLevel;
    private TextView roomInNickname;
    /**
     * Level banner for entrants with a level colour or a name plate. While it is visible, plain
     * entrance lines are dropped.
     */
    private RoomInLevelLayout roomInLevelLayout;

    // 礼物连接
    private GiftFrameLayout giftLayout1;
    private GiftFrameLayout giftLayout2;
    private GiftFrameLayout giftLayout3;
    /**
     * Combo frame controller over the three frames set in initViews. onGiftMessage hands it one
     * GiftMessage per recipient, and onDestroy releases it.
     */
    private GiftControl giftFrameController;

    //左下，右下礼物展示
    private GiftWinFrameLayout giftWinLayout1;
    private GiftWinFrameLayout giftWinLayout2;
    /**
     * Banner controller over the two win layouts. showGiftWin adds type 1 win items and onMarquee
     * adds type 2 marquee items; onDestroy releases it.
     */
    private GiftWinControl giftWinController;

    /**
     * Heart animation layer; addHeart forwards to it.
     */
    private RoomHeartLayout heartLayout;

    /**
     * Big-gift layer. onGiftMessage passes funny gifts and magic-ball gifts to it,
     * showBigGiftCountdown passes countdowns, and resetRoom and onDestroy reset it.
     */
    private BigGiftPanel bigGiftPanel;

    /**
     * Car entrance animations are queued on this view by showCarEnter.
     */
    private LiveVipWelcomeView vipWelcomeView;

    /**
     * Top icon banner. A tap on an icon of type 1 goes to onRedBagClick and type 3 opens the wheel
     * popup; releaseTimers resets it and setBoxCount writes its count.
     */
    private RoomTopIconView topBannerController;
    /**
     * Activity guide banner, configured once by showGuideBanner and refreshed with new data after
     * that.
     */
    private BannerViewPager guideBanner;
    /**
     * Top tips strip. While it is visible, onTopTips drops any new tips.
     */
    private ViewGroup topTipsLayout;
    /**
     * Decoration shown only for tips of type 3.
     */
    private View topTipsWing;
    private ImageView topTipsBg;
    private TextView topTipsText;
    /**
     * Room bulletin. Its close button calls closeBulletin, it runs in master mode when the room
     * type is 2, and resetRoom hides it.
     */
    private RoomNoticeView noticeView;

    // 底部按钮
    private View bottomLayout;
    private View bottomMsgView;
    private View bottomGiftView;
    private View exitButton;
    private View moreButton;
    private View messageButton;
    private View expressionButton;
    /**
     * Mic toggle. updateRoleViews shows it only to the master or a broadcaster, and its image
     * follows the mute state chosen in onClick, minimizeRoom and onMicSwitch.
     */
    private ImageView offMikeButton;
    /**
     * Unread dot. onFilterChanged toggles it, and a tap on the message button hides it.
     */
    private ImageView noticeNumImage;

    /**
     * Quick-gift slot one. requestFunnyGifts loads its image, and a tap sends gift1.
     */
    private ImageView gift1Image;
    /**
     * Quick-gift slot two. requestFunnyGifts loads its image, and a tap sends gift2.
     */
    private ImageView giftImage2;
    /**
     * Funny-gift image inside the spice bar.
     */
    private ImageView spiceGiftImage;
    /**
     * Opens the gift dialog on its second page after collapsing the motion layout.
     */
    private ImageView giftOtherImage;
    /**
     * Top-three contributor avatars. showRankList loads them only when the rank list holds at
     * least three entries.
     */
    private ImageView rankNo1Image;
    private ImageView rankNo2Image;
    private ImageView rankNo3Image;

    /**
     * Funny-gift bar. A tap sends funnyGift, a long press runs giftLongClickListener, and
     * requestFunnyGifts hides it for the master.
     */
    private ConstraintLayout spiceLayout;
    /**
     * PK panel. It receives PK start, info, team, score, bao and result events, and onPkEnd,
     * onPkReset and onRelease reset it.
     */
    RoomPKLayout pkLayout;

    /**
     * Opens PlayRuleDialog when tapped.
     */
    private View topPlayRuleView;

    /**
     * Rank strip. showRankList shows it for three or more entries and shows roomTitleView instead
     * for fewer.
     */
    private View rankLayout;
    /**
     * Room title. A tap opens the ranking page, the same as rankMoreView.
     */
    private View roomTitleView;
    private View rankNo1Layout;
    private View rankNo2Layout;
    private View rankNo3Layout;
    private View rankMoreView;

    /**
     * Shows the first game's image from showGames. A tap jumps to the first game in the cache's
     * game list.
     */
    private ImageView game1Image;

    //顶部收入View点
    private MotionLayout motionLayout;
    /**
     * True from a long press on the spice bar until the next touch on the room area, which
     * resetLongPress handles.
     */
    public boolean longPressed = false;

    //底部IM独立布局
    private LiveImBottomDrawerLayout imBottomDrawer;

    /**
     * Holds the displayed audience: at most 15 users plus an optional placeholder. Rebuilt only in
     * refreshUsersTask and cleared by clearOnlineUsers.
     */
    private final Vector<RoomUserInfo> onlineUsers = new Vector<>();

    /**
     * Last count passed to setOnlineNum. addPlaceholderUser compares it with 15 to decide whether
     * an overflow entry is added.
     */
    private int onlineNum;
    /**
     * The one user card in use. onUserClick and showUserCardById dismiss it and drop it before
     * showUserCard builds a new one.
     */
    private UserTipsDialog userCardDialog;

    private ChatRoomUserInfoResponse.PartNetInfo partNetInfo;

    /**
     * Main-thread handler, set to null in onDestroy. Callers that check it skip work after
     * destruction; getHandler() recreates it on demand.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private LiveToolWindow roomPopup;
    /**
     * Chat input popup, created on first use by showInput and then reused. canShowDialog treats
     * its open keyboard as a dialog in the way.
     */
    private RoomInputPopup tipPopup;

    /**
     * Time of the last online-count update, used to space updates 500 ms apart.
     */
    private long lastRefreshTime = 0;

    /**
     * Floating game view. onShowSmallGameWindow builds it once and re-adds it to
     * smallGameContainer on each later call; onDestroy drops it.
     */
    private SmallGameView smallGameView;
    /**
     * Movable container for the small game view. onCloseSmallGameWindow empties and hides it.
     */
    private MoveFrameLayout smallGameContainer;

    private Deque<CarInfo> carQueue = new LinkedList<>();
    /**
     * Current gift dialog. createGiftDialog builds a new one on each opening, and onJoinSuccess
     * sets it to null so the next room starts clean.
     */
    private RoomGiftDialog giftDialog;

    private SpiceGiftDialog giftPanel;
    /**
     * Shared throttle for user cards; taps within 1500 ms of the last card are ignored.
     */
    private long lastDialogTime = 0;
    /**
     * Wheel popup. showWheelSurf builds a new one on each call; hideWheelSurf, onWheelSurfBao and
     * canShowDialog look only at the latest one.
     */
    private WheelSurfPopup wheelSurfWindow;
    /**
     * Set once the user asks for a seat and reset on each successful room join. It drives the
     * APPLY chat button state.
     */
    private boolean hasApplied = false;

    /**
     * Seat invitation dialog currently shown by showNextInvite. While it is showing, the next
     * queued invitation waits.
     */
    private PkInviteDialog inviteDialog;

    private GameDialogFragment giftSheet;
    /**
     * Apply or accept dialog built by showApplyDialog. While it is showing, another apply message
     * does not open a second one.
     */
    LinkMicDialog applyDialog;
    private LinkMicDialog invitationDialog;

    /**
     * Room manager dialog, created once by showRoomManagerDialog and reused after that.
     */
    RoomManagerDialog bottomDialog;

    /**
     * Read from the live_gift_tips setting in initViews. While it is false, a long press on the
     * spice bar saves that setting as true.
     */
    public boolean giftTipsShown = false;

    /**
     * Rank countdown, follow prompt and share timers. releaseTimers cancels all three and sets
     * them to null.
     */
    private CountDownTimer hostUpTimer, followTimer, shareTimer;
    /**
     * Length in ms of the current rank countdown. It is set when hostUpTimer starts and set back
     * to 0 when the timer finishes or the room resets.
     */
    private long rankCountdownMs = 0L;
    /**
     * Gift whose sends extend the rank countdown. The first onGiftCountdown call sets it,
     * onGiftMessage compares each gift against it, and resetRoom sets it back to 0.
     */
    private int countdownGiftId = 0;

    /**
     * Gift list from the last successful requestFunnyGifts. The quick-gift slots are picked from
     * it by id or by position.
     */
    private List<Gift> realGifts = new ArrayList<>();
    /**
     * Gifts chosen for the funny bar and the two quick slots. Each stays null until
     * requestFunnyGifts finds or falls back to an entry for it.
     */
    private Gift funnyGift, gift1, gift2;

    /**
     * Cancelled in onDestroy.
     */
    private Timer timer = new Timer();

    /**
     * When the LiveBus channel named after this class emits true and the current user is not
     * broadcasting yet, applies for a seat in this room with seat id "-1".
     */
    private Observer<Boolean> boolObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean toBroadcast) {
            if (toBroadcast && !RoomInfoCache.getInstance()
                    .isBroadCast(UserLoginInfo.getInstance()
                            .getUid() + "")) {
                // Goes through applySeat, so the RECORD_AUDIO check applies. Passing the room id
                // as the first argument means a user whose uid equals the room id only gets the
                // already-on-mic toast.
                RoomLayerFragment.this.applySeat(RoomInfoCache.getInstance()
                                .getRoomid(),
                        "-1");
            }
        }
    };

    /**
     * Requests the online list with sort 0. onRefreshDrawerEvent posts it, either at once or after
     * the rest of the 5-second wait.
     */
    Runnable requestTopUsersTask = new Runnable() {
        @Override
        public void run() {
            requestOnlineUsers(0);
        }
    };
    /**
     * Time of the last online-list request. requestOnlineUsers stamps it and onRefreshDrawerEvent
     * measures its 5-second spacing from it.
     */
    long lastDrawerRefreshTime = 0;

    //计算高度，计算底部
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Pads the drawer by the top and bottom bar heights, so its content sits between the
            // two bars. The heights are known only after layout, which is why this runs in the
            // listener.
            audienceDrawer.setPadding(0, topLayout.getHeight(), 0, bottomLayout.getHeight());
            // The listener removes itself after one pass, so later size changes of the bars do not
            // re-pad the drawer.
            removeLayoutListener();
        }
    };

    /**
     * Saves the gift-tips flag the first time and marks the long press. The next touch on the room
     * area reverses it through resetLongPress.
     */
    View.OnLongClickListener giftLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (!giftTipsShown) {
                UserSession.getInstance()
                        .getSettings()
                        .putBoolean("live_gift_tips", true);
            }
            longPressed = true;
            // Moves the top motion layout to its end state. resetLongPress moves it back on the
            // next touch of the room area.
            motionLayout.transitionToEnd();
            // Returning true consumes the long press, so the bar's click listener does not also
            // send the funny gift.
            return true;
        }
    };

    /**
     * Second main-thread handler. onDestroy also removes all of its callbacks and messages.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing once the activity is finishing or destroyed.
     */
    private Runnable hideRoomInTask = new Runnable() {
        @Override
        public void run() {
            if (activityRef.get() == null || activityRef.get()
                    .isFinishing() || activityRef.get()
                    .isDestroyed()) {
                return;
            }
            // INVISIBLE rather than GONE, so the entrance line keeps its place in the layout.
            roomInLayout.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * False until the room is joined. Online-list requests are ignored while it is false.
     */
    boolean liveActive = false;
    /**
     * Pending seat invitations, shown one at a time by showNextInvite.
     */
    Queue<SystemTipsAttachment> invitationQueue = new LinkedBlockingQueue<>();
    /**
     * Gift recipients ticked in the gift dialog, keyed by uid with the value 1. showGiftDialog
     * clears it each time it builds a new recipient list, and giftCallback refills it.
     */
    Map<String, Integer> mutedUserMap = new HashMap<>();
    /**
     * Working list reused by refreshUsersTask. It is cleared and refilled on each run and is the
     * list object passed on to the audience drawer.
     */
    private Vector<RoomUserInfo> sortedUsers = new Vector<>();

    /**
     * Rebuilds the audience list from the cached top users. It drops the master and the cached
     * copy of the current user, then re-adds the current user's own info unless they are the
     * master or invisible. It sorts, publishes, trims to 15 and appends a placeholder for the
     * overflow. Runs on the main handler through refreshUsers().
     */
    Runnable refreshUsersTask = new Runnable() {
        @Override
        public void run() {
            List<RoomUserInfo> topUserInfos = RoomInfoCache.getInstance()
                    .getTopUserInfos();
            // A missing top list counts as empty, so the list still ends up holding only the
            // current user.
            if (topUserInfos == null) {
                topUserInfos = new ArrayList<>();
            }
            sortedUsers.clear();
            sortedUsers.addAll(topUserInfos);
            // The master's entry is the one whose uid equals the room id. It is removed so the
            // master never appears in the audience list.
            RoomUserInfo master = RoomInfoCache.getInstance()
                    .getTopUserInfoById(RoomInfoCache.getInstance()
                            .getRoomid());
            if (master != null) {
                sortedUsers.remove(master);
            }
            // The current user's entry in the top list is read apart from meInfo, so its score
            // text can be carried over before it is removed.
            RoomUserInfo mBean = RoomInfoCache.getInstance()
                    .getTopUserInfoById(UserLoginInfo.getInstance()
                            .getUid() + "");
            String userScoreFormat = "";
            if (mBean != null) {
                sortedUsers.remove(mBean);

                // Carries the current user's non-empty, non-"0" score text from the top-list entry
                // over to meInfo. Without this, re-adding meInfo would lose the score shown in the
                // list.
                if (!TextUtils.isEmpty(mBean.getUser_score_format()) && !"0"
                        .equals(mBean.getUser_score_format())) {
                    userScoreFormat = mBean.getUser_score_format();
                }
            }
            RoomUserInfo meBean = RoomInfoCache.getInstance()
                    .getMeInfo();
            if (meBean != null) {
                if (!TextUtils.isEmpty(userScoreFormat)) {
                    meBean.setUser_score_format(userScoreFormat);
                }
                // Removed before the conditional add so meInfo appears at most once, even if it
                // was already in the list.
                sortedUsers.remove(meBean);

                // The current user is listed only as a non-master and only when live_invisible is
                // not 1.
                if (!RoomInfoCache.getInstance().isMaster() && meBean.getLive_invisible() != 1) {
                    sortedUsers.add(meBean);
                }
            }

            // A failing sort is caught and logged. The list is then published in its unsorted
            // order rather than not at all.
            try {
                Collections.sort(sortedUsers, userComparator);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onlineUsers receives the full sorted list here; the 15-user cap and the placeholder
            // are applied further down.
            onlineUsers.clear();
            onlineUsers.addAll(sortedUsers);

            // The drawer gets the whole sorted list, without the 15-user cap and without the
            // placeholder entry.
            updateDrawerUsers(sortedUsers);

            // setOnlineNum stores the cache's count in onlineNum before addPlaceholderUser reads
            // it a few steps below.
            setOnlineNum(RoomInfoCache.getInstance()
                    .getOnLineNum());
            // Trims to 15 before the placeholder is appended. The placeholder therefore sits at
            // index 15, after the 15 real users.
            trimOnlineUsers();
            //如果人数超出，就加一个占位数据
            addPlaceholderUser();
            // The count label is not updated here; it is queued through the 500 ms throttle
            // instead.
            scheduleRefreshCount();

            // Drops any further queued copies of this task, so a burst of refreshUsers() calls
            // already handled by this run does not repeat it.
            getHandler().removeCallbacks(this);
        }
    };

    /**
     * Updates the audience count label for admins and the master. It is only posted through
     * scheduleRefreshCount, never called directly.
     */
    private Runnable refreshCountTask = new Runnable() {
        @Override
        public void run() {
            if (activityRef.get() == null || activityRef.get()
                    .isFinishing() || activityRef.get()
                    .isDestroyed()) {
                return;
            }
            // Stamped here so scheduleRefreshCount measures the 500 ms gap from the last actual
            // update.
            lastRefreshTime = System.currentTimeMillis();
            // Only admins and the master see the count. It is onlineUsers.size(), so it includes
            // the placeholder entry when one was appended.
            if (!RoomInfoCache.getInstance()
                    .checkIsAdmin(UserLoginInfo.getInstance()
                            .getUid() + "") && !RoomInfoCache.getInstance()
                    .isMaster()) {
                topMoreText.setVisibility(View.GONE);
            } else {
                topMoreText.setVisibility(View.VISIBLE);
                topMoreText.setText("" + onlineUsers.size());
            }
        }
    };

    /**
     * Shared overflow entry, created on first use by getPlaceholderUser.
     */
    RoomUserInfo placeholderUser = null;

    private Runnable dismissTipsTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Listener for the seat dialogs. showApplyDialog hands it to the apply, accept and invite
     * dialogs, and removeFromSeat calls its onUserRemoved after confirmation.
     */
    SeatStateListener linkMicCallback = new SeatStateListener() {
        @Override
        public void onMessage(String uid) {
            // An empty uid is only logged. The refuse request is still sent with it.
            if (TextUtils.isEmpty(uid)) {
                CrashLogger.getInstance()
                        .log("RoomLayoutfragment", "uid is empty");
            }
            // Sends the refuse request for this uid through onUidTapped.
            onUidTapped(uid);
        }

        // After a successful kick the seat status goes back to NORMAL and the drawer is redrawn.
        // Failures are ignored.
        @Override
        public void onUserRemoved(RoomUserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            LiveRoomApi.removeBroadcastWithCallback(userInfo.getUid(), new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // The seat is marked NORMAL on the local object, so the drawer can be redrawn
                    // without waiting for a new online list.
                    userInfo.setStatus(SeatState.NORMAL.ordinal());
                    audienceDrawer.refreshDrawer();
                }
            });
        }

        @Override
        public void onSeatStateChanged(boolean openMic, boolean openVideo) {
            // Follows the same order as applySeat: the flag and the chat buttons change first,
            // then the application is sent to the master with seat id -1.
            hasApplied = true;
            refreshMsgButtons();
            applyToMaster(openMic, openVideo, "-1");
        }

        @Override
        public void onMuteChanged(boolean audio, boolean video) {
            // Sends the chosen audio and video switches as 1 or 0 for the master's uid. No result
            // is handled.
            LiveRoomApi.acceptMicWithoutCallback(RoomInfoCache.getInstance()
                    .getMasterInfo()
                    .getUid(), audio ? 1 : 0, video ? 1 : 0);
        }

        @Override
        public void onUserSelected(RoomUserInfo userInfo) {
        }

        @Override
        public void onDismiss() {
        }
    };

    /**
     * Tracks ticked recipients by uid, storing 1 for selected. Unticking removes the entry.
     */
    private GiftCallback giftCallback = new GiftCallback() {
        @Override
        public void onData(String uid, boolean selected) {
            if (selected) {
                mutedUserMap.put(uid, 1);
            } else {
                mutedUserMap.remove(uid);
            }
        }

        @Override
        public void onStatus(boolean show) {
        }

        // Outside room type 2, a send from the gift panel starts a combo for its selected gift
        // with count 1.
        @Override
        public void onComplete() {
            if (roomPresenter.getRoomType() != 2 && giftPanel != null && giftPanel.getSelectedGift() != null) {
                showGiftCombo(giftPanel.getSelectedGift(), 1);
            }
        }
    };

    /**
     * Sends status "1" to lock and "0" to unlock the given seat. The toast reports which action
     * was taken; the seats are then drawn again with the locks of the room's online list.
     */
    private void lockSeat(final boolean status, final int seatId) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        params.put("status", status ? "1" : "0");
        params.put("seat_number", seatId + "");
        // Sends the lock or unlock request with the shared user parameters plus room id, status
        // and seat number.
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setLockWheat"), new RequestParams(params), new HttpResponseCallback
                (HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable arg0) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Any result other than 1 shows the server message and stops here, so neither the
                // toast for the action nor the seat redraw happens.
                if (response.getResult() != 1) {
                    UserViewUtils.showToast(response.getMsg());
                    return;
                }
                UserViewUtils.showToast(status ? UserViewUtils.getString(R.string.hila_locked) : getString(R.string.hila_unlocked));
                // Reloads the online list with sort 1. Only when that reload succeeds are the
                // seats drawn again from the cache's broadcaster list.
                LiveRoomApi.getOnlineList(1, new ResultCallback<RoomOnlineListResponse>() {
                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onSuccess(RoomOnlineListResponse online) {
                        // The seats are redrawn only when the host activity is the live activity;
                        // under any other host the reload has no visible effect.
                        if (getActivity() instanceof LiveOnActivity) {
                            ((LiveOnActivity) getActivity()).getPlayerLayout().setSeatUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
                        }
                    }
                });
            }
        });
    }

    /**
     * Skipped while the audience list is empty. Falls back to meInfo when the current user is not
     * in the top list, and returns if neither exists.
     */
    private void updateMyScore(String scoreFormat) {
        if (onlineUsers != null && onlineUsers.size() > 0) {
            RoomUserInfo myInfo = RoomInfoCache.getInstance()
                    .getTopUserInfoById("" + UserLoginInfo.getInstance()
                            .getUid());
            if (myInfo == null) {
                myInfo = RoomInfoCache.getInstance()
                        .getMeInfo();
            }
            if (myInfo == null) {
                return;
            }
            // The new score is written to whichever entry was found, and that entry is then stored
            // as meInfo. refreshUsersTask re-adds meInfo, so the list shows the new score.
            myInfo.setUser_score_format(scoreFormat);
            RoomInfoCache.getInstance()
                    .setMeInfo(myInfo);
            // Skipped once onDestroy has set handler to null, so no refresh is queued after
            // destruction.
            if (handler != null) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUsers();
                    }
                });
            }
        }
    }

    /**
     * Throttles the online-count update to one run per 500 ms. If the last run was at least 500 ms
     * ago it posts now, otherwise it waits 500 ms. Example: last run at t=0 and a call at t=200
     * gives a run at t=700. Removing the pending task first merges a burst into one run.
     */
    private void scheduleRefreshCount() {
        long timeSinceLast = System.currentTimeMillis() - lastRefreshTime;
        getHandler().removeCallbacks(refreshCountTask);
        if (timeSinceLast >= 500) {
            getHandler().post(refreshCountTask);
        } else {
            getHandler().postDelayed(refreshCountTask, 500);
        }
    }

    /**
     * Called by layoutListener itself after its first pass, which keeps the padding a one-time
     * step.
     */
    private void removeLayoutListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Keeps only the first 15 entries of onlineUsers. Example: with 20 entries, indices 19 down to
     * 15 (five users) are collected and removed. Entries with uid "-10001", the placeholder, are
     * never removed here.
     */
    private void trimOnlineUsers() {
        try {
            final List<RoomUserInfo> removedUsers = new ArrayList<>();
            final int size = onlineUsers.size();
            if (size > 15) {
                for (int i = size - 1; i >= 15; i--) {
                    // Null entries past index 15 are left in place, just like the placeholder
                    // entry.
                    if (onlineUsers.get(i) != null && !onlineUsers.get(i).getUid()
                            .equals("-10001")) {
                        removedUsers.add(onlineUsers.get(i));
                    }
                }
                // Removal goes by equality. An object equal to a removed user but sitting in the
                // first 15 would also be removed.
                onlineUsers.removeAll(removedUsers);
            }
        } catch (Exception e) {
            CrashLogger.getInstance()
                    .report(e);
        }
    }

    /**
     * Asks the unread manager to count again. observeUnread calls it on every IM status change.
     */
    private void refreshUnread() {
        NimUnReadManager.getInstance()
                .refresh();
    }

    /**
     * Sends a count of 1 of the given gift to the room, using the cached coin and score, and
     * starts a combo for it at once without waiting for the send result.
     */
    private void sendGift(Gift gift) {
        GiftSender.getInstance()
                .sendGift(RoomInfoCache.getInstance().getChatRoomid(), RoomInfoCache.getInstance().getRoomid(), gift, 1, false,
                        RoomInfoCache.getInstance().getMyCoin(), RoomInfoCache.getInstance().getMyScore());
        showGiftCombo(gift, 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateRoleViews() {
        boolean isBroad = RoomInfoCache.getInstance()
                .isBroadCast(UserLoginInfo.getInstance()
                        .getUid() + "");
        boolean isMaster = RoomInfoCache.getInstance()
                .isMaster();
        boolean isAdmin = RoomInfoCache.getInstance()
                .checkIsAdmin(UserLoginInfo.getInstance()
                        .getUid() + "");
        // The master and broadcasters get a fixed touch area, chat lines that do not react to
        // taps, and the mic button.
        if (isMaster || isBroad) {
            touchView.setCanMove(false);
            roomMsgAdapter.setClickable(false);
            offMikeButton.setVisibility(View.VISIBLE);
            if (RoomInfoCache.getInstance()
                    .isSelfGuest(String.valueOf(UserLoginInfo.getInstance()
                            .getUid()))) {
                RoomInfoCache.getInstance()
                        .isLiveHouse();
            }
        } else {
            updateSeatButtons(true);
            // The more button is hidden for non-broadcasters here, but the admin check right below
            // decides its final state.
            moreButton.setVisibility(View.INVISIBLE);
            touchView.setCanMove(true);
            offMikeButton.setVisibility(View.GONE);
        }
        // Runs after the role branch, so an admin who is not broadcasting still ends up with the
        // more button.
        if (isMaster || isAdmin) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }

        // A broadcaster who is not the master gets movement back, which overrides the
        // setCanMove(false) of the first branch.
        if (!isMaster) {
            touchView.setCanMove(true);
        }
        // Only a broadcaster who is not the master has the follow button made visible here.
        if (!isMaster && isBroad) {
            followLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 送礼物连连看
     */
    private void showGiftCombo(final Gift gift, int num) {
        // Only a type 0 gift with a positive count starts the bar. Example: a gift of type 0 sent
        // once shows "x1" and a full bar. Any other call ends the combo, but only when the bar has
        // already run down to 0.
        if (gift != null && gift.getType() == 0 && num > 0) { // 普通礼物，进度条送礼
            giftSendImage.setImageURI(gift.getGiftUrl());
            giftConnNum.setText("x" + num);
            giftProgressLayout.setVisibility(View.VISIBLE);
            // Removed before reposting so only one countdown loop runs at a time.
            getHandler().removeCallbacks(progressTicker);
            // Sets the ticker back to the bar's max, so the countdown starts from full again.
            progressTicker.reset(giftSendProgress.getMax());
            giftSendProgress.setProgress(giftSendProgress.getMax());
            getHandler().post(progressTicker);
            // A tap on the bar while it runs fills it again. When giftDialog has a selected gift,
            // only its recipients are refreshed; when there is no giftDialog but a giftPanel
            // exists, only its seats are refreshed.
            giftProgressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressTicker.reset(giftSendProgress.getMax());
                    giftSendProgress.setProgress(giftSendProgress.getMax());
                    if (giftDialog != null) {
                        if (giftDialog.getSelectedGift() != null) {
                            giftDialog.setUsers(RoomInfoCache.getInstance()
                                    .getRoomBoradCastUser());
                            return;
                        }
                    } else if (giftPanel != null) {
                        giftPanel.updateSeats(RoomInfoCache.getInstance()
                                .getRoomBoradCastUser());
                        return;
                    }
                    // Reached when giftDialog exists without a selected gift, or when neither
                    // panel exists. Then the same gift is sent again with a count of 1.
                    sendGift(gift);
                }
            });
        } else if (giftSendProgress.getProgress() == 0) {
            if (handler != null) {
                getHandler().removeCallbacks(progressTicker);
            }
            giftProgressLayout.setVisibility(View.INVISIBLE);
            if (giftDialog != null) {
                giftDialog.setSelectedGift(null);
            }
            if (giftPanel != null) {
                giftPanel.setSelectedGift(null);
            }
        }
    }

    /**
     * Registers the one-shot layout listener on the root view. initViews calls it before any view
     * is looked up.
     */
    private void addLayoutListener(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * When more than 15 people are online, appends one placeholder whose score is the number not
     * shown. Example: 40 online gives a placeholder score of 25.
     */
    private void addPlaceholderUser() {
        if (onlineNum > 15) {
            BaseRoomUserInfo placeHolderInfo = getPlaceholderUser();
            placeHolderInfo.setScore(onlineNum - 15);
            // The instance comes from getPlaceholderUser, which builds a RoomUserInfo, so the cast
            // holds. The same object is appended on every refresh.
            onlineUsers.add((RoomUserInfo) placeHolderInfo);
        }
    }

    //点击关注按钮弹框
    private void showFollowDialog() {
        // Skipped while the fans dialog exists, while the small game window shows, when the
        // fragment is detached, or when canShowDialog() reports another dialog or drawer open.
        if (fansDialog == null && (smallGameView == null || smallGameView.getParent() == null) && isAdded()) {
            if (!canShowDialog()) {
                return;
            }
            // The dialog shows the room's avatar and nickname. Its follow action goes through
            // followRoom.
            new FollowRoomDialog(activityRef.get(), RoomInfoCache.getInstance()
                    .getAppface(), RoomInfoCache.getInstance()
                    .getNickname(), view -> followRoom()).show();
            // Clearing the start time and saving now starts the next 24-hour wait for this room.
            RoomInfoCache.getInstance()
                    .setFollowRoomDialogStartTime(0);

            UserLoginInfo.getInstance()
                    .getSpUtils()
                    .put("room_follow_uid_pre_" + RoomInfoCache.getInstance()
                            .getRoomid(), TimeUtil.currentTimeMillis());
        }
    }

    /**
     * Asks the server to close this room's bulletin. A result other than 1 or a network failure
     * only shows a toast.
     */
    private void closeBulletin() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/bulletin/closeBulletin"), new RequestParams(params), new HttpResponseCallback(
                HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable arg0) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() != 1) {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private void handleLeaveBroadcast() {
    }

    /**
     * Types 1, 2 and 3 choose the background, and only type 3 shows the wing. Other types keep the
     * previous images. The tips are scheduled to end after 3 seconds.
     */
    private void showTopTips(int type, String text) {
        topTipsLayout.setVisibility(View.VISIBLE);
        if (type == 1) {
            topTipsWing.setVisibility(View.GONE);
            topTipsBg.setImageResource(R.drawable.room_in_energy_bg);
        } else if (type == 2) {
            topTipsWing.setVisibility(View.GONE);
            topTipsBg.setImageResource(R.drawable.room_in_zuanshi_bg);
        } else if (type == 3) {
            topTipsWing.setVisibility(View.VISIBLE);
            topTipsBg.setImageResource(R.drawable.room_in_zhizun_bg);
        }
        topTipsText.setText(text);
        // Removing and reposting the task keeps one pending copy and restarts the 3-second window.
        getHandler().removeCallbacks(dismissTipsTask);
        getHandler().postDelayed(dismissTipsTask, 3000);
    }

    /**
     * Builds the manager dialog once, with the live-house flag of that moment, and reuses it
     * later. A dialog that is already showing is left alone.
     */
    private void showRoomManagerDialog() {
        if (bottomDialog == null) {
            bottomDialog = new RoomManagerDialog(activityRef.get(), false, RoomInfoCache.getInstance()
                    .isLiveHouse());
        }
        if (bottomDialog.isShowing()) {
            return;
        }
        bottomDialog.setRoomId(RoomInfoCache.getInstance()
                .getRoomid());
        // Shown at the bottom of the window, and closed by back or by a touch outside.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Tracks the apply attempt as "audio" or "video" with "1" for success and "2" for failure.
     * Audio takes precedence when both are set.
     */
    private void applyLinkMic(String roomid, String liveUid, String API, boolean typeAudio, boolean typeVideo) {
        requestLinkMic(roomid, liveUid, API, typeAudio, typeVideo, new ResultCallback<HttpBaseResponse>() {
            @Override
            public void onError(String message) {
                String tag;
                if (typeAudio) {
                    tag = "audio";
                    Analytics.trackEvent("Party_room_join_room", tag, "2");
                } else if (typeVideo) {
                    tag = "video";
                    Analytics.trackEvent("Party_room_join_room", tag, "2");
                }
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                updateSeatButtons(false);

                // On success the server's message is shown as a toast, and the seat buttons are
                // updated before it.
                UserViewUtils.showToast(response.getMsg());
                String tag;
                if (typeAudio) {
                    tag = "audio";
                    Analytics.trackEvent("Party_room_join_room", tag, "1");
                } else if (typeVideo) {
                    tag = "video";
                    Analytics.trackEvent("Party_room_join_room", tag, "1");
                }
            }
        });
    }

    /**
     * Gives the drawer the activity's fragment manager on each call, then opens or closes it.
     */
    private void showImDrawer() {
        imBottomDrawer.init(getActivity().getSupportFragmentManager());
        imBottomDrawer.toggle();
    }

    /**
     * hasApplied is set before the request, so it stays set even if the request fails. The
     * callback runs only for a non-null response with result 1. Transport failures only toast the
     * message.
     */
    private void requestLinkMic(String roomid, String liveuid, String apiKey, boolean openMic, boolean openVideo,
                                final ResultCallback<HttpBaseResponse> callback) {
        hasApplied = true;
        LiveRoomApi.inviteToMic(roomid, liveuid, apiKey, openMic, openVideo, new ResultCallback<HttpBaseResponse>() {
            @Override
            public void onError(String message) {
                UserViewUtils.showToast(message);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A null callback still sends the request; only the result is dropped.
                if (callback == null) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response.getResult() != 1) {
                    return;
                }
                callback.onSuccess(response);
            }
        });
    }

    /**
     * The mystery flag defaults to 0 when the tag is missing or not an Integer; the failed cast is
     * caught.
     */
    private void onUserNameClick(TextView tv, String uid) {
        int mystery = 0;
        try {
            mystery = (Integer) tv.getTag(R.id.span_tag_mystery);
        } catch (Exception e) {

        }
        // The nickname comes from the cached top list and stays empty when the user is not in it.
        RoomUserInfo info = findTopUser(uid);
        String nickname = "";
        if (info != null) {
            nickname = info.getNickname();
        }
        // Opens the user card as a non-audio tap, with the mystery flag read from the tag.
        onUserClick(false, uid, nickname, mystery);
    }

    private void onRedBagClick() {
    }

    /**
     * Cancels the three countdown timers, removes the count, combo and tips tasks, and stops and
     * releases RingtoneManager. Called from both resetRoom and onDestroy.
     */
    private void releaseTimers() {
        if (hostUpTimer != null) {
            hostUpTimer.cancel();
            hostUpTimer = null;
        }
        if (followTimer != null) {
            followTimer.cancel();
            followTimer = null;
        }
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        if (handler != null) {
            getHandler().removeCallbacks(refreshCountTask);
            if (progressTicker != null) {
                getHandler().removeCallbacks(progressTicker);
            }
            getHandler().removeCallbacks(dismissTipsTask);
        }

        // Stops and releases ringtone playback together with the timers.
        RingtoneManager.getInstance()
                .stopAndRelease();

        if (topBannerController != null) {
            topBannerController.reset();
        }
    }

    /**
     * Builds the nine seat entries for the seat-lock dialog: seat 99 first, then seats 1 to 8.
     * Each entry takes the avatar of the broadcaster holding that seat, and is locked when the
     * room's lock ids list its seat.
     */
    private List<SeatMenuItem> buildSeatItems() {
        List<RoomUserInfo> roomBoradCastUser = RoomInfoCache.getInstance()
                .getRoomBoradCastUser();
        ArrayMap<Integer, RoomUserInfo> seatMap = new ArrayMap<>();
        // Keyed by seat number. If two broadcasters report the same seat, the later one wins.
        for (RoomUserInfo userInfo : roomBoradCastUser) {
            seatMap.put(userInfo.getSetter(), userInfo);
        }
        List<SeatMenuItem> items = new ArrayList<>();
        String lockIds = RoomInfoCache.getInstance().getLockIds();
        for (int i = 0; i < 9; i++) {
            SeatMenuItem item = new SeatMenuItem();
            if (i == 0) {
                item.setSeat(99);
                if (seatMap.get(99) != null) {
                    item.setAvatar(seatMap.get(99).getAppface());
                }
            } else {
                item.setSeat(i);
                if (seatMap.get(i) != null) {
                    item.setAvatar(seatMap.get(i).getAppface());
                }
            }
            // lockIds is a comma-separated list of seats. A null value leaves every seat unlocked.
            // Example: "3,5" marks seats 3 and 5 as locked and leaves seat 99 unlocked.
            item.setLocked(lockIds != null && LiveSeatLayout.containsItem(lockIds.split(","), "" + item.getSeat()));
            items.add(item);
        }
        return items;
    }

    /**
     * Loads the wallet and writes the coin balance to both the user session and the room cache,
     * where sendGift reads it. Failures and results other than 1 change nothing.
     */
    private void requestWallet() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"), new RequestParams(params), new HttpResponseCallback(CoinResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    CoinResponse coinResponse = (CoinResponse) response;
                    if (coinResponse.getData() != null) {
                        UserSession.getInstance()
                                .setCoin(coinResponse.getData()
                                        .getCoin());
                        RoomInfoCache.getInstance()
                                .setMyCoin(coinResponse.getData()
                                        .getCoin());
                    }
                }
            }
        });
    }

    //用户卡片弹窗
    private void showUserCard(String uid, UserTipsResponse.UserTipsInfo info, boolean nickNameToAt) {
        // Passes 1 only when the user's honor has a card webp.
        int hasLocalWebp = 0;
        if (info.getHonor() != null && info.getHonor()
                .getCard() != null && !TextUtils.isEmpty(info.getHonor()
                .getCard()
                .getWebp())) {
            hasLocalWebp = 1;
        }
        // A new card dialog is built on every call; callers dismiss the previous one first.
        userCardDialog = new UserTipsDialog(
                activityRef.get(),
                hasLocalWebp,
                this::onMessage, nickNameToAt);
        userCardDialog.setCancelable(true);
        userCardDialog.setCanceledOnTouchOutside(true);
        // Card actions go to the presenter, and gift taps on the card come back to this fragment.
        userCardDialog.setActionListener(roomPresenter);
        userCardDialog.setGiftListener(this);
        userCardDialog.updateUser(uid, info);
        userCardDialog.show();
    }

    /**
     * The three quick-gift slots take gifts 329, 328 and 330 from the server list. When an id is
     * missing they fall back to positions 1, 0 and 2 respectively, each only if the list is long
     * enough. Example: a two-gift list with none of those ids gives the funny slot entry 1 and
     * slot one entry 0, and leaves slot two unset.
     */
    private void requestFunnyGifts() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/funnyGiftList"), new RequestParams(params), new HttpResponseCallback(GetGiftListResponse
                .class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    GetGiftListResponse giftListResponse = (GetGiftListResponse) response;
                    if (giftListResponse.getData() != null &&
                            giftListResponse.getData()
                                    .getReal_gift() != null) {
                        // The whole server list is kept in realGifts. The three slots are then
                        // picked from it.
                        realGifts = giftListResponse.getData()
                                .getReal_gift();
                        boolean findFunnyGift = false;
                        boolean findGift328 = false;
                        boolean findGift330 = false;
                        // All three ids are checked in the same pass over the list. If an id
                        // appears twice, the later entry wins.
                        for (int i = 0; i < realGifts.size(); i++) {
                            if (realGifts.get(i)
                                    .getGiftid() == 329) {
                                funnyGift = realGifts.get(i);
                                ImageLoader.loadDefaultImage(spiceGiftImage, funnyGift.getGiftUrl());
                                findFunnyGift = true;
                            }
                            if (realGifts.get(i)
                                    .getGiftid() == 328) {
                                gift1 = realGifts.get(i);
                                ImageLoader.loadDefaultImage(gift1Image, gift1.getGiftUrl());
                                findGift328 = true;
                            }
                            if (realGifts.get(i)
                                    .getGiftid() == 330) {
                                gift2 = realGifts.get(i);
                                ImageLoader.loadDefaultImage(giftImage2, gift2.getGiftUrl());
                                findGift330 = true;
                            }
                        }
                        if (!findFunnyGift && realGifts.size() >= 2) {
                            funnyGift = realGifts.get(1);
                            ImageLoader.loadDefaultImage(spiceGiftImage, funnyGift.getGiftUrl());
                        }
                        if (!findGift328 && realGifts.size() >= 2) {
                            gift1 = realGifts.get(0);
                            ImageLoader.loadDefaultImage(gift1Image, gift1.getGiftUrl());
                        }
                        if (!findGift330 && realGifts.size() >= 3) {
                            gift2 = realGifts.get(2);
                            ImageLoader.loadDefaultImage(giftImage2, gift2.getGiftUrl());
                        }
                        // The room master never sees the funny-gift bar.
                        if (RoomInfoCache.getInstance()
                                .isMaster()) {
                            // Hiding happens only after the slots are filled, so the master still
                            // has the gifts loaded even though the bar is gone.
                            spiceLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Plays the push-down-in animation on a view and makes it visible both when the animation
     * starts and when it ends. A missing animation resource is reported instead of being thrown.
     */
    private void playPushDownIn(View target) {
        try {
            Animation animation = AnimationUtils.loadAnimation(activityRef.get(), R.anim.push_down_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation anim) {
                    target.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation anim) {
                }

                @Override
                public void onAnimationStart(Animation anim) {
                    target.setVisibility(View.VISIBLE);
                }
            });
            target.startAnimation(animation);
        } catch (Resources.NotFoundException e) {
            CrashLogger.getInstance()
                    .report(e);
        }
    }

    /**
     * Offers the follow dialog at most once every 24 hours per room. The time is stored under
     * "room_follow_uid_pre_" plus the room id. The dialog appears 3 minutes after the first visit
     * in that window, and the start time is kept in RoomInfoCache.
     */
    private void checkFollowTip() {
        long timemillis = TimeUtil.currentTimeMillis();
        // Read from a per-room key and 0 when nothing was saved yet. Example: a first visit gives
        // now minus 0, which passes the 24-hour check.
        long followStartTimeStamp = (Long) UserLoginInfo.getInstance()
                .getSpUtils()
                .get("room_follow_uid_pre_" + RoomInfoCache.getInstance()
                        .getRoomid(), 0L);

        if (timemillis - followStartTimeStamp > 24 * 60 * 60 * 1000L) {
            long duration = 3 * 60 * 1000L;
            long followStartTime = RoomInfoCache.getInstance()
                    .getFollowRoomDialogStartTime();
            // With a start time already recorded, only the remainder is waited. Example: started
            // 60 s ago gives a 120 s timer. At 3 minutes or more the dialog shows immediately.
            if (followStartTime > 0) {
                long delta = timemillis - followStartTime;
                if (delta >= 3 * 60 * 1000L) {
                    showFollowDialog();
                    return;
                }
                duration = 3 * 60 * 1000L - delta;
            } else {
                RoomInfoCache.getInstance()
                        .setFollowRoomDialogStartTime(timemillis);
            }
            // Any running follow timer is cancelled before a new one starts, so at most one is
            // pending.
            if (followTimer != null) {
                followTimer.cancel();
                followTimer = null;
            }
            // Ticks are ignored; only the finish of the timer shows the dialog.
            followTimer = new CountDownTimer(duration, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    showFollowDialog();
                }
            };
            followTimer.start();
        }
    }

    /**
     * After 5 minutes in the room, saves "room_share_show" as false. initView only starts this
     * timer while that flag is still true, its default.
     */
    private void startShareTimer() {
        if (shareTimer == null) {
            shareTimer = new CountDownTimer(5 * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    UserLoginInfo.getInstance()
                            .getSpUtils()
                            .put("room_share_show", Boolean.FALSE);
                }
            };
        }
        // start() is also called when the timer already exists, which restarts the 5-minute
        // period.
        shareTimer.start();
    }

    /**
     * Loads a user's card data from the server for this room, stores a copy in the room cache, and
     * opens the card.
     */
    private void requestUserTips(final String uid, final boolean nickNameToAt) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        params.put("tuid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/user_tips"), new RequestParams(params), new HttpResponseCallback(UserTipsResponse
                .class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Results other than 1, or a response without user info, show nothing.
                if (response.getResult() == 1) {
                    UserTipsResponse userIntroResponse = (UserTipsResponse) response;
                    if (userIntroResponse.getData() != null && userIntroResponse.getData()
                            .getUserinfo() != null) {
                        UserTipsResponse.UserTipsInfo tipsInfo = userIntroResponse.getData()
                                .getUserinfo();
                        // Copy failures are ignored; the card is still shown from the server data.
                        RoomUserInfo roomUserInfo = new RoomUserInfo();
                        try {
                            BeanUtils.copyFields(tipsInfo, roomUserInfo);
                            RoomInfoCache.getInstance()
                                    .addUser(roomUserInfo);
                        } catch (Throwable throwable) {
                        }
                        showUserCard(uid, tipsInfo, nickNameToAt);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                DebugLog.log(error.toString());
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }
        });
    }

    private void onSeatRefresh(int seatNum) {
    }

    /**
     * Stops the countdown, empties the bar and hides the combo. It returns early when the bar view
     * was never found.
     */
    private void resetGiftCombo() {
        if (handler != null) {
            getHandler().removeCallbacks(progressTicker);
        }
        if (giftSendProgress == null) {
            return;
        }
        giftSendProgress.setProgress(0);
        giftProgressLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on every touch of the room area. It acts only after a long press and returns the motion
     * layout to its start state.
     */
    private void resetLongPress() {
        if (longPressed) {
            longPressed = false;
            motionLayout.transitionToStart();
        }
    }

    /**
     * Posts the drawer update so it runs after the current main-thread work. The list object is
     * passed on, not copied.
     */
    private void updateDrawerUsers(List<RoomUserInfo> roomUserInfos) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                audienceDrawer.updateRoleAndAudience(roomUserInfos);
            }
        });
    }

    /**
     * Registers this fragment with the unread manager; as a FilterListener it receives counts in
     * onFilterChanged. It also counts again on every IM status change while the fragment is alive.
     */
    private void observeUnread() {
        NimUnReadManager.getInstance()
                .register(this, true);
        viewModel.getStatusLiveData()
                .observe(this, new Observer<StatusCode>() {
                    @Override
                    public void onChanged(StatusCode code) {
                        refreshUnread();
                    }
                });
    }

    /**
     * A new dialog is built on every opening. On dismissal the bottom bar slides back in and,
     * outside room type 2, the selected gift starts a combo.
     */
    private void createGiftDialog(int type) {
        giftDialog = new RoomGiftDialog(activityRef.get(), type, roomPresenter);
        giftDialog.setCallback(giftCallback);
        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Tells the presenter the panel closed before the bottom bar slides back in.
                roomPresenter.onGiftPanelClosed(true);
                playPushDownIn(bottomLayout);
                if (roomPresenter.getRoomType() != 2 && giftDialog.getSelectedGift() != null) {
                    showGiftCombo(giftDialog.getSelectedGift(), giftDialog.getGiftNum());
                }
            }
        });
        // Gifts start loading as soon as the dialog is built, before it is shown.
        giftDialog.loadGifts();
    }

    /**
     * Looks up every view, wires click and touch listeners, builds the gift controllers and the
     * top banner, and applies the role-based visibility. It then starts the wallet and funny-gift
     * requests. initView calls it once, after the presenter check.
     */
    private void initViews(View rootView) {
        this.rootView = rootView;
        // Registered before any lookup. It fires after the first layout, when topLayout and
        // bottomLayout, found below, have their heights.
        addLayoutListener(rootView);
        //直播间顶部
        topLayout = rootView.findViewById(R.id.room_top_layout);
        masterLayout = rootView.findViewById(R.id.live_master_layout);
        touchView = rootView.findViewById(R.id.room_touch_layout);
        smallGameContainer = rootView.findViewById(R.id.game_small_view);
        motionLayout = rootView.findViewById(R.id.room_motion_layout);
        gift1Image = rootView.findViewById(R.id.room_gift_1);
        giftImage2 = rootView.findViewById(R.id.room_gift_2);
        giftOtherImage = rootView.findViewById(R.id.room_gift_other);
        spiceLayout = rootView.findViewById(R.id.cl_spice_layout);
        pkLayout = rootView.findViewById(R.id.room_pk_layout);
        spiceGiftImage = rootView.findViewById(R.id.live_spice_gift);
        rankNo1Image = rootView.findViewById(R.id.room_rank_no1);
        rankNo2Image = rootView.findViewById(R.id.room_rank_no2);
        rankNo3Image = rootView.findViewById(R.id.room_rank_no3);
        rankLayout = rootView.findViewById(R.id.room_rank_layout);
        roomTitleView = rootView.findViewById(R.id.room_t);
        rankNo1Layout = rootView.findViewById(R.id.room_rank_no1_layout);
        rankNo2Layout = rootView.findViewById(R.id.room_rank_no2_layout);
        rankNo3Layout = rootView.findViewById(R.id.room_rank_no3_layout);
        rankMoreView = rootView.findViewById(R.id.room_rank_more);

        topPlayRuleView = rootView.findViewById(R.id.live_top_playrule);
        game1Image = rootView.findViewById(R.id.game1);

        // These views and the ones registered below are handled by this fragment's onClick, by
        // view id.
        game1Image.setOnClickListener(this);
        topPlayRuleView.setOnClickListener(this);

        rankNo1Layout.setOnClickListener(this);
        rankNo2Layout.setOnClickListener(this);
        rankNo3Layout.setOnClickListener(this);

        roomTitleView.setOnClickListener(this);
        rankMoreView.setOnClickListener(this);

        // Any touch on the room area ends a long-press state. Returning false lets the touch go on
        // to other handlers.
        rootView.findViewById(R.id.room_touch).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetLongPress();
                return false;
            }
        });
        // Sends the funny gift straight away, without opening the gift dialog.
        spiceLayout.setOnClickListener(view -> {
            Analytics.trackEvent("Party_room_funny_gift");
            sendGift(funnyGift);
        });
        spiceLayout.setOnLongClickListener(giftLongClickListener);
        gift1Image.setOnClickListener(this);
        giftImage2.setOnClickListener(this);
        giftOtherImage.setOnClickListener(this);
        hostUpLayout = rootView.findViewById(R.id.host_up_layout);
        hostUpTime = rootView.findViewById(R.id.tv_host_up_time);
        fansLayout = rootView.findViewById(R.id.live_fans_layout);

        // A new rank dialog is built on each tap. Keeping it in fansDialog lets showGiftDialog and
        // onDestroy close it later.
        fansLayout.setOnClickListener(view -> {
            Analytics.trackEvent("Party_room_rank_contributor");
            fansDialog = new LiveFansRankDialog(RoomInfoCache.getInstance()
                    .getFansRankList());
            fansDialog.setPageSelectedListener(new ChatFragmentCallback(this));
            fansDialog.show(getChildFragmentManager(), "dialog");
        });
        fansNumberText = rootView.findViewById(R.id.fans_number);
        userRankView = rootView.findViewById(R.id.user_rank);
        audioTypeView = rootView.findViewById(R.id.audio_type_view);
        audioLottie = rootView.findViewById(R.id.audio_lot);

        touchView.setListener(roomPresenter, this);
        //房间信息展示
        masterPhoto = rootView.findViewById(R.id.live_master_photo);
        honorWebpView = rootView.findViewById(R.id.webp_pre);
        masterNickname = rootView.findViewById(R.id.live_master_nickname);
        roomIdText = rootView.findViewById(R.id.live_roomid);
        masterTag = rootView.findViewById(R.id.live_master_tag);
        onlineNumText = rootView.findViewById(R.id.live_online_num);
        followLayout = rootView.findViewById(R.id.livefollow);
        liveStatusLottie = rootView.findViewById(R.id.lottie_live_status);
        liveStatusLottie.setAnimation(R.raw.parting_lot_oringe);
        liveStatusLottie.setRepeatCount(LottieDrawable.INFINITE);
        liveStatusLottie.playAnimation();
        //人数展示
        topMoreText = rootView.findViewById(R.id.top_more);
        topMoreText.setOnClickListener(this);

        // Initial visibility of the count. refreshCountTask and onRefreshOnlineCountEvent apply
        // the same admin-or-master rule again later.
        if (!RoomInfoCache.getInstance()
                .checkIsAdmin(UserLoginInfo.getInstance()
                        .getUid() + "") && !RoomInfoCache.getInstance()
                .isMaster()) {
            topMoreText.setVisibility(View.GONE);
        } else {
            topMoreText.setVisibility(View.VISIBLE);
        }

        //im
        imBottomDrawer = rootView.findViewById(R.id.live_im_bottom_layout);
        audienceDrawer = rootView.findViewById(R.id.seat_drawer_end_layout);
        // A touch-down outside the top count closes the open audience drawer. A touch-down on the
        // count is left alone so its own click can toggle the drawer; closing it here first would
        // make that click reopen it. The touch is never consumed.
        audienceDrawer.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (isTouchInView(topMoreText, event.getRawX(), event.getRawY())) {
                                return false;
                            }
                            if (audienceDrawer.isDrawerOpened()) {
                                audienceDrawer.toggleDrawer();
                            }
                        }
                        return false;
                    }
                });
        // While the IM drawer is open, a touch-down closes it and is consumed so it does not reach
        // views underneath.
        imBottomDrawer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && imBottomDrawer.isOpen()) {
                imBottomDrawer.toggle();
                return true;
            }
            return false;
        });
        audienceDrawer.setEventCallBack(this);
        //静音处理
        masterMicIcon = rootView.findViewById(R.id.master_mic);
        jqLayout = rootView.findViewById(R.id.live_jq_layout);
        jqNumber = rootView.findViewById(R.id.master_jqnumber);
        masterPhoto.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        jqLayout.setOnClickListener(this);

        //动态排麦
        seatInviteHandler = new PkInviteManager(rootView, activityRef);
        //送礼成功连连看
        giftProgressLayout = rootView.findViewById(R.id.gift_conn_progress_layout);
        giftSendProgress = rootView.findViewById(R.id.gift_send_progress);
        giftSendImage = rootView.findViewById(R.id.gift_send_conn_img);
        giftConnNum = rootView.findViewById(R.id.gift_conn_num);
        if (giftProgressLayout != null) {
            progressTicker = new ProgressTicker();
        }
        msgRecyclerView = rootView.findViewById(R.id.room_msg_list_view);
        // Built only while it is null, so an existing chat controller is kept when the view is
        // created again.
        if (roomMsgAdapter == null) {
            roomMsgAdapter = new RoomMessageController(activityRef, msgRecyclerView, this, this);
        }
        roomMsgAdapter.enableAutoScroll();
        //进场提示
        roomInLayout = rootView.findViewById(R.id.room_in_layout);
        roomInRoyalMsg = rootView.findViewById(R.id.room_in_royal_msg);
        roomInLevel = rootView.findViewById(R.id.room_in_level);
        roomInNickname = rootView.findViewById(R.id.room_in_nickname);
        // Hidden until the first entrant arrives in onUserEnter.
        roomInLayout.setVisibility(View.INVISIBLE);
        roomInLevelLayout = rootView.findViewById(R.id.room_in_level_layout);
        //礼物样式
        giftLayout1 = rootView.findViewById(R.id.im_gift_layout1);
        giftLayout2 = rootView.findViewById(R.id.im_gift_layout2);
        giftLayout3 = rootView.findViewById(R.id.im_gift_layout3);
        giftFrameController = new GiftControl(getActivity());
        giftFrameController.setLayouts(giftLayout1, giftLayout2, giftLayout3);
        //底部礼物展示流水
        giftWinLayout1 = rootView.findViewById(R.id.im_gift_win_layout1);
        giftWinLayout1.setGiftBg(1);
        giftWinLayout2 = rootView.findViewById(R.id.im_gift_win_layout2);
        giftWinLayout2.setGiftBg(2);
        giftWinController = new GiftWinControl(getActivity());
        giftWinController.setLayouts(giftWinLayout1, giftWinLayout2);
        heartLayout = rootView.findViewById(R.id.room_heart_layout);
        bigGiftPanel = rootView.findViewById(R.id.big_gift_panel);
        vipWelcomeView = rootView.findViewById(R.id.live_vip_wel_view);

        //直播间顶部展示icon
        topBannerController = new RoomTopIconView(this, new OnBannerListener() {
            @Override
            public void OnBannerClick(Object item, int position) {
                RoomTopIcon roomTopIcon = (RoomTopIcon) item;
                switch (roomTopIcon.getType()) {
                    case 1:
                        onRedBagClick();
                        break;
                    case 3:
                        showWheelSurf();
                        break;
                    default:
                        break;
                }
            }
        });
        topBannerController.onViewStubInflated((ViewStub) rootView.findViewById(R.id.live_top_icon_banner), rootView);

        guideBanner = rootView.findViewById(R.id.live_guide_banner);

        topTipsLayout = rootView.findViewById(R.id.room_in_top_tips_layout);
        topTipsWing = rootView.findViewById(R.id.room_in_top_tips_chibang);
        topTipsBg = rootView.findViewById(R.id.room_in_top_tips_bg);
        topTipsText = rootView.findViewById(R.id.room_in_top_tips_text_view);
        noticeView = rootView.findViewById(R.id.room_notice_view);
        // Room type 2 puts the notice view in master mode. The same room type also keeps gift
        // dialogs from starting a combo.
        noticeView.setIsMaster(roomPresenter.getRoomType() == 2);
        noticeView.setCloseListener(view -> closeBulletin());
        //底部展示布局
        bottomLayout = rootView.findViewById(R.id.live_bottom_layout);
        bottomMsgView = rootView.findViewById(R.id.live_btm_msg);
        bottomGiftView = rootView.findViewById(R.id.live_btm_gift);
        exitButton = rootView.findViewById(R.id.live_btm_exit);
        moreButton = rootView.findViewById(R.id.live_btm_more);
        expressionButton = rootView.findViewById(R.id.btn_expression);
        offMikeButton = rootView.findViewById(R.id.btn_offmike);
        messageButton = rootView.findViewById(R.id.btn_mes);
        noticeNumImage = rootView.findViewById(R.id.iv_live_notice_num);
        bottomMsgView.setOnClickListener(this);
        bottomGiftView.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        expressionButton.setOnClickListener(this);
        offMikeButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        // Applies the role visibility once the bottom buttons have been looked up.
        updateRoleViews();

        requestWallet();
        requestFunnyGifts();
        audienceDrawer.setRoomLayerFragment(this);
        UserSession.getInstance()
                .getSettings()
                .getBoolean("live_click_tool", false);
        giftTipsShown = UserSession.getInstance()
                .getSettings()
                .getBoolean("live_gift_tips", false);
    }

    /**
     * Hit-tests raw screen coordinates against the view's on-screen bounds, including the edges.
     * The view's measured size is used, and a null view never matches.
     */
    private boolean isTouchInView(View targetView, float curRawX, float curRawY) {
        if (targetView == null) {
            return false;
        }

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();

        return curRawY >= top && curRawY <= bottom && curRawX >= left && curRawX <= right;
    }

    /**
     * Fills the master bar from room data. Empty appface, signbackground, honor webp or vip_name2
     * leave the previous image or text in place; only the tag is hidden when its value is empty.
     */
    @Override
    public void showMasterInfo(String appface, String signbackground, RoomHonor honor,
                               List<ChatRoomUserInfoResponse.TagBanner> labels, String vip_name2, String level_name) {
        if (RoomInfoCache.getInstance()
                .isAudioParty()) {
            audioTypeView.setVisibility(View.VISIBLE);
            audioLottie.playAnimation();
        } else {
            audioTypeView.setVisibility(View.GONE);
        }
        // Only the titles go to the marquee. The full labels list stays in the click listener, so
        // a tap can read that banner's jump target.
        if (labels != null && labels.size() > 0) {
            List<String> labels2 = new ArrayList<>();
            for (ChatRoomUserInfoResponse.TagBanner tagBanner : labels) {
                labels2.add(tagBanner.getTitle());
            }
            userRankView.setData(labels2, new MarqueeTextView.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (labels != null) {
                        // position indexes labels in the same order the titles were added, so item
                        // i jumps with banner i's uri type and parameter.
                        ChatRoomUserInfoResponse.TagBanner item = labels.get(position);
                        if (item != null) {
                            Navigator.dispatchJump(new WeakReference<>((Context) activityRef.get()), item.getUri_type(), item.getUri_param());
                        }
                    }
                }
            });
            userRankView.setVisibility(View.VISIBLE);
        } else {
            userRankView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(appface)) {
            ImageLoader.loadCircleImage(masterPhoto, appface);
        }
        if (honor != null && honor.getHead() != null && !TextUtils.isEmpty(honor.getHead()
                .getWebp())) {
            UserViewUtils.loadAvatar(honorWebpView, honor.getHead()
                    .getWebp());
        }
        if (!TextUtils.isEmpty(signbackground)) {
            masterNickname.setText(signbackground);
        }
        if (!TextUtils.isEmpty(vip_name2)) {
            roomIdText.setText("ID：" + vip_name2);
        }
        if (!TextUtils.isEmpty(level_name)) {
            masterTag.setVisibility(View.VISIBLE);
            masterTag.setText(level_name);
        } else {
            masterTag.setVisibility(View.GONE);
        }

        // The master score badge shows only while at most one user broadcasts. refreshSeatViews
        // applies the same rule.
        if (RoomInfoCache.getInstance()
                .getRoomBoradCastUser() != null && RoomInfoCache.getInstance()
                .getRoomBoradCastUser()
                .size() > 1) {
            if (jqLayout.getVisibility() == View.VISIBLE) {
                jqLayout.setVisibility(View.GONE);
            }
        } else {
            if (jqLayout.getVisibility() == View.GONE) {
                jqLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Invites a user to mic with audio on and video off, passing tag as the API key. It goes
     * through requestLinkMic, which also sets hasApplied.
     */
    @Override
    public void inviteUser(RoomUserInfo userInfo, String tag, ResultCallback<HttpBaseResponse> callback) {
        if (userInfo == null) {
            return;
        }
        requestLinkMic(RoomInfoCache.getInstance()
                        .getRoomid(),
                userInfo.getUid() + "", tag, true, false, callback);
        DebugLog.log("InviteLive");
    }

    @Override
    public View getTopLayout() {
        return topLayout;
    }

    /**
     * @param msgCenterUnReadCounts （未读点）
     */
    @Override
    public void onFilterChanged(UnreadCounts msgCenterUnReadCounts) {
        if (msgCenterUnReadCounts.getUnReadNum() > 0) {
            noticeNumImage.setVisibility(View.VISIBLE);
        } else {
            noticeNumImage.setVisibility(View.GONE);
        }
    }

    /**
     * Tip spans keep their action in the uid tag. Tags other than the three handled ones are
     * ignored.
     */
    @Override
    public void onTipClick(TextView tv) {
        String clickType = (String) tv.getTag(R.id.span_tag_uid);
        if (!TextUtils.isEmpty(clickType)) {
            switch (clickType) {
                case "unit_wheel_surf_award":
                    showWheelSurf();
                    break;
                case "unit_pk_intro":
                    PkIntroDialog pkIntroDialog = new PkIntroDialog(activityRef.get());
                    pkIntroDialog.show();
                    break;
                case "unit_luck_game_award":
                    roomPresenter.showEntry(LuckGameKind.LuckNum);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideWheelSurf() {
        if (wheelSurfWindow != null && wheelSurfWindow.isShowing()) {
            wheelSurfWindow.dismiss();
        }
    }

    /**
     * Refreshes an open wheel popup, posts the event text into chat, and shows the gift's icon
     * with its countdown on the top banner. A null event, as resetRoom sends, does nothing.
     */
    @Override
    public void onWheelSurfBao(ChatRoomUserInfoResponse.WheelSurfBao data) {
        if (data != null) {
            if (wheelSurfWindow != null && wheelSurfWindow.isShowing()) {
                wheelSurfWindow.refresh();
            }
            String bannerMsg = data.getMsg();
            if (!TextUtils.isEmpty(bannerMsg)) {
                addSimpleMessage(ChatMessageType.WheelSurfBao, "0", null, bannerMsg);
            }
            String img = DomainConfig.getGiftImageUrl(data.getGiftid());
            topBannerController.showIconWithUrl(data.getCountdown(), img);
        }
    }

    /**
     * Passes the opened bao to the PK panel as a toast and posts its text to chat. A null bao or a
     * missing PK panel skips both.
     */
    @Override
    public void onPkBaoOpen(RoomPKBao bao) {
        if (pkLayout != null && bao != null) {
            pkLayout.onPkBaoToast(bao);
            String bannerMsg = bao.getContent();
            if (!TextUtils.isEmpty(bannerMsg)) {
                addSimpleMessage(ChatMessageType.PKMsg, "", "", bannerMsg);
            }
        }
    }

    @Override
    public void onBackgrounds(List<String> backgrounds) {
    }

    /**
     * Stores the new top list before refreshing so refreshUsersTask reads it. Null lists are
     * ignored.
     */
    @Override
    public synchronized void onOnlineUsers(List<RoomUserInfo> userInfos, boolean shouldRefresh, final int type) {
        if (userInfos == null) {
            return;
        }
        RoomInfoCache.getInstance()
                .setTopUserInfos(userInfos);
        refreshUsers();
        // Stamped before the posted refresh runs, so that run's scheduleRefreshCount sees a gap
        // under 500 ms and updates the count label 500 ms later.
        lastRefreshTime = System.currentTimeMillis();
        onOnlineListLoaded(type, false);
    }

    /**
     * With an empty top list, a non-master's own info is added so they still appear.
     */
    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo info) {
        if (info != null && info.getTops() != null) {
            List<RoomUserInfo> tops = info.getTops();
            if (tops.size() <= 0 && RoomInfoCache.getInstance()
                    .getMeInfo() != null && !RoomInfoCache.getInstance()
                    .isMaster()) {
                tops.add(RoomInfoCache.getInstance()
                        .getMeInfo());
            }
            refreshUsers();
        }
    }

    @Override
    public void onGameShow() {
    }

    /**
     * The rank strip needs at least three entries to fill the top-three avatars. With fewer, the
     * room title shows instead.
     */
    @Override
    public void showRankList(List<RoomRankBean> list) {
        if (list != null && list.size() > 2) {
            rankLayout.setVisibility(View.VISIBLE);
            roomTitleView.setVisibility(View.GONE);
            // Cached before the post, so the posted avatar load reads the same list.
            RoomInfoCache.getInstance()
                    .addRankList(list);
            // The avatars load on a later main-thread pass, which checks the cached list size
            // again before reading entries 0 to 2.
            getHandler().post(() -> {
                if (RoomInfoCache.getInstance()
                        .getRoomRankList() != null && RoomInfoCache.getInstance()
                        .getRoomRankList()
                        .size() > 2) {
                    ImageLoader.loadCircleImage(rankNo1Image, RoomInfoCache.getInstance()
                            .getRoomRankList()
                            .get(0)
                            .getAppface());
                    ImageLoader.loadCircleImage(rankNo2Image, RoomInfoCache.getInstance()
                            .getRoomRankList()
                            .get(1)
                            .getAppface());
                    ImageLoader.loadCircleImage(rankNo3Image, RoomInfoCache.getInstance()
                            .getRoomRankList()
                            .get(2)
                            .getAppface());
                }
            });
        } else {
            rankLayout.setVisibility(View.GONE);
            roomTitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 礼物跑道
     */
    @Override
    public void onMarquee(MarqueeMessage.MarqueeContent item) {
        if (handler != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    RichMessage tip = new RichMessage();
                    // Localizes the text with its parameter list, renders it as HTML and keeps
                    // only the plain text.
                    tip.setContent(android.text.Html.fromHtml(BaseRoomMsg.localizationMsg(item.getText(), item.getText_list())).toString());
                    // The gift id must be numeric, because Integer.parseInt throws inside the
                    // posted run for any other text. The item is added as type 2.
                    giftWinController.addItem(new GiftWinItem(2, item.getGiftid(), "", DomainConfig.getGiftImageUrl(Integer.parseInt(item.getGiftid())), item
                            .getAppface(), System.currentTimeMillis(), item.getSenduid(), Collections.singletonList(tip)));
                }
            });
        }
    }

    @Override
    public void onGameHide() {
    }

    /**
     * The master's own entrance is not announced. A plain entrant (no level colour and no name
     * plate) is skipped while the level banner shows. Otherwise the line appears for 3 seconds.
     * Entrants with a level or name plate use the level banner and hide the plain line.
     */
    @Override
    public void onUserEnter(String uid, ChatRoomUserInfoResponse.ChatBaseRoomInfo bean) {
        if (bean == null) {
            return;
        }
        if (uid.equals(RoomInfoCache.getInstance()
                .getRoomid())) {
            return;
        }
        if (TextUtils.isEmpty(bean.getLevelBgColor())
                && (bean.getUser_honor() == null || bean.getUser_honor().getName_plade() == null)) {
            if (roomInLevelLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            roomInLevelLayout.setVisibility(View.INVISIBLE);
            roomInLevel.setVisibility(View.GONE);
            roomInLayout.setVisibility(View.VISIBLE);
            roomInNickname.setText(bean.getNickname());
            if (!TextUtils.isEmpty(bean.getFrom_msg())) {
                roomInRoyalMsg.setText(bean.getFrom_msg());
            } else {
                roomInRoyalMsg.setText(UserViewUtils.getString(R.string.live_new_user_enter_room));
            }
            // Each new entrant restarts the 3-second hide timer, so the line stays up for 3
            // seconds after the latest one.
            roomInLayout.removeCallbacks(hideRoomInTask);
            roomInLayout.postDelayed(hideRoomInTask, 3000);
        } else {
            roomInLevelLayout.showUserInfo(bean);
            roomInLayout.removeCallbacks(hideRoomInTask);
            roomInLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chat links are recognised by the span uid tag. The APPLY, INVITE and FollowMaster links use
     * the message type ordinal followed by "_guid". Any other tag is treated as a user id unless
     * the span is the task-sign span.
     */
    @Override
    public void onMessageClick(TextView tv, cn.iwgang.simplifyspan.customspan.CustomClickableSpan spanInfo) {
        String clickType = (String) tv.getTag(R.id.span_tag_uid);
        if (!TextUtils.isEmpty(clickType)) {
            if (clickType.equalsIgnoreCase(ChatMessageType.APPLY.ordinal() + "_guid")) {
                // A second tap on the apply link after applying does nothing.
                if (hasApplied) {
                    return;
                }
                Analytics.trackEvent("Party_room_join_apply", "click", "2");
                applySeat(RoomInfoCache.getInstance()
                        .getRoomid(), "-1");
                return;
            }
            if (clickType.equalsIgnoreCase(ChatMessageType.INVITE.ordinal() + "_guid")) {
                // With 6 or more broadcasters the invite link only shows a room-full toast and the
                // drawer stays closed.
                if (RoomInfoCache.getInstance()
                        .getRoomBoradCastUser() != null && RoomInfoCache.getInstance()
                        .getRoomBoradCastUser()
                        .size() >= 6) {
                    UserViewUtils.showToast(getString(R.string.live_room_full));
                    Log.d("flag_zan1001", "000");
                    return;
                }
                audienceDrawer.toggleDrawer();
                return;
            }
            if (clickType.equalsIgnoreCase(ChatMessageType.FollowMaster.ordinal() + "_guid")) {
                // Following again is skipped once the room is followed.
                if (RoomInfoCache.getInstance()
                        .getFollowed() > 0) {
                    return;
                }
                followRoom();
                return;
            }
            switch (clickType) {
                case "unit_share":
                case "unit_pk_intro":
                    break;
                case "unit_red_bag_get":
                    onRedBagClick();
                    break;
                case "unit_wheel_surf_bao":
                case "unit_wheel_surf_award":
                    showWheelSurf();
                    break;
                case "unit_luck_game_award":
                    roomPresenter.showEntry(LuckGameKind.LuckNum);
                    break;
                default:
                    if (spanInfo.getTag() != null) {
                        String spanTag = spanInfo.getTag()
                                .toString();
                        if (!TextUtils.isEmpty(spanTag) && spanTag.equals("span_task_sign")) {
                            onTaskSignClick();
                            return;
                        }
                    }
                    // Any other tag is taken as a uid and opens that user's card, reading the
                    // mystery flag from the view.
                    onUserNameClick(tv, clickType);
                    break;
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_layer, container, false);
    }

    @Override
    public void onPkResult(RoomPKResult result) {
        // Passes the result to the PK panel and posts its text to chat when there is any. A null
        // result or a missing panel skips both.
        if (pkLayout != null && result != null) {
            pkLayout.onPkResult(result);
            if (!TextUtils.isEmpty(result.getContent())) {
                addSimpleMessage(ChatMessageType.PKMsg, "", "", result.getContent());
            }
        }
    }

    /**
     * setRoomView must be called before the view is created. Without a presenter the activity is
     * finished and no views are set up.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered before any view is bound. onDestroyView unregisters it.
        EventBus.getDefault()
                .register(this);

        super.onViewCreated(view, savedInstanceState);

        // Dialogs and guards here use this weak reference, so a finished or destroyed activity is
        // detected rather than held.
        activityRef = new WeakReference<>(getActivity());
        if (roomPresenter == null) {
            activityRef.get()
                    .finish();
            return;
        }
        userComparator = new UserSortComparator();
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        initViews(view);
        bottomGiftView.setVisibility(View.VISIBLE);
        // The presenter receives this view only after every view is bound, so its callbacks find
        // them set.
        roomPresenter.setLayerView(this);

        if ((Boolean) UserLoginInfo.getInstance()
                .getSpUtils()
                .get("room_share_show", Boolean.TRUE)) {
            startShareTimer();
        }
        imBottomDrawer.refresh();
    }

    /**
     * Ignored until onJoinSuccess sets liveActive. resetRoom clears it again, so no list is
     * requested between rooms.
     */
    public void requestOnlineUsers(int roomOnlineSort) {
        if (!liveActive) {
            return;
        }
        if (roomPresenter != null) {
            // Stamped before the request so onRefreshDrawerEvent can hold back further requests
            // for 5 seconds.
            lastDrawerRefreshTime = System.currentTimeMillis();
            roomPresenter.requestOnlineUsers(roomOnlineSort);
        }
    }

    /**
     * Stored in the cache for showApplyDialog, which reads chat_apply_type to choose the dialog.
     */
    @Override
    public void onChatConfig(ChatConfig config) {
        RoomInfoCache.getInstance()
                .setChatConfig(config);
    }

    @Override
    public void onTipLongClick(TextView tv) {
        String clickType = (String) tv.getTag(R.id.span_tag_uid);
        if (!TextUtils.isEmpty(clickType)) {
            switch (clickType) {
                default:
                    break;
            }
        }
    }

    /**
     * The banner is configured only the first time, while it has no adapter. Later calls just pass
     * the new data.
     */
    @Override
    public void showGuideBanner(List<ActivityGuide> data) {
        if (data != null && data.size() > 0) {
            guideBanner.setVisibility(View.VISIBLE);
            if (guideBanner.getAdapter() == null) {
                BannerViewPager vp = guideBanner;
                // Auto-scrolls every 5 seconds with 800 ms transitions.
                vp.setInterval(5000);
                vp.setAutoPlay(true);
                vp.setScrollDuration(800);
                vp.setAdapter(new ChatBannerAdapter(new ChatBannerAdapter.BannerEventCallBack() {
                    @Override
                    public void onEvent() {
                        showWheelSurf();
                    }

                    @Override
                    public void showLuckNumGame() {
                        if (LuckGameConfig.getInstance()
                                .isOpen()) {
                            Analytics.trackEvent("Lucky_number_game_show", "click", "dialog");
                            roomPresenter.showEntry(LuckGameKind.LuckNum);
                        }
                    }
                }));
                vp.setIndicatorStyle(0);
                vp.setIndicatorSliderColor(UserViewUtils.getColorRes(getActivity(), R.color.white_alpha_50), UserViewUtils.getColorRes(getActivity(), R.color.white));
                vp.setIndicatorSliderRadius(ScreenUtil.dip2px(3));
                vp.setIndicatorSliderGap(ScreenUtil.dip2px(2));
                vp.showIndicator(true);
                vp.create(data);
                guideBanner.setLifecycleRegistry(getLifecycle());
            } else {
                guideBanner.refreshData(data);
            }
        } else {
            guideBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the room as followed in the cache, hides the follow button through setFollowState(1),
     * and switches the FollowMaster chat buttons to their followed label.
     */
    void onFollowSuccess() {
        RoomInfoCache.getInstance()
                .setFollowed(1);
        UserViewUtils.showToast(getString(R.string.follow_success));
        setFollowState(1);
        refreshMsgButtons();
    }

    @Override
    public void onPartNetInfo(ChatRoomUserInfoResponse.PartNetInfo partNetInfo) {
        this.partNetInfo = partNetInfo;
    }

    /**
     * Stores the state in the cache. Entering PK also turns off the chat list's auto height, and
     * onPkEnd turns it back on.
     */
    public void setRoomState(RoomState roomState) {
        RoomInfoCache.getInstance()
                .setRoomState(roomState);

        switch (roomState) {
            case PK:
                if (roomMsgAdapter != null) {
                    roomMsgAdapter.setAutoHeight(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A first call only records the gift id and, when time is left, repeats itself as a normal
     * call. Normal calls for that gift replace the countdown with a new timer. Example: a first
     * call for gift 7 with 60000 ms starts a one-minute countdown for gift 7.
     */
    @Override
    public void onGiftCountdown(boolean firstCome, int giftId, long leftTime) {
        if (firstCome) {
            countdownGiftId = giftId;
            if (leftTime > 0) {
                onGiftCountdown(false, giftId, leftTime);
            }
            return;
        }
        // Calls for any other gift id, or with no time left, leave the current countdown
        // unchanged.
        if (giftId == countdownGiftId && leftTime > 0) {
            rankCountdownMs = leftTime;
            if (hostUpTimer != null) {
                hostUpTimer.cancel();
                hostUpTimer = null;
            }
            // Ticks once a second to rewrite the remaining time; the finish hides the row and sets
            // the length back to 0.
            hostUpTimer = new CountDownTimer(rankCountdownMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    StringBuilder builder = new StringBuilder();
                    hostUpTime.setText(TimeUtil.getRankCountDown(millisUntilFinished, builder));
                }

                @Override
                public void onFinish() {
                    if (hostUpTimer != null) {
                        hostUpTimer.cancel();
                        hostUpTimer = null;
                    }
                    hostUpLayout.setVisibility(View.GONE);
                    rankCountdownMs = 0;
                }
            };
            hostUpTimer.start();
            hostUpLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addChatMessage(ChatMessageType type, String uid, String nickname, String appface, int level, int costlevel, int rcostlevel, int sex, String message, RoomHonor honor, int mystery, int giftid, String giftNum, int giftNum2) {
        // Builds one chat line from the sender's fields. The honor, when present, adds the bubble,
        // badge, nickname colour and room decoration.
        RoomMsgBean roomMsgBean = new RoomMsgBean();
        if (honor != null && honor.getParty_bubble() != null) {
            roomMsgBean.setProductsBean(honor.getParty_bubble());
        }
        roomMsgBean.setType(type);
        roomMsgBean.setUid(uid);
        roomMsgBean.setNickname(nickname);
        roomMsgBean.setAppface(appface);
        roomMsgBean.setMsg(message);
        roomMsgBean.setLevel(level);
        roomMsgBean.setCostlevel(costlevel);
        roomMsgBean.setRcostlevel(rcostlevel);
        roomMsgBean.setMystery(mystery);
        if (honor != null) {
            if (honor.getU() != null) {
                roomMsgBean.setHonor(honor.getU());
            }
            roomMsgBean.setNicknameColor(honor.getColor());
            roomMsgBean.setRoom(honor.getRoom());
        }
        roomMsgBean.setSex(sex);
        roomMsgAdapter.addMessage(roomMsgBean);
    }

    /**
     * Shows queued seat invitations one at a time. It does nothing while one is showing or when
     * the activity is gone. After each dismissal the next one follows one second later.
     */
    void showNextInvite() {
        if (activityRef.get() != null && !activityRef.get()
                .isFinishing() && !activityRef.get()
                .isDestroyed()) {
            if (inviteDialog != null && inviteDialog.isShowing()) {
                return;
            }
            SystemTipsAttachment entity = invitationQueue.poll();
            if (entity == null) {
                return;
            }
            // Built on the application's current activity rather than on activityRef.
            inviteDialog = new PkInviteDialog(LoveClubApplication.currentActivity, this);
            inviteDialog.showInvite(entity);
            inviteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNextInvite();
                        }
                    }, 1000);
                }
            });
            inviteDialog.show();
        }
    }

    @Override
    public void onPkStartMessage(CustomSysRoomMessage message) {
        addSystemMessage(ChatMessageType.PKStart, message);
    }

    //点击昵称时候弹框
    @Override
    public void showInput(final String nickname) {
        if (tipPopup == null) {
            tipPopup = new RoomInputPopup(activityRef.get(), roomPresenter);
        }
        if (!tipPopup.isShowing()) {
            // Anchored at the bottom of the master bar with the given nickname; the message button
            // passes null.
            tipPopup.showAt(masterLayout, Gravity.BOTTOM, 0, 0, nickname);
        }
    }

    /**
     * Posts one main-thread pass that applies the master badge rule, updates the master and fans
     * score labels from the master info, and applies the role views again. Skipped once onDestroy
     * has set handler to null.
     */
    void refreshSeatViews() {
        if (handler == null) {
            return;
        }

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                List<RoomUserInfo> roomBoradCastUser = RoomInfoCache.getInstance()
                        .getRoomBoradCastUser();
                if (roomBoradCastUser != null && RoomInfoCache.getInstance()
                        .getRoomBoradCastUser()
                        .size() > 1) {
                    if (jqLayout.getVisibility() == View.VISIBLE) {
                        jqLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (jqLayout.getVisibility() == View.GONE) {
                        jqLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (RoomInfoCache.getInstance()
                        .getMasterInfo() != null) {
                    // With a null user only the two score labels are updated; the top list is left
                    // alone.
                    updateScore(null, RoomInfoCache.getInstance()
                                    .getMasterInfo()
                                    .getScore_format(),
                            RoomInfoCache.getInstance()
                                    .getMasterInfo()
                                    .getFans_rank_score_format());
                }
                updateRoleViews();
            }
        });
    }

    @Override
    public void onRoomReady() {
    }

    @Override
    public void onLeaveBroadcast() {
        handleLeaveBroadcast();
    }

    /**
     * Messages from the master route cmd 32 to the apply dialog and cmd 40 to the PK invite
     * handler. From others, cmd 32 with inviteType 1 is queued as a dialog, any other inviteType
     * joins the seat directly, and cmd 40 goes to the PK invite handler.
     */
    @Override
    public void onInviteMessage(SystemTipsAttachment bean) {
        Log.e("RoomLayoutfragment", "showInviteDialog: ---" + bean.toString());
        if (RoomInfoCache.getInstance()
                .getMasterInfo() != null && bean.getUid()
                .equalsIgnoreCase(RoomInfoCache.getInstance()
                        .getMasterInfo()
                        .getUid())) {
            if (bean.getTipsType() == 32) {
                showApplyDialog(bean);
            } else if (bean.getTipsType() == 40) {
                //PK弹窗
                seatInviteHandler.showInvite(bean);
            }
        } else {
            if (bean.getTipsType() == 32) {
                if (bean.getInviteAuth() == 1) {
                    // Queued, so several invitations that arrive together are shown one after
                    // another.
                    invitationQueue.add(bean);
                    showNextInvite();
                } else {
                    acceptApplication(bean.getUid());
                }
            } else if (bean.getTipsType() == 40) {
                seatInviteHandler.showInvite(bean);
            }
        }
    }

    @Override
    public void onPkGift(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData sendGiftReponse) {
        if (pkLayout != null) {
            pkLayout.addGiftToQueue(sendGiftReponse);
        }
    }

    /**
     * Sends one emoticon to the room and its chat room through the emoticon endpoint. A result
     * other than 1 or a network failure only shows a toast.
     */
    public void sendEmoticon(String id) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        params.put("giftId", id);
        params.put("giftNum", "1");
        params.put("chatRoomid", RoomInfoCache.getInstance()
                .getChatRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/emoticon/send"), new RequestParams(params), new HttpResponseCallback(
                HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() != 1) {
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable arg0) {
                UserViewUtils.showToast(getResources().getString(R.string.fail_to_net));
                super.onFailure(arg0);
            }
        });
    }

    @Override
    public void onFollowClick(RoomUserInfo roomUserInfo) {
        followRoom();
    }

    /**
     * Posts a red-hit event with status 0, which onRedHitEvent turns into a counter decrease, then
     * joins the user to a seat with both flags true.
     */
    @Override
    public void acceptApplication(String uid) {
        EventBus.getDefault()
                .post(new EventBusEntity.RedHitEvent(0));
        roomPresenter.joinSeat(RoomInfoCache.getInstance()
                .getRoomid(), uid, true, true);
    }

    /**
     * Enters the PK state before the start prompt is shown.
     */
    @Override
    public void onPkInvite(RoomPKStartResponse.RoomPKStartData data, DismissListener listener) {
        setRoomState(RoomState.PK);
        seatInviteHandler.showStart(data, listener);
    }

    @Override
    public void onPkReset() {
        pkLayout.reset();
    }

    /**
     * Full screen hides the bottom bar and tells the chat list; leaving it shows the bar again and
     * tells the list.
     */
    public void setFullScreenMode(boolean show) {
        if (show) {
            if (roomMsgAdapter != null) {
                roomMsgAdapter.setFullScreen(true);
            }
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (roomMsgAdapter != null) {
                roomMsgAdapter.setFullScreen(false);
            }
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves full screen and posts the join text to chat when there is any.
     */
    @Override
    public void onPkUserJoin(RoomPKStartResponse.RoomUserJoinInfo bean) {
        setFullScreenMode(false);
        String bannerMsg = bean.getContent();
        if (!TextUtils.isEmpty(bannerMsg)) {
            addSimpleMessage(ChatMessageType.PKStart, "", "", bannerMsg);
        }
    }

    /**
     * A uid equal to the current user's only shows an "already on mic" toast. Otherwise
     * RECORD_AUDIO is checked first, and only after it is granted is the application marked and
     * sent.
     */
    @Override
    public void applySeat(String leaveLocationUid, String seatId) {
        if (("" + UserLoginInfo.getInstance()
                .getUid()).equalsIgnoreCase(leaveLocationUid)) {//防止点击自己的头像，邀请自己上麦
            UserViewUtils.showToast(getString(R.string.hila_already_on_the_wheat));
            return;
        }
        Analytics.trackEvent("analy_party_apply", "ok");
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Marked before the request so the APPLY chat buttons switch to their applied
                // state right away.
                hasApplied = true;
                refreshMsgButtons();
                applyToMaster(true, false, seatId);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermission) {
                // A denied permission opens the default settings prompt and sends no application.
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activityRef.get(), requestCode).show();
            }
        }).checkPermission(activityRef.get(), 100, "android.permission.RECORD_AUDIO");
    }

    /**
     * Resets the PK panel, clears the status animation and releases the images of the gift slots.
     */
    @Override
    public void onRelease() {
        pkLayout.reset();
        ImageView statusView = liveStatusLottie;
        if (statusView != null) {
            statusView.clearAnimation();
            liveStatusLottie.clearAnimation();
        }
        ImageLoader.clearImage(gift1Image);
        ImageLoader.clearImage(giftImage2);
        ImageLoader.clearImage(spiceGiftImage);
        ImageLoader.clearImage(giftOtherImage);
    }

    /**
     * An already followed room runs the success path without a request.
     */
    public void followRoom() {
        if (RoomInfoCache.getInstance()
                .getFollowed() > 0) {
            UserViewUtils.showToast(UserViewUtils.getString(R.string.follow_success));
            onFollowSuccess();
            return;
        }
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The room id serves as the uid to follow, as well as the room parameter.
        params.put("follow_uid", RoomInfoCache.getInstance()
                .getRoomid());
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse
                .class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    onFollowSuccess();
                    return;
                }
                UserViewUtils.showToast(response.getMsg());
            }
        });
    }

    /**
     * Must be called before initView runs, or the activity is finished there.
     */
    public void setRoomView(LiveRoomView roomView) {
        this.roomPresenter = roomView;
    }

    /**
     * Builds one chat line from a system message. The honor supplies only the badge and the bubble
     * here, not the colour or room decoration.
     */
    public void addSystemMessage(ChatMessageType type, CustomSysRoomMessage message) {
        RoomMsgBean roomMsgBean = new RoomMsgBean();
        roomMsgBean.setType(type);
        roomMsgBean.setUid(message.getUid());
        roomMsgBean.setNickname(message.getNickname());
        roomMsgBean.setMsg(message.getMsg());
        roomMsgBean.setCostlevel(message.getCostlevel());
        roomMsgBean.setRcostlevel(message.getRcostlevel());
        roomMsgBean.setSex(message.getSex());
        roomMsgBean.setLevel(message.getLever());
        if (message.getHonor() != null) {
            roomMsgBean.setHonor(message.getHonor().getU());
            if (message.getHonor().getParty_bubble() != null) {
                roomMsgBean.setProductsBean(message.getHonor().getParty_bubble());
            }
        }
        roomMsgAdapter.addMessage(roomMsgBean);
    }

    /**
     * Sends the refuse request for the given user in this room. Success is silent and failure
     * shows a network toast.
     */
    @Override
    public void onUidTapped(String uid) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", uid);
        params.put("roomid", RoomInfoCache.getInstance()
                .getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/refuse"), new RequestParams(params), new HttpResponseCallback(
                HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable arg0) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
            }
        });
    }

    @Override
    public void onMessageLongClick(TextView textView, cn.iwgang.simplifyspan.customspan.CustomClickableSpan spanInfo) {
        // A long press on a nickname opens the input with that nickname. Task-sign spans and lines
        // without a nickname tag do nothing.
        if (spanInfo.getTag() != null) {
            String spanTag = spanInfo.getTag()
                    .toString();
            if (!TextUtils.isEmpty(spanTag) && spanTag.equals("span_task_sign")) {
                return;
            }
        }
        String tag = (String) textView.getTag(R.id.span_tag_nickname);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        showInput(tag);
    }

    public void showEvent(final EventNewResponse.EventData data) {
    }

    @Override
    public void removeFromSeat(RoomUserInfo userInfo) {
        // Asks for confirmation first; only the confirm button runs the kick through
        // linkMicCallback.onUserRemoved.
        CommonDialog dialog = new CommonDialog(activityRef.get());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(UserViewUtils.getString(R.string.live_audicence_remove_user));
        dialog.setNegativeButton(UserViewUtils.getString(R.string.cancel), view -> dialog.dismiss());
        dialog.setPositiveButton(UserViewUtils.getString(R.string.confirm), view -> {
            if (linkMicCallback != null) {
                linkMicCallback.onUserRemoved(userInfo);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The server message is toasted only to the user who was added.
     */
    @Override
    public void onPkUserJoined(RoomPKStartResponse.RoomUserJoinInfo bean) {
        setFullScreenMode(false);
        String bannerMsg = bean.getMsg();
        if (!TextUtils.isEmpty(bannerMsg) && bean.getAdduid()
                .equals(String.valueOf(UserLoginInfo.getInstance()
                        .getUid()))) {
            UserViewUtils.showToast(bannerMsg);
        }
        if (roomMsgAdapter != null) {
            roomMsgAdapter.setAutoHeight(false);
        }
        // Once a PK user joins, the master's solo mic icon is hidden.
        if (masterMicIcon.getVisibility() == View.VISIBLE) {
            masterMicIcon.setVisibility(View.GONE);
        }
        refreshSeatViews();
    }

    @Override
    public void onSeatGiftClick(RoomUserInfo roomUserInfo, int initiateMicroId, int leaveMicroId) {
        // Opens the gift dialog for the tapped seat's user, with default page 0 and mode 1.
        showGiftDialog(true, roomUserInfo, 0, 1);
    }

    @Override
    public void showBigGiftCountdown(String giftId, int count, long downTime) {
        if (this.bigGiftPanel != null) {
            this.bigGiftPanel.showWinTips(giftId, count, downTime);
        }
    }

    /**
     * History is appended straight to the message list and the view is notified once, rather than
     * once per message.
     */
    @Override
    public void onHistoryMessages(List<RoomHistoryTextMsg> list) {
        List<RoomMsgBean> messages = new ArrayList<>();
        for (RoomHistoryTextMsg msg : list) {
            RoomMsgBean roomMsgBean = new RoomMsgBean();
            roomMsgBean.setType(ChatMessageType.Normal);
            roomMsgBean.setUid(msg.getUid());
            roomMsgBean.setNickname(msg.getNickname());
            roomMsgBean.setMsg(msg.getMsg());
            roomMsgBean.setLevel(msg.getLevel());
            roomMsgBean.setCostlevel(msg.getCostlevel());
            roomMsgBean.setRcostlevel(msg.getRcostlevel());
            roomMsgBean.setMystery(msg.getMystery());
            RoomHonor honor = msg.getHonor();
            if (honor != null) {
                if (honor.getU() != null) {
                    roomMsgBean.setHonor(honor.getU());
                }
                if (honor.getParty_bubble() != null) {
                    roomMsgBean.setProductsBean(honor.getParty_bubble());
                }
                roomMsgBean.setNicknameColor(honor.getColor());
                roomMsgBean.setRoom(honor.getRoom());
            }
            roomMsgBean.setSex(msg.getSex());
            messages.add(roomMsgBean);
        }
        roomMsgAdapter.getMessages().addAll(messages);
        roomMsgAdapter.refresh();
    }

    /**
     * An empty gift id uses image id 0.
     */
    public void showGiftWin(int type, List<RichMessage> content, String avatorBase64, String giftId, String uid, ChatRoomSendGiftResponse.RepeatNumBean repeatNumBean) {
        if (handler != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GiftWinItem item = new GiftWinItem(type, "" + giftId, "", DomainConfig.getGiftImageUrl(TextUtils.isEmpty(giftId) ? 0 : Integer
                            .parseInt(giftId)), avatorBase64, System.currentTimeMillis(), uid, content);
                    giftWinController.addItem(item);
                }
            });
        }
    }

    @Override
    public void addSimpleMessage(ChatMessageType type, String uid, String nickname, String message) {
        // Smallest chat line: only the type, uid, nickname and text are set.
        RoomMsgBean roomMsgBean = new RoomMsgBean();
        roomMsgBean.setType(type);
        roomMsgBean.setUid(uid);
        roomMsgBean.setNickname(nickname);
        roomMsgBean.setMsg(message);
        roomMsgAdapter.addMessage(roomMsgBean);
    }

    @Override
    public void onFollowNum(String roomid, int followNum) {
    }

    @Override
    public void onPkInfo(RoomPKInfo bean) {
        if (pkLayout != null && bean != null) {
            pkLayout.onPkInfo(bean);
        }
    }

    @Override
    public void onRankClick(TextView tv, String text) {
    }

    /**
     * Applies to the master's uid in this room, passing seatId as the API key. Chat links and the
     * seat dialogs use seat id -1; the seat menu passes the seat number.
     */
    public void applyToMaster(boolean openMic, boolean openVideo, String seatId) {
        applyLinkMic(RoomInfoCache.getInstance()
                        .getRoomid(),
                "" + RoomInfoCache.getInstance()
                        .getMasterInfo()
                        .getUid(), seatId, openMic, openVideo);
        DebugLog.log("InviteLive");
    }

    @Override
    public void onPkStart(RoomPKStartResponse.RoomPKStartData bean) {
        if (pkLayout != null) {
            pkLayout.startPk(bean, roomPresenter, this);
            if (!TextUtils.isEmpty(bean.getContent())) {
                addSimpleMessage(ChatMessageType.PKStart, "", "", bean.getContent());
            }
        }
    }

    @Override
    public void onInviteRefused(SystemTipsAttachment bean) {
        // Shows the refusal text. Outside a live-house room the seat buttons are updated as well.
        if (!TextUtils.isEmpty(bean.getMessage())) {
            ToastManage.s(getContext(), bean.getMessage());
        }
        if (!RoomInfoCache.getInstance()
                .isLiveHouse()) {
            updateSeatButtons(false);
        }
    }

    /**
     * Throttled: a tap within 1500 ms of the last card is ignored, using the same lastDialogTime
     * as showUserCardById. Any open card is dismissed before another opens.
     */
    @Override
    public void onUserClick(boolean isAudio, String uid, String nickname, int mystery) {
        if (!TimeUtil.checkIsTimeOut(lastDialogTime, 1500)) {
            return;
        }
        lastDialogTime = System.currentTimeMillis();
        if (userCardDialog != null) {
            if (userCardDialog.isShowing()) {
                userCardDialog.dismiss();
            }
            userCardDialog = null;
        }
        boolean infoFound = false;
        if (RoomInfoCache.getInstance()
                .getUserInfos() != null) {
            for (int i = 0; i < RoomInfoCache.getInstance()
                    .getUserInfos()
                    .size(); i++) {
                BaseRoomUserInfo roomUserInfo = RoomInfoCache.getInstance()
                        .getUserInfos()
                        .get(i);
                if (roomUserInfo != null && roomUserInfo.getUid()
                        .equals(uid)) {
                    roomUserInfo = RoomInfoCache.getInstance()
                            .getUserInfos()
                            .get(i);
                    UserTipsResponse.UserTipsInfo tipsInfo = new UserTipsResponse.UserTipsInfo();
                    try {
                        BeanUtils.copyFields(roomUserInfo, tipsInfo);
                        tipsInfo.setUid(roomUserInfo.getUid());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    showUserCard(uid, tipsInfo, isAudio);
                    infoFound = true;
                    break;
                }
            }
        }
        // Users not in the cached audience list are loaded from the server. That response is also
        // added to the cache for the next tap.
        if (!infoFound) { // 在观众列表里找不到，通过接口request 最新的数据
            requestUserTips(uid, isAudio);
        }
    }

    /**
     * 是否静麦
     */
    @Override
    public void onMasterMute() {
        // 2850: Hides the mic icon when the master is muted. refreshSeatViews then applies the
        // badge rule and the role views again.
        if (RoomInfoCache.getInstance()
                .getRoomBoradCastUser() != null) {
            RoomInfoCache.getInstance()
                    .getRoomBoradCastUser()
                    .size();
        }

        if (masterMicIcon.getVisibility() == View.VISIBLE && RoomInfoCache.getInstance()
                .getMasterInfo()
                .getAudioMuted() == 1) {
            masterMicIcon.setVisibility(View.GONE);
        }
        refreshSeatViews();
    }

    @Override
    public void onScreenCleared() {
        // After the toast, the local chat list is emptied.
        UserViewUtils.showToast(getString(R.string.hila_public_screen_has_cleared_by_admin));
        roomMsgAdapter.clearMessages();
    }

    /**
     * Only one apply dialog at a time. A non-zero chat_apply_type gives an accept dialog, video or
     * audio by room type. Otherwise an invite dialog in Apply state is shown.
     */
    void showApplyDialog(SystemTipsAttachment bean) {
        if (applyDialog != null && applyDialog.isShowing()) {
            return;
        }
        ChatConfig cfg = RoomInfoCache.getInstance()
                .getChatConfig();
        if (cfg != null && cfg.getChat_apply_type() != 0) {
            // Video rooms get a video dialog and all others an audio one. Both receive the user's
            // sex and start in the Accept state.
            applyDialog = RoomInfoCache.getInstance()
                    .isVideoPart() ? new VideoApplyDialog(activityRef.get(), LinkMicState.Accept, bean, UserLoginInfo.getInstance()
                    .getSex()) : new AudioApplyDialog(activityRef.get(), LinkMicState.Accept, bean, UserLoginInfo.getInstance()
                    .getSex());
            applyDialog.setListener(linkMicCallback);
        } else {
            applyDialog = new InviteDialog(activityRef.get(), LinkMicState.Apply, bean);
            applyDialog.setListener(linkMicCallback);
        }
        applyDialog.show();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public int getRole() {
        return 0;
    }

    /**
     * Posts the red bag text to chat. A null event, as resetRoom sends, does nothing.
     */
    @Override
    public void onRedBag(RedBagMsg bean) {
        if (bean != null) {
            String msg = bean.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                addSimpleMessage(ChatMessageType.RedBagSended, "0", null, msg);
            }
            bean.getRedbaginfo();
        }
    }

    /**
     * Returns false while any gift, wheel, drawer, input or invite dialog is up, so timed prompts
     * such as the follow dialog do not stack on top of it.
     */
    boolean canShowDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            return false;
        }
        if (wheelSurfWindow != null && wheelSurfWindow.isShowing()) {
            return false;
        }
        if (audienceDrawer.isDrawerOpened()) {
            return false;
        }
        if (tipPopup != null && tipPopup.isKeyboardVisible()) {
            return false;
        }
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return false;
        }
        if (invitationDialog != null && invitationDialog.isShowing()) {
            return false;
        }
        if (inviteDialog != null && inviteDialog.isShowing()) {
            return false;
        }
        return applyDialog == null || !applyDialog.isShowing();
    }

    /**
     * Queues refreshUsersTask on the main handler. Worker threads, as in updateScore, also call
     * it, so the rebuild always runs on the main thread.
     */
    @Override
    public synchronized void refreshUsers() {
        getHandler().post(refreshUsersTask);
    }

    /**
     * Loads only the first game's image, on the main thread. An empty or null list changes
     * nothing.
     */
    @Override
    public void showGames(List<BaseRoomUserInfo.GameBean> bean) {
        getHandler().post(() -> {
            if (bean != null && bean.size() > 0) {
                ImageLoader.loadDefaultImage(game1Image, bean.get(0)
                        .getImg());
            }
        });
    }

    /**
     * Updates the follow and apply buttons of chat messages on a worker thread: 1 with a done
     * label, 0 with an action label. It then notifies the list on the main thread.
     */
    void refreshMsgButtons() {
        if (roomMsgAdapter == null) {
            return;
        }
        AppExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<RoomMsgBean> data = roomMsgAdapter.getMessages();
                if (data == null) {
                    return;
                }
                // Only the first 50 messages are updated. Example: with 80 messages, entries 50 to
                // 79 keep their old button state.
                List<RoomMsgBean> dataCopy = new ArrayList<>();
                if (data.size() > 50) {
                    dataCopy.addAll(data.subList(0, 50));
                } else {
                    dataCopy.addAll(data);
                }
                for (RoomMsgBean roomMsgBean : dataCopy) {
                    if (roomMsgBean.getType() == ChatMessageType.FollowMaster) {
                        if (RoomInfoCache.getInstance()
                                .getFollowed() > 0) {
                            roomMsgBean.setBtnStatus(1);
                            roomMsgBean.setMsg(UserViewUtils.getString(R.string.followed));
                        } else {
                            roomMsgBean.setBtnStatus(0);
                            roomMsgBean.setMsg(UserViewUtils.getString(R.string.click_follow));
                        }
                    } else if (roomMsgBean.getType() == ChatMessageType.APPLY) {
                        if (hasApplied) {
                            roomMsgBean.setBtnStatus(1);
                            roomMsgBean.setMsg(UserViewUtils.getString(R.string.apply_joined));
                        } else {
                            roomMsgBean.setBtnStatus(0);
                            roomMsgBean.setMsg(UserViewUtils.getString(R.string.join));
                        }
                    }
                }
                // The list is refreshed back on the main thread, since the views may only be
                // touched there.
                AppExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        roomMsgAdapter.refresh();
                    }
                });
            }
        });
    }

    @Override
    public void showGiftDialog(boolean showGift, RoomUserInfo roomUserInfo, int defaultPage, int showModal) {
        // Closes the fans rank dialog first so it cannot stay on top of the gift dialog.
        if (fansDialog != null) {
            fansDialog.dismiss();
            fansDialog.setPageSelectedListener(null);
            fansDialog = null;
        }
        // A new dialog is built and given its target before the connection check, so it exists
        // even when nothing opens.
        createGiftDialog(showModal);
        giftDialog.setTargetUser(roomUserInfo);
        // Without an IM connection nothing opens and a retry toast is shown instead.
        if (roomPresenter.isImConnected()) {
            if (RoomInfoCache.getInstance()
                    .getRoomBoradCastUser() != null && RoomInfoCache.getInstance()
                    .getRoomBoradCastUser()
                    .size() > 0) {
                // Outside an audio-party room the method returns here and no gift dialog is shown.
                if (!RoomInfoCache.getInstance()
                        .isAudioParty()) {
                    return;
                }
                // Selections from the previous gift dialog are discarded. giftCallback refills
                // this map as users are ticked.
                mutedUserMap.clear();
                List<RoomUserInfo> list = new ArrayList<RoomUserInfo>();
                List<RoomUserInfo> boradCastUser = RoomInfoCache.getInstance()
                        .getRoomBoradCastUser();
                // Sorts the returned broadcaster list in place by seat number, then moves the last
                // entry to the front and removes the trailing duplicate. Example: seats 1, 2, 99
                // become 99, 1, 2.
                Collections.sort(boradCastUser, (carInfo, other) -> carInfo.getSetter() - other.getSetter());

                boradCastUser.add(0, boradCastUser.get(boradCastUser.size() - 1));
                //去除用户列表的最后一位
                boradCastUser.remove(boradCastUser.size() - 1);
                if (roomUserInfo != null) {
                    boolean del = false;
                    for (RoomUserInfo userInfo : boradCastUser) {
                        // The current user is never offered as a gift recipient.
                        if (!userInfo.getUid()
                                .equals(UserLoginInfo.getInstance()
                                        .getUid() + "")) {
                            if (roomUserInfo.getUid()
                                    .equals(userInfo.getUid())) {
                                userInfo.setSelecte(true);
                                del = true;
                            } else {
                                userInfo.setSelecte(false);
                            }
                            list.add(userInfo);
                        }
                    }
                    giftDialog.setAllSelected(false);
                    // A target that is not among the broadcasters is appended at the end and
                    // pre-selected. Select-all is then off, so only the target starts out
                    // selected.
                    if (!del) {
                        roomUserInfo.setSelecte(true);
                        list.add(roomUserInfo);
                    }
                } else {
                    // With no target, every broadcaster except the current user is selected and
                    // select-all is switched on.
                    for (RoomUserInfo userInfo : boradCastUser) {
                        if (!userInfo.getUid()
                                .equals(UserLoginInfo.getInstance()
                                        .getUid() + "")) {
                            userInfo.setSelecte(true);
                            list.add(userInfo);
                        }
                    }
                    giftDialog.setAllSelected(true);
                }
                giftDialog.setUsers(list);
                BaseGiftDialog baseGiftDialog = giftDialog;
                // Default page 1 opens show mode 1; any other page opens mode 0.
                if (defaultPage == 1) {
                    baseGiftDialog.setShowMode(1);
                } else {
                    baseGiftDialog.setShowMode(0);
                }
                giftDialog.show();
                // Any running combo is stopped while the gift dialog is open.
                resetGiftCombo();
            }
            return;
        }
        UserViewUtils.showToast(UserViewUtils.getString(R.string.chat_connect_try));
    }

    //直播间清空数据
    public void clearOnlineUsers() {
        onlineUsers.clear();
        RoomInfoCache.getInstance()
                .setOnLineNum(0);
        RoomInfoCache.getInstance()
                .setTopUserInfos(null);
        RoomInfoCache.getInstance()
                .setUserInfos(null);
        scheduleRefreshCount();
    }

    /**
     * Needs the overlay permission. The current chat is copied into the cache's history list
     * before minimizing, and the mic icon follows the current mute state.
     */
    void minimizeRoom() {
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                RoomInfoCache.getInstance()
                        .clearHistoryMsgs();
                RoomInfoCache.getInstance()
                        .getHistoryMsgs()
                        .addAll(roomMsgAdapter.getMessages());

                // Any positive audioMuted value counts as muted (1). Otherwise 0.
                int muted = RoomInfoCache.getInstance()
                        .getMeInfo()
                        .getAudioMuted() > 0 ? 1 : 0;
                roomPresenter.showDialog(LiveToolWindow.LiveToolType.TYPE_AUDIO, muted);
                offMikeButton.setImageResource(muted == 0 ? R.drawable.ic_room_action_mike_off : R.drawable.ic_room_action_mike_on);
                // The room is minimized only after the chat copy and the mute sync.
                roomPresenter.minimizeRoom();
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                com.yanzhenjie.permission.SettingDialog settingDialog = com.yanzhenjie.permission.AndPermission.defaultSettingDialog((Context) activityRef.get());
                settingDialog.setTitle(UserViewUtils.getString(R.string.friendly_reminder));
                settingDialog.setMessage(UserViewUtils.getString(R.string.float_window_permission));
                settingDialog.setPositiveButton(UserViewUtils.getString(R.string.go_to_setting));
                settingDialog.show();
            }
        }).checkSystemAlertWindowPermission(activityRef.get(), 100);
    }

    @Override
    public void onPkTeamsUpdate(List<LiveUserPkBean> list, List<LiveUserPkBean> fr) {
        if (pkLayout != null) {
            pkLayout.setUserConList(list, fr);
        }
    }

    /**
     * The master's mic icon is shown only when fewer than two users broadcast and the master is
     * not muted.
     */
    @Override
    public void onMicChanged(String uid, boolean invite) {
        masterMicIcon.setVisibility(View.GONE);
        if (RoomInfoCache.getInstance()
                .getRoomBoradCastUser() != null && RoomInfoCache.getInstance()
                .getRoomBoradCastUser()
                .size() < 2 && RoomInfoCache.getInstance()
                .getMasterInfo()
                .getAudioMuted() <= 0) {
            masterMicIcon.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(uid)) {
            return;
        }
        uid.equalsIgnoreCase("" + UserLoginInfo.getInstance()
                .getUid());
    }

    public void onTaskSignClick() {
    }

    @Override
    public void onPkBaoUpdate(RoomPKBao bean) {
        if (pkLayout != null && bean != null) {
            pkLayout.onPkCountdown(bean);
        }
    }

    /**
     * Only a user with a positive sort has it copied into the cached top list, on a worker, and
     * then triggers a list refresh. Empty score texts leave the master and fans labels unchanged.
     */
    @Override
    public void updateScore(BaseRoomUserInfo userInfo, String scoreFormat, String fansScoreFormat) {
        if (userInfo != null && userInfo.getSort() > 0) {
            AppExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    List<RoomUserInfo> topUserInfos = RoomInfoCache.getInstance()
                            .getTopUserInfos();
                    List<RoomUserInfo> users = new ArrayList<>();
                    if (topUserInfos != null) {
                        users.addAll(topUserInfos);
                    }
                    if (userInfo == null) {
                        return;
                    }
                    for (RoomUserInfo info : users) {
                        if (info != null && info.getUid()
                                .equalsIgnoreCase(userInfo.getUid())) {
                            // Only the first matching uid is updated. The copy holds the same
                            // objects as the cached list, so the cache sees the new sort.
                            info.setSort(userInfo.getSort());
                            break;
                        }
                    }
                    refreshUsers();
                }
            });
        }
        if (handler != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(scoreFormat)) {
                        jqNumber.setText(scoreFormat);
                    }
                    if (!TextUtils.isEmpty(fansScoreFormat)) {
                        fansNumberText.setText(fansScoreFormat);
                    }
                }
            });
        }
    }

    /**
     * Same flow as onUserClick. The nickname-to-@ flag comes from whether a PK is running.
     */
    public void showUserCardById(String uid) {
        if (!TimeUtil.checkIsTimeOut(lastDialogTime, 1500)) {
            return;
        }
        lastDialogTime = System.currentTimeMillis();
        if (userCardDialog != null) {
            if (userCardDialog.isShowing()) {
                userCardDialog.dismiss();
            }
            userCardDialog = null;
        }
        boolean infoFound = false;
        if (RoomInfoCache.getInstance()
                .getUserInfos() != null) {
            for (int i = 0; i < RoomInfoCache.getInstance()
                    .getUserInfos()
                    .size(); i++) {
                BaseRoomUserInfo roomUserInfo = RoomInfoCache.getInstance()
                        .getUserInfos()
                        .get(i);
                if (roomUserInfo != null && roomUserInfo.getUid()
                        .equals(uid)) {
                    roomUserInfo = RoomInfoCache.getInstance()
                            .getUserInfos()
                            .get(i);
                    UserTipsResponse.UserTipsInfo tipsInfo = new UserTipsResponse.UserTipsInfo();
                    try {
                        BeanUtils.copyFields(roomUserInfo, tipsInfo);
                        tipsInfo.setUid(roomUserInfo.getUid());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    showUserCard(uid, tipsInfo, RoomInfoCache.getInstance()
                            .isPking());
                    infoFound = true;
                    break;
                }
            }
        }
        if (!infoFound) { // 在观众列表里找不到，通过接口request 最新的数据
            requestUserTips(uid, false);
        }
    }

    /**
     * Builds an emoticon chat line with an empty text, the emoticon image url and the emoticon's
     * gift id.
     */
    @Override
    public void addEmoticonMessage(ChatMessageType type, EmtoResponse data) {
        RoomMsgBean roomMsgBean = new RoomMsgBean();
        roomMsgBean.setType(type);
        roomMsgBean.setUid(data.getUid());
        roomMsgBean.setEmoticon_img_url(data.getEmoticon_img_url());
        roomMsgBean.setNickname(data.getNickname());
        roomMsgBean.setAppface(data.getAppface());
        roomMsgBean.setMsg("");
        roomMsgBean.setLevel(data.getLevel());
        roomMsgBean.setCostlevel(data.getCostlevel());
        roomMsgBean.setRcostlevel(data.getRcostlevel());
        roomMsgBean.setSex(data.getSex());
        roomMsgBean.setGiftId(data.getGiftId());
        roomMsgBean.setMystery(data.getMystery());
        if (data.getHonor() != null) {
            if (data.getHonor()
                    .getU() != null) {
                roomMsgBean.setHonor(data.getHonor()
                        .getU());
            }
            if (data.getHonor() != null && data.getHonor()
                    .getParty_bubble() != null) {
                roomMsgBean.setProductsBean(data.getHonor()
                        .getParty_bubble());
            }
            roomMsgBean.setNicknameColor(data.getHonor()
                    .getColor());
            roomMsgBean.setRoom(data.getHonor()
                    .getRoom());
        }
        roomMsgAdapter.addMessage(roomMsgBean);
    }

    @Override
    public void showSeatMenu(final int seatId, boolean locked) {
        List<BottomMenuBlackDialog.BottomMenuModel> actionList = new ArrayList<>();
        // A locked seat offers only unlock. A free seat offers taking it, inviting a user to it,
        // and locking it.
        if (locked) {
            BottomMenuBlackDialog.BottomMenuModel lock1 = new BottomMenuBlackDialog.BottomMenuModel();
            lock1.setContent(getString(R.string.hila_unlock));
            actionList.add(lock1);
        } else {
            BottomMenuBlackDialog.BottomMenuModel upWheat = new BottomMenuBlackDialog.BottomMenuModel();
            upWheat.setContent(getString(R.string.hila_upper_wheat));
            actionList.add(upWheat);

            BottomMenuBlackDialog.BottomMenuModel downWheat = new BottomMenuBlackDialog.BottomMenuModel();
            downWheat.setContent(getString(R.string.hila_hold_the_user_on_the_wheat));
            actionList.add(downWheat);

            BottomMenuBlackDialog.BottomMenuModel lock = new BottomMenuBlackDialog.BottomMenuModel();
            lock.setContent(getString(R.string.hila_lock_wheat));
            actionList.add(lock);
        }

        BottomMenuBlackDialog upDownWheatDialog = new BottomMenuBlackDialog(getActivity(), actionList, new BottomMenuBlackDialog
                .OnMenuClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(BottomMenuBlackDialog.BottomMenuModel content, int position) {
                // Menu entries are told apart by their display text, so they must match the string
                // resources used to build them above.
                if (!content.getContent()
                        .isEmpty()) {
                    if (content.getContent()
                            .equals(getString(R.string.hila_upper_wheat))) {
                        if (!RoomInfoCache.getInstance()
                                .isBroadCast(UserLoginInfo.getInstance()
                                        .getUid() + "")) {
                            applySeat(RoomInfoCache.getInstance()
                                            .getRoomid(),
                                    "" + seatId);
                        } else {
                            applySeat(RoomInfoCache.getInstance()
                                            .getRoomid(),
                                    "" + seatId);
                        }
                    } else if (content.getContent()
                            .equals(getString(R.string.hila_hold_the_user_on_the_wheat))) {
                        audienceDrawer.toggleDrawerForSeat(seatId);
                    } else if (content.getContent()
                            .equals(getString(R.string.hila_lock_wheat))) {
                        // Seats 99 and 0 cannot be locked. The user gets a toast and no request is
                        // sent.
                        if (seatId == 99 || seatId == 0) {
                            UserViewUtils.showToast(getString(R.string.hila_hall_master_cannot_locked));
                            return;
                        }
                        lockSeat(true, seatId);
                    } else if (content.getContent()
                            .equals(getString(R.string.hila_unlock))) {
                        lockSeat(false, seatId);
                    }
                }
            }
        }, getString(R.string.hila_cancel), 15, R.color.text_white);
        upDownWheatDialog.show();
    }

    /**
     * Animation type 0 plays as SVG and any other value as MP4. The driver id goes in as a string.
     */
    @Override
    public void showCarEnter(DriverRoom driverRoom) {
        AnimData animData = new AnimData(String.valueOf(driverRoom.getId())
                , driverRoom.getWebp(), 0 == driverRoom.getAnim_type() ? AnimType.SVG : AnimType.MP4);
        vipWelcomeView.enqueue(animData);
    }

    /**
     * Lazily creates a single shared placeholder with uid "-10001" and sort -1. The same instance
     * is reused on every refresh and recognised by that uid in trimOnlineUsers.
     */
    RoomUserInfo getPlaceholderUser() {
        if (placeholderUser == null) {
            placeholderUser = new RoomUserInfo();
            placeholderUser.setUid("-10001");
            placeholderUser.setSort(-1);
        }
        return placeholderUser;
    }

    public void showWeekStar(final WeekStar weekStar) {
    }

    /**
     * Observers are bound to the fragment lifecycle. onDestroyView removes the LiveBus observer
     * and the channel explicitly.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LiveDataBus.get()
                .with(RoomLayerFragment.class.getName(), boolean.class)
                .observe(this, boolObserver);
        // Message view model scoped to this fragment. observeUnread reads its status data right
        // after.
        viewModel = new ViewModelProvider(this).get(MsgViewModel.class);
        observeUnread();
    }

    /**
     * Handles every bottom, top and rank tap by view id. Most cases return; only the two
     * quick-gift slots fall through to sendGift at the end.
     */
    @Override
    public void onClick(View view) {
        // state starts at 1. The mic case sets it to 0 for a muted user, and the more case sets it
        // to 0 for non-masters.
        int state = 1;
        Gift gift;
        switch (view.getId()) {
            case R.id.btn_expression:
                new EmoticonDialog(getActivity(), new EmoticonDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(EmoticonBean bean, int position) {
                        // A broadcaster also sees the emoticon played on their own seat view.
                        sendEmoticon("" + bean.getGiftid());
                        if (RoomInfoCache.getInstance()
                                .isBroadCast("" + UserLoginInfo.getInstance()
                                        .getUid())) {
                            ((LiveSeatView) ((LiveOnActivity) getActivity())
                                    .getViewByTag("" + UserLoginInfo.getInstance()
                                            .getUid())).playGiftAnimation(bean.getGiftid());
                        }
                    }
                }).show();
                return;
            case R.id.btn_mes:
                // Hides the unread dot before the IM drawer opens.
                noticeNumImage.setVisibility(View.GONE);
                showImDrawer();
                return;
            case R.id.btn_offmike:
                // Only broadcasters can toggle the mic. A currently muted user sends 0, anyone
                // else 1, and the icon follows that value.
                if (RoomInfoCache.getInstance()
                        .isBroadCast("" + UserLoginInfo.getInstance()
                                .getUid())) {
                    if (RoomInfoCache.getInstance()
                            .getMeInfo()
                            .getAudioMuted() > 0) {
                        state = 0;
                    }
                    roomPresenter.showDialog(LiveToolWindow.LiveToolType.TYPE_AUDIO, state);
                    offMikeButton.setImageResource(state == 0 ? R.drawable.ic_room_action_mike_off
                            : R.drawable.ic_room_action_mike_on);
                }
                return;
            case R.id.game1:
                if (RoomInfoCache.getInstance()
                        .getGameList() != null && RoomInfoCache.getInstance()
                        .getGameList()
                        .size() > 0) {
                    BaseRoomUserInfo.GameBean game = RoomInfoCache.getInstance()
                            .getGameList()
                            .get(0);
                    Navigator.dispatchJump(new WeakReference<>(getActivity()), game.getUri_type(), game.getUri_param());
                }
                return;
            case R.id.live_btm_exit:
                // Back turns video off through the presenter, and float minimizes the room.
                new RoomTopMenuDialog(getActivity(), new RoomTopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onBackClick() {
                        roomPresenter.setVideoEnabled(false);
                    }

                    @Override
                    public void onFloatClick() {
                        minimizeRoom();
                    }
                }).show();
                return;
            case R.id.live_btm_gift:
                // Opens the gift dialog without a target, on page 0, in mode 0.
                showGiftDialog(true, null, 0, 0);
                return;
            case R.id.live_btm_more:
                // Non-masters open the more dialog in state 0 and the master in state 1.
                if (!RoomInfoCache.getInstance()
                        .isMaster()) {
                    RoomInfoCache.getInstance()
                            .isAdmin("" + UserLoginInfo.getInstance()
                                    .getUid());
                    state = 0;
                }
                new RoomMoreDialog(getActivity(), state, new RoomMoreDialog.OnMenuClickListener() {
                    @Override
                    public void onShareClick() {
                    }

                    @Override
                    public void onReportClick() {
                    }

                    @Override
                    public void onBackgroundClick() {
                    }

                    @Override
                    public void onSeatLockClick() {
                        new SeatLockDialog(getActivity(), buildSeatItems(), new SeatLockDialog.OnSeatLockListener() {
                            @Override
                            public void onSeatLock(int seat, boolean locked) {
                                lockSeat(locked, seat);
                            }
                        }).show();
                    }

                    @Override
                    public void onMusicClick() {
                    }

                    @Override
                    public void onNoticeClick() {
                        Intent intent = new Intent(getActivity(), RoomNoticeEditActivity.class);
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onMessageSwitch(boolean open) {
                    }

                    @Override
                    public void onManagerClick() {
                        if (roomPresenter.isImConnected()) {
                            showRoomManagerDialog();
                        }
                    }

                    @Override
                    public void onGiftEffectSwitch(boolean open) {
                    }
                }).show();
                return;
            case R.id.live_btm_msg:
                showInput(null);
                return;
            case R.id.live_master_photo:
                // The master's card uses the room id as uid and the room's nickname, with mystery
                // 0.
                if (!TextUtils.isEmpty(RoomInfoCache.getInstance()
                        .getRoomid())) {
                    onUserClick(false, RoomInfoCache.getInstance()
                            .getRoomid(), RoomInfoCache.getInstance()
                            .getNickname(), 0);
                }
                return;
            case R.id.live_top_playrule:
                new PlayRuleDialog(getActivity()).show();
                return;
            case R.id.livefollow:
                followRoom();
                return;
            case R.id.room_box_layout:
                onBoxClick();
                return;
            // Both quick-gift slots break out of the switch to sendGift below. Empty slots return
            // without sending.
            case R.id.room_gift_1:
                gift = gift1;
                if (gift != null) {
                    break;
                }
                return;
            case R.id.room_gift_2:
                gift = gift2;
                if (gift != null) {
                    break;
                }
                return;
            case R.id.room_gift_other:
                // Collapses the top motion layout before opening the gift dialog on page 1.
                motionLayout.transitionToStart();
                showGiftDialog(true, null, 1, 0);
                return;
            case R.id.room_rank_more:
            case R.id.room_t:
                // Both the rank "more" view and the room title open the ranking page with the
                // cached rank url.
                Navigator.dispatchJump(new WeakReference<>(getActivity()), "page_ranking", RoomInfoCache.getInstance()
                        .getRank_url());
                return;
            case R.id.room_rank_no1_layout: {
                List<RoomRankBean> roomRankList = RoomInfoCache.getInstance()
                        .getRoomRankList();
                // Needs three entries, matching the check in showRankList.
                if (roomRankList != null && roomRankList.size() > 2) {
                    showUserCardById("" + roomRankList.get(0).getUid());
                }
                return;
            }
            case R.id.room_rank_no2_layout: {
                List<RoomRankBean> roomRankList = RoomInfoCache.getInstance()
                        .getRoomRankList();
                if (roomRankList != null && roomRankList.size() > 2) {
                    showUserCardById("" + roomRankList.get(1).getUid());
                }
                return;
            }
            case R.id.room_rank_no3_layout: {
                List<RoomRankBean> roomRankList = RoomInfoCache.getInstance()
                        .getRoomRankList();
                if (roomRankList != null && roomRankList.size() > 2) {
                    showUserCardById("" + roomRankList.get(2).getUid());
                }
                return;
            }
            case R.id.top_more:
                audienceDrawer.toggleDrawer();
                return;
            default:
                return;
        }
        // Only reached from the quick-gift cases with a non-null gift.
        sendGift(gift);
    }

    /**
     * Removes the game view from the container. smallGameView itself is kept, so it can be shown
     * again.
     */
    @Override
    public void onCloseSmallGameWindow() {
        smallGameContainer.removeAllViews();
        smallGameContainer.setVisibility(View.GONE);
    }

    /**
     * handler is set to null last. Methods that check handler != null therefore do no UI work
     * after destruction, while getHandler() would create a new handler for callers that do not
     * check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoader.clearImage(gift1Image);
        ImageLoader.clearImage(giftImage2);
        ImageLoader.clearImage(spiceGiftImage);
        if (giftFrameController != null) {
            giftFrameController.release();
        }
        if (giftWinController != null) {
            giftWinController.release();
        }
        if (roomMsgAdapter != null) {
            roomMsgAdapter.onDestroy();
        }
        if (bigGiftPanel != null) {
            bigGiftPanel.reset();
        }
        if (liveStatusLottie != null && liveStatusLottie.isAnimating()) {
            liveStatusLottie.cancelAnimation();
        }
        if (smallGameView != null) {
            smallGameView = null;
        }
        if (audioLottie != null) {
            audioLottie.cancelAnimation();
            audioLottie.clearAnimation();
        }
        // Clears every pending runnable on both main-thread handlers, including the refresh, combo
        // and invite tasks.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (seatInviteHandler != null) {
            seatInviteHandler.release();
        }
        // Child fragment cleanup is wrapped so an exception here does not skip releaseTimers
        // below.
        try {
            if (giftSheet != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fansDialog);
                transaction.commitAllowingStateLoss();
                giftSheet = null;
            }
            if (fansDialog != null) {
                fansDialog.setPageSelectedListener(null);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fansDialog);
                transaction.commitAllowingStateLoss();
                fansDialog = null;
            }
            getChildFragmentManager().getFragments().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // releaseTimers removes handler callbacks only while handler is non-null, so it must run
        // before handler is cleared.
        releaseTimers();
        timer.cancel();
        handler = null;
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration made in initView.
        EventBus.getDefault()
                .unregister(this);
        LiveDataBus.get()
                .with(RoomLayerFragment.class.getName(), boolean.class)
                .removeObserver(boolObserver);
        LiveDataBus.get()
                .remove(RoomLayerFragment.class.getName());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedHitEvent(EventBusEntity.RedHitEvent event) {
        // Status 0 lowers the red-hit counter, 1 raises it, and any other value clears it.
        if (event.getStatus() == 0) {
            RoomInfoCache.getInstance().reduceRedHitCounter();
        } else if (event.getStatus() == 1) {
            RoomInfoCache.getInstance().addRedHitCounter();
        } else {
            RoomInfoCache.getInstance().clearHitCounter();
        }
    }

    /**
     * Refreshes the audience list only while the drawer is open. Within 5 seconds of the last
     * request it reposts a delayed request instead of sending one now, and keeps at most one
     * pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDrawerEvent(EventBusEntity.RefreshDrawer
                                             event) {
        if (!TimeUtil.checkIsTimeOut(lastDrawerRefreshTime, 5000)) {
            if (audienceDrawer.isDrawerOpened()) {
                getHandler().removeCallbacks(requestTopUsersTask);
                // Waits only for the rest of the 5 seconds. Example: a request 2000 ms ago gives a
                // 3000 ms delay.
                getHandler().postDelayed(requestTopUsersTask, 5000 - (System.currentTimeMillis() - lastDrawerRefreshTime));
            }
            return;
        }
        if (audienceDrawer.isDrawerOpened()) {
            getHandler().removeCallbacks(requestTopUsersTask);
            getHandler().post(requestTopUsersTask);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOnlineCountEvent(final EventRefreshOnline callback) {
        // Applies the admin-or-master rule to the count label again; a null event is ignored.
        if (callback == null) {
            return;
        }

        boolean isAdmin = RoomInfoCache.getInstance()
                .checkIsAdmin(UserLoginInfo.getInstance()
                        .getUid() + "");

        if (!isAdmin && !RoomInfoCache.getInstance()
                .isMaster()) {
            topMoreText.setVisibility(View.GONE);
        } else {
            topMoreText.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSeatEvent(EventBusEntity.RefreshSeatInfos infos) {
        if (infos == null) {
            return;
        }
        onSeatRefresh(infos.getSeatNum());
    }

    @Override
    public void onResume() {
        // Starts the chat controller again, paired with its stop in onStop.
        if (roomMsgAdapter != null) {
            roomMsgAdapter.start();
        }
        super.onResume();
        imBottomDrawer.refresh();
    }

    @Override
    public void onShowSmallGameWindow() {
        // Skipped once the activity is destroyed. The view is built once; later calls detach it
        // from any parent first, because a view can have only one parent.
        if (ImageLoader.isActivityDestroyed(getActivity())) {
            return;
        }
        if (smallGameView == null) {
            smallGameView = new SmallGameView(getActivity(), new ActionCallback() {
                @Override
                public void onZoom() {
                    Analytics.trackEvent("Lucky_party_zoom", "click", "1");
                    GameSdk.getInstance()
                            .showDialog(getActivity());
                }

                @Override
                public void onClose() {
                    Analytics.trackEvent("Lucky_party_zoom", "click", "2");
                    onCloseSmallGameWindow();
                }
            });
        }
        ViewGroup parent = (ViewGroup) smallGameView.getParent();
        if (parent != null) {
            parent.removeView(smallGameView);
        }
        smallGameContainer.addView(smallGameView);
        smallGameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        if (roomMsgAdapter != null) {
            roomMsgAdapter.stop();
        }
        super.onStop();
    }

    /**
     * On joining, the list is requested with sort 1, hasApplied is cleared, and giftDialog is
     * dropped so the next gift opening builds a dialog for this room.
     */
    @Override
    public void onJoinSuccess() {
        if (RoomInfoCache.getInstance()
                .isMaster()) {
            updateSeatButtons(false);
        }
        liveActive = true;
        giftDialog = null;
        hasApplied = false;
        requestOnlineUsers(1);
        refreshSeatViews();
    }

    @Override
    public void addHeart() {
        // Adds one heart to the heart layer.
        heartLayout.addHeart();
    }

    public void onBoxClick() {
    }

    @Override
    public void onPkEnd() {
        // Resets the PK panel and turns chat auto height back on, which undoes setRoomState(PK).
        pkLayout.reset();
        if (roomPresenter != null) {
            RoomInfoCache.getInstance()
                    .isMaster();
        }
        if (roomMsgAdapter != null) {
            roomMsgAdapter.setAutoHeight(true);
        }
    }

    /**
     * Returns early when the views were never created, after stopping userRankView. Otherwise it
     * clears the cached user lists and counts, timers, combo, messages, PK and room state back to
     * NORMAL, and sets the PK id to -1.
     */
    @Override
    public void resetRoom() {
        if (userRankView != null) {
            userRankView.clearViews();
        }
        if (masterPhoto == null) {
            return;
        }
        // Set first so any online-list request during the reset is ignored.
        liveActive = false;
        masterPhoto.setImageResource(R.drawable.default_circle_bg);
        masterNickname.setText(UserViewUtils.getString(R.string.loading));
        RoomInfoCache.getInstance()
                .setOnLineNum(0);
        RoomInfoCache.getInstance()
                .setTopUserInfos(null);
        RoomInfoCache.getInstance()
                .setUserInfos(null);
        followLayout.setVisibility(View.GONE);
        countdownGiftId = 0;
        rankCountdownMs = 0;
        releaseTimers();
        setOnlineNum(0);
        // "0" is not empty, so both score labels show 0.
        updateScore(null, "0", "0");
        onBackgrounds(null);
        setBoxCount(0);
        showEvent(null);
        showWeekStar(null);
        LuckGameManager.getInstance()
                .reset();
        if (tipPopup != null) {
            tipPopup.clearInput();
        }
        noticeView.setVisibility(View.GONE);
        resetGiftCombo();
        // clearOnlineUsers repeats the cache clears above and also empties the shown list.
        clearOnlineUsers();
        if (bigGiftPanel != null) {
            bigGiftPanel.reset();
        }
        carQueue.clear();
        topTipsLayout.setVisibility(View.GONE);
        roomMsgAdapter.reset();
        onRedBag(null);
        onWheelSurfBao(null);
        // onPkEnd resets the PK panel and chat height before the state goes back to NORMAL.
        onPkEnd();
        RoomInfoCache.getInstance()
                .setRoomState(RoomState.NORMAL);
        RoomInfoCache.getInstance()
                .setPkId(-1);
    }

    /**
     * Looks a uid up in the cached top list and returns null when it is not there.
     */
    public RoomUserInfo findTopUser(String uid) {
        return RoomInfoCache.getInstance()
                .getTopUserInfoById(uid);
    }

    /**
     * Offers a single leave-seat entry. Confirming it in the second dialog calls the presenter's
     * onPkStart.
     */
    @Override
    public void showLeaveSeatMenu(final int seatId) {
        List<BottomMenuBlackDialog.BottomMenuModel> actionList = new ArrayList<>();
        BottomMenuBlackDialog.BottomMenuModel downWheat = new BottomMenuBlackDialog.BottomMenuModel();
        downWheat.setContent(getString(R.string.hila_lower_wheat));
        actionList.add(downWheat);
        BottomMenuBlackDialog upDownWheatDialog = new BottomMenuBlackDialog(getActivity(), actionList, new BottomMenuBlackDialog
                .OnMenuClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(final BottomMenuBlackDialog.BottomMenuModel content, int position) {
                if (!content.getContent()
                        .isEmpty() && content.getContent()
                        .equals(getString(R.string.hila_lower_wheat))) {
                    // Leaving the seat needs a second confirmation.
                    com.zenroro.club.sv.newhila.widget.CommonDialog.DialogFactory.create(getContext(),
                            getActivity().getString(R.string.hila_ok_next_wheat), "",
                            getActivity().getString(R.string.hila_cancel),
                            getActivity().getString(R.string.hila_determine),
                            new OnDialogClickListener() {
                                @Override
                                public void onCancel(String showText) {
                                }

                                @Override
                                public void onSure(String showText) {
                                    roomPresenter.onPkStart();
                                }
                            },
                            true).show();
                }
            }
        }, getString(R.string.hila_cancel), 15, R.color.text_white);
        upDownWheatDialog.show();
    }

    /**
     * Type 1 (followed) cancels the follow timer and hides the button. Other types apply only to
     * room type 1 while attached. The follow prompt is armed once per room through the
     * hide-top-follow flag.
     */
    @Override
    public void setFollowState(int type) {
        if (type == 1) {
            if (followTimer != null) {
                followTimer.cancel();
                followTimer = null;
            }
            if (followLayout.getVisibility() == View.GONE) {
                return;
            }
            followLayout.setVisibility(View.GONE);
            return;
        }

        if (roomPresenter.getRoomType() != 1 || !isAdded()) {
            return;
        }

        if (!RoomInfoCache.getInstance()
                .isHideTopFollowBtn()) {
            checkFollowTip();
            RoomInfoCache.getInstance()
                    .setHideTopFollowBtn(true);
        }
        // Shown for room type 1 even when the follow prompt was already armed earlier.
        followLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The icon always follows the switch. The mute request is sent only while the activity reports
     * the user on mic.
     */
    @Override
    public void onMicSwitch(boolean locked) {
        // 是否静麦
        offMikeButton.setImageResource(locked ? R.drawable.ic_room_action_mike_off : R.drawable.ic_room_action_mike_on);
        LiveOnActivity activity = (LiveOnActivity) getActivity();
        if (activity != null && activity.isPkRunning()) {
            // A locked switch sends 0 and an unlocked one sends 1, the opposite of the flag.
            roomPresenter.showDialog(LiveToolWindow.LiveToolType.TYPE_AUDIO, locked ? 0 : 1);
        }
    }

    //点击头像返回数据
    @Override
    public void showUserInfo(RoomUserInfo userInfo) {
        // Opens the card through showUserCardById, so the same 1500 ms throttle applies. A null
        // user is ignored.
        if (userInfo == null) {
            return;
        }
        showUserCardById(userInfo.getUid());
    }

    void updateSeatButtons(boolean checkRejoin) {
        if (!checkRejoin) {
            RoomInfoCache.getInstance()
                    .isMaster();
            RoomInfoCache.getInstance()
                    .isSelfGuest(String.valueOf(UserLoginInfo.getInstance()
                            .getUid()));
        }
    }

    /**
     * New tips are ignored while tips are already visible, or when the type is 0 or less or the
     * text is empty.
     */
    @Override
    public void onTopTips(int type, String text) {
        if (type > 0 && !TextUtils.isEmpty(text) && topTipsLayout.getVisibility() != View.VISIBLE) {
            showTopTips(type, text);
        }
    }

    @Override
    public void onSeatState(int seat, boolean locked) {
    }

    @Override
    public void onRoomClose() {
    }

    @Override
    public void onGiftMessage(ChatMessageType type, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData data) {
        // Messages with no recipients are dropped before any score, chat or animation update.
        if (data == null || data.getRepeatNum() == null || data.getRepeatNum()
                .size() <= 0) {
            return;
        }

        // Only the current user's own gifts update their score in the audience list.
        if (data.getUid()
                .equals(String.valueOf(UserLoginInfo.getInstance()
                        .getUid())) && !TextUtils.isEmpty(data.getUser_score_format())) {
            updateMyScore(data.getUser_score_format());
        }
        // PK scores are applied only when the message belongs to the PK currently held in the
        // cache.
        if (data.getPk_id() == RoomInfoCache.getInstance()
                .getPkId()) {
            updatePkScore(data.getRoom_score(), data.getRoom2_score());
        }
        // msg is used only by the win line. Without server text it is the send text, the gift name
        // and " ×" with the count. Example: a count of 3 ends in " ×3".
        String msg;
        if (TextUtils.isEmpty(data.getMsg())) {
            msg = UserViewUtils.getString(R.string.send) + data.getGiftName() + " ×" + data.getGiftNum();
        } else {
            msg = data.getMsg();
        }
        // When show is 1, one chat line is added per recipient. If the server supplies no text,
        // the line is built from recipient, gift name and count.
        if (data.getShow() == 1) {
            for (ChatRoomSendGiftResponse.RepeatNumBean repeatNumBean : data.getRepeatNum()) {
                String msg2;
                if (TextUtils.isEmpty(data.getMsg())) {
                    msg2 = UserViewUtils.getString(R.string.live_send_gift) + repeatNumBean.getNickname() + data
                            .getGiftName() + " ×" + data.getGiftNum();
                } else {
                    msg2 = data.getMsg();
                }
                RoomMsgBean roomMsgBean = new RoomMsgBean();
                roomMsgBean.setType(type);
                roomMsgBean.setUid(data.getUid());
                roomMsgBean.setNickname(data.getNickname());
                roomMsgBean.setAppface(data.getAppface());
                roomMsgBean.setMsg(msg2);
                roomMsgBean.setMagic_ball_list_chest(data.getMagic_ball_list_chest());
                roomMsgBean.setIs_chest_flag(data.getIs_chest_flag());
                roomMsgBean.setToNickName(repeatNumBean.getNickname());
                roomMsgBean.setLevel(data.getLevel());
                roomMsgBean.setCostlevel(data.getCostlevel());
                roomMsgBean.setRcostlevel(data.getRcostlevel());
                roomMsgBean.setSex(data.getSex());
                roomMsgBean.setGiftId(data.getGiftId());
                roomMsgBean.setBaoGiftId(data.getMagic_ball_gift_id());
                roomMsgBean.setMystery(data.getMystery());
                if (data.getHonor() != null) {
                    if (data.getHonor()
                            .getU() != null) {
                        roomMsgBean.setHonor(data.getHonor()
                                .getU());
                    }
                    if (data.getHonor() != null && data.getHonor()
                            .getParty_bubble() != null) {
                        roomMsgBean.setProductsBean(data.getHonor()
                                .getParty_bubble());
                    }
                    roomMsgBean.setNicknameColor(data.getHonor()
                            .getColor());
                    roomMsgBean.setRoom(data.getHonor()
                            .getRoom());
                }
                // An empty gift name leaves the line's gift name unset.
                if (!data.getGiftName()
                        .isEmpty()) {
                    roomMsgBean.setGiftName(data.getGiftName());
                }
                roomMsgBean.setGiftNum(data.getGiftNum());
                if (data.getMagic_ball_list() != null && data.getMagic_ball_list()
                        .size() > 0) {
                    roomMsgBean.setMagic_ball_list(data.getMagic_ball_list());
                }
                roomMsgAdapter.addMessage(roomMsgBean);
            }
        }
        // A winning send also adds a Win chat line and a four-part win banner. The banner shows
        // the nickname, the send text, the gift name with the total count, and the coins won.
        if (data.getWinCoin() > 0) {
            RoomMsgBean roomMsgBean = new RoomMsgBean();
            roomMsgBean.setType(ChatMessageType.Win);
            roomMsgBean.setUid(data.getUid());
            roomMsgBean.setNickname(data.getNickname());
            roomMsgBean.setAppface(data.getAppface());
            roomMsgBean.setWinCoin(data.getWinCoin());
            roomMsgBean.setWinCoin_format(data.getWinCoin_format());
            roomMsgBean.setMsg(msg);
            roomMsgBean.setLevel(data.getLevel());
            roomMsgBean.setCostlevel(data.getCostlevel());
            roomMsgBean.setRcostlevel(data.getRcostlevel());
            roomMsgBean.setSex(data.getSex());
            roomMsgBean.setGiftId(data.getGiftId());
            roomMsgBean.setMystery(data.getMystery());
            if (data.getHonor() != null) {
                if (data.getHonor()
                        .getU() != null) {
                    roomMsgBean.setHonor(data.getHonor()
                            .getU());
                }
                roomMsgBean.setNicknameColor(data.getHonor()
                        .getColor());
            }
            roomMsgAdapter.addMessage(roomMsgBean);
            List<RichMessage> richMessages = new ArrayList<>();
            RichMessage richMessage = new RichMessage();
            richMessage.setType("text");
            richMessage.setContent(data.getNickname());
            richMessage.setColor("#f2ff1f");
            richMessages.add(richMessage);
            RichMessage richMessage2 = new RichMessage();
            richMessage2.setType("text");
            richMessage2.setContent(UserViewUtils.getString(R.string.gift_send_push));
            richMessage2.setColor("#ffffff");
            richMessages.add(richMessage2);
            RichMessage richMessage3 = new RichMessage();
            richMessage3.setType("text");
            // The displayed count is the gift number times the number of recipients. Example: 5
            // gifts to 3 users shows x15.
            richMessage3.setContent("\"" + data.getGiftName() + "\"x" + (data.getGiftNum() * data.getRepeatNum()
                    .size()));
            richMessage3.setColor("#ffffff");
            richMessages.add(richMessage3);
            RichMessage richMessage4 = new RichMessage();
            richMessage4.setType("text");
            richMessage4.setContent(UserViewUtils.getString(R.string.live_send_gift_won) + UserViewUtils.formatCount(data.getWinCoin()) + UserViewUtils
                    .getString(R.string.live_send_gift_won_coins));
            richMessage4.setColor("#19ffc1");
            richMessages.add(richMessage4);
            // Win banners are added as type 1; onMarquee adds type 2.
            showGiftWin(1, richMessages, data.getAppface(), "" + data.getGiftId(), data.getUid(), null);
        }
        // Combo frames are posted to the main handler, one per recipient. They are skipped once
        // handler has been nulled in onDestroy.
        if (handler != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    for (ChatRoomSendGiftResponse.RepeatNumBean repeatNumBean : data.getRepeatNum()) {
                        GiftMessage giftMessage = new GiftMessage("" + data.getGiftId(),
                                UserViewUtils.getString(R.string.live_send_gift) + repeatNumBean.getNickname() + data
                                        .getGiftNum() + UserViewUtils.getString(R.string.live_send_gift_num) + data.getGiftName(),
                                data.getGiftNum(), repeatNumBean.getNum(), DomainConfig.getGiftImageUrl(data.getGiftId()), data
                                .getUid(), data.getNickname(), data.getAppface(), System.currentTimeMillis(), repeatNumBean
                                .getTuid(), repeatNumBean.getNickname());
                        giftFrameController.addGift(giftMessage);
                    }
                }
            });
        }
        if (bigGiftPanel != null) {
            // A funny gift plays once and returns, so the countdown extension below never runs for
            // it.
            if (data.getFunny() == 1) {
                bigGiftPanel.receiveGift(data);
                return;
            }
            // Other gifts play the big-gift animation once per recipient.
            for (ChatRoomSendGiftResponse.RepeatNumBean repeatNumBean : data.getRepeatNum()) {
                bigGiftPanel.addMagicBallGifts(data, RoomInfoCache.getInstance()
                        .getAppface());
            }
        }
        // Adds the gift's gift_up_time once per recipient, and only for the gift currently counted
        // down. Example: 3 recipients and 10000 ms restart the countdown with 30000 ms.
        long giftUpTime = 0L;
        for (ChatRoomSendGiftResponse.RepeatNumBean repeatNumBean : data.getRepeatNum()) {
            if (data.getGiftId() == countdownGiftId && data.getGift_up_time() > 0) {
                giftUpTime += data.getGift_up_time();
            }
        }
        if ((data.getGiftId() == countdownGiftId) && giftUpTime > 0) {
            onGiftCountdown(false, countdownGiftId, giftUpTime);
        }
    }

    public void onOnlineListLoaded(int type, boolean callback) {
    }

    /**
     * The score is applied only if the PK panel is visible when the posted run executes.
     */
    @Override
    public void updatePkScore(int room_score, int masterNum) {
        handler.post(() -> {
            if (pkLayout.getVisibility() == View.VISIBLE) {
                pkLayout.updateScore(room_score, masterNum);
            }
        });
    }

    /**
     * Builds a mode 0 gift dialog, which starts loading gifts; it is not shown here.
     */
    @Override
    public void showGiftPanel() {
        createGiftDialog(0);
    }

    /**
     * Only an open gift dialog takes the PK scores. When change is set, its gift position also
     * moves by the two percents.
     */
    @Override
    public void updatePkProgress(long room_score, long room2_score, int room_percent, int room2_percent, boolean change) {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.setCoinText(room_score);
            giftDialog.setGoldText(room2_score);
            if (change) {
                giftDialog.selectGiftPosition(room2_percent, room_percent);
            }
        }
    }

    /**
     * Stores num for the placeholder check. The posted label update shows the cache's hot number,
     * not num.
     */
    public void setOnlineNum(int num) {
        onlineNum = num;
        if (handler != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onlineNumText.setText(RoomInfoCache.getInstance()
                            .getHot_num());
                }
            });
        }
    }

    @Override
    public void onPkRecord(SystemTipsAttachment bean) {
        if (!TextUtils.isEmpty(bean.getMessage())) {
            ToastManage.s(getContext(), bean.getMessage());
        }
        if (RoomInfoCache.getInstance()
                .isLiveHouse() && RoomInfoCache.getInstance()
                .getRoomState() == RoomState.PK) {
            if (pkLayout != null && pkLayout.getVisibility() == View.VISIBLE) {
                pkLayout.setAgainButton(true);
            }
        }
    }

    @Override
    public void onPkBaoStart(RoomPKBao bao) {
        if (pkLayout != null && bao != null) {
            pkLayout.onPkBao(bao);
            if (!TextUtils.isEmpty(bao.getContent())) {
                addSimpleMessage(ChatMessageType.PKMsg, "", "", bao.getContent());
            }
        }
    }

    @Override
    public void onToolSwitch(boolean switchPk) {
        if (roomPopup != null && roomPopup.isShowing()) {
            roomPopup.onStateChanged(switchPk);
        }
    }

    /**
     * Writes the count to the top banner; resetRoom passes 0.
     */
    @Override
    public void setBoxCount(int count) {
        topBannerController.showLiveToTop(count);
    }

    @Override
    public void onPkBaoEnd(RoomPKBao bao) {
        if (pkLayout != null && bao != null) {
            pkLayout.hideFirstGiftView(bao);
            if (!TextUtils.isEmpty(bao.getContent())) {
                addSimpleMessage(ChatMessageType.PKMsg, "", "", bao.getContent());
            }
        }
    }

    @Override
    public void showWheelSurf() {
        // Needs both the activity and the root view. Each call builds a new popup at the bottom of
        // the root.
        if (activityRef.get() == null || rootView == null) {
            return;
        }
        wheelSurfWindow = new WheelSurfPopup(activityRef.get(), "room");
        wheelSurfWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Overlays a capture of the master info bar onto the presenter's frame. If the frame, the
     * capture or the merge is null, the frame is passed on unchanged. A null frame reaches the
     * callback as null.
     */
    @Override
    public void onMessage(String liveHouseId, SnapCallback callback) {
        if (callback == null) {
            return;
        }
        roomPresenter.onMessage(liveHouseId, new SnapCallback() {
            @Override
            public void onSnapshot(Bitmap bitmap) {
                if (bitmap != null) {
                    Bitmap bitmap1 = ImageLoader.getViewBitmap(masterLayout, 0, 0);
                    Bitmap bitmap2 = null;
                    if (bitmap1 != null) {
                        // The capture is merged onto the frame at the capture's own width and
                        // height.
                        bitmap2 = ImageLoader.mergeBitmaps(bitmap, bitmap1, bitmap1.getWidth(), bitmap1.getHeight());
                    }
                    if (bitmap2 != null) {
                        bitmap = bitmap2;
                    }
                }
                callback.onSnapshot(bitmap);
            }
        });
    }

    /**
     * Orders users by sort descending, then by score descending, with null entries last. Example:
     * sort 2 comes before sort 1, and with equal sort, score 500 comes before score 300. Equal
     * sort and score compare as 0.
     */
    public static class UserSortComparator implements Comparator<RoomUserInfo> {

        @Override
        public int compare(RoomUserInfo o1, RoomUserInfo o2) {
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            if (o1.getSort() < o2.getSort()) {
                return 1;
            } else if (o1.getSort() > o2.getSort()) {
                return -1;
            } else { // 如果送礼数量相等
                if (o1.getScore() < o2.getScore()) {
                    return 1;
                } else if (o1.getScore() > o2.getScore()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Counts the gift combo bar down by 30 every 30 ms. When it reaches zero or below, it hides
     * the combo and clears the combo gift in both gift panels. With a max of 1000 the bar shows
     * 1000, 970, … 10, then ends after 34 ticks, about one second.
     */
    class ProgressTicker implements Runnable {

        /**
         * The start value is read from giftSendProgress when the ticker is built. It must
         * therefore be created after that view is looked up, which initViews does.
         */
        private int remainingProgress = giftSendProgress.getMax();

        /**
         * Sets the next value to draw. showGiftCombo and the bar's click listener pass the bar's
         * max.
         */
        public void reset(int progress) {
            remainingProgress = progress;
        }

        @Override
        public void run() {
            if (remainingProgress > 0) {
                giftSendProgress.setProgress(remainingProgress);
                remainingProgress -= 30;
                if (handler != null) {
                    // Posts the shared progressTicker instance rather than this, so
                    // removeCallbacks(progressTicker) elsewhere stops the loop. Nothing is posted
                    // once handler is null after onDestroy.
                    getHandler().postDelayed(progressTicker, 30);
                }
            } else {
                // Ends the combo through resetGiftCombo, which hides the bar, then clears the
                // selected gift of both panels.
                resetGiftCombo();
                if (giftDialog != null) {
                    giftDialog.setSelectedGift(null);
                }
                if (giftPanel != null) {
                    giftPanel.setSelectedGift(null);
                }
            }
        }
    }
}
