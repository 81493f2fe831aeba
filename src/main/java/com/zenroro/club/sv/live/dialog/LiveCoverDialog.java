/*
 * Shows a wrap-content dialog with a cover image that depends on the current locale, a close
 * control and a "do not show again" checkbox. The checkbox writes its state straight into the user
 * session settings under "live_cover"; this class only writes that key and never reads it.
 */
package com.zenroro.club.sv.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;

public class LiveCoverDialog extends Dialog {

    public LiveCoverDialog(Context context) {
        super(context, R.style.msDialogTheme);
        setupViews();
    }

    private void setupViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_livecover);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);

            CheckBox doNotShowItAgainCheck = (CheckBox) findViewById(R.id.dialog_cover_checkbox);
            View method_colse = findViewById(R.id.method_colse);
            ImageView coverImg = (ImageView) findViewById(R.id.livecover_bg);
            // A Chinese locale picks the _cn drawable; every other locale gets the _en one.
            int coverId = LocaleManager.getInstance().isChinese() ? R.drawable.livecover_img_cn
                    : R.drawable.livecover_img_en;
            coverImg.setBackgroundResource(coverId);

            // Only dismisses; the checkbox value is already saved each time it changes, so closing
            // needs no save step.
            method_colse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveCoverDialog.this.dismiss();
                }
            });

            // Fires on every toggle, so unchecking after checking stores false again rather than
            // leaving true.
            doNotShowItAgainCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean t) {
                    UserSession.getInstance().getSettings().putBoolean("live_cover", t);
                }
            });
        }
    }


}
