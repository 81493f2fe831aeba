/*
 * Shows a dialog with two verification actions whose buttons reflect states from a match start
 * response. States 2 and 1 give a grey finished or under-review label, and any other state makes
 * the button clickable. A click dismisses the dialog and opens either the profile editor or the
 * face verification screen. The face verification screen also receives the real person completion
 * value captured in the constructor. Back and outside touches never dismiss it, and with a null
 * response no button, including close, gets a listener.
 */
package com.zenroro.club.sv.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthActivity;
import com.zenroro.club.sv.bean.http.GirlVideoMatchStartResponse;
import com.zenroro.club.sv.my.activity.EditUserActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class GirlVideoStartForbiddenDialog extends Dialog {

    private Context context;

    /**
     * Copied from the response so the face verification click can pass it as the
     * realpersoncomplete extra. It stays 0 when the response is null.
     */
    private int realPersonComplete;

    public GirlVideoStartForbiddenDialog(Context context, GirlVideoMatchStartResponse.GirlVideoMatchStart girlVideoMatchStart) {
        super(context, R.style.msDialogTheme);
        final Window window = getWindow();

        if (window != null) {
            this.context = context;

            window.setContentView(R.layout.dialog_girl_video_start_forbidden);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            // Button states and the close listener are only set up when a response exists.
            if (girlVideoMatchStart != null) {
                TextView appfaceBtn = findViewById(R.id.dialog_girl_vm_appface_btn);
                TextView faceverifyBtn = findViewById(R.id.dialog_girl_vm_faceverify_btn);

                realPersonComplete = girlVideoMatchStart.getRealpersoncomplete();

                setActionButton(appfaceBtn, girlVideoMatchStart.getFacescore());
                setActionButton(faceverifyBtn, girlVideoMatchStart.getRealperson());

                findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // These two calls ignore back presses and outside touches, so only the close button or
            // a clickable action button can close the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The state is checked against 2 first and then 1. Any other value, for example 0, leaves the
     * button in its selector background with a click listener. The two label states get no
     * listener at all.
     */
    private void setActionButton(TextView btn, int state) {
        if (state == 2) {
            btn.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
            btn.setText(UserViewUtils.getString4(R.string.finish_already));
        } else if (state == 1) {
            btn.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
            btn.setText(UserViewUtils.getString4(R.string.under_review));
        } else {
            btn.setBackgroundResource(R.drawable.btn_circle_bg_selector);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    // One listener body serves both buttons, and the clicked view's id picks the
                    // destination. A button with any other id would only dismiss the dialog.
                    if (v.getId() == R.id.dialog_girl_vm_appface_btn) {
                        context.startActivity(new Intent(context, EditUserActivity.class));
                    } else if (v.getId() == R.id.dialog_girl_vm_faceverify_btn) {
                        Intent intent = new Intent(context, AppfaceAuthActivity.class);

                        intent.putExtra("realpersoncomplete", realPersonComplete);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
