/*
 * Builds the confirmation in code: message, a "don't remind me" box and a confirm button. Clicking
 * closes the dialog and passes the box's state to the listener. What the caller does with that
 * flag is its own concern.
 */
package com.zenroro.club.sv.room.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

/**
 * Asks before coin gifts go out: "giftNum × giftName for amount coins"; confirming tells the
 * listener whether "don't remind me" was ticked.
 */
public class GiftConfirmDialog extends Dialog {
    public interface OnGiftOkListener {
        void GiftOkClick(boolean noRemind);
    }

    public GiftConfirmDialog(Context context, long amount, String giftName, int giftNum, OnGiftOkListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        // Arguments go in the order giftNum, giftName, amount, which must match the placeholders
        // in the string resource.
        message.setText(context.getString(R.string.gift_confirm_message, giftNum, giftName, amount));
        CheckBox noRemind = new CheckBox(context);
        noRemind.setText(R.string.gift_confirm_no_remind);
        Button ok = new Button(context);
        ok.setText(R.string.confirm);
        ok.setOnClickListener(v -> {
            dismiss();
            // The box is read at click time, and with a null listener the click only closes the
            // dialog.
            if (listener != null) listener.GiftOkClick(noRemind.isChecked());
        });
        box.addView(message);
        box.addView(noRemind);
        box.addView(ok);
        setContentView(box);
    }
}
