/*
 * Drives the on-screen state of a two-host PK match inside a live room: stage visuals and timers,
 * the score bar, result animations, contribution seats and a queued gift banner. startPk stores
 * the room, the action callback and both users. Server events (onPkInfo, onPkBao, onPkCountdown,
 * onPkResult) then move the match between PkStage values through updateState followed by setTimer,
 * and these share timeType, lastTimeType and the single countDownTimer. One click listener routes
 * taps to the follow, re-invite, gift dialog, help, ranking popup and stop actions, several of
 * which send HTTP requests. reset hides the view and drops the room and callback, so actions that
 * need them stay inactive until startPk supplies them again.
 */
package com.zenroro.club.sv.live.pk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.GiftInfo;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.RoomPKInviteResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Every constructor inflates the same layout through initViews, so all view fields are set before
 * any public method can run.
 */
public class RoomPKLayout extends FrameLayout
{
    
    private View                     rootLayout;
    private View           parentView;
    private ImageView      helpIcon;
    private View           timerLayout1;
    private ImageView      timerIcon;
    private TextView       timerText1;
    
    private FrameLayout    criticalTimeFrame;
    private TextView       timerText2;
    private LottieAnimationView    baoAnim;
    private TextView       punishText;
    private FrameLayout    countdownFrame;
    private TextView       countdownText;
    private ImageView      countdownBg;
    private LivePkSocreProgressBar scoreBar;
    private View           closeView;
    private TextView       leftSupportText;
    private TextView       rightSupportText;
    private View           firstGiftView;
    private View           rightIntroView;
    private ImageView      rightAvatar;
    private TextView       rightNameText;
    private View           followView;
    private TextView       tipsText;
    private View           resultLayout;
    private LottieAnimationView  hostResultAnim;
    private LottieAnimationView  remoteResultAnim;
    private TextView    againText;
    private View        giftLayout;
    private TextView    giftNumText;
    private SimpleDraweeView  giftIcon;
    private GiftInfo    currentGift;
    private View        resultLayoutView;
    private TextView    mvpTipText;
    private View        bottomLayout;
    
    private LiveRoomView               pkRoom;
    private LivePkView                 pkAction;
    /**
     * Chosen in startPk from the broadcaster list: the user whose setter flag is 1 goes on the
     * left and any other user goes on the right.
     */
    private RoomUserInfo               leftUser, rightUser;
    private CountDownTimer             countDownTimer;
    private Context                    context;
    private RotateAnimation            rotateAnim;
    /**
     * Whole seconds left, taken from ticks in the init and countdown stages only. onPkBao
     * subtracts the bao duration from it, and the bao timer's onFinish restarts with what remains.
     */
    private int                        leftSeconds;
    /**
     * Current stage, read by the timer callbacks on every tick. Change it only through
     * setmTimeType so that RoomInfoCache stays in step.
     */
    private PkStage timeType       = PkStage.init;
    /**
     * The last stage that updateState applied. Setting it to unknown (in startPk and reset) forces
     * the next updateState to apply even if the stage is the same as before.
     */
    private PkStage lastTimeType   = PkStage.unknown;
    /**
     * Gifts waiting for the banner. giftRunnable takes them from the front one at a time.
     */
    private Deque<GiftInfo>            giftQueue      = new LinkedList<>();
    
    /**
     * Winner uid from the last stage change. It is passed to the ranking popup and is null when no
     * winner was given.
     */
    private String                     winnerUid = null;
    /**
     * HTML text for the MVP tip, set by onPkResult before it switches to punish and cleared to
     * empty by reset.
     */
    private String                     resultTextValue;
    private LottieAnimationView              rankAnim;
    private RecyclerView                     leftContribList;
    private RecyclerView                     rightContribList;
    
    private PkConAdapter              leftAdapter;
    private PkConAdapter              rightAdapter;
    
    public RoomPKLayout(Context context)
    {
        super(context);
        initViews(context);
    }
    
