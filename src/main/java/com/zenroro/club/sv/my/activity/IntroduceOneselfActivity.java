/*
 * Edits the user's self-introduction, capped at 100 characters with a live counter, and submits it
 * to /account/update_intro. The "intro" extra is shown as a hint or as editable text, depending on
 * the "isSame" extra. The text watcher keeps currentIntro in step with the field, and the focus
 * listener can reset it. Save refuses to submit while currentIntro is null. On success the new
 * intro goes back to the caller with RESULT_OK. Result 45 instead opens a dialog that leads to one
 * of the face-verification screens.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthActivity;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthResultActivity;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.UpdateIntroResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.StatusBarHelper;

import java.util.HashMap;

public class IntroduceOneselfActivity extends BaseActivity implements View.OnClickListener {
    /**
     * originalIntro is the text passed in. A null currentIntro means no edit has been recorded
     * since the start or since the last focus reset.
     */
    private String originalIntro;
    private String currentIntro;
    private EditText introEdit;
    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);

        TextView title_tv = findViewById(R.id.titlebar_title_tv);
        title_tv.setText(UserViewUtils.getString4(R.string.intro_myself));
        findViewById(R.id.titlebar_cancle_btn).setOnClickListener(this);
        findViewById(R.id.titlebar_yes_btn).setOnClickListener(this);
        originalIntro = getIntent().getStringExtra("intro");
        // isSame defaults to true. In that case the original text appears only as a hint, so the
        // field starts empty.
        boolean isSame = getIntent().getBooleanExtra("isSame", true);
        introEdit = findViewById(R.id.introduceEditText);
        countText = findViewById(R.id.intro_text_number);
        // The watcher is attached before setText. When isSame is false, setText fires it, so
        // currentIntro equals the original at once and Save will submit it even if nothing is
        // edited.
        introEdit.addTextChangedListener(textWatcher);
        if(isSame){
            introEdit.setHint(originalIntro);
        }else{
            introEdit.setText(originalIntro);
        }
        introEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, a null intro or the default intro string (compared trimmed) clears
                    // the field while the user has not edited it. Otherwise the text is kept with
                    // the cursor at the end.
                    if ((originalIntro == null || originalIntro.trim().equals(UserViewUtils.getString4(R.string.intro_default).trim()))
                            && (currentIntro == null || currentIntro.equals(originalIntro))) {
                        introEdit.setText("");
                        // setText("") fires the watcher, which sets currentIntro to "". Resetting
                        // it to null afterwards makes Save report that nothing changed.
                        currentIntro = null;
                    } else {
                        String content = introEdit.getText().toString();
                        introEdit.setSelection(content.length());
                    }
                    introEdit.setCursorVisible(true);
                } else {
                    introEdit.setCursorVisible(false);
                }
            }
        });
    }
    @Override
    protected void initImmersionBar() {
        // 状态栏样式
        StatusBarHelper bar = StatusBarHelper.with(this);
        bar.setEnabled(true);
        bar.setDarkMode(true, 0.2f);
        bar.apply();
    }

    TextWatcher textWatcher = new TextWatcher() {

        // Holds the latest text captured in onTextChanged, whose length drives the counter and the
        // limit check.
        CharSequence cs;
        int start;
        int end;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cs = s;
            currentIntro = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

           start = introEdit.getSelectionStart();
           end = introEdit.getSelectionEnd();
            // The counter shows the current length out of 100. For example, 37 characters display
            // as "37/100".
            countText.setText(cs.length() + "/100");
            // 超过 100 字时删掉最后输入的字符
            if (cs.length() > 100) {
                // Removes the range from one before the selection start up to the selection end,
                // which is the last typed character when the caret sits right after it. setText
                // then re-runs this watcher on the shorter text.
                s.delete(start - 1, end);
                introEdit.setText(s);
                introEdit.setSelection(start);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_cancle_btn:
                finish();
                break;
            case R.id.titlebar_yes_btn:
                // An empty string is not null, so text cleared after an edit is still submitted.
                if (currentIntro != null) {
                    submitIntro(currentIntro);
                } else {
                    UserViewUtils.showToastRes(R.string.update_none);
                }
                break;
            default:
                break;
        }

    }

    public void submitIntro(final String intro) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("intro", intro);
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_intro"), new RequestParams(params), new HttpResponseCallback(UpdateIntroResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                UpdateIntroResponse response = (UpdateIntroResponse) res;
                // Result 1 returns the intro to the caller. Result 45 opens a dialog that cannot
                // be dismissed by back or an outside tap and offers verification. Any other result
                // shows the server message.
                if (response.getResult() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("intro", intro);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.getResult() == 45) {
                    CommonDialog realAuthDialog = new CommonDialog(IntroduceOneselfActivity.this);
                    realAuthDialog.setCancelable(false);
                    realAuthDialog.setCanceledOnTouchOutside(false);
                    realAuthDialog.setMessage(response.getMsg());
                    realAuthDialog.setPositiveButton("去认证", (view) -> {
                        // A realpersonverify value of 2 opens the verification result screen. Any
                        // other value opens the verification screen with the realpersoncomplete
                        // extra. The dialog is dismissed afterwards in both cases.
                        if (response.getData().getRealpersonverify() == 2) {
                            Intent intent = new Intent(IntroduceOneselfActivity.this, AppfaceAuthResultActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(IntroduceOneselfActivity.this, AppfaceAuthActivity.class);
                            intent.putExtra("realpersoncomplete", response.getData().getRealpersoncomplete());
                            startActivity(intent);
                        }
                        realAuthDialog.dismiss();
                    });
                    realAuthDialog.setNegativeButton("取消", (view) -> {
                        realAuthDialog.dismiss();
                    });
                    realAuthDialog.show();
                }else {
                    UserViewUtils.showToast(res.getMsg());
                }
            }
        });
    }


}
