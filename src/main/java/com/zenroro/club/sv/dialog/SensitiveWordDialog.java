/*
 * Shows a modal prompt about sensitive words with a "don't remind" checkbox. Both the OK and
 * cancel buttons save the checkbox choice and dismiss the dialog; OK then also runs the confirm
 * action set by the caller.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenroro.club.core.UserSession;
import com.beltetix.hila.R;

public class SensitiveWordDialog extends Dialog {

    CheckBox noRemindCheckBox;

    private Runnable confirmAction;

    public SensitiveWordDialog(Context context) {
        super(context, R.style.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sensitive_worrd_tips);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            window.setAttributes(layoutParams);

            TextView contentTextView = (TextView) findViewById(R.id.dialog_content);
            noRemindCheckBox = (CheckBox) findViewById(R.id.dialog_checkbox);
            // The checkbox starts unchecked every time a dialog is created, so the user must opt
            // in again each time.
            noRemindCheckBox.setChecked(false);
            findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice is saved before dismissing and before running the action, so the
                    // recorded time is already stored when the action runs.
                    persistNoRemind();
                    dismiss();
                    if (confirmAction != null) {
                        confirmAction.run();
                    }
                }
            });

            findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    persistNoRemind();
                    dismiss();
                }
            });

            // Back presses and outside taps are ignored, so only the two buttons close the dialog,
            // and both of them call persistNoRemind.
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        }
    }

    void persistNoRemind() {
        // Records only when the box is checked; an unchecked box writes nothing and leaves any
        // earlier record in place.
        if (noRemindCheckBox.isChecked()) {
            UserSession.recordSensitiveShowTime();
        }
    }

    /**
     * If no action is set, OK only saves the choice and dismisses.
     */
    public void setConfirmAction(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
