/*
 * Shows a dialog with two buttons: one opens system settings and the other just closes it. The
 * constructor keeps the context for starting the settings screen and sizes the window to a cached
 * width. Both buttons share the single onClick handler, which dismisses in either case.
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
import android.widget.TextView;

import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

public class NotificationDialog extends Dialog implements View.OnClickListener {
    private Window window;
    private TextView onButton;
    private TextView cancelButton;
    /**
     * Used to build the package URI and to start the settings activity.
     */
    private Context context;

    public NotificationDialog(Context context) {
        super(context, R.style.msDialogTheme);
        this.context=context;
        initView();
    }

    private void initView(){
        window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sysnotification);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) CachedSizes.cachedRatio;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        onButton = (TextView) findViewById(R.id.dialog_sysn_btn_on);
        cancelButton = (TextView) findViewById(R.id.dialog_sysn_btn_cancel);
        // Both buttons are routed to the one onClick handler below.
        onButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_sysn_btn_on:
                // From API 23, the app's own details page is opened through a "package:" URI with
                // this app's package name. Older versions get the general settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);

                }
                // fall through to dismiss

            case R.id.dialog_sysn_btn_cancel:
                dismiss();
                break;
        }
    }
}
