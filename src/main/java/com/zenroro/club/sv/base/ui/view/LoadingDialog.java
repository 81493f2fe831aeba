/*
 * Builds its content in code: a centred vertical layout with a spinner and a white message line
 * that stays hidden until a message is set. The window background is made transparent, and the
 * screen behind is dimmed only when showDark is true. The one-argument constructor leaves it
 * undimmed, while create, createLoadingDialog and show all dim it. The static dismiss closes a
 * showing dialog without letting a RuntimeException out.
 */
package com.zenroro.club.sv.base.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog with an optional message; showDark dims the screen behind it.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean showDark) {
        super(context);
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // Transparent so that only the spinner and message show, not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!showDark) {
                window.setDimAmount(0f);
            }
        }
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // null or "" sets the line to GONE, so no empty gap stays below the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static LoadingDialog create(Context context, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context, true);
        dialog.setMessage(message);
        // cancelable controls both back-key dismissal and dismissal by a tap outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public static LoadingDialog createLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        return create(context, message, cancelable);
    }

    public static LoadingDialog show(Context context, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = create(context, message, cancelable);
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog if it is showing; null is ignored. */
    public static void dismiss(Dialog dialog) {
        // The isShowing check makes repeated calls harmless, and a RuntimeException from dismiss
        // is printed instead of thrown.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
