/*
 * Resets a forgotten password by phone in two server calls. Tapping the code button sends the
 * phone number, area code and a hashed device id to the phone-code endpoint, and on result 1 a
 * 60-second countdown disables the button. Tapping OK posts the phone, both password entries, the
 * received code and the area code to the find-password endpoint, and result 1 opens a dialog that
 * closes the screen. The area code starts from AreaCodeStore and can be replaced with one picked
 * in AreaCodeActivity, which comes back through onActivityResult. The countdown timer is the only
 * state shared between calls and is cancelled on destroy.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.storage.AreaCodeStore;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity implements OnClickListener {

    private EditText phoneInput, phoneCodeInput, passwordInput, passwordConfirmInput;
    private TextView phoneCodeButton;
    /**
     * Holds the running countdown or null. startCountDown and cancelCountDown keep at most one
     * alive, so only one timer writes to phoneCodeButton.
     */
    private CountDownTimer countDownTimer;
    private TextView areaCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.top_bar_back).setOnClickListener(this);
        findViewById(R.id.area_code_view).setOnClickListener(this);
        areaCodeText = (TextView) findViewById(R.id.area_code_text);
        // Prefills the last saved area code. The label text, not a separate field, is what both
        // requests send as area_code.
        areaCodeText.setText(AreaCodeStore.getAreaCode());
        phoneInput = (EditText) findViewById(R.id.login_phone_input);
        phoneCodeInput = (EditText) findViewById(R.id.phone_code_input);
        passwordInput = (EditText) findViewById(R.id.login_password_input);
        passwordConfirmInput = (EditText) findViewById(R.id.login_password_input2);
        phoneCodeButton = (TextView) findViewById(R.id.phone_code_get);
        phoneCodeButton.setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    /**
     * The progress dialog is shown first, and both callbacks dismiss it. The inputs are not
     * checked locally: the two password entries go as password1 and password2, and any rejection
     * comes back as a result other than 1 whose msg is shown as a toast.
     */
    private void resetPassword() {
        loading();
        String phone = phoneInput.getText().toString();
        String password1 = passwordInput.getText().toString();
        String password2 = passwordConfirmInput.getText().toString();
        String phoneCode = phoneCodeInput.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password1", password1);
        params.put("password2", password2);
        params.put("msg_code", phoneCode);
        params.put("area_code", areaCodeText.getText().toString());
        HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/passport/find_password"),
                new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if (response.getResult() == 1) {
                            showResetSuccess();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void requestPhoneCode() {
        String phone = phoneInput.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code_type", "2");
        params.put("area_code", areaCodeText.getText().toString());
        // The device id is UserViewUtils.sha1 of the phone text with a fixed suffix appended, so
        // it depends only on the phone number typed.
        String deviceId = phone + "YOUR_PHONE_CODE_SALT";
        deviceId = UserViewUtils.sha1(deviceId);
        params.put("device_id", deviceId);
        // Sent as a GET, while the reset uses sendRequestNoCache. The countdown starts only when
        // the server reports result 1, so a failed send leaves the button enabled for another try.
        HttpApi.sendGet(DomainConfig.withApiHost("/passport/phone_code"),
                new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if (response.getResult() == 1) {
                            startCountDown();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void showResetSuccess() {
        // Declared final so the positive listener can dismiss this dialog before finish() closes
        // the screen. Tapping outside cancels only the dialog and leaves the screen open.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(UserViewUtils.getString4(R.string.update_pwd_success));
        dialog.setPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void startCountDown() {
        // Cancelling first means a second successful request restarts the count at 60 instead of
        // running two timers that overwrite each other's text.
        cancelCountDown();
        // Runs 60000 ms in 1000 ms steps. Each tick shows whole seconds left, truncated: 59998 ms
        // gives 59998 / 1000 = 59 and the label "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                phoneCodeButton.setText(String.valueOf((millisUntilFinished / 1000) + "s"));
            }

            @Override
            public void onFinish() {
                phoneCodeButton.setText(UserViewUtils.getString4(R.string.phone_code_get_again));
                phoneCodeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
        // Stays disabled until onFinish re-enables it, which blocks repeat code requests during
        // the countdown.
        phoneCodeButton.setEnabled(false);
    }

    private void cancelCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Nulled so a later cancel or start sees no stale timer.
        countDownTimer = null;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so onTick and onFinish do not touch the button of a
        // destroyed screen.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code onClick uses to launch AreaCodeActivity. Any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String areaCode = data.getStringExtra("area_code");
            areaCodeText.setText(areaCode);
            // Saved through AreaCodeStore, which initViews reads back as the default the next time
            // this screen opens.
            AreaCodeStore.saveAreaCode(areaCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                resetPassword();
                break;
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.phone_code_get:
                requestPhoneCode();
                break;
            case R.id.area_code_view:
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 100);
                break;
            default:
                break;
        }
    }

}
