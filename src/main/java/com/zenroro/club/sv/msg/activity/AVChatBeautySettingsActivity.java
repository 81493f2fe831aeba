/*
 * Runs a pre-call video preview: it requests camera and microphone, prepares an Agora preview with
 * the P2P video config, and puts the local surface in a small container. The beauty button opens a
 * beauty popup, and the call button runs a server check through RechargeHelper. That check either
 * starts the real P2P video call, sends the user to payment, or shows the server message. The
 * callConnected flag is set by a successful check and read by onDestroy and onStop to decide
 * whether this screen still owns the Agora engine and its views.
 */
package com.zenroro.club.sv.msg.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.senser.agora.beauty.view.BeautyPopupWindow;

import java.util.List;

public class AVChatBeautySettingsActivity extends BaseActivity {

    private FrameLayout smallContainer;
    private BeautyPopupWindow beautyPopup;
    private View avChatButton;
    private View beautySettingButton;
    private CallType callType;
    private String targetUid;
    private String fromType;
    private String priceTips;
    private RechargeHelper rechargeHelper;
    private boolean callConnected;
    private CommonDialog payDialog;

    @Override
    protected void initImmersionBar() {
        com.zenroro.club.sv.util.StatusBarHelper bar = com.zenroro.club.sv.util.StatusBarHelper.with(this);
        bar.statusBarDarkFont(false, 0.2f);
        bar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avchat_beauty_settings_layout);
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int index, List<String> permissions) {

                // The settings dialog is tried first; the toast, hang-up and finish happen only
                // when showing it throws.
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(AVChatBeautySettingsActivity.this).show();
                } catch (Exception e) {
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                    if (P2pAvChatManager.getInstance().hasCallState()) {
                        Analytics.trackEvent("analy_chart_hungup_type", "av_permission_deny");
                        P2pAvChatManager.getInstance().hangUp(true);
                    }
                    finish();
                }
            }

            @Override
            public void onSucceed(int index, List<String> permissions) {

            }
        }).checkPermission(this, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The three extras are passed unchanged to the server check and to the call launch; the
        // call type is always VIDEO here.
        targetUid = getIntent().getStringExtra("touid");
        fromType = getIntent().getStringExtra("fromType");
        priceTips = getIntent().getStringExtra("priceTips");
        callType = CallType.VIDEO;
        smallContainer = (FrameLayout) findViewById(R.id.agora_avchat_video_small_container);
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hangs up only when the call manager reports an existing call state, then always
                // finishes.
                if (P2pAvChatManager.getInstance().hasCallState()) {
                    Analytics.trackEvent("analy_chart_hungup_type", "user_close");
                    P2pAvChatManager.getInstance().hangUp(true);
                }
                finish();
            }
        });

        beautySettingButton = findViewById(R.id.to_beauty_setting);
        beautySettingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showBeautyPopup(v);
            }

        });
        avChatButton = findViewById(R.id.to_avchat);
        avChatButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The helper is reused across clicks, but the listener is replaced on each click,
                // so only the latest callback handles results.
                if (rechargeHelper == null) {
                    rechargeHelper = new RechargeHelper();
                }
                rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                    @Override
                    public void result(HttpBaseResponse response) {
                        // A null response is treated as a network failure.
                        if (response == null) {
                            UserViewUtils.showToastRes(R.string.fail_to_net);
                            return;
                        }

                        // Result 1 with data marks the call connected, releases the preview
                        // engine, sets the outgoing video state, and then launches the call with
                        // the check data. Result 1 with null data does nothing.
                        if (response.getResult() == 1) {
                            ImCheckResponse imCheckResponse = (ImCheckResponse) response;
                            if (imCheckResponse.getData() != null) {
                                callConnected = true;
                                AgoraManager.getInstance().release();
                                P2pAvChatManager.getInstance().setCallState(
                                        CallState.OUTGOING_VIDEO_CALLING);
                                CallLauncher.startP2pCall(targetUid, callType.getValue(), 1,
                                        imCheckResponse.getData(), fromType);
                                finish();
                            }
                        } else if (response.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else if (response.getResult() == -10008) {
                            // The dialog is created once and reused, and its message and buttons
                            // are re-bound on each show.
                            if (payDialog == null) {
                                payDialog = new CommonDialog(AVChatBeautySettingsActivity.this);
                                payDialog.setCanceledOnTouchOutside(true);
                            }
                            payDialog.setMessage(response.getMsg());
                            payDialog.setPositiveButton(UserViewUtils.getString4(R.string.pay), view -> {
                                payDialog.dismiss();
                                Navigator.openPayDialog();
                            });
                            payDialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), view -> payDialog.dismiss());
                            payDialog.show();

                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }

                });
                // The loading dialog is handed to avChatCheck, which gets the target, call type,
                // price tips and source for the request.
                LoadingDialog dialog = LoadingDialog.createLoadingDialog(AVChatBeautySettingsActivity.this, "正在请求...", false);
                rechargeHelper.avChatCheck(AVChatBeautySettingsActivity.this, dialog, targetUid, callType, priceTips, fromType);
            }
        });
        // Order matters: the engine is prepared in PREVIEW video mode and configured before the
        // local surface is created and attached.
        smallContainer.removeAllViews();
        AgoraManager.getInstance().prepareCall(AgoraManager.CallType.PREVIEW, AgoraManager.StreamMode.VIDEO, null);
        startBeautyEffect();
        SurfaceView local = AgoraManager.createLocalView();
        smallContainer.addView(local);
    }

    private void showBeautyPopup(View v) {
        if (null == beautyPopup) {
            beautyPopup = AgoraManager.createBeautyView(AVChatBeautySettingsActivity.this);
        }

        // createBeautyView may return null; the field then stays null, so the next click tries
        // again.
        if (null == beautyPopup) {
            return;
        }

        beautyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }

        });

        // The popup is shown at the bottom of the window that holds the beauty button.
        beautyPopup.showAtLocation((View) findViewById(R.id.to_beauty_setting), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        smallContainer.removeAllViews();
        // After a successful check the engine was already released before the call started, so it
        // is released here only if no call was launched.
        if (!callConnected) {
            AgoraManager.getInstance().release();
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview surface is removed on stop only once the call has been handed off.
        if (callConnected) {
            smallContainer.removeAllViews();
        }
    }

    /**
     * A subclass can override this hook to apply a different video config before the local view is
     * created.
     */
    protected void startBeautyEffect() {
        AgoraManager.getInstance().setP2PVideoConfig();
    }
}
