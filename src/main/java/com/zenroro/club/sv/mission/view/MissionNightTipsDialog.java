/*
 * Shows an alert image in a wrap-content dialog that cannot be dismissed by back or outside touch.
 * Tapping the image runs the alert's jump target, if it has one, and then dismisses. Tapping close
 * dismisses and, when the host is HomeActivity, asks it to show its next dialog.
 */
package com.zenroro.club.sv.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenroro.club.sv.bean.http.DialogAlertResponse;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

public class MissionNightTipsDialog extends Dialog {

    public MissionNightTipsDialog(Context context, final DialogAlertResponse.Alert alert) {
        super(context, R.style.msDialogTheme);
        Window window = getWindow();
        // With no window the constructor stops here, so no content or click listeners are bound.
        if (null == window) return;
        window.setContentView(R.layout.dialog_mission_night_tips);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        ImageView img = findViewById(R.id.dialog_mission_night_tips_img);
        View close = findViewById(R.id.dialog_mission_night_tips_close);
        // An empty image URL leaves the ImageView unloaded; the image still accepts clicks.
        if (!TextUtils.isEmpty(alert.getImg())) {
            UserViewUtils.loadPlaceholderImage(context, alert.getImg(), 0, img);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(alert.getUri_type())) {
                    Navigator.dispatchJump(new WeakReference<>(context), alert.getUri_type(), alert.getUri_param());
                }
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the close path continues the host's dialog chain; the image path just
                // dismisses.
                if (context != null && context instanceof HomeActivity) {
                    ((HomeActivity) context).showNextDialog();
                }
            }
        });
    }

    @Override
    public void show() {
        // Set on every show so that only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
