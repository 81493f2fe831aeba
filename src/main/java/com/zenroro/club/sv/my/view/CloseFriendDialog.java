/*
 * Dialog that builds its own vertical layout holding a fixed message and a confirm button.
 * Pressing the button closes the dialog and then calls the listener, if one was given.
 */
package com.zenroro.club.sv.my.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

/** Tells the user that he and another user (uid) became close friends; its button calls the listener. */
public class CloseFriendDialog extends Dialog {
    public interface CloseFriendListener {
        void onBecameCloseFriend();
    }

    public CloseFriendDialog(WeakReference<? extends Activity> activity, String uid, int type, CloseFriendListener listener) {
        // The dialog's context is whatever activity the weak reference holds at construction.
        super(activity.get());
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText(R.string.close_friend_became);
        Button ok = new Button(getContext());
        ok.setText(R.string.confirm);
        ok.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. The listener can therefore show
            // another dialog or finish the activity after this one is gone.
            dismiss();
            if (listener != null) listener.onBecameCloseFriend();
        });
        box.addView(message);
        box.addView(ok);
        setContentView(box);
    }
}
