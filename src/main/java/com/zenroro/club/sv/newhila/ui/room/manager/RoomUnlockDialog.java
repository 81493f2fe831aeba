/*
 * A scale-animated dialog where the user types a four-character code to lock a room. A watcher
 * keeps an "n/4" counter and colors the confirm button text_default only at exactly four
 * characters, otherwise text_gray. The confirm click reports to OnUnLockListener only under that
 * same rule. Cancel closes the dialog through dismissSafely, which, like showSafely, acts only
 * while the Activity behind the context is neither finishing nor destroyed.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.res.ViewIds;

import com.zenroro.club.sv.newhila.widget.BaseDialog;
import com.zenroro.club.sv.throttle.ThrottledClickListener;
import com.beltetix.hila.R;

/**
 * description ：房间加锁弹窗
 */
public final class RoomUnlockDialog extends BaseDialog {

    /**
     * Called only when the code field holds exactly four characters.
     */
    public interface OnUnLockListener {
        void onUnlock(String password, String confirmPwd);
    }

    /**
     * Kept for ContextCompat.getColor when the confirm button is recolored.
     */
    private final Context context;
    private final OnUnLockListener listener;

    public RoomUnlockDialog(Context context0, OnUnLockListener onUnLockListener) {
        super(context0);
        this.context = context0;
        this.listener = onUnLockListener;

        setContentView(R.layout.dialog_room_lock);

        // Styling is skipped when the dialog has no window.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明
            window.setDimAmount(0.6f);
            window.setWindowAnimations(R.style.sdkr_animScale);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        ((TextView) findViewById(ViewIds.dialog_room_lock_bt_cancel)).setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismissSafely();
            }
        }));
        ((EditText) findViewById(ViewIds.dialog_room_lock_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Updates the counter; for example, typing "12" shows 2/4. A null sequence leaves
                // both the counter and the button color unchanged.
                if (charSequence != null) {
                    TextView textView = (TextView) findViewById(ViewIds.dialog_room_lock_tip);
                    textView.setText(charSequence.length() + "/4");

                    // Exactly four characters gives the confirm button its active color, and any
                    // other length turns it gray, which matches the length check on click.
                    if (charSequence.length() == 4) {
                        ((TextView) findViewById(ViewIds.dialog_room_lock_bt_sure)).setTextColor(ContextCompat.getColor(context,  R.color.text_default));
                    } else {
                        ((TextView) findViewById(ViewIds.dialog_room_lock_bt_sure)).setTextColor(ContextCompat.getColor(context,  R.color.text_gray));
                    }
                }
            }
        });

        ((TextView) findViewById(ViewIds.dialog_room_lock_bt_sure)).setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The click is ignored unless the field holds exactly four characters, so a gray
                // button does nothing.
                if (((EditText) findViewById(ViewIds.dialog_room_lock_et)).length() == 4) {
                    OnUnLockListener onUnLockListener;
                    onUnLockListener = listener;
                    TextView textView = (TextView) findViewById(ViewIds.dialog_room_lock_bt_sure);
                    String buttonText = textView.getText().toString();
                    EditText editText = (EditText) findViewById(ViewIds.dialog_room_lock_et);
                    onUnLockListener.onUnlock(buttonText, editText.getText().toString());
                }
            }
        }));
    }

    /**
     * Follows getBaseContext chains to the hosting Activity, or returns null when there is none.
     */
    private final Activity findActivity(Context context) {
        return context == null ? null : (context instanceof Activity ? (Activity) context : (context instanceof ContextWrapper ? this.findActivity(((ContextWrapper) context).getBaseContext()) : null));
    }


    /**
     * Closes the dialog only while it is showing and its Activity is alive.
     */
    public final void dismissSafely() {
        if (this.isActivityAlive() && this.isShowing()) {
            this.dismiss();
        }
    }

    //activity not finished or destroyed
    public final boolean isActivityAlive() {
        // Returns false when no Activity backs the context, which blocks both showSafely and
        // dismissSafely.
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
     * Shows the dialog only if the Activity is alive and the dialog is not already visible.
     */
    public final void showSafely() {
        if (this.isActivityAlive() && !this.isShowing()) {
            this.show();
        }
    }

}
