/*
 * Shows a small prompt dialog about real-time translation for one chat account. The constructor
 * builds the whole view. Both buttons close the dialog and, when the checkbox is ticked, call
 * RealtimeTransTip.disableRealtimeTrans(). Only the OK button then opens the chat settings screen
 * for the same account.
 */
package com.zenroro.club.sv.msg.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.zenroro.club.sv.core.ui.realtime.RealtimeTransTip;
import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.beltetix.hila.R;

public class RealtimeTransDialog extends Dialog {

    public RealtimeTransDialog(Context context, String account) {
        super(context, R.style.msDialogTheme);
        setupViews(context,account);
    }

    /**
     * When getWindow() returns null, no layout is set and no listener is attached.
     */
    private void setupViews(final Context context,String account) {
        final Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_realtime_trans);
            // The window is sized to wrap its content, so the themed dialog is only as large as
            // its layout.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            final CheckBox checkBox = (CheckBox) findViewById(R.id.dialog_realtime_trans_checkbox);
            findViewById(R.id.dialog_realtime_trans_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The checkbox is read when a button is clicked, so ticking it only has an
                    // effect once the user presses OK or close.
                    if (checkBox.isChecked()) {
                        RealtimeTransTip.disableRealtimeTrans();
                    }
                    Intent intent = new Intent(context,MsgChatSettingActivity.class);
                    // The account given to the constructor reaches the settings screen under the
                    // key "account".
                    intent.putExtra("account",account);
                    context.startActivity(intent);
                }
            });
            findViewById(R.id.dialog_realtime_trans_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (checkBox.isChecked()) {
                        RealtimeTransTip.disableRealtimeTrans();
                    }
                }
            });
        }
    }
}
