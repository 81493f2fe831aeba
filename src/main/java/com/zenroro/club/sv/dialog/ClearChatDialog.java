/*
 * Shows a bottom sheet with two clear actions, clear unread and clear list, plus a close button.
 * deleteMode 1 hides the clear-list button and its divider, 2 hides the clear-unread button and
 * its divider, and any other value shows both. Callers attach one shared listener through
 * setClickListener and tell the buttons apart by view.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.hila.R;

public class ClearChatDialog extends Dialog {

    private Window window;
    private Button clearUnreadButton;
    private Button clearListButton;
    private Button closeButton;

    /**
     * Uses mode 0, so both clear buttons are visible.
     */
    public ClearChatDialog(Context context) {
        super(context, R.style.DialogStyleBottom);
        setupLayout(context,0);
    }

    public ClearChatDialog(Context context, int deleteMode) {
        super(context, R.style.DialogStyleBottom);
        setupLayout(context,deleteMode);
    }

    private void setupLayout(Context context, int deleteMode) {
        window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_im_clear_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            clearUnreadButton = findViewById(R.id.dialog_clear_unread_btn);
            clearListButton = findViewById(R.id.dialog_clear_list_btn);

            if(deleteMode == 1){
                clearListButton.setVisibility(View.GONE);
                findViewById(R.id.dialog_line2).setVisibility(View.GONE);
            }else if(deleteMode == 2){
                clearUnreadButton.setVisibility(View.GONE);
                findViewById(R.id.dialog_line1).setVisibility(View.GONE);
            }

            closeButton = findViewById(R.id.dialog_close_btn);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * Call after construction. The same listener goes to both buttons, hidden ones included, and
     * it is not followed by a dismiss, so the caller must close the dialog itself.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        clearUnreadButton.setOnClickListener(clickListener);
        clearListButton.setOnClickListener(clickListener);
    }
}
