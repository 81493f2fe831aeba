/*
 * Sends the old password and the new one, typed twice, to the account endpoint. The server's
 * result decides success, with no local check. On success a dialog shows the server's message.
 * Confirming it logs out, trims the activity stack and opens LoginActivity. The flow runs
 * onCreate, then initViews, then onClick, then submitPassword, then onClickQuit.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {
    // 密码输入框

    private EditText oldPassword, newPassword1, newPassword2;

    /**
     * Must run after setContentView, or findViewById returns null and the fields stay unset.
     */
    private void initViews() {
        findViewById(R.id.top_bar_back).setOnClickListener(this);

        oldPassword = findViewById(R.id.login_password_input_old);
        newPassword1 = findViewById(R.id.login_password_input_new1);
        newPassword2 = findViewById(R.id.login_password_input_new2);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these two fall through and do nothing.
        switch (v.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.ok_btn:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        // Both callback paths call dismissProgressDialog to pair with this call.
        loading();

        // The fields are sent as typed. Empty or mismatched entries reach the server, and its
        // result and message decide the outcome.
        String oldPwd = oldPassword.getText().toString();
        String newPwd1 = newPassword1.getText().toString();
        String newPwd2 = newPassword2.getText().toString();

        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("old_password", oldPwd);
        params.put("new_password1", newPwd1);
        params.put("new_password2", newPwd2);

        // Sent through sendRequestNoCache rather than the sendGet used elsewhere in this module.
        HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/account/edit_password"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UpdatePasswordActivity.this.dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                UpdatePasswordActivity.this.dismissProgressDialog();
                if (response.getResult() == 1) {
                    // Touching outside only dismisses the dialog. The logout happens only through
                    // the positive button.
                    final CommonDialog dlg = new CommonDialog(UpdatePasswordActivity.this);
                    dlg.setCanceledOnTouchOutside(true);
                    dlg.setMessage(response.getMsg());
                    dlg.setPositiveButton(UserViewUtils.getString4(R.string.ok3),
                            view -> {
                                dlg.dismiss();
                                UpdatePasswordActivity.this.onClickQuit();
                                UpdatePasswordActivity.this.finish();
                            });
                    dlg.show();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onClickQuit() {
        LoginManager.getInstance().logout();

        ActivityStack.finishUntil(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        ActivityTransitions.slideOutToRight(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        initViews();
    }
}
