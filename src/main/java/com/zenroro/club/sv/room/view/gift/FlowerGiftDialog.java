package com.zenroro.club.sv.room.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

/**
 * Asks before a flower gift goes out: "giftNum × giftName"; confirming calls the listener.
 * The two numbers after giftNum (where it is sent from, the receiver's sex) are not shown.
 */
public class FlowerGiftDialog extends Dialog {
    public interface GiftOkListener {
        void GiftOkClick();
    }

    public FlowerGiftDialog(Context context, String giftName, int giftNum, int source, int sex, GiftOkListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(context.getString(R.string.flower_gift_confirm, giftNum, giftName));
        Button ok = new Button(context);
        ok.setText(R.string.confirm);
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.GiftOkClick();
        });
        box.addView(message);
        box.addView(ok);
        setContentView(box);
    }
}