    public RoomPKLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }
    
    public RoomPKLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    
    /**
     * Showing the bao frame also starts its Lottie animation. Hiding it cancels and clears the
     * animation so it does not keep running while off screen.
     */
    private void setBaoVisible(boolean val) {
        if (val) {
            criticalTimeFrame.setVisibility(VISIBLE);
            baoAnim.playAnimation();
        } else {
            criticalTimeFrame.setVisibility(GONE);
            baoAnim.cancelAnimation();
            baoAnim.clearAnimation();
        }
    }
    /**
     * Shared by every clickable child wired in initViews and dispatched by view id. The analytics
     * events send the logged-in user's sex as a string value.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.room_pk_right_follow:
                    followUser();
                    break;
                case R.id.room_pk_right_intro:
                    // Opens the opponent's profile only when a right user with a uid exists. After
                    // reset both the callback and the user are null, so the tap does nothing.
                    if (pkAction != null && rightUser != null && rightUser.getUid() != null)
                    {
                        pkAction.onUserClick(true, rightUser.getUid(), rightUser.getNickname(), 0);
                    }
                    break;
                // The support buttons open the gift dialog aimed at the matching side's user. They
                // do nothing once pkAction has been cleared by reset.
                case R.id.tv_left_support:
                {
                    Analytics.onEventValue("Live_pk_support_left",UserLoginInfo.getInstance().getSex()+"");
                    if (pkAction != null)
                    {
                        pkAction.showGiftDialog(true, leftUser, 0, 0);
                    }
                }
                    break;
                case R.id.tv_right_support:
                {
                    Analytics.onEventValue("Live_pk_support_right",UserLoginInfo.getInstance().getSex()+"");
                    if (pkAction != null)
                    {
                        pkAction.showGiftDialog(true, rightUser, 0, 0);
                    }
                }
                    break;
                // Goes through a confirmation dialog. stopPk runs only if the positive button is
                // pressed.
                case R.id.room_pk_close:
                    confirmStopPk();
                    break;
                // Re-invites the current right user. On success invitePk switches this button to
                // its disabled waiting state.
                case R.id.room_pk_result_again:
                {
                    Analytics.onEvent("Live_pk_again");
                    if (rightUser != null && rightUser.getUid() != null)
                    {
                        invitePk(rightUser.getUid());
                    }
                }
                    break;
                // The first-gift prompt opens the same gift dialog as the left support button.
                case R.id.room_pk_gift_first:
                    Analytics.onEventValue("Live_pk_first_blood",UserLoginInfo.getInstance().getSex()+"");
                    if (pkAction != null)
                    {
                        pkAction.showGiftDialog(true, leftUser, 0, 0);
                    }
                    break;
                case R.id.pk_help: {
                    Analytics.onEventValue("Live_pk_help",UserLoginInfo.getInstance().getSex()+"");
                    PkIntroDialog d = new PkIntroDialog(context);
                    d.show();
                }break;
                // Opens the contribution ranking with uid 0.
                case R.id.rank_touch_view:
                    Analytics.onEventValue("Live_pk_contributor",UserLoginInfo.getInstance().getSex()+"");
                    showContributionPopup(0);
                    break;
            }
        }
    };
    /**
     * Ignores rapid repeat taps and needs both users, because their uids are passed to the popup
     * together with winnerUid and pkAction. The popup is anchored at the bottom of parentView.
     */
    private void showContributionPopup(int uid) {
        if (DoubleUtils.isFastDoubleClick()) {
            return ;
        }
        if (leftUser == null || rightUser == null) {
            return ;
        }
        PkRankPopup popup = new PkRankPopup(getContext(), uid, leftUser.getUid(), rightUser.getUid(), winnerUid, pkAction);
        popup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Result codes follow the inline comments: 0 is a tie, 1 means the host won and 2 means the
     * host lost. Code 1 gives the host the win clip and the remote side the lose clip, and code 2
     * is the reverse. The host clip starts inside each case, and the remote clip is only
     * configured there and started after the switch. Any other code (reset and updateState pass
     * -1) cancels and clears both clips and returns early, so the remote play call is skipped.
     */
    private void setResultAnim(int result) {

        switch (result) {
            case 0: {// 平局
                // The Chinese-locale raw resource is chosen when the locale is Chinese. Each
                // clip's image folder is set next to it so the animation can find its bitmaps.
                if (LocaleManager.getInstance().isChinese()) {
                    hostResultAnim.setAnimation(R.raw.pk_result_tie_cn);
                } else {
                    hostResultAnim.setAnimation(R.raw.pk_result_tie);
                }
                hostResultAnim.setImageAssetsFolder("images/pktie");
                hostResultAnim.playAnimation();
                if (LocaleManager.getInstance().isChinese()) {
                    remoteResultAnim.setAnimation(R.raw.pk_result_tie_cn);
                } else {
                    remoteResultAnim.setAnimation(R.raw.pk_result_tie);
                }
                remoteResultAnim.setImageAssetsFolder("images/pktie");
            }
                break;
            case 1: {// 主播赢了
                if (LocaleManager.getInstance().isChinese()) {
                    hostResultAnim.setAnimation(R.raw.pk_result_win_cn);
                } else {
                    hostResultAnim.setAnimation(R.raw.pk_result_win);
                }
                hostResultAnim.setImageAssetsFolder("images/pkwin");
                hostResultAnim.playAnimation();
                if (LocaleManager.getInstance().isChinese()) {
                    remoteResultAnim.setAnimation(R.raw.pk_result_lose_cn);
                } else {
                    remoteResultAnim.setAnimation(R.raw.pk_result_lose);
                }
                remoteResultAnim.setImageAssetsFolder("images/pklose");
            }
                break;
            case 2: {// 主播输了
                if (LocaleManager.getInstance().isChinese()) {
                    hostResultAnim.setAnimation(R.raw.pk_result_lose_cn);
                } else {
                    hostResultAnim.setAnimation(R.raw.pk_result_lose);
                }
                hostResultAnim.setImageAssetsFolder("images/pklose");
                hostResultAnim.playAnimation();
                if (LocaleManager.getInstance().isChinese()) {
                    remoteResultAnim.setAnimation(R.raw.pk_result_win_cn);
                } else {
                    remoteResultAnim.setAnimation(R.raw.pk_result_win);
                }
                remoteResultAnim.setImageAssetsFolder("images/pkwin");
            }
                break;
            default: {
                hostResultAnim.cancelAnimation();
                hostResultAnim.clearAnimation();
                remoteResultAnim.cancelAnimation();
                remoteResultAnim.clearAnimation();
            }
                return;
        }
        remoteResultAnim.playAnimation();
    }
    
    /**
     * With check set, a room of type 1 shows nothing. A toastTime under 1000 also shows nothing:
     * 800 is ignored and 1000 is shown. Only reset hides tipsText again, so a shown tip stays
     * until then.
     */
    private void showToast(boolean check, int toastTime, String toastContent)
    {
        if (check)
        {
            if (pkRoom != null && pkRoom.getRoomType() == 1) { return; }
        }
        if (toastTime < 1000) { return; }
        tipsText.setText(toastContent);
        tipsText.setVisibility(VISIBLE);
    }
    
    /**
     * Cancels any earlier rotation so only one rotateAnim exists. The new one spins the view a
     * full turn every 1000 ms around its own centre and repeats without end.
     */
    private void startRotate(View view)
    {
        if (rotateAnim != null)
        {
            rotateAnim.cancel();
            rotateAnim = null;
        }
        rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                                         Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(linearInterpolator);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotateAnim);
    }
    
    /**
     * For the first second the view fades in, shrinks from five times its size and untwists from
     * -30 degrees within 500 ms. After a 3000 ms delay it fades out over 2000 ms, and a
     * ViewHideListener is attached to that fade.
     */
    private void playMvpAnim(final View v) {
        v.setVisibility(VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0.0F, 1F, 1F);
        alpha.setDuration(1000);
        alpha.start();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(v,"rotation", -30F, 0F);
        rotation.setDuration(500);
        rotation.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 5F, 1F, 1F);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 5F, 1F, 1F);
        scaleY.setDuration(1000);
        scaleX.setDuration(1000);
        scaleY.start();
        scaleX.start();

        postDelayed(() -> {
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(v, "alpha", 1F, 0F);
            alpha2.setDuration(2000);
            alpha2.start();
            alpha2.addListener(new ViewHideListener(RoomPKLayout.this, v));
        }, 3000);
    }

    /**
     * The stage must be set before the timer starts, because every tick reads timeType to choose
     * which text to update.
     */
    private void switchState(PkStage type, int seconds, String winner)
    {
        updateState(type, winner);
        setTimer(seconds);
    }
    
    /**
     * Acts only while a rotation exists, and clears the view's animation before dropping the
     * reference.
     */
    private void stopRotate(View view)
    {
        if (rotateAnim != null)
        {
            view.clearAnimation();
            rotateAnim.cancel();
            rotateAnim = null;
        }
    }
    
    private void updateState(PkStage type, String winner) {
        // Repeated events for the current stage change nothing here. For example, a second onPkBao
        // in a row leaves the visuals alone, but its setTimer still restarts the clock.
        if (lastTimeType == type) { return; }
        setmTimeType(type);
        lastTimeType = timeType;
        winnerUid = winner;
        scoreBar.setTimeType(type);
        // Init, countdown and bao each set their own mix of timer, countdown, punish text, result
        // layout and bao frame, then fall through to setResultAnim(-1), which clears any result
        // clips.
        if (type == PkStage.init) {
            timerLayout1.setVisibility(VISIBLE);
            timerIcon.setVisibility(View.VISIBLE);
            punishText.setVisibility(View.GONE);
            countdownFrame.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            setBaoVisible(false);
            stopRotate(countdownBg);
        } else if (type == PkStage.countdown) {
            timerIcon.setVisibility(View.VISIBLE);
            countdownFrame.setVisibility(View.VISIBLE);
            timerLayout1.setVisibility(VISIBLE);
            punishText.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            setBaoVisible(false);
            startRotate(countdownBg);
        } else if (type == PkStage.bao) {
            countdownFrame.setVisibility(View.GONE);
            timerLayout1.setVisibility(GONE);
            resultLayout.setVisibility(View.GONE);
            setBaoVisible(true);
            stopRotate(countdownBg);
        } else if (type == PkStage.punish) {
            timerIcon.setVisibility(View.GONE);
            punishText.setVisibility(View.VISIBLE);
            countdownFrame.setVisibility(View.GONE);
            timerLayout1.setVisibility(VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            setBaoVisible(false);
            stopRotate(countdownBg);
            // No winner means a tie, and the close button is shown to everyone.
            if (TextUtils.isEmpty(winner)) {
                closeView.setVisibility(VISIBLE);
                setResultAnim(0);
            } else {
                // The opponent counts as the winner when the winner string ends with the right
                // user's uid. For example, a winner of "9123" with right uid "123" is treated as
                // an opponent win, which hides close and plays code 2.
                if (rightUser != null &&
                        rightUser.getUid() != null && winner.endsWith(rightUser.getUid())) {
                    if (closeView.getVisibility() == VISIBLE) {
                        closeView.setVisibility(GONE);
                    }
                    setResultAnim(2);
                } else {
                    // Any other winner counts as a host win. Close is shown only to the room
                    // master. The last left seat becomes the MVP seat, and the MVP tip animates
                    // only when onPkResult has supplied text.
                    setResultAnim(1);
                    if (RoomInfoCache.getInstance().isMaster()) {
                        closeView.setVisibility(VISIBLE);
                    }
                    setMvpSeat(true);
                    if (!TextUtils.isEmpty(resultTextValue)) {
                        mvpTipText.setText(Html.fromHtml(resultTextValue));
                        playMvpAnim(resultLayoutView);
                    }
                }
            }
            // The again button is refreshed on every punish entry, so a master who was waiting
            // sees it enabled again.
            setAgainButton(true);
            return;
        } else {
            return;
        }
        setResultAnim(-1);
    }
    /**
     * 重新连麦
     */
    private void invitePk(String uid) {
        // Sends the opponent uid as tuid to the invite endpoint. A result of 1 puts the again
        // button into its waiting state. Any other result shows the server message, and a network
        // failure shows the generic network error.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/invite"), new RequestParams(params), new HttpResponseCallback(RoomPKInviteResponse.class){
            @Override
            public void onFailure(Throwable arg0) {
                UserViewUtils.showToast(context.getResources().getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse arg0) {
                if (arg0.getResult() == 1) {
                    setAgainButton(false);
                } else {
                    UserViewUtils.showToast(arg0.getMsg());
                }
            }

        });
    }
    
    /**
     * 将最后一个座位设为MVP座位
     * @param isMvp
     */
    private void setMvpSeat(boolean isMvp) {
        // The left list is reversed in setUserConList, so its last item is the entry that was
        // given seat 1. For example, seats [3,2,1] become [3,2,0], and seat 0 draws the MVP icon.
        // Passing false changes nothing.
        if (isMvp) {
            int count = leftAdapter.getItemCount();
            if (count == 0) {
                return;
            }
            LiveUserPkBean userPkBean = leftAdapter.getItem(count - 1);
            userPkBean.setSeating(0);
            leftAdapter.notifyDataSetChanged();
        }
    }
    
    private void setTimer(int seconds)
    {
        // A zero duration returns before the cancel, so any timer that is already running keeps
        // going.
        if (seconds == 0) return ;
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Replaces any running timer, so only one countdown drives the texts. For example, 90
        // seconds gives a 90000 ms timer that ticks every 1000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Adds 200 ms so whole seconds display as expected: 9830 ms becomes 10030, and the
                // countdown digit shows 10 rather than 9.
                long val = millisUntilFinished + 200;
                if (timeType == PkStage.init || timeType == PkStage.countdown)
                {
                    timerText1.setText(TimeUtil.formatTime(val));
                    if (timeType == PkStage.countdown) {
                        countdownText.setText("" + val / 1000);
                    }
                    // Records the remaining whole seconds only in the init and countdown stages.
                    // onPkBao later subtracts from this value.
                    leftSeconds = (int)(millisUntilFinished / 1000);
                }
                else
                {
                    // During bao the time is written to the text inside the bao frame, because the
                    // bao stage hides timerLayout1. Every other stage uses timerText1.
                    TextView textView = timeType == PkStage.bao ? timerText2 : timerText1;
                    textView.setText(TimeUtil.formatTime(val));
                }

            }
            
            @Override
            public void onFinish() {
                // When the bao clock ends, the stage stays bao: updateState skips the repeat and
                // the timer restarts with leftSeconds. For example, 120 seconds left before a 30
                // second bao leaves 90, so a 90 second bao clock follows. If leftSeconds is 0,
                // setTimer does nothing.
                if (timeType == PkStage.bao) {
                    stopTimerIfEnd();
                    switchState(PkStage.bao, leftSeconds, null);
                    return ;
                } else if (timeType == PkStage.countdown) {
                    // stopTimerIfEnd cancels only in the end stage. In the countdown stage the
                    // clock text is then set to zero.
                    stopTimerIfEnd();
                } else if (timeType == PkStage.punish && pkRoom != null) {

                } else {
                    // Any other stage cancels if the stage is end and leaves the text unchanged.
                    stopTimerIfEnd();
                    return ;
                }
                timerText1.setText(TimeUtil.formatTime(0));
            }
        };
        countDownTimer.start();
    }
    
    private void followUser() {
        if (rightUser == null)
        {
            return;
        }
        // Sends the right user's uid both as the user to follow and as the room id. A result of 1
        // hides the follow button and shows a fixed success message. Otherwise the server message
        // is shown.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", rightUser.getUid());
        params.put("roomid", rightUser.getUid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class)
        {
            
            @Override
            public void onSuccess(HttpBaseResponse response)
            {
                String msg;
                if (response.getResult() == 1)
                {
                    followView.setVisibility(View.GONE);
                    msg = "关注成功";
                }
                else
                {
                    msg = response.getMsg();
                }
                UserViewUtils.showToast(msg);
            }
        });
    }
    
    private void initViews(Context context)
    {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates into this view with attach set to true, so the layout's children become
        // children of this FrameLayout and the lookups below find them.
        View view = inflater.inflate(R.layout.room_pk_layout, this, true);

        rootLayout = findViewById(R.id.room_pk_root_layout);
        parentView = view.findViewById(R.id.room_pk_parent);
        helpIcon = view.findViewById(R.id.pk_help);
        helpIcon.setOnClickListener(clickListener);
        timerLayout1 = view.findViewById(R.id.room_pk_timer_layout1);
        timerIcon = view.findViewById(R.id.room_pk_timer1_icon);
        timerText1 = view.findViewById(R.id.room_pk_timer1);
        criticalTimeFrame = view.findViewById(R.id.video_critical_time_frame_layout);
        timerText2 = view.findViewById(R.id.room_pk_timer2);
        baoAnim = view.findViewById(R.id.lot_bao);
        punishText = view.findViewById(R.id.pk_punishing_text);
        countdownFrame = view.findViewById(R.id.room_pk_time_countdown_frame);
        countdownText = view.findViewById(R.id.room_pk_time_countdown);
        countdownBg = view.findViewById(R.id.pk_countdown_bg);
        scoreBar = view.findViewById(R.id.pk_score_bar);
        closeView = view.findViewById(R.id.room_pk_close);
        closeView.setOnClickListener(clickListener);
        leftSupportText = view.findViewById(R.id.tv_left_support);
        rightSupportText = view.findViewById(R.id.tv_right_support);
        leftSupportText.setOnClickListener(clickListener);
        rightSupportText.setOnClickListener(clickListener);
        firstGiftView = view.findViewById(R.id.room_pk_gift_first);
        firstGiftView.setOnClickListener(clickListener);
        rightIntroView = view.findViewById(R.id.room_pk_right_intro);
        rightIntroView.setOnClickListener(clickListener);
        rightAvatar = view.findViewById(R.id.room_pk_right_appface);
        rightNameText = view.findViewById(R.id.room_pk_right_nickname);
        followView = view.findViewById(R.id.room_pk_right_follow);
        followView.setOnClickListener(clickListener);
        tipsText = view.findViewById(R.id.room_pk_tips);
        resultLayout = view.findViewById(R.id.room_pk_result_layout);
        hostResultAnim = view.findViewById(R.id.pk_result_host_lot);
        remoteResultAnim = view.findViewById(R.id.pk_result_remote_lot);
        againText = view.findViewById(R.id.room_pk_result_again);
        againText.setOnClickListener(clickListener);
        giftLayout = view.findViewById(R.id.room_pk_gift_layout);
        giftNumText = view.findViewById(R.id.room_pk_gift_num);
        giftIcon = view.findViewById(R.id.room_pk_gift_icon);
        resultLayoutView =  view.findViewById(R.id.room_pk_result_mvp_anim);
        mvpTipText = view.findViewById(R.id.tv_pk_mvp_tip);
        bottomLayout =  view.findViewById(R.id.room_pk_bottom_layout);
        rankAnim = view.findViewById(R.id.rank_lot);
        leftContribList = view.findViewById(R.id.room_pk_center_left_contribution_recyclerview);
        rightContribList = view.findViewById(R.id.room_pk_center_right_contribution_recyclerview);
        view.findViewById(R.id.rank_touch_view).setOnClickListener(clickListener);

        // Both contribution lists scroll horizontally. The decorations put 10 dp after each left
        // item and before each right item.
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(getContext());
        leftLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getContext());
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        leftContribList.setLayoutManager(leftLayoutManager);
        rightContribList.setLayoutManager(rightLayoutManager);
        leftContribList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
            }
        });
        rightContribList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
            }
        });

        // Team 1 (left) uses red seat art and team 2 (right) uses blue. Calling setUserConList
        // with nulls fills each list with three blank seats so the row has its full size before
        // any data arrives.
        leftAdapter = new PkConAdapter(1, new ArrayList<>());
        rightAdapter = new PkConAdapter(2, new ArrayList<>());

        leftContribList.setAdapter(leftAdapter);
        rightContribList.setAdapter(rightAdapter);
        setUserConList(null, null);
    }
    
    public void reset()
    {
        // Marks the stage as end, both here and in RoomInfoCache, so stopTimerIfEnd can cancel.
        // Resetting lastTimeType makes the next updateState apply.
        setmTimeType(PkStage.end);
        lastTimeType = PkStage.unknown;
        rightUser = null;
        leftUser = null;
        scoreBar.reset();
        resultTextValue = "";
        scoreBar.toggleProgressAnimation(false);
        setResultAnim(-1);
        stopRotate(countdownBg);
        setBaoVisible(false);
        setUserConList(null, null);
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        setVisibility(View.INVISIBLE);
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (rotateAnim != null)
        {
            rotateAnim.cancel();
            rotateAnim = null;
        }
        // Clearing the Lottie views is wrapped so that a failure is only logged and the rest of
        // reset still runs.
        try {
            if (baoAnim != null) {
                baoAnim.clearAnimation();
            }
            if (rankAnim != null) {
                rankAnim.clearAnimation();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        tipsText.setVisibility(GONE);
        // Stops the gift banner chain. Clearing pkRoom and pkAction last turns off the
        // room-dependent taps and toasts until the next startPk.
        giftLayout.removeCallbacks(giftRunnable);
        pkRoom = null;
        pkAction = null;
    }
    
    /**
     * Only the room master sees the button. true enables it with the "again" text and background,
     * and false disables it with the waiting text and background.
     */
    public void setAgainButton(boolean state) {
        if (RoomInfoCache.getInstance().isMaster()) {
            againText.setVisibility(View.VISIBLE);
            if (state) {
                againText.setEnabled(true);
                againText.setText(UserViewUtils.getString(R.string.pk_again));
                againText.setBackgroundResource(R.drawable.shape_live_pk_again_bg);
            } else {
                againText.setEnabled(false);
                againText.setText(UserViewUtils.getString(R.string.pk_waiting));
                againText.setBackgroundResource(R.drawable.shape_live_pk_again_wait_bg);
            }
        } else {
            againText.setVisibility(View.GONE);
        }
    }

    public void onPkBaoToast(RoomPKBao pkBao) {
        // Shows bao toasts only in rooms of type 1, and passes check as false so showToast does
        // not repeat the room test.
        if (pkRoom != null && pkRoom.getRoomType() == 1) {
            showToast(false, pkBao.getToast_time(), pkBao.getToast_content());
        }
    }

    public void hideFirstGiftView(RoomPKBao pkBao) {
        firstGiftView.setVisibility(GONE);
    }

    /**
     * pk开始时设置初始数据
     * @param pkInfo
     */
    public void onPkInfo(RoomPKInfo pkInfo) {
        // Server status codes map to stages here: 1 is init, 2 is bao, 3 is countdown and 4 is
        // punish. A winner is read only for 4. Any other status keeps the current stage, but the
        // timer and scores are still applied.
        String winner = null;
        if (pkInfo.getLeft_time_status() == 1) {
            updateState(PkStage.init, winner);
        } else if (pkInfo.getLeft_time_status() == 2) {
            updateState(PkStage.bao, winner);
        } else if (pkInfo.getLeft_time_status() == 3) {
            updateState(PkStage.countdown, winner);
        } else if (pkInfo.getLeft_time_status() == 4) {
            winner = pkInfo.getWinner();
            updateState(PkStage.punish, winner);
        }
        setTimer(pkInfo.getLeft_time());
        updateScore(pkInfo.getRoom_score(), pkInfo.getRoom2_score());
    }

    /**
     * pk结果
     * @param pkResult
     */
    public void onPkResult(RoomPKResult pkResult) {
        String nickname = pkResult.getNickname();
        String avatarUrl = pkResult.getAppface();
        // The localized result text must be stored before updateState, because the punish branch
        // reads it to decide whether the MVP tip is shown.
        resultTextValue = BaseRoomMsg.localizationMsg(pkResult.getContent_style(),pkResult.getContent_list_style());
        updateState(PkStage.punish, pkResult.getWinner());
        setTimer(pkResult.getPunish_time());
        updateScore(pkResult.getRoom_score(), pkResult.getRoom2_score());
    }

    public void updateRightUser() {
    }
    
    /**
     * If the banner is already showing the same gift id, the counts merge and the hide is pushed
     * back by that gift's time: a showing 5 plus an incoming 3 reads " 8 x ". Otherwise the gift
     * is queued. If the banner is hidden, giftRunnable is posted to show it. If the banner is
     * showing a different gift, the new one waits until the current one expires.
     */
    public void addGiftToQueue(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData data) {
        GiftInfo info = new GiftInfo();
        info.setGiftId(data.getGiftId());
        info.setGiftNum(data.getGiftNum());
        info.setGiftUrl(DomainConfig.getGiftImageUrl(info.getGiftId()));
        info.setGiftTime(data.getGiftTime());

        if (giftLayout.getVisibility() == VISIBLE && currentGift != null && currentGift.getGiftId() == data.getGiftId()) {
            currentGift.setGiftNum(currentGift.getGiftNum() + info.getGiftNum());
            giftNumText.setText(String.valueOf(" " + currentGift.getGiftNum() + " x "));
            giftLayout.removeCallbacks(giftRunnable);
            giftLayout.postDelayed(giftRunnable, currentGift.getGiftTime() * 1000);
        } else {
            giftQueue.add(info);
            if (giftLayout.getVisibility() != VISIBLE) {
                giftLayout.removeCallbacks(giftRunnable);
                giftLayout.post(giftRunnable);
            }
        }
    }
    
    public void onPkBao(RoomPKBao data) {
        // Shows the bao stage and clock, then takes the bao duration off the seconds recorded
        // earlier. The toast runs without the room type check.
        updateState(PkStage.bao, null);
        setTimer(data.getLeft_time());
        leftSeconds -= data.getLeft_time();
        showToast(false, data.getToast_time(), data.getToast_content());
    }

    public void onPkCountdown(RoomPKBao data) {
        // Like onPkBao but for the countdown stage, with no toast and no change to leftSeconds.
        updateState(PkStage.countdown, null);
        setTimer(data.getLeft_time());
    }

    public void startPk(RoomPKStartResponse.RoomPKStartData data, LiveRoomView room, LivePkView action) {
        // Clearing lastTimeType lets the server's stage apply even if it matches the stage of the
        // previous match.
        pkRoom = room;
        pkAction = action;
        lastTimeType = PkStage.unknown;
        // If more than one broadcaster lacks setter 1, the last one in the list becomes the right
        // user.
        for (RoomUserInfo user : data.getBroadcaster()) {
            if (user.getSetter() == 1) {
                leftUser = user;
            } else {
                rightUser = user;
            }
        }

        // Without both sides the method stops here and the view's visibility is left unchanged.
        if (leftUser == null || rightUser == null) { return; }

        // 设置右侧用户信息
        ImageLoader.loadDefaultImage(rightAvatar, rightUser.getAppface());
        rightNameText.setText(rightUser.getNickname());
        scoreBar.toggleProgressAnimation(true);
        updateScore(data.getRoom_score(), data.getRoom2_score());
        // The view becomes visible only when a room was given. The close button is shown in rooms
        // of type 2 and hidden otherwise.
        if (pkRoom != null) {
            setVisibility(View.VISIBLE);
            if (pkRoom.getRoomType() == 2) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
            }
        }
        switchState(data.getPkTimeType(), data.getPk_time(), data.getWinner());
        showToast(true, data.getToast_time(), data.getToast_content());
        resultLayout.setVisibility(GONE);
        // The first-gift prompt is hidden for the master or when the server flag is 1.
        if (data.getFb_flg() == 1 || RoomInfoCache.getInstance().isMaster()) {
            firstGiftView.setVisibility(View.GONE);
        } else {
            firstGiftView.setVisibility(View.VISIBLE);
        }
        // Support buttons are shown to viewers who are not the master. Nothing in this class hides
        // them again.
        if (!RoomInfoCache.getInstance().isMaster()) {
            leftSupportText.setVisibility(View.VISIBLE);
            rightSupportText.setVisibility(View.VISIBLE);
        }
        setUserConList(data.getMy(), data.getTo());
        updateRightUser();
    }
    
    public void stopTimerIfEnd()
    {
        // Cancels only in the end stage. In any other stage the calls from onFinish leave the
        // timer alone.
        if (timeType == PkStage.end && countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 设置双方分数
     * @param score1
     * @param score2
     */
    public void updateScore(int score1, int score2) {
        // The score bar reports whether the update should trigger the ranking animation. When it
        // returns true, that animation plays.
        if (scoreBar.updateScore(score1, score2)) {
            rankAnim.playAnimation();
        }
    }

    /**
     * 设置用户 pk 贡献榜
     * @param userListLeft
     * @param userListRight
     */
    public void setUserConList(List<LiveUserPkBean> userListLeft, List<LiveUserPkBean> userListRight) {
        // Each side is padded to three seats with blank beans. Longer lists are kept as given, and
        // a list passed by the caller is changed in place. Seats are numbered 1..n in list order.
        if (userListLeft == null || userListLeft.size() == 0) {
            userListLeft = new ArrayList<>();
            userListLeft.add(new LiveUserPkBean());
            userListLeft.add(new LiveUserPkBean());
            userListLeft.add(new LiveUserPkBean());

        } else if (userListLeft.size() != 3) {
            int i = 3 - userListLeft.size();
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    userListLeft.add(new LiveUserPkBean());
                }
            }
        }
        for (int i =0 ; i < userListLeft.size(); i++) {
            LiveUserPkBean userPkBean = userListLeft.get(i);
            userPkBean.setSeating(i + 1);
        }

        // Reversing only the left list reverses the order of its items. For example, a single
        // entry A gives [A,blank,blank] with seats 1,2,3, which becomes [blank3, blank2, A1].
        Collections.reverse(userListLeft);

        if (userListRight == null || userListRight.size() == 0) {
            userListRight = new ArrayList<>();
            userListRight.add(new LiveUserPkBean());
            userListRight.add(new LiveUserPkBean());
            userListRight.add(new LiveUserPkBean());

        } else if (userListRight.size() != 3) {
            int i = 3 - userListRight.size();
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    userListRight.add(new LiveUserPkBean());
                }
            }
        }
        for (int i =0 ; i < userListRight.size(); i++) {
            LiveUserPkBean userPkBean = userListRight.get(i);
            userPkBean.setSeating(i + 1);
        }

        leftAdapter.setNewData(userListLeft);
        rightAdapter.setNewData(userListRight);

    }


    /**
     * Draws one contribution seat. teamType 1 gets red art and any other value gets blue.
     */
    private static class PkConAdapter extends BaseQuickAdapter<LiveUserPkBean, BaseViewHolder> {

        private int blankIconRes;
        private int teamType;

        public PkConAdapter(int teamType, List<LiveUserPkBean> datas) {
            super(R.layout.item_live_pk_con_layout, datas);
            this.teamType = teamType;
            this.blankIconRes = teamType == 1? R.drawable.icon_seat_blank_red : R.drawable.icon_seat_blank_blue;
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveUserPkBean item) {
            helper.setImageResource(R.id.pk_right_num,getPkIcon(teamType, item.getSeating()));

            // Seats without an avatar URL show the team's blank seat icon instead of loading an
            // image.
            if (TextUtils.isEmpty(item.getAppface())) {
                helper.setImageResource(R.id.pk_right_rank_1,this.blankIconRes);
            } else {
                ImageView avatar = helper.getView(R.id.pk_right_rank_1);
                ImageLoader.loadDefaultImage(avatar, item.getAppface());
            }
        }

        /**
         * Seat 0 maps to the MVP icon and seats 1 to 3 to their rank icons. Any other seat, such
         * as seat 4 in a list longer than three, returns -1.
         */
        public int getPkIcon(int teamType, int seating) {
            switch (seating) {
                case 3:
                    return teamType == 1 ? R.drawable.icon_pk_3_red : R.drawable.icon_pk_3_blue;
                case 2:
                    return teamType == 1 ? R.drawable.icon_pk_2_red : R.drawable.icon_pk_2_blue;
                case 1:
                    return teamType == 1 ? R.drawable.icon_pk_1_red : R.drawable.icon_pk_1_blue;
                case 0:
                    return teamType == 1 ? R.drawable.icon_pk_mvp_red : R.drawable.icon_pk_mvp_blue;
            }
            return -1;
        }
    }
    

    
    /**
     * Keeps RoomInfoCache in step with the local stage. stopPk reads the cached value when it
     * builds its request.
     */
    public void setmTimeType(PkStage timeType)
    {
        this.timeType = timeType;
        RoomInfoCache.getInstance().setPkTimeType(timeType);
    }
    
    /**
     * Logs which button was chosen, "1" for cancel and "2" for confirm. Only confirm dismisses the
     * dialog and then calls stopPk.
     */
    public void confirmStopPk()
    {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(UserViewUtils.getString(R.string.pk_stop));
        dialog.setNegativeButton(UserViewUtils.getString(R.string.cancel), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Analytics.onEventParams("Live_pk_end","click","1");
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(UserViewUtils.getString(R.string.ok3), new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Analytics.onEventParams("Live_pk_end","click","2");
                dialog.dismiss();
                stopPk();
            }
        });
        dialog.show();
    }
    
    /**
     * Notifies the action callback first, then asks the server to close the PK. state is "1" if
     * the cached stage is punish and "0" otherwise, tuid is the logged-in user's uid and pk_id
     * comes from the cache. Both callbacks are empty, so the outcome is not reflected here.
     */
    public void stopPk() {
        if (pkAction != null) {
            pkAction.onPkEnd();
        }

        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("state", RoomInfoCache.getInstance().getPkTimeType() == PkStage.punish ? "1" : "0" + "");
        params.put("tuid", UserLoginInfo.getInstance().getUid() +"");
        params.put("pk_id", RoomInfoCache.getInstance().getPkId() +"");
        LiveRoomApi.closePk(params, new ResultCallback<HttpBaseResponse>() {
            @Override
            public void onSuccess(HttpBaseResponse data) {

            }

            @Override
            public void onError(String data) {

            }
        });
    }
    
    /**
     * Shows one queued gift at a time and reposts itself after that gift's time: a giftTime of 3
     * gives a 3000 ms display. An empty queue or a gift id of 0 hides the banner and clears
     * currentGift, which ends the chain until addGiftToQueue posts it again.
     */
    private Runnable giftRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            GiftInfo info = giftQueue.pollFirst();
            if (info == null || info.getGiftId() == 0)
            {
                currentGift = null;
                giftLayout.setVisibility(View.GONE);
            }
            else
            {
                currentGift = info;
                giftLayout.setVisibility(View.VISIBLE);
                giftNumText.setText(String.valueOf(" " + currentGift.getGiftNum() + " x "));
                ImageLoader.loadImageWithPlaceholder(giftIcon, info.getGiftUrl(), R.color.transparent);
                giftLayout.postDelayed(giftRunnable, info.getGiftTime() * 1000);
            }
        }
    };

    


    
}
