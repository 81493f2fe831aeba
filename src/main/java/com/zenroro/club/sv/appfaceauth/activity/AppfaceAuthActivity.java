/*
 * Runs the entry screen of a real-person check and sends the user either to a direct server
 * request or to the recording screen. onCreate reads the "realpersoncomplete" and "edit" extras,
 * creates the avatar uploader and then calls initView, which shows either the cancel button or the
 * update button. The verify button, the confirm option of the cancel dialog and the uploader's
 * onReset callback all lead into checkPermissionThenVerify. With status 1 it asks the server and
 * opens the result screen; otherwise it asks for camera, microphone and storage permissions and
 * opens the recording screen.
 */
package com.zenroro.club.sv.appfaceauth.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.AppfaceAuthResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.core.ui.upload.AvatarUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;

import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.AndPermission;
import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 实名认证
 */
public class AppfaceAuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "realpersoncomplete" extra, defaulting to 0; only the value 1 sends the user
     * to the server request instead of the recording screen.
     */
    private int realPersonStatus;

    /**
     * Read from the "edit" extra, defaulting to false; true shows and wires the cancel button,
     * false shows and wires the update button.
     */
    private boolean editMode;

    /**
     * Created in onCreate before initView wires the update button, because that button's click
     * calls launchPicker on it.
     */
    private AvatarUploader faceHelper;

    /**
     * Sends a GET with the user parameters plus type=1. A result of 1 with non-null data passes
     * that data to the result screen under "data" and closes this one. A result of 1 with null
     * data only hides the progress, and any other result toasts the server message.
     */
    private void requestRealPersonVerify() {
        // Every callback path below calls dismissProgressDialog first, so the progress shown here
        // never stays up after a reply or failure.
        loading(false);
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("type", "1");
        String url = DomainConfig.withApiHost("/v1-1/user/realPersonVerify");
        HttpApi.sendGet(url, new RequestParams(map), new HttpResponseCallback(AppfaceAuthResponse.class) {
            @Override
            public void onFailure(Throwable t) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    AppfaceAuthResponse appfaceAuthResponse = (AppfaceAuthResponse) response;
                    if (appfaceAuthResponse.getData() != null){
                        Intent intent = new Intent(AppfaceAuthActivity.this, AppfaceAuthResultActivity.class);
                        intent.putExtra("data",appfaceAuthResponse.getData());
                        startActivity(intent);
                        AppfaceAuthActivity.this.finish();
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });

    }

    /**
     * 状态为 1 时直接向服务器发起认证，否则检查权限后进入动作检测
     */
    private void checkPermissionThenVerify(){
        if (realPersonStatus == 1){
            requestRealPersonVerify();
        } else {
            // All three permissions are requested together with request code 100; onSucceed runs
            // only when they are granted.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int requestCode, List<String> deniedList) {
                    try {
                        // If the system settings dialog cannot be built or shown, a toast tells
                        // the user to grant the permissions by hand.
                        AndPermission.defaultSettingDialog(AppfaceAuthActivity.this, requestCode).show();
                    } catch (Exception e) {
                        UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                    }
                }

                @Override
                public void onSucceed(int requestCode, List<String> grantedList) {
                    // When this check returns false, the user stays on this screen and the
                    // recording screen is not opened.
                    if (!Navigator.checkRoomEntry(6)) {
                        return;
                    }
                    Intent intent = new Intent(AppfaceAuthActivity.this, AppfaceAuthRecordActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so leaving the recording
                    // screen does not return here.
                    finish();
                }
            }).checkPermission(this, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Exactly one of the cancel and update buttons ends up visible with a click listener; the
     * hidden one never gets a listener.
     */
    public void initView() {
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.top_back);
        backBtn.setOnClickListener(this);
        topTitle.setText(UserViewUtils.getString4(R.string.appface_verify));

        View verifyBtn = findViewById(R.id.activity_appface_auth_btn);
        View updateAppfaceBtn = findViewById(R.id.activity_appface_auth_update_appface_btn);
        View cancelBtn = findViewById(R.id.activity_appface_auth_cancel_btn);

        verifyBtn.setOnClickListener(this);
        if (editMode){
            cancelBtn.setVisibility(View.VISIBLE);
            updateAppfaceBtn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(this);
        } else {
            cancelBtn.setVisibility(View.GONE);
            updateAppfaceBtn.setVisibility(View.VISIBLE);
            updateAppfaceBtn.setOnClickListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped; only RESULT_OK results reach the uploader,
        // together with their request code.
        if (resultCode == Activity.RESULT_OK) {
            faceHelper.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back: {
                this.finish();
                break;
            }
            case R.id.activity_appface_auth_btn:{
                checkPermissionThenVerify();
                break;
            }
            case R.id.activity_appface_auth_update_appface_btn: {
                faceHelper.launchPicker();
                break;
            }
            // The negative button, labelled "to verify", continues into verification. The positive
            // button, labelled "cancel", closes the screen. Touching outside only dismisses the
            // dialog.
            case R.id.activity_appface_auth_cancel_btn:{
                CommonDialog dialog = new CommonDialog(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(UserViewUtils.getString4(R.string.appface_verify_tips));
                dialog.setNegativeButton(UserViewUtils.getString4(R.string.to_verify), view -> {
                    dialog.dismiss();
                    checkPermissionThenVerify();
                });
                dialog.setPositiveButton(UserViewUtils.getString4(R.string.cancel), view -> {
                    dialog.dismiss();
                    this.finish();
                });
                dialog.show();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appface_auth);
        faceHelper = new AvatarUploader(this, new UploadListener() {
            @Override public void onReset() {
                checkPermissionThenVerify();
            }
        });
        // The extras must be read before initView, because initView chooses its buttons from
        // editMode.
        realPersonStatus = getIntent().getIntExtra("realpersoncomplete",0);
        editMode = getIntent().getBooleanExtra("edit",false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
