/*
 * A dialog built in code: a message and an OK button in a vertical box. OK closes the dialog and
 * then runs whatever callback setCallback last stored.
 */
package com.zenroro.club.sv.live.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the host to set a real avatar as the room cover; OK runs the callback (the cover picker). */
public class AvatarDialog extends Dialog {
    /**
     * May stay null; OK then only closes the dialog.
     */
    private Function0<Unit> callback;

    public AvatarDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(R.string.live_avatar_tip);
        Button ok = new Button(context);
        ok.setText(R.string.ok);
        // The callback is read at click time, so setting it after show() still takes effect.
        ok.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.invoke();
        });
        box.addView(message);
        box.addView(ok);
        setContentView(box);
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
