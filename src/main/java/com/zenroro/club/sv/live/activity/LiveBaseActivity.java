/*
 * Base activity for live rooms. It keeps the screen on, asks for camera, microphone and storage
 * permissions on creation, and then calls onPermissionsReady for subclasses. RTC work goes through
 * the AgoraManager singleton: role and media switches, video profiles and encoder config, setting
 * the call type on resume, and resetting it on destroy unless the room is in a floating window.
 * Bottom sheets are shown one at a time in a dialog, while a stack keeps earlier sheets so that
 * closing the top one shows the one beneath it again.
 */
package com.zenroro.club.sv.live.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.actionsheets.AbstractActionSheet;
import com.zenroro.club.sv.live.rtc.RtcManager.LiveMode;
import com.zenroro.club.sv.live.rtc.event.RtcEventListener;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.beltetix.hila.R;

import io.agora.rtc.RtcEngine;

import java.util.Stack;

public class LiveBaseActivity extends BaseActivity {

    private static final String TAG = LiveBaseActivity.class.getSimpleName();

    /**
     * Requested together under code 0x01; the activity counts as ready only when every entry is
     * granted.
     */
    protected static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 1: 主播, 2: 观众
    protected int roleType = 1;
    /**
     * Sheets in the order they were shown; the top entry is the one in the visible dialog.
     */
    private Stack<AbstractActionSheet> actionSheetStack = new Stack<>();
    /**
     * One dialog for whichever sheet is on top; each showActionSheet call replaces it.
     */
    BottomSheetDialog actionSheetDialog;
    protected LiveMediaType liveView;

    /**
     * Returns false at the first missing permission, and true only when all of them are granted.
     */
    private boolean hasAllPermissions() {
        boolean granted = false;
        for (String per : PERMISSIONS) {
            if (!hasPermission(per)) {
                return granted;
            }
        }
        granted = true;
        return granted;
    }

