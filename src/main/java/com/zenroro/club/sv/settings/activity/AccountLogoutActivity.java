/*
 * Two-step account deletion screen that reuses itself. Launched without a "phone" extra, it asks
 * for the password and sends it to checkPwd. On success it starts a new instance that carries the
 * server's message as "phone". That instance shows the SMS code form, requests a code immediately,
 * runs a 180-second resend countdown, and submits the entered code to cancer_submit. Success there
 * logs out and opens LoginActivity. The phone field set in onCreate decides which of the two flows
 * onClick follows.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.core.ActivityStack;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class AccountLogoutActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleText;
    private EditText inputEdit;
    private TextView getCodeView;
    private TextView submitButton;
    /**
     * Holds the resend countdown, so a new code request can cancel the old one and onDestroy can
     * stop it.
     */
    private CountDownTimer countDownTimer;

    private void initView(){
        TextView title = (TextView) findViewById(R.id.top_title);
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.top_back);
        backButton.setOnClickListener(this);
        title.setText(R.string.user_logout);

        titleText = (TextView)findViewById(R.id.activity_account_logout_title);
        inputEdit = (EditText)findViewById(R.id.activity_account_logout_input);
        getCodeView = (TextView)findViewById(R.id.activity_account_logout_get_code);
        submitButton = (TextView)findViewById(R.id.activity_account_logout_btn);
        submitButton.setOnClickListener(this);
    }

    /**
     * Password step. Every callback dismisses the progress dialog first, so the dialog is cleared
     * on both failure and success.
     */
    private void checkPassword(){
        loading(false);
        HashMap<String, String> p = UserViewUtils.buildUserParams();
        p.put("password", inputEdit.getText().toString());
        HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/passport/checkPwd"), new RequestParams(p),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToast(AppContext.getContext().getString(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if(response.getResult() == 1){
                            // On result 1 the server's msg carries the phone number. A fresh
                            // instance is opened on top in code mode, and this password screen
                            // stays beneath it.
                            Intent intent = new Intent(AccountLogoutActivity.this , AccountLogoutActivity.class);
                            intent.putExtra("phone" , response.getMsg());
                            startActivity(intent);
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void sendPhoneCode(){
        loading(false);
        HashMap<String, String> p = UserViewUtils.buildUserParams();
        //注销申请
        p.put("code_type", "11");
        HttpApi.sendGet(DomainConfig.withApiHost("/passport/phone_code"), new RequestParams(p),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToast(getString(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if(response.getResult() == 1){
                            // Cancels an earlier countdown so two timers never write to the same
                            // label.
                            if(countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Counts down 180000 ms, ticking every 1000 ms.
                            countDownTimer = new CountDownTimer(180000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Adding 500 rounds to the nearest second. For example, 179620
                                    // ms left gives (179620 + 500) / 1000 = 180, so the label
                                    // starts at "180S" rather than "179S".
                                    int c = (int) ((millisUntilFinished + 500) / 1000);
                                    getCodeView.setText(c + "S");
                                }

                                @Override
                                public void onFinish() {
                                    getCodeView.setText(R.string.retry_send);
                                    getCodeView.setClickable(true);
                                }
                            };
                            // The label stays unclickable until onFinish, which blocks repeated
                            // code requests during the countdown.
                            getCodeView.setClickable(false);
                            countDownTimer.start();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Code step. The typed SMS code is sent as msg_code.
     */
    private void submitPhoneCode(){
        loading(false);
        HashMap<String, String> p = UserViewUtils.buildUserParams();
        p.put("msg_code", inputEdit.getText().toString());
        HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/passport/cancer_submit"), new RequestParams(p),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToast(getString(R.string.fail_to_net));
                    }
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if(response.getResult() == 1){
                            // The local session is logged out first, then the stack is trimmed,
                            // LoginActivity opens with a slide-in animation, and this screen
                            // finishes.
                            LoginManager.getInstance().logout();
                            ActivityStack.finishUntil(AccountLogoutActivity.this);
                            Intent intent = new Intent(AccountLogoutActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AccountLogoutActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_out);
                            finish();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.activity_account_logout_btn:
                // Taps that come too close together are dropped, so one press sends only one
                // request.
                if(DoubleUtils.isFastDoubleClick()){
                    return;
                }
                // An empty phone means this instance is in the password step. Otherwise it is in
                // the code step.
                if(TextUtils.isEmpty(phone)) {
                    checkPassword();
                } else {
                    submitPhoneCode();
                }
                break;
            case R.id.activity_account_logout_get_code:
                if(DoubleUtils.isFastDoubleClick()){
                    return;
                }
                sendPhoneCode();
                break;
            // Tapping the input again reopens the soft keyboard.
            case R.id.activity_account_logout_input:
                UserViewUtils.toggleSoftInput(true, this, inputEdit);
                break;
        }

    }

    /**
     * This is null or empty in the password step. It holds the phone number taken from the
     * launching intent in the code step.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_logout);
        initView();
        phone = getIntent().getStringExtra("phone");
        if(TextUtils.isEmpty(phone)){
            titleText.setText(R.string.verification_your_pwd);
            // Combining the password variation with the text class masks the typed characters.
            inputEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            submitButton.setText(R.string.next_step);
            getCodeView.setVisibility(View.GONE);
        } else {
            titleText.setText(getString(R.string.please_input_bind_phone_code, phone));
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            submitButton.setText(R.string.confirm_logout);
            getCodeView.setVisibility(View.VISIBLE);
            // Only the code step listens to the resend label. In the password step the label is
            // hidden and has no listener.
            getCodeView.setOnClickListener(this);
            // The first code is requested automatically as soon as the code step opens.
            sendPhoneCode();
        }
        inputEdit.requestFocus();
        UserViewUtils.toggleSoftInput(true, this, inputEdit);
        inputEdit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // gone.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
