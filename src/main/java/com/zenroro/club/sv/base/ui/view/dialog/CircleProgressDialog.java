/*
 * Shows a non-cancelable dialog with a circular progress bar and a message line, for a progress
 * value that only moves forward. The constructor builds the views, and showMessage sets the text
 * and shows the dialog. Each show resets the bar to 0. updateProgress then advances the bar and,
 * on reaching 100, swaps an uploading message for a publishing one.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.view.CustomCircleProgressBar;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class CircleProgressDialog extends Dialog {

    private CustomCircleProgressBar progressBar;
    private TextView messageView;

    /**
     * Views are looked up only when the window exists. The bar starts at 0 so that the first
     * larger value is accepted by updateProgress.
     */
    private void initView() {
        Window win = getWindow();
        if (win != null) {
            win.setContentView(R.layout.dialog_circle_progress);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);

            progressBar = (CustomCircleProgressBar) findViewById(R.id.dialog_circle_progressbar);
            messageView = (TextView) findViewById(R.id.dialog_circle_progressbar_text);

            progressBar.setProgress(0);
        }
    }

    /**
     * An exception from show is logged and not rethrown, so the caller carries on even if the
     * dialog cannot appear.
     */
    public void showMessage(String message) {
        messageView.setText(message);
        try {
            show();
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    public CircleProgressDialog(Context context) {
        super(context, R.style.msDialogTheme);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Lower or equal values are ignored. With the bar at 40, updateProgress(30) does nothing and
     * updateProgress(100) sets 100. A second call with 100 fails the check, so the text swap is
     * posted once per show. The swap runs from the message view's queue and happens only if the
     * text still equals the uploading string.
     */
    public void updateProgress(int progress) {
        if (progress > progressBar.getProgress()) {
            progressBar.setProgress(progress);

            if (progress == 100) {
                messageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (messageView.getText().equals(UserViewUtils.getString4(R.string.uploading))) {
                            messageView.setText(UserViewUtils.getString4(R.string.publishing));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void show() {
        super.show();
        progressBar.setProgress(0);
    }
}
