/*
 * Bottom sheet that offers three ways to start a new post: take a picture, pick a picture, or pick
 * a video. The dialog can be dismissed by back or an outside tap. A tap on any of the three
 * entries closes the sheet and opens the picture selector, with a type number chosen by which
 * entry was tapped.
 */
package com.zenroro.club.sv.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;

/**
 * 新增选择的动态展示Dialog
 */

public class DynamicPushSelectDialog extends Dialog {

    public DynamicPushSelectDialog(Context context) {
        super(context, R.style.DefaultLoadingDialogStyle);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_dynamic_push_select);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            View view1 = findViewById(R.id.dynamic_select_take_picture);
            View view2 = findViewById(R.id.dynamic_select_picture);
            View view3 = findViewById(R.id.sweet_circle_select_video);
            // The dialog is dismissed before the id is checked, so it closes even when no type
            // matches. The mapping is: take picture → 1, pick picture → 2, video → 3.
            View.OnClickListener onClickListener = view -> {
                this.dismiss();
                int type = 0;
                if (view.getId() == R.id.dynamic_select_picture) {
                    type = 2;
                } else if (view.getId() == R.id.dynamic_select_take_picture) {
                    type = 1;
                } else if (view.getId() == R.id.sweet_circle_select_video) {
                    type = 3;
                } else {
                    // Only these three views get this listener, so this early return is reached
                    // only if some other view is given the listener.
                    return;
                }
                // Only the type varies between the three entries. The other two arguments are the
                // same for every choice.
                Navigator.openPictureSelect(false, type, null);
            };
            view1.setOnClickListener(onClickListener);
            view2.setOnClickListener(onClickListener);
            view3.setOnClickListener(onClickListener);
        }
    }
}
