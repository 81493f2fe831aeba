/*
 * Centred, content-sized notice dialog that can only be closed with its single button.
 */
package com.zenroro.club.sv.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.hila.R;

public class DynamicRecommendDialog extends Dialog {

    public DynamicRecommendDialog(Context context) {
        super(context, R.style.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_dynamic_recommend);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // Neither back nor an outside tap closes it, so the listener on dialog_btn below is
            // the only way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            findViewById(R.id.dialog_btn).setOnClickListener(view -> {
                dismiss();
            });
        }
    }
}
