/*
 * A floating incoming-mission card that is added to a host FrameLayout, offers accept and hang-up
 * actions, and goes away once it is answered, times out or expires. show() inflates a layout
 * chosen by the mission user's sex and fills it from the mission info. For sex 2 it also plays a
 * looping preview video over a screenshot. Responses go through respondToMission, which sends an
 * apply or deny request; an accepted apply then checks permissions and starts a call. reset() is
 * the shared teardown that detaches the card, stops the countdown, releases the player and clears
 * the mission.
 */
package com.zenroro.club.sv.mission.view;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.BackgroundTimer;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.CfgResourceResponse;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.bean.http.MissionGetResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.task.AvGuideTask;
import com.beltetix.hila.task.PrepareForMatchTask;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import net.config.HttpResponseCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import com.beltetix.hila.R;

public class MissionIncomingView extends RelativeLayout {
    private View incomingView;
    /**
     * The host set by show(). reset() and isLayoutAttached() use it to remove and find this card.
     */
    private FrameLayout container;
    private TextView contentText;
    private ImageView photoView;
    private TextView typeText;
    private TextView priceText;
    private ImageView hangupButton;
    private ImageView acceptButton;
    private TextView hangupText;
    private LinearLayout acceptLayout;
    private TextView timeText;
    private TextView reminderText;
    private RechargeHelper rechargeHelper;
    private CommonDialog payDialog;
    private KSYTextureView videoView;
    private ImageView screenshotView;
    private CfgResourceResponse.SyncInitMatchCongifBean syncConfig;
    private int videoWidth;  //用于内部控制影像在窗口的比例
    private int videoHeight;
    private Context context;
    /**
     * Sent as the id of every apply or deny request. reset() sets it back to 0.
     */
    private int missionId;
    private MissionGetResponse.MissionUserInfo missionInfo;
    private CountDownTimer countDownTimer;

    public MissionIncomingView(Context context) {
        this(context, null);
    }

