/*
 * A full-width dialog pinned to the top of the screen, with two floating buttons. Each button
 * closes the dialog and then reports to an OnMenuClickListener as a back or float action.
 * showSafely and dismissSafely act only when the Activity behind the dialog's context is neither
 * finishing nor destroyed. That Activity is found by unwrapping ContextWrapper layers, so callers
 * can show or close the dialog late in the Activity lifecycle without checking it themselves.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.res.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenroro.club.sv.throttle.ThrottledClickListener;
import com.beltetix.hila.R;

/**
 * description ：房间顶部菜单弹窗
 */
public final class RoomTopMenuDialog extends Dialog {

    /**
     * Each callback runs after the dialog has been dismissed.
     */
    public interface OnMenuClickListener {
        void onBackClick();
        void onFloatClick();
    }

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private final OnMenuClickListener listener;

    public RoomTopMenuDialog(Context context, OnMenuClickListener onBackMenuClickListener) {
        super(context, R.style.BaseDialogStyle2);
        this.listener = onBackMenuClickListener;

        setContentView(R.layout.dialog_room_top_menu);

        // getWindow can return null, and in that case all window styling is skipped.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明
            window.setDimAmount(0.3f);
            window.setWindowAnimations(R.style.sdkr_animTop);

            // Full width and content height, pinned to the top.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);

            int flags;
            // Below API 19 the window goes fullscreen. From 19 on, the status bar is made
            // translucent here and the navigation bar through the shared setFlags call below.
            if (Build.VERSION.SDK_INT < 19) {
                flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            }

            window.setFlags(flags, flags);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        ((FloatingActionButton) findViewById(ViewIds.room_menu_float)).setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismisses first, so the callback runs with the dialog already closed.
                dismissSafely();
                OnMenuClickListener onMenuClickListener;
                onMenuClickListener = listener;
                if (onMenuClickListener != null) {
                    onMenuClickListener.onFloatClick();
                }
            }
        }));
        ((FloatingActionButton) findViewById(ViewIds.room_menu_back)).setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismissSafely();
                OnMenuClickListener onMenuClickListener;
                onMenuClickListener = listener;
                if (onMenuClickListener != null) {
                    onMenuClickListener.onBackClick();
                }
            }
        }));
    }


    /**
     * Follows getBaseContext chains until it reaches an Activity. For example, a
     * ContextThemeWrapper around an Activity yields that Activity. Returns null for a null context
     * or for a context not backed by an Activity.
     */
    private final Activity findActivity(Context context) {
        return context == null ? null : (context instanceof Activity ? (Activity) context : (context instanceof ContextWrapper ? this.findActivity(((ContextWrapper) context).getBaseContext()) : null));
    }


    public final void dismissSafely() {
        if (this.isActivityAlive() && this.isShowing()) {
            this.dismiss();
        }
    }

    //activity not finished or destroyed
    public final boolean isActivityAlive() {
        // Returns false when no Activity is found, so with an application context showSafely never
        // shows the dialog and dismissSafely never closes it.
        if (this.getContext() != null && this.findActivity(this.getContext()) != null) {
            Activity activity = this.findActivity(this.getContext());
            if (!activity.isFinishing()) {
                activity = this.findActivity(this.getContext());
                if (!activity.isDestroyed()) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Also skips show when the dialog is already visible, so repeated calls are harmless.
     */
    public final void showSafely() {
        if (this.isActivityAlive() && !this.isShowing()) {
            this.show();
        }
    }

}
