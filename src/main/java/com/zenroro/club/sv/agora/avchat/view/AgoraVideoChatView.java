/*
 * Runs the video-call screen: one remote feed in an AgoraTextureView and one view held in a small
 * FrameLayout, which can swap between full screen and a corner thumbnail. Camera, beauty,
 * camera-switch, send and minimise buttons route through onClick. The mute flags and the
 * localInLargeView flag feed updateSmallCoverVisibility, which decides whether the small cover is
 * shown. startRemoteVideo sets up the texture renderer once, onDestroy tears it down, and a shared
 * touch listener toggles the IM chat overlay and the keyboard.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingDialog;

import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.mediaio.SurfaceTextureHelper;

import java.util.List;

public class AgoraVideoChatView extends BaseVideoView {

    private ConstraintLayout imChatLayout;
    private AgoraTextureView largeView;
    private FrameLayout smallContainer;
    private View largeCover;
    private View smallCover;
    private ImageView closeCameraButton;
    private ImageView beautyButton;
    private View cameraSwitchButton;
    private View sendLayout;
    private boolean localCameraClosed = false;
    private boolean remoteCameraClosed = false;

    private boolean localInLargeView = true;
    private boolean rendererReady = false;
    private AgoraImChatPanel controller;
    private Activity activity;
    private SurfaceTextureHelper textureHelper;

    /**
     * Acts only on ACTION_DOWN and returns false, so the touch is not consumed and the click
     * listeners on the same views still fire. Checks run in order: an open input box is closed
     * first, and the chat layout is then shown or hidden on later taps. The keyboard is hidden
     * against the current activity from the application, not this view's activity.
     */
    View.OnTouchListener touchListener=  new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controller.inputLayout.getVisibility() == View.VISIBLE) {
                    controller.inputLayout.setVisibility(View.GONE);
                    chattingLayout.setVisibility(View.VISIBLE);
                    UserViewUtils.toggleSoftInput(false, LoveClubApplication.currentActivity, controller.messageInput);
                    Analytics.trackEvent("analy_agora_video_im_keyboad_off","" + UserLoginInfo.getInstance().getSex());
                }else if (imChatLayout.getVisibility() == View.VISIBLE) {
                    imChatLayout.setVisibility(View.GONE);
                    Analytics.trackEvent("analy_agora_video_im_hide_msg_page","" + UserLoginInfo.getInstance().getSex());
                } else if(imChatLayout.getVisibility() == View.GONE){
                    imChatLayout.setVisibility(View.VISIBLE);
                    Analytics.trackEvent("analy_agora_video_im_show_msg_page","" + UserLoginInfo.getInstance().getSex());
                    controller.onVideoNewsTipClick();
                }

            }

            return false;
        }
    };

    /**
     * The buttons and containers assigned in initViews must already be set here, because this
     * constructor dereferences them right after super(view). Only smallContainer gets a click
     * listener at first; swapVideoViews moves that listener to whichever view is the thumbnail.
     */
    public AgoraVideoChatView(Activity context, View view) {
        super(view);
        this.activity = context;
        controller = new AgoraImChatPanel(activity, view);
        closeCameraButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        smallContainer.setOnClickListener(this);
        sendLayout.setOnClickListener(this);

        smallContainer.setOnTouchListener(touchListener);
        largeView.setOnTouchListener(touchListener);
    }

    /**
     * The small cover is visible when the camera feeding the side named by localInLargeView is
     * off. That is the local camera while the flag is true and the remote camera while it is
     * false. The toast fires on every call while the remote camera is off and the flag is true,
     * including calls from swaps and local toggles, but not once the call state is INVALID.
     */
    private void updateSmallCoverVisibility() {
        if ((localCameraClosed && localInLargeView) || (remoteCameraClosed && !localInLargeView)) {
            smallCover.setVisibility(View.VISIBLE);
        } else {
            smallCover.setVisibility(View.GONE);
        }
        // Skipped when the call state is INVALID, so no toast appears after the call has ended.
        if (remoteCameraClosed && localInLargeView) {
            if (P2pAvChatManager.getInstance().getCallState() != CallState.INVALID) {
                UserViewUtils.showToastRes(R.string.other_close_camera);
            }
        }
    }

    /**
     * Swaps sizes by rewriting RelativeLayout params. The full-screen side gets MATCH_PARENT with
     * zero margins and no click listener. The thumbnail side is 82x146 dp at top-right, with a 16
     * dp right margin and a 94 dp top margin, and gets this as its click listener so a tap swaps
     * back. A null largeView returns before the flag flips, leaving state unchanged.
     */
    private void swapVideoViews() {
        if (localInLargeView) {
            if (largeView == null) {
                return;
            }
            // Child 0 is cast to SurfaceView, so whatever setSmallView added must be a SurfaceView
            // or this throws. Turning off media-overlay z-order lets the full-screen surface sit
            // behind the thumbnail.
            if (smallContainer.getChildCount() > 0) {
                SurfaceView view = (SurfaceView) smallContainer.getChildAt(0);
                view.setZOrderMediaOverlay(false);
            }

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) smallContainer.getLayoutParams();
            layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParam.rightMargin = 0;
            layoutParam.topMargin = 0;
            smallContainer.setLayoutParams(layoutParam);
            smallContainer.setOnClickListener(null);

            layoutParam = (RelativeLayout.LayoutParams) largeView.getLayoutParams();
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParam.width = ScreenUtil.dip2px(82);
            layoutParam.height = ScreenUtil.dip2px(146);
            layoutParam.rightMargin = ScreenUtil.dip2px(16);
            layoutParam.topMargin = ScreenUtil.dip2px(94);
            largeView.setLayoutParams(layoutParam);
            largeView.setOnClickListener(this);

            // The thumbnail is brought to the front last, so it draws over the full-screen view.
            largeView.bringToFront();

        } else {

            if (largeView == null) {
                return;
            }

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) smallContainer.getLayoutParams();
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParam.width = ScreenUtil.dip2px(82);
            layoutParam.height = ScreenUtil.dip2px(146);
            layoutParam.rightMargin = ScreenUtil.dip2px(16);
            layoutParam.topMargin = ScreenUtil.dip2px(94);
            smallContainer.setLayoutParams(layoutParam);
            smallContainer.setOnClickListener(this);

            layoutParam = (RelativeLayout.LayoutParams) largeView.getLayoutParams();
            layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParam.rightMargin = 0;
            layoutParam.topMargin = 0;
            largeView.setLayoutParams(layoutParam);
            largeView.getParent().requestLayout();
            largeView.setOnClickListener(null);

            if (smallContainer.getChildCount() > 0) {
                SurfaceView view = (SurfaceView) smallContainer.getChildAt(0);
                // A SurfaceView draws in its own window layer, so it needs media-overlay z-order
                // to appear above the full-screen texture view.
                view.setZOrderMediaOverlay(true);

            }
            smallContainer.bringToFront();
        }

        // The flag flips only after the layouts change; the cover check that follows reads the new
        // value.
        localInLargeView = !localInLargeView;
        updateSmallCoverVisibility();
    }

    @Override
    protected void initViews(View view) {
        videoLayout = (ViewGroup) view.findViewById(R.id.agora_avchat_video_layout);
        // Marks the call manager as interactive when the views are bound, before any call UI is
        // shown.
        P2pAvChatManager.getInstance().setInteractive(true);
        waitLayout = (ViewGroup) view.findViewById(R.id.agora_avchat_video_wait_layout);
        waitNickname = (TextView) view.findViewById(R.id.agora_avchat_video_wait_nickname);
        waitAvatar = (ImageView) view.findViewById(R.id.agora_avchat_video_wait_appface);
        waitTip = (TextView) view.findViewById(R.id.agora_avchat_video_wait_tip);

        chattingLayout = (ViewGroup) view.findViewById(R.id.agora_avchat_video_chatting);
        smallerButton = view.findViewById(R.id.agora_chat_video_smaller);
        closeCameraButton = (ImageView) view.findViewById(R.id.agora_chat_video_close_camera);
        beautyButton = (ImageView) view.findViewById(R.id.agora_chat_video_beauty);
        sendGiftButton = view.findViewById(R.id.agora_avchat_video_send_gift);
        hangupButton = view.findViewById(R.id.agora_chat_video_hangup);
        cameraSwitchButton = view.findViewById(R.id.agora_avchat_video_camera);
        largeView = (AgoraTextureView) view.findViewById(R.id.agora_avchat_video_large_view);

        largeCover = view.findViewById(R.id.agora_avchat_video_large_cover);
        smallContainer = (FrameLayout) view.findViewById(R.id.agora_avchat_video_small_container);
        smallCover = view.findViewById(R.id.agora_avchat_video_small_cover);
        sendLayout = view.findViewById(R.id.agora_chat_video_send_layout);
        imChatLayout = (ConstraintLayout) view.findViewById(R.id.im_chat_layout);
    }

    @Override
    void onResume() {
        super.onResume();
        // Re-shows the large cover on each resume while the call is flagged as illegal, even after
        // hideCoverTask has hidden it.
        if (P2pAvChatManager.getInstance().isIllegalVideoCall()) {
            largeCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    void onDestroy() {
        // Removing the small view, then cancelling any pending hideCoverTask, keeps the 3 s task
        // from touching the cover after teardown. The texture helper is disposed and nulled so a
        // second onDestroy skips it.
        smallContainer.removeAllViews();
        largeCover.removeCallbacks(hideCoverTask);
        if (controller != null) {
            controller.release();
        }
        if (textureHelper != null) {
            textureHelper.dispose();
            textureHelper = null;
        }
    }

    /**
     * Posted on largeCover by startRemoteVideo and removed in onDestroy.
     */
    private Runnable hideCoverTask = new Runnable() {
        @Override
        public void run() {
            hideLargeCover();
        }
    };

    void hideLargeCover() {
        largeCover.setVisibility(View.GONE);
    }

    void onRemoteVideoMuted(int uid, boolean muted) {
        // Mute events for the logged-in user's own uid are ignored, so only the peer's camera
        // state drives remoteCameraClosed.
        if (uid != UserLoginInfo.getInstance().getUid()) {
            remoteCameraClosed = muted;
            updateSmallCoverVisibility();
        }
    }

    void setSmallView(View smallView) {
        // Replaces any existing child, so the container holds at most one view, which
        // swapVideoViews reads as child 0.
        if (smallContainer.getChildCount() >= 1) {
            smallContainer.removeAllViews();
        }
        smallContainer.addView(smallView);
        smallContainer.setVisibility(View.VISIBLE);
        smallContainer.bringToFront();
    }


    /**
     * Set-up runs once: rendererReady is set only at the end. Early returns on a null largeView or
     * a failed helper leave it false, so a later call retries. The camera-switch button is shown
     * even when those returns happen.
     */
    void startRemoteVideo(final int uid) {
        if (rendererReady) {
            return;
        }
        cameraSwitchButton.setVisibility(View.VISIBLE);
        if(largeView == null){
            return;
        }
        largeView.setVisibility(View.VISIBLE);
        // The helper is kept in textureHelper, and onDestroy disposes it. Its EGL context
        // initialises the texture view, which is fed I420 frames as byte arrays.
        final SurfaceTextureHelper helper = SurfaceTextureHelper.create("TexCamThread", null);
        if (helper == null) {
            return;
        }
        textureHelper = helper;
        largeView.init(helper.getEglContext());
        largeView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        largeView.setPixelFormat(MediaIO.PixelFormat.I420);
        // With no engine yet, the view is still prepared and rendererReady still becomes true, so
        // no renderer is ever attached by this method.
        if (AgoraManager.getInstance().getEngine() != null) {
            AgoraManager.getInstance().getEngine().setRemoteVideoRenderer(uid, largeView);
        }
        // Call mode 3 always hides the cover. Otherwise an illegal call shows it and schedules
        // hideCoverTask after 3 * 1000 = 3000 ms.
        if (P2pAvChatManager.getInstance().getCallMode() == 3) {
            largeCover.setVisibility(View.GONE);
        } else {
            if (P2pAvChatManager.getInstance().isIllegalVideoCall()) {
                largeCover.postDelayed(hideCoverTask, 3 * 1000);
                largeCover.setVisibility(View.VISIBLE);
            }
        }
        rendererReady = true;
    }


    /**
     * The bitmap of the whole videoLayout is merged with the texture view's frame, scaled to
     * videoLayout's measured size. The merge is sized to the layout bitmap. If the layout bitmap
     * or the merge is null, the texture frame alone is sent, and that may itself be null.
     */
    void captureSnapshot() {
        Bitmap remoteBitmap = ImageLoader.getViewBitmap(videoLayout, 0, 0);
        Bitmap localBitmap = largeView.getBitmap(videoLayout.getMeasuredWidth(), videoLayout.getMeasuredHeight());
        Bitmap bitmap = null;
        if (remoteBitmap != null)
            bitmap = ImageLoader.mergeBitmaps(localBitmap, remoteBitmap, remoteBitmap.getWidth(), remoteBitmap.getHeight());
        if (bitmap == null) {
            bitmap = localBitmap;
        }
        P2pAvChatManager.getInstance().onSnapshotCaptured(bitmap);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own buttons first; the ids below are the ones this view owns.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.agora_chat_video_close_camera) {
            //切换摄像头关闭与开启
            if (UserLoginInfo.getInstance().getSex() == 2) {
                UserViewUtils.showToastRes(R.string.girl_no_close_camera);
            } else {
                localCameraClosed = !localCameraClosed;
                AgoraManager.getInstance().enableVideo(!localCameraClosed);
                closeCameraButton.setImageResource(localCameraClosed ? R.drawable.chating_video_close_camera : R.drawable.chating_video_open_camera);
                updateSmallCoverVisibility();
            }
        } else if (id == R.id.agora_chat_video_beauty) {
            // Swaps first when the flag is true, so the dialog always opens with localInLargeView
            // false.
            if (localInLargeView) {
                swapVideoViews();
            }
            P2pAvChatManager.getInstance().showBeautyDialog();
        } else if (id == R.id.agora_avchat_video_camera) {
            AgoraManager.getInstance().switchCamera2();
        } else if (id == R.id.agora_avchat_video_small_container || id ==R.id.agora_avchat_video_large_view) {
            swapVideoViews();
        }else if (id ==R.id.agora_chat_video_send_layout){
            controller.onRootClick();
        } else if (id == R.id.agora_chat_video_smaller) {
            // Overlay permission is checked with request code 100. A grant hands the current chat
            // messages to the manager before showing the floating window, so the conversation
            // carries over. A denial opens the system settings dialog.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int requestCode, List<String> grantPermissions) {
                    SettingDialog settingDialog = AndPermission.defaultSettingDialog(context);
                    settingDialog.setTitle(UserViewUtils.getString(R.string.friendly_reminder));
                    settingDialog.setMessage(UserViewUtils.getString(R.string.float_window_permission));
                    settingDialog.setPositiveButton(UserViewUtils.getString(R.string.go_to_setting));
                    settingDialog.show();
                }

                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    P2pAvChatManager.getInstance().setImMessages(controller.messages);
                    P2pAvChatManager.getInstance().showFloatingWindow();
                }
            }).checkSystemAlertWindowPermission(context, 100);
        }
    }
}
