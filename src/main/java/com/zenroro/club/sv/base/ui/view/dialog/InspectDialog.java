/*
 * Shows a centred dialog with an HTML-formatted title and reason, plus one button that reports to
 * an optional listener and closes. The constructor builds the views, stores the listener and fills
 * the text. The button reads the listener field when clicked, so a listener stored after the view
 * setup is still used.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.hila.R;

public class InspectDialog extends Dialog {
    private TextView titleView;
    private TextView reasonView;
    /**
     * May be null; the button then only dismisses.
     */
    OnGetListener listener;

    public InspectDialog(Context context,String title,String reason,OnGetListener listener) {
        super(context, R.style.msDialogTheme);
        initView();
        this.listener = listener;

        setContent(title,reason);
    }

    @SuppressLint("WrongViewCast")
    private void initView(){
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_inspect);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            titleView = (TextView) findViewById(R.id.dialog_intimacy_title);
            reasonView = (TextView) findViewById(R.id.tv_reason);
            // Always reports true to the listener, then dismisses.
            findViewById(R.id.dialog_intimacy_video_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onGet(true);
                    dismiss();
                }
            });
        }
    }

    /**
     * Null or empty strings are skipped, leaving the text the view already shows. Other strings
     * are parsed as HTML, so markup in them is rendered.
     */
    public void setContent(String title,String reason) {
        if(!TextUtils.isEmpty(title)){
            titleView.setText(Html.fromHtml(title));
        }

        if(!TextUtils.isEmpty(reason)){
            reasonView.setText(Html.fromHtml(reason));
        }
    }

    /**
     * Called with true when the dialog's button is pressed.
     */
    public interface OnGetListener {
        void onGet(boolean isGet);
    }
}
