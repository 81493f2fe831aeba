/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user types a message of
 * up to 80 characters and submits it to the server as an auto-reply. The constructor inflates the
 * layout and binds the views. It also installs a text watcher that turns the add button on or off
 * as the text changes. Tapping add calls submitAutoReply, which sends the message with the user's
 * base parameters. On a successful result, fromType 0 opens the greeting settings screen; any
 * other fromType calls the callback instead.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dongtu.store.widget.DTStoreEditView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.my.activity.MyGreetingSetActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class AutoReplyDialog extends Dialog {

    DTStoreEditView messageEdit;
    TextView counterText;
    TextView addButton;

    /**
     * Chooses what happens after a successful submit: 0 opens MyGreetingSetActivity, and any other
     * value calls callback.
     */
    private int fromType;
    /**
     * May be null; it is only used when fromType is not 0.
     */
    private AutoReplyCallback callback;

    public AutoReplyDialog(Context context, int fromType, AutoReplyCallback callback) {
        super(context, R.style.DefaultLoadingDialogStyle);
        this.fromType = fromType;
        this.callback = callback;

        // If there is no window, no views are bound and the view fields stay null.
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_msg_custom);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            window.setGravity(Gravity.BOTTOM);

            window.setAttributes(layoutParams);

            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);

            addButton = (TextView) findViewById(R.id.tv_add);
            counterText = (TextView) findViewById(R.id.tv_calculate);
            messageEdit = (DTStoreEditView) findViewById(R.id.editTextMessage);
            // The dialog is dismissed before the id check, so any view using this listener closes
            // it; only tv_add also submits.
            View.OnClickListener listener = (View view) -> {
                dismiss();
                if (view.getId() == R.id.tv_add) {
                    submitAutoReply();
                }
            };
            addButton.setOnClickListener(listener);
            // Starts disabled so an empty message cannot be submitted until the watcher sees at
            // least one character.
            addButton.setEnabled(false);
            messageEdit.setFocusable(true);
            messageEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: 81 characters shows "81/80", disables the button and shows the
                    // limit toast; 1 to 80 enables and selects it; 0 disables it.
                    int length = messageEdit.getText().length();
                    counterText.setText(length + "/80");
                    if (length > 80) {
                        addButton.setEnabled(false);
                        addButton.setSelected(false);
                        UserViewUtils.showToast(String.format(getContext().getString(R.string.text_length_limit), 80));
                    } else if (length > 0) {
                        addButton.setEnabled(true);
                        addButton.setSelected(true);
                    } else {
                        addButton.setEnabled(false);
                        addButton.setSelected(false);
                    }
                }
            });
        }
    }

    void submitAutoReply() {
        // Adds msg (the current text) and type "1" to the user's base parameter map, then sends
        // them as a GET request.
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("msg", messageEdit.getText().toString());
        map.put("type", "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/autoreply/add"), new RequestParams(map), new HttpResponseCallback<HttpBaseResponse>(
                HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 counts as success; any other result shows the server's message as
                // a toast, and a null response ends silently.
                if (response == null || response.getResult() != 1) {
                    if (response != null) {
                        UserViewUtils.showToast(response.getMsg() + "");
                    }
                    return;
                }

                if (fromType == 0) {
                    // Starts the settings screen from the activity held in
                    // LoveClubApplication.currentActivity, which must be non-null here.
                    LoveClubApplication.currentActivity.startActivity(new Intent(LoveClubApplication.currentActivity, MyGreetingSetActivity.class));
                } else if (callback != null){
                    callback.onConfirm();
                }
            }
        });
    }

    /**
     * Implemented by callers that pass a non-zero fromType; it runs only after the server returns
     * result 1.
     */
    public interface AutoReplyCallback {
        void onConfirm();
    }
}
