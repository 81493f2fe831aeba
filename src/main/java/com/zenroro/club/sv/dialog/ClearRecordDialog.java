/*
 * Shows a confirmation dialog for clearing the one-to-one chat history of the given session id.
 * Cancel only closes it. Confirm clears the history through SessionHelper, shows a success toast
 * and closes it.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class ClearRecordDialog extends Dialog implements View.OnClickListener {

    private Window window;
    private Button cancelButton;
    private TextView clearButton;

    private String sessionId;

    public ClearRecordDialog(Context context, String sessionId) {
        super(context, R.style.DialogStyleBottom);
        this.sessionId = sessionId;
        initViews();
    }

    private void clearRecord(){
        SessionHelper.clearP2pHistory(sessionId);
        UserViewUtils.showToastRes(R.string.option_successful);
        dismiss();
    }

    private void initViews() {
        window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_chat_clear_record);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the cached ratio value cast to whole pixels; the height wraps the
            // content.
            lp.width = (int) CachedSizes.cachedRatio;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            cancelButton = findViewById(R.id.dialog_chat_clear_record_cancel);
            clearButton = findViewById(R.id.dialog_chat_clear_record);

            cancelButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dialog_chat_clear_record_cancel){
            dismiss();
        }else if(v.getId() == R.id.dialog_chat_clear_record){
            // clearRecord calls dismiss again. Dialog.dismiss on a dialog that is no longer
            // showing does nothing, so the double call has no effect.
            dismiss();
            clearRecord();
        }
    }
}
