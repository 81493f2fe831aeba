/*
 * Shows a centred, non-cancelable notice with caller-supplied text. The confirm button may store a
 * do-not-show flag, then dismisses and runs an optional callback. The close button only dismisses.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.beltetix.hila.R;

public class PriceTipsDialog extends Dialog {

    private Runnable dismissListener;

    public PriceTipsDialog(Context context, String content) {
        super(context, R.style.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView( R.layout.dialog_price_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            /**
             * 获取弹窗中的相关View
             */
            TextView dialogContentTV = findViewById(R.id.dialog_content);
            CheckBox checkBox = findViewById(R.id.dialog_checkbox);
            // The opt-out box starts unchecked every time the dialog is built.
            checkBox.setChecked(false);
            findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox.isChecked()){
                        // Writes false under "avchat_price_tips" only when the box is checked;
                        // leaving it unchecked stores nothing.
                        UserLoginInfo.getInstance().getSpUtils().put("avchat_price_tips",false);
                    }
                    dismiss();
                    if(dismissListener != null){
                        dismissListener.run();
                    }
                }
            });
            findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialogContentTV.setText(content);
            // Back presses and outside taps are ignored, so only the two buttons close the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * An overload taking a Runnable, separate from Dialog's OnDismissListener. It runs only after
     * the confirm button, not after the close button.
     */
    public void setOnDismissListener(Runnable run){
        dismissListener = run;
    }
}
