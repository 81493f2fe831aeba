/*
 * Shows a full-screen, non-cancelable dialog that loops a Lottie animation chosen by locale. Its
 * one button closes the dialog and shows a success toast. Views are set up only when the window
 * exists. dismiss stops the animation and drops the view reference.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;

public class RegisterAnimDialog extends Dialog {

    private LottieAnimationView animView;

    public RegisterAnimDialog(Context context) {
        super(context, R.style.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_register_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initView();
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void initView(){
        animView = (LottieAnimationView) findViewById(R.id.lav_register);
        // Image assets used by the animation are read from the "images" assets folder.
        animView.setImageAssetsFolder("images");
        findViewById(R.id.btn_view).setOnClickListener(v -> {
            dismiss();

            UserViewUtils.showToastRes(R.string.package_get_success);
        });

        // Chinese locales get one animation resource; every other locale gets the other.
        if (LocaleManager.getInstance().isChinese()) {
            animView.setAnimation(R.raw.new_register_zn);
        } else {
            animView.setAnimation(R.raw.new_register_en);
        }
        animView.playAnimation();
        // The repeat count is set right after play starts, so the animation loops until dismiss
        // cancels it.
        animView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes a second dismiss, or a dismiss when the window was missing, skip
        // the cancel.
        if (animView != null) {
            animView.cancelAnimation();
            animView = null;
        }
    }
}
