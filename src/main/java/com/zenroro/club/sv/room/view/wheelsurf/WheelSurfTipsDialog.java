/*
 * Asks the user to confirm a spin before it is sent, showing the count and total cost, and reports
 * the choice through TipsListener. The title formats num and num * price, e.g. 10 spins at 20 each
 * give 10 and 200. The checkbox state goes to onConfirm so the caller can stop showing this
 * dialog. Back presses and outside touches are disabled, so only the two buttons close it.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class WheelSurfTipsDialog extends Dialog {

    private CheckBox checkBox;

    public WheelSurfTipsDialog(Context context, int num, int price, TipsListener listener) {
        super(context, R.style.msDialogTheme);
        setupViews(num, price, listener);
    }

    private void setupViews(int num, int price, final TipsListener listener) {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_wheel_surf_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            TextView title = findViewById(R.id.dialog_wheel_surf_tips_title);
            title.setText(UserViewUtils.getFormattedString(R.string.live_wheel_award_start_tips, num, num * price));

            checkBox = findViewById(R.id.dialog_wheel_surf_tips_checkbox);
            View confirmButton = findViewById(R.id.dialog_wheel_surf_tips_btn);
            View closeButton = findViewById(R.id.dialog_wheel_surf_tips_close);

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onConfirm(checkBox.isChecked());
                    listener.onCancel();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button reports only onCancel.
                    dismiss();
                    listener.onCancel();
                }
            });

        }
    }

    /**
     * Implemented by the caller; the dialog itself keeps no result.
     */
    public interface TipsListener {
        void onConfirm(boolean noTip);
        void onCancel();
    }
}
