/*
 * Shows a fixed-size tip layout in a dialog that back presses and outside touches cannot dismiss.
 * The window is configured once in the constructor, while the OK listener is attached in
 * onAttachedToWindow. The callback field is read only when OK is clicked, so setCallback may be
 * called before or after show.
 */
package com.zenroro.club.sv.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.hila.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tip dialog that can only be closed by its OK button, which first runs the callback passed to
 * setCallback, if any.
 */
public final class CoverTipDialog extends Dialog {

    public CoverTipDialog(Context context) {
        super(context, R.style.msDialogTheme);
        setupViews();
    }

    /**
     * If getWindow() returns null, nothing is configured, including the cancel flags, so the
     * dialog stays cancelable.
     */
    private final void setupViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_live_cover_tip);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    /**
     * Finds the button inside the layout set by setupViews and replaces any earlier listener, so
     * repeated binding never stacks listeners.
     */
    private final void bindOkButton() {
        Button button = findViewById(R.id.bt_tip_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no callback set, a click only closes the dialog.
                if (callback != null) {
                    Function0<Unit> method = callback;
                    if (method != null) {
                        method.invoke();
                    }
                }
                CoverTipDialog.this.dismiss();
            }
        });
    }

    private Function0<Unit> callback;

    public final void setCallback(Function0<Unit> method) {
        callback = method;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindOkButton();
    }
}