    public MissionIncomingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionIncomingView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Without network, the method only shows a toast. Otherwise one RechargeHelper is created
     * lazily and reused, but its result listener is replaced on every call. That way the callback
     * uses this call's type and user. avChatCheck runs the check behind a non-cancelable loading
     * dialog.
     */
    private void startAvChat(final CallType type, final MissionGetResponse.MissionUserInfo info) {
        if (NetworkUtil.isNetAvailable(context)) {
            if (rechargeHelper == null) {
                rechargeHelper = new RechargeHelper();
            }
            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    // A null response counts as a network failure. Result 1 with data ends the
                    // live match and then starts the peer call. Result -5 opens the pay dialog
                    // straight away, and -10008 asks first. Any other result shows the server
                    // message.
                    if (response == null) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    } else {
                        if (response.getResult() == 1) {
                            ImCheckResponse res = (ImCheckResponse) response;
                            if (res.getData() != null) {
                                LiveStreamManager.getInstance().endMatch(true);
                                CallLauncher.startP2pCall(String.valueOf(info.getUid()), type.getValue(), 1, res.getData(), "yueliao");
                            }
                        } else if (response.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else if (response.getResult() == -10008) {
                            // The confirm dialog is built once and kept. Its message and both
                            // buttons are set again each time, so the latest server message is
                            // what gets shown.
                            if (payDialog == null) {
                                payDialog = new CommonDialog(context);
                                payDialog.setCanceledOnTouchOutside(true);
                            }
                            payDialog.setMessage(response.getMsg());
                            payDialog.setPositiveButton(UserViewUtils.getString4(R.string.pay), view ->  {
                                payDialog.dismiss();
                                Navigator.openPayDialog();
                            });

                            payDialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), view -> {
                                payDialog.dismiss();
                            });
                            payDialog.show();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                }
            });
            LoadingDialog loadingDialog = LoadingDialog.create(context, UserViewUtils.getString4(R.string.loading1), false);
            rechargeHelper.avChatCheck(context, loadingDialog, String.valueOf(info.getUid()), type, null, "yueliao");
        } else {
            UserViewUtils.showToastRes(R.string.fail_to_net);
        }
    }

    /**
     * True only while a view with the layout's root id can be found inside the container. That
     * means show() has inflated the card and reset() has not yet removed it. It is false before
     * any container is set.
     */
    private boolean isLayoutAttached() {
        return container != null && container.findViewById(R.id.mission_incoming_layout) != null;
    }

    // mission type 4 is a video call, type 3 an audio call
    private void checkPermissionAndStart(final MissionGetResponse.MissionUserInfo info) {
        // A video mission asks for camera and microphone, an audio mission for the microphone
        // only. Any other type does nothing. A denied permission opens the default settings dialog
        // instead of starting the call.
        if (info == null) {
            return;
        }
        if (info.getType() == 4) {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    startAvChat(CallType.VIDEO, info);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context).show();
                }
            }).checkPermission(context, 200, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else if (info.getType() == 3) {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    startAvChat(CallType.AUDIO, info);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context).show();
                }
            }).checkPermission(context, 200, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Posted by show() to play the ring sound one second later. respondToMission and
     * onMissionExpired remove it, so answering within that second means no ring.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.VIDEO_PA_RING);
            LoveClubApplication.getInstance().removeMainCallbacks(timeoutRunnable);
        }
    };

    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                // video rendering started
                case 3: {
                    // The screenshot is hidden 100 ms after the first rendered frame, so the video
                    // covers it without a blank gap.
                    AppExecutor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            screenshotView.setVisibility(GONE);
                        }
                    }, 100);
                    break;
                }
            }
            return false;
        }
    };

    /**
     * The field is set to null after release. Later null checks in the listeners and in
     * pause/resume then skip a player that is gone.
     */
    private void releaseVideo() {
        if (videoView != null) {
            videoView.stop();
            videoView.release();
            videoView = null;
        }
    }

    /**
     * The children are removed and incomingView is cleared only while attached, so the next show()
     * inflates a fresh layout for the new user's sex. The timer and player are cleaned up even
     * when the card is not attached.
     */
    private void reset() {
        if (container != null && isLayoutAttached()) {
            this.removeAllViews();
            incomingView = null;
            container.removeView(MissionIncomingView.this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        releaseVideo();
        missionId = 0;
        missionInfo = null;
    }

    /**
     * The request uses the missionId field, not the info. That is why the click handlers call this
     * before reset(), which sets the id to 0. self is 1 for user hang-ups and the reminder, and 0
     * when cancelIncoming() denies. Only a successful apply goes on to the permission check, using
     * the info captured here, which survives reset().
     */
    public void respondToMission(final boolean isAccept, final MissionGetResponse.MissionUserInfo info, int self) {
        LoveClubApplication.getInstance().removeMainCallbacks(timeoutRunnable);
        final HashMap params = UserViewUtils.buildUserParams();
        params.put("id", missionId + "");
        // The event name carries the logged-in user's sex and the value is the accept flag, for
        // example analy_social_mission_acept_deny_2 with value true.
        Analytics.onEvent("analy_social_mission_acept_deny_"+UserLoginInfo.getInstance().getSex(),isAccept+"");
        String url;
        if (isAccept) {
            url = DomainConfig.withApiHost("/social/mission/apply");
        } else {
            url = DomainConfig.withApiHost("/social/mission/deny");
            params.put("self", self+"");
        }
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    if (isAccept) {
                        checkPermissionAndStart(info);
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * The ring is scheduled before the attached check, so a repeat call while a card is showing
     * still rings but keeps the current mission and its timer. Only a fresh attach stores the new
     * id and info.
     */
    public void show(FrameLayout container, final MissionGetResponse.MissionUserInfo info, int missionId) {
        this.container = container;
        if (BackgroundTimer.isWithinBackgroundLimit()) {
            LoveClubApplication.getInstance().postToMainThread(timeoutRunnable, 1000);
        }
        if(isLayoutAttached()){
            return ;
        }
        container.addView(MissionIncomingView.this);
        this.missionId = missionId;
        this.missionInfo = info;
        syncConfig = UserSession.getInstance().getMatchConfig();
        if (incomingView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Sex 1 picks the boy layout, and any other value the girl layout. Inflating with
            // attachToRoot true adds the layout to this view and returns this view.
            incomingView = inflater.inflate(info.getSex() == 1 ? R.layout.mission_incoming_boy_layout : R.layout.mission_incoming_girl_layout,this,true);

            // FrameLayout params are used because the host container is a FrameLayout. They pin
            // the card to the right edge with 40 dp top and 20 dp right margins.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.topMargin = ScreenUtil.dip2px(40);
            layoutParams.rightMargin = ScreenUtil.dip2px(20);
            setLayoutParams(layoutParams);

            photoView = (ImageView) incomingView.findViewById(R.id.mission_incoming_photo);
            contentText = (TextView) incomingView.findViewById(R.id.mission_incoming_content);
            priceText = (TextView) incomingView.findViewById(R.id.mission_incoming_price);
            hangupButton = (ImageView) incomingView.findViewById(R.id.mission_incoming_hangup);
            acceptButton = (ImageView) incomingView.findViewById(R.id.mission_incoming_accept);
            hangupText = incomingView.findViewById(R.id.tv_mission_incoming_hangup);
            acceptLayout = incomingView.findViewById(R.id.tv_mission_incoming_accept);
            timeText = (TextView) incomingView.findViewById(R.id.tv_time);
            this.typeText = (TextView) incomingView.findViewById(R.id.tv_mission_type);
            // The player, screenshot and reminder views are looked up only for sex 2, so for other
            // users they stay null unless set by an earlier inflate.
            if (info.getSex() == 2) {
                this.videoView = (KSYTextureView) incomingView.findViewById(R.id.mission_incoming_texture_view);
                this.screenshotView = (ImageView) incomingView.findViewById(R.id.mission_incoming_screenshot);
                reminderText = incomingView.findViewById(R.id.tv_un_show);
                if (syncConfig != null) {
                    // For example, with getAv_Interrupt() of 3: a counter of 3 shows the
                    // configured tips, 4 shows nothing, and 5 or more shows the no-reminders-today
                    // text. The click handler uses the same thresholds, so clicking the tips sets
                    // AvGuideTask.firstRun, while clicking the later text stores the ignore flag
                    // and its start time. Both clicks then deny with self 1 and reset.
                    if (AvGuideTask.counter == syncConfig.getAv_Interrupt()) {
                        reminderText.setVisibility(View.VISIBLE);
                        reminderText.setText(syncConfig.getAv_Interrupt_tips());
                    } else if (AvGuideTask.counter >= (syncConfig.getAv_Interrupt() + 2)) {
                        reminderText.setVisibility(View.VISIBLE);
                        reminderText.setText(UserViewUtils.getString4(R.string.mission_icon_no_reminders_today));
                    }
                    reminderText.setOnClickListener(view -> {
                        if (AvGuideTask.counter == syncConfig.getAv_Interrupt()) {
                            AvGuideTask.firstRun = true;
                        } else if (AvGuideTask.counter >= (syncConfig.getAv_Interrupt() + 2)) {
                            UserSession.getInstance().getSettings().putBoolean("ignore", true);
                            UserSession.getInstance().getSettings().putLong("ignore_start_times", System.currentTimeMillis());
                        }
                        respondToMission(false, info, 1);
                        reset();
                    });
                }
            }

            if (info.getType() == 3) {
                typeText.setText(UserViewUtils.getString4(R.string.mission_type_audio));
            } else {
                typeText.setText(UserViewUtils.getString4(R.string.mission_type_video));
            }
        }
        // An empty click listener makes the card consume taps, so they do not fall through to
        // views underneath.
        incomingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        info.getSex();
        UserViewUtils.loadPlaceholderImage(context.getApplicationContext(), info.getAppface(),
                R.drawable.default_circle_bg, photoView);
        contentText.setText(info.getNickname() + " • " + info.getAge() + UserViewUtils.getString4(R.string.mission_age));
        priceText.setText(info.getPrice_content());
        hangupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                respondToMission(false, info, 1);
                reset();
            }
        });
        // The hang-up text is the only action that increments AvGuideTask.counter, and only when
        // the logged-in user's sex is 1. The hang-up button denies without counting.
        hangupText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginInfo.getInstance().getSex() == 1) {
                    AvGuideTask.counter ++;
                }
                respondToMission(false, info, 1);
                reset();
            }
        });
        if (info.getType() == 3) {
            acceptButton.setImageResource(R.drawable.mission_incoming_audio_icon);
        } else {
            acceptButton.setImageResource(R.drawable.mission_incoming_video_icon);
        }
        // The accept button and the accept layout do the same three steps in a slightly different
        // order. Both send the apply request before reset() clears the mission id.
        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PrepareForMatchTask.saveLastPrepareTime();
                respondToMission(true, info, 0);
                reset();
            }
        });
        acceptLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                respondToMission(true, info, 0);
                PrepareForMatchTask.saveLastPrepareTime();
                reset();
            }
        });
        if (info.getSex() == 2 && videoView != null && screenshotView != null) {
            if (!TextUtils.isEmpty(info.getScreenshot())) {
                screenshotView.setVisibility(View.VISIBLE);
                // The screenshot is loaded with high priority and no placeholder, and its resized
                // result is cached on disk.
                com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(AppContext.getContext()).load(info.getScreenshot());
                RequestOptions options = new RequestOptions().placeholder(0).priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                request.apply(options);
                request.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (screenshotView == null) {
                            return false;
                        }

                        if (screenshotView.getScaleType() != ImageView.ScaleType.FIT_XY)
                            screenshotView.setScaleType(ImageView.ScaleType.FIT_XY);

                        ViewGroup.LayoutParams params = screenshotView.getLayoutParams();
                        // This fits the image to the screenshot's inner width and scales its
                        // height by the same factor. If that height is shorter than the card, the
                        // width is recomputed so the image fills the card's full height. For
                        // example, with a 300×400 card, a 300-wide screenshot view without padding
                        // and a 600×600 image: the scale is 0.5 and the height 300, so the width
                        // becomes 300·400/300 = 400 and the height 400. FIT_XY then stretches the
                        // image to these bounds.
                        int vw = screenshotView.getWidth() - screenshotView.getPaddingLeft() - screenshotView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);

                        if (vh < MissionIncomingView.this.getHeight()) {
                            vw = (int) (1.0f * MissionIncomingView.this.getWidth() * MissionIncomingView.this.getHeight() / vh);
                            vh = MissionIncomingView.this.getHeight();
                        }

                        params.height = vh + screenshotView.getPaddingTop() + screenshotView.getPaddingBottom();
                        params.width = vw;
                        screenshotView.setLayoutParams(params);
                        // Returning false lets Glide go on and set the drawable into the
                        // screenshot view.
                        return false;
                    }
                });
                request.into(screenshotView);
            } else {
                screenshotView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getVerfy_video())) {
                videoView.setVisibility(VISIBLE);
                // The preview loops at low volume with hardware decoding. prepareAsync returns at
                // once, and playback begins in preparedListener.
                videoView.setLooping(true);
                videoView.setOnInfoListener(infoListener);
                videoView.setOnPreparedListener(preparedListener);
                videoView.setOnVideoSizeChangedListener(videoSizeListener);
                videoView.setOnErrorListener(errorListener);

                videoView.setScreenOnWhilePlaying(true);
                videoView.setTimeout(5, 30);

                // set buffer to prepare
                videoView.setBufferTimeMax(6);
                videoView.setBufferSize(15);
                videoView.setVolume(0.1f, 0.1f);
                videoView.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_HARDWARE);
                try {
                    videoView.setDataSource(info.getVerfy_video());
                    videoView.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    videoView.setVisibility(View.GONE);
                }
            } else {
                videoView.setVisibility(View.GONE);
            }
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The timeout is in seconds. Each tick truncates the remaining milliseconds to whole
        // seconds, for example 14999 gives "(14s)". When the countdown finishes, reset() hides the
        // card without sending any request.
        countDownTimer = new CountDownTimer(info.getTimeout() * 1000, 1000) {
            @Override
            public void onFinish() {
                reset();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText("(" + millisUntilFinished / 1000 + "s" + ")");
            }
        };
        countDownTimer.start();
    }

    /**
     * Playback starts here, once the source is prepared and while the player has not been
     * released.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (videoView != null) {
                int videowidth = videoView.getVideoWidth();
                int videoHeight = videoView.getVideoHeight();
                LogUtil.getInstance().error("mVideoWidth:" + videowidth + ",mVideoHeight:" + videoHeight);
                videoView.setVideoScalingMode(2);
                videoView.start();
            }
        }
    };

    /**
     * On a player error, both the video and the screenshot are hidden, leaving only the card's
     * text and photo.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            LogUtil.getInstance().error("OnErrorListener, Error:" + what + ",extra:" + extra);
            videoView.setVisibility(GONE);
            screenshotView.setVisibility(GONE);
            return false;
        }
    };

    /**
     * The method returns until a video width is known, to avoid dividing by zero. The ratio is the
     * view's measured width over the video's width, for example 360 / 720 = 0.5. It is applied
     * around the view's center after 100 ms, with a null check because the player may be released
     * by then.
     */
    private void updateVideoScale() {
        if (videoWidth == 0)
            return;

        final int vw = videoView.getMeasuredWidth();
        final int vh = videoView.getMeasuredHeight();
        final float ratio = (float) vw / (float) videoWidth;

        LogUtil.getInstance().error("totalRatio:" + ratio);

        AppExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoView != null)
                    videoView.setVideoScaleRatio(ratio, vw / 2, vh / 2);
            }
        }, 100);
    }

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
            // Non-positive sizes are ignored, and the scale is only recomputed when the width or
            // height actually changes.
            if (width <= 0 || height <= 0)
                return;

            if (width != videoWidth || height != videoHeight) {
                videoWidth = width;
                videoHeight = height;

                updateVideoScale();
            }
        }
    };

    /**
     * The video is released before the request is sent, so playback stops at once. reset() then
     * calls releaseVideo() again, which does nothing because the field is already null.
     */
    public void cancelIncoming() {
        releaseVideo();
        // deny before reset() detaches the view and clears the mission id
        if (isLayoutAttached()) {
            respondToMission(false, missionInfo, 0);
        }
        reset();
    }

    public void pauseVideo() {
        if (videoView != null)
            videoView.runInBackground(true);
    }

    /**
     * Only the mission that is currently shown is cleared. Any other id is ignored, and no deny
     * request is sent.
     */
    public void onMissionExpired(int missionId) {
        if (missionId != this.missionId)
            return;

        LoveClubApplication.getInstance().removeMainCallbacks(timeoutRunnable);
        reset();
    }

    /**
     * Like pauseVideo(), this does nothing when no player exists, which is the case for users
     * other than sex 2 and after a reset.
     */
    public void resumeVideo() {
        if (videoView != null)
            videoView.runInForeground();
    }
}
