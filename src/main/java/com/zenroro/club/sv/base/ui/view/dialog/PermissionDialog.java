/*
 * Shows a dialog that sends the user to system settings: one button opens settings and closes, the
 * other only closes. Both buttons share onClick. show makes the dialog non-cancelable, so it is
 * left only through those buttons.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.hila.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {


    /**
     * Used for the package name and to start the settings activity.
     */
    private Context context;

    public PermissionDialog(Context context) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        initView();
    }

    private void initView(){
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_position);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            View okBtn = findViewById(R.id.dialog_position_ok_btn);
            View closeBtn = findViewById(R.id.dialog_position_close_btn);
            okBtn.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_position_ok_btn:
                // On API 23 and newer, the app details page for this package opens; older versions
                // open the general settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                }
                // fall through to dismiss
            case R.id.dialog_position_close_btn:
                dismiss();
                break;
            default:

                break;
        }
    }

    @Override
    public void show() {
        // The flags are set after super.show on every show, so back presses and taps outside do
        // not close the dialog.
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
