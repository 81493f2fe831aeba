/*
 * Account security screen that shows whether a phone is bound and routes to binding or to
 * deletion. refreshBindState reads the bindphone flag from UserLoginInfo, updates the account row
 * label, and sets isBound. isBound decides whether tapping the account row opens RegActivity in
 * bind mode with request code 100. A RESULT_OK for that code triggers loadUserInfo, which
 * refetches the user, copies bindphone and appuser into the shared session objects, and refreshes
 * the row. The deletion row opens HelpActivity with an "account_logout" flag.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.login.activity.RegActivity;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class AccountSafetyActivity extends BaseActivity implements View.OnClickListener{
    private MyItemLayout accountItem;
    private MyItemLayout logoutItem;
    /**
     * Mirrors bindphone == 1 after each refreshBindState. While true, tapping the account row does
     * nothing.
     */
    private boolean isBound = false;
    private void initView(){
        TextView title = (TextView) findViewById(R.id.top_title);
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.top_back);
        backButton.setOnClickListener(this);
        title.setText(UserViewUtils.getString4(R.string.account_security));

        accountItem = (MyItemLayout) findViewById(R.id.activity_account);
        logoutItem = (MyItemLayout)findViewById(R.id.activity_account_logout);
        accountItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        refreshBindState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Only a successful return from the bind screen, request code 100, triggers a reload.
            if(requestCode == 100) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.activity_account:
                // The bind flow opens only for unbound accounts. For bound accounts the tap is
                // ignored.
                if(!isBound) {
                    Intent intent = new Intent(AccountSafetyActivity.this, RegActivity.class);
                    intent.putExtra("bind", true);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.activity_account_logout:
                if(DoubleUtils.isFastDoubleClick()){
                    return;
                }
                // Deletion starts from HelpActivity, flagged with account_logout, rather than
                // going straight to the deletion screen.
                Intent intent = new Intent(AccountSafetyActivity.this , HelpActivity.class);
                intent.putExtra("account_logout" , true);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safety);
        initView();
    }

    void refreshBindState(){
        int bindState = UserLoginInfo.getInstance().getBindphone();
        // Only a value of 1 counts as bound, and every other value shows the "unbound" text. When
        // bound, the first argument is 4 if an account name is present and 0 if it is empty.
        if(bindState == 1){
            isBound = true;
            if(!TextUtils.isEmpty(UserLoginInfo.getInstance().getAppuser())) {
                accountItem.setRightTips(4, UserLoginInfo.getInstance().getAppuser());
            } else {
                accountItem.setRightTips(0, UserLoginInfo.getInstance().getAppuser());
            }
        } else {
            isBound = false;
            accountItem.setRightTips(2, UserViewUtils.getString4(R.string.unbound));
        }
    }


    public void loadUserInfo(){
        HashMap<String, String> pars = UserViewUtils.buildUserParams();
        // A failure shows only a toast and leaves the stored state and the label unchanged.
        HttpApi.sendGet(DomainConfig.withApiHost("/account/userinfo"), new RequestParams(pars), new HttpResponseCallback(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);

            }
            @Override
            public void onSuccess(HttpBaseResponse response) {

                if(response.getResult()==1){
                    ToUserRoomInfoResponse userRoomInfoResponse = (ToUserRoomInfoResponse) response;
                    if(userRoomInfoResponse.getData()!=null){
                        // The state is updated only when the returned account name is non-empty.
                        // Otherwise nothing changes on screen.
                        if(!TextUtils.isEmpty(userRoomInfoResponse.getData().getAppuser())) {
                            UserSession.getInstance().setRoomUser(userRoomInfoResponse.getData());
                            UserLoginInfo.getInstance().setBindphone(userRoomInfoResponse.getData().getBindphone());
                            UserLoginInfo.getInstance().setAppuser(userRoomInfoResponse.getData().getAppuser());
                            isBound = true;
                            accountItem.setRightTips(4, UserLoginInfo.getInstance().getAppuser());
                            // Recomputes the row from the stored bindphone value. If the server
                            // returned a bindphone other than 1, the row ends up showing "unbound"
                            // even though isBound was just set to true.
                            refreshBindState();
                        }
                    }
                }

            }
        });
    }
}