    private boolean hasPermission(String per) {
        return ContextCompat.checkSelfPermission(this, per)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The already-granted path and the permission result path both lead here.
     */
    private void onPermissionsChecked() {
        onPermissionsReady();
    }
    /**
     * 权限更新完成后的回调事件
     */
    protected void onPermissionsReady() {}

    /**
     * 注册Agora事件监听
     */
    protected void registerRtcHandler(RtcEventListener listener) {
        Log.d(TAG, "registerRtcHandler");
        // The same listener object must be passed to unregisterRtcHandler to remove it.
        AgoraManager.getInstance().setChannelListener(listener);
    }

    protected void unregisterRtcHandler(RtcEventListener listener) {
        AgoraManager.getInstance().removeChannelListener(listener);
    }

    public RtcEngine getRtcEngine() {
        return AgoraManager.getInstance().getRtcEngine();
    }

    /**
     * Closes any visible dialog first, then pushes the sheet and shows it in a new dialog. When
     * the user dismisses that dialog, the listener pops the sheet only if it is still on top. It
     * then detaches the new top sheet from its old parent and shows it again, so sheets come back
     * in reverse order.
     */
    protected void showActionSheet(final AbstractActionSheet sheet) {
        dismissActionSheet();
        actionSheetStack.push(sheet);
        actionSheetDialog = new BottomSheetDialog(this, R.style.live_room_dialog);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.setContentView(sheet);
        setStatusBarStyle(actionSheetDialog.getWindow(), false);
        actionSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // if the dialog is dismiss by interaction with ActionSheet, will ignore
                if (actionSheetStack.isEmpty()) {
                    return;
                }
                if (sheet != actionSheetStack.peek()) {
                    return;
                }

                actionSheetStack.pop();
                if (!actionSheetStack.isEmpty()) {
                    ((ViewGroup) actionSheetStack.peek().getParent()).removeAllViews();
                    showActionSheet(actionSheetStack.peek());
                }
            }
        });
        actionSheetDialog.show();
    }


    protected void dismissActionSheet() {
        if (actionSheetDialog != null && actionSheetDialog.isShowing()) {
            // Popping before dismiss means the dismiss listener then finds a different top, or an
            // empty stack, and re-shows nothing.
            actionSheetStack.pop();
            actionSheetDialog.dismiss();
        }
    }

    /**
     * 设置直播间的身份
     *
     * @param isMaster        是否主播
     */
    public void updateLiveRole(boolean isMaster, boolean toggleRole, boolean toggleStream, int mediaUpdateInfo) {
        // 设置角色
        if (getRtcEngine() == null)
            return;
        // Returns early when there is no engine. As host: role 1, video enabled only when
        // toggleRole is true, and audio stream on only when toggleStream is true and
        // mediaUpdateInfo is 0. For example, (true, true, true, 2) enables video but leaves audio
        // off. As audience: role 2, with video and audio off.
        if (isMaster) {
            LogUtil.getInstance().debug("toggleCamera", "主播状态 " +mediaUpdateInfo +"  ----");
            roleType = 1;
            AgoraManager.getInstance().setClientRole(roleType);
            if (toggleRole) {
                AgoraManager.getInstance().enableVideo(true);
            } else
                AgoraManager.getInstance().enableVideo(false);

            if (toggleStream && mediaUpdateInfo == 0) {
                AgoraManager.getInstance().setAudioStream(true);
            } else {
                AgoraManager.getInstance().setAudioStream(false);
            }
        } else {
            roleType = 2;
            AgoraManager.getInstance().setClientRole(roleType);
            AgoraManager.getInstance().enableVideo(false);
            AgoraManager.getInstance().setAudioStream(false);
        }
    }

    public void onLiveModeChanged(boolean isMaster) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on for the whole room, and permissions are checked right after
        // creation.
        keepScreenOn(getWindow());
        checkPermissions();
    }


    protected void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The call type is not reset while the room continues in a floating window.
        if(!RoomInfoCache.getInstance().isFloatingWindow()){
            AgoraManager.getInstance().resetCallType(getLiveType());
        }
    }

    /**
     * Subclasses can return another call type; it is applied on resume and reset on destroy.
     */
    public AgoraManager.CallType getLiveType(){
        return AgoraManager.CallType.PARTY;
    }

    protected void setStatusBarStyle(Window window, boolean lightBar) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Dark status bar icons are used only when lightBar is true on API 23 or higher; otherwise
        // LAYOUT_STABLE is added instead. In both cases the layout extends under the transparent
        // status bar.
        flag |= Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lightBar
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flag);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AgoraManager.getInstance().changeCallType(getLiveType());
    }

    protected void setAudienceMode() {
        // The toggle arguments have no effect here, because the non-host branch always turns video
        // and audio off.
        updateLiveRole(false, false, true, 0);
    }

    /**
     * 设置是否主播
     *
     * @param master 是否是主播
     */
    protected void setRtcRole(boolean master) {
        // Selects the video profile by role: MASTER for the host, LIVEROOM for everyone else.
        if (master) {
            AgoraManager.getInstance().setVideoProfile(LiveMode.MASTER);
        } else {
            AgoraManager.getInstance().setVideoProfile(LiveMode.LIVEROOM);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected void setEngineConfig(boolean master, int width, int height) {
        // Same role split as setRtcRole, with width and height passed on to the encoder config.
        if (master) {
            AgoraManager.getInstance().setVideoEncoderConfig(LiveMode.MASTER, width, height);
        } else {
            AgoraManager.getInstance().setVideoEncoderConfig(LiveMode.LIVEROOM, width, height);
        }

    }

    public void exitLiveRoom() {
        // Switches to audience before leaving the channel, then closes the activity; the back key
        // goes through this as well.
        setAudienceMode();
        AgoraManager.getInstance().leaveChannel2();
        finish();
    }

    protected void checkPermissions() {
        // When a permission is missing, readiness waits for the result callback; when all are
        // granted, it is signalled at once.
        if (!hasAllPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0x01);
        } else {
            onPermissionsChecked();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onPermissionsReady runs only if every permission is granted after the request; if any is
        // refused, it is never called.
        if (requestCode == 0x01 && hasAllPermissions()) {
            onPermissionsChecked();
        }
    }

    @Override
    public void onBackPressed() {
        exitLiveRoom();
    }
}
