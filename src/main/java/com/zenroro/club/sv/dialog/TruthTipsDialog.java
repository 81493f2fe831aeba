/*
 * Dialog that shows a given content string under a locale- and sex-dependent title, with a confirm
 * control and a dismiss control. Confirm dismisses and sends a GET apply request with the user
 * parameters plus tuid. The response updates the coin balance through the container's proxy. It
 * opens the pay dialog on result -5 and toasts the server message on other results that are not 1.
 * The other control only dismisses.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.TruthApplyResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.module.Container;

import net.config.HttpResponseCallback;

import java.util.Map;

/**
 * 真心话真人互动开始提醒
 */

public class TruthTipsDialog extends Dialog implements View.OnClickListener {

    private Window window = null;

    private String tuid;
    private String content;
    private View confirmButton;
    private View lookButton;
    private TextView contentText;
    private TextView titleText;
    private Container container;

    /**
     * @param context 上下文环境
     */
    public TruthTipsDialog(Container container, Context context, String tuid, String content) {
        super(context, R.style.msDialogTheme);
        this.tuid = tuid;
        this.content = content;
        this.container = container;
        // Views are wired in the constructor, so the dialog is complete before any show call.
        setupViews();
    }

    private void setupViews() {
        window = getWindow();
        window.setContentView(R.layout.dialog_truth_tips);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        confirmButton = findViewById(R.id.dialog_truth_tips_btn);
        lookButton = findViewById(R.id.dialog_truth_tips_look_text);
        contentText = (TextView) findViewById(R.id.dialog_truth_tips_text);
        titleText = (TextView) findViewById(R.id.title);
        // Empty or null content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
        // English users get a title chosen by sex: value 1 gets one string and any other value the
        // other. All other languages share a single title.
        if (LocaleManager.getInstance().getLanguage().equals("en")){
            if (UserLoginInfo.getInstance().getSex() == 1){
                titleText.setText(UserViewUtils.getString4(R.string.chat_truth_tips_en_boy_title));
            }else {
                titleText.setText(UserViewUtils.getString4(R.string.chat_truth_tips_en_girl_title));
            }
        }else {
            titleText.setText(UserViewUtils.getString4(R.string.intimate_truth_tips_dialog_title));
        }

        confirmButton.setOnClickListener(this);
        lookButton.setOnClickListener(this);
    }

    /**
     * 进行真心话参加.
     */
    private void sendApplyRequest() {
        // The tuid is added to the shared user parameters and overrides any tuid entry already
        // present.
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", tuid);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/trueordare/apply"), new RequestParams(params), new HttpResponseCallback(TruthApplyResponse.class) {
            @Override
            public void onFailure(Throwable failure) {

            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                TruthApplyResponse truthApplyResponse = (TruthApplyResponse) response;
                // The coin update runs before the result check, so it also applies on error
                // results. Any value of 0 or more is pushed, for example 0, while -1 is skipped.
                if (truthApplyResponse.getData() != null) {
                    int get_mycoin = truthApplyResponse.getData().get_mycoin();
                    if (get_mycoin > -1){
                        container.proxy.updateEnergyQMDBeanCoin(get_mycoin);
                    }
                }
                // Result 1 needs nothing more. -5 opens the pay dialog, and any other value shows
                // the server message.
                if (response.getResult() != 1){
                    if (response.getResult() == -5){
                        Navigator.openPayDialog();
                    }else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_truth_tips_btn:  //立即参与
                // Dismisses before sending; the callback only uses container, not this dialog's
                // views.
                this.dismiss();
                sendApplyRequest();
                break;
            case R.id.dialog_truth_tips_look_text:  //无意参与
                this.dismiss();
                break;
        }
    }
}
