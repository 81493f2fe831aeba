/*
 * Edits the remark name shown for another user. onCreate reads the nickname, current remark and
 * uid extras before initView, because initView uses them to prefill an 8-character input and open
 * the keyboard. Saving sends the uid and remark to the server. On success it returns the remark
 * with RESULT_OK under "remarkname", updates the recent-contact cache and closes.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.cache.RecentContactCache;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class SetRemarkNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * title
     */
    private TextView tv_title;

    /**
     * 返回键
     */
    private RelativeLayout btn_back;

    /**
     * 右键
     */
    private TextView tv_save;

    /**
     * 备注信息输入框
     */
    private EditText et_remarkname;

    private String nickname;

    private String remarkName;

    private String uid;

    public void initView() {
        tv_title = (TextView) findViewById(R.id.top_title);
        tv_title.setText(UserViewUtils.getString4(R.string.remark_name));

        btn_back = (RelativeLayout) findViewById(R.id.top_back);
        btn_back.setOnClickListener(this);
        tv_save = (TextView) findViewById(R.id.top_right_text);
        tv_save.setText(UserViewUtils.getString4(R.string.save));
        tv_save.setOnClickListener(this);
        et_remarkname = (EditText) findViewById(R.id.remarkname_text);
        // Input is capped at 8 characters, and text typed or pasted beyond that is cut off.
        et_remarkname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // With no remark set, the nickname appears as hint text. If the nickname is also empty the
        // hint is blank.
        if (!TextUtils.isEmpty(nickname)) {
            et_remarkname.setHint(nickname);
        } else {
            et_remarkname.setHint("");
        }
        if (!TextUtils.isEmpty(remarkName)) {
            et_remarkname.setText(remarkName);
            // Places the cursor after the existing remark so typing appends to it.
            et_remarkname.setSelection(remarkName.length());
        } else {
            et_remarkname.setText("");
        }
        et_remarkname.setFocusable(true);
        et_remarkname.setFocusableInTouchMode(true);
        et_remarkname.requestFocus();
        et_remarkname.setOnClickListener(this);

        // The keyboard is requested 300 ms after setup rather than straight away.
        et_remarkname.postDelayed(new Runnable() {

            @Override
            public void run() {
                UserViewUtils.toggleSoftInput(true, SetRemarkNameActivity.this, et_remarkname);
            }
        }, 300);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remarkname_text:
                et_remarkname.requestFocus();
                String text = et_remarkname.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    et_remarkname.setSelection(text.length());
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.top_right_text:
                String text1 = et_remarkname.getText().toString();
                // An empty field is still saved, which sends an empty remark to the server.
                if (TextUtils.isEmpty(text1)) {
                    text1 = "";
                }
                saveRemark(text1);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarkname);
        nickname = getIntent().getStringExtra("nickname");
        remarkName = getIntent().getStringExtra("remarkname");
        uid = getIntent().getStringExtra("uid");
        initView();
    }

    protected void onResume() {
        super.onResume();
    }

    public void saveRemark(final String remarkname) {
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The target user's id travels under the key "tuid", taken from the "uid" extra.
        params.put("tuid", uid);
        // The remark key is always sent, with an empty value when no text was entered.
        if (!TextUtils.isEmpty(remarkname)) {
            params.put("remarkname", remarkname);
        } else {
            params.put("remarkname", "");
        }

        RequestParams requestParams = new RequestParams(params);

        HttpApi.sendGet(DomainConfig.withApiHost("/social/friend/remark"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {

            @Override public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                dismissProgressDialog();
            }

            @Override public void onSuccess(HttpBaseResponse response) {
                // The progress dialog is dismissed before the result is checked, so it closes on
                // both outcomes.
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.save_success);
                    Intent intent = new Intent();
                    intent.putExtra("remarkname", remarkname);
                    setResult(RESULT_OK, intent);
                    // The cached recent contact is updated with the new remark before the screen
                    // closes.
                    RecentContactCache.Companion.getInstance().updateRemark(uid, remarkname);
                    finish();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
