/*
 * Builds the menu as a vertical column of buttons followed by two check boxes. Each button
 * dismisses the dialog before it runs its listener method, while the check boxes leave the dialog
 * open. The two switch states live in static fields, so the last choice carries over to every
 * later RoomMoreDialog.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.beltetix.hila.R;

/**
 * The room's "more" menu. Everyone gets share, report and the message and gift-effect switches;
 * state 1 (host or manager) also gets background, seat lock, music, notice and managers.
 */
public class RoomMoreDialog extends Dialog {
    public interface OnMenuClickListener {
        void onShareClick();
        void onReportClick();
        void onBackgroundClick();
        void onSeatLockClick();
        void onMusicClick();
        void onNoticeClick();
        void onMessageSwitch(boolean open);
        void onManagerClick();
        void onGiftEffectSwitch(boolean open);
    }

    /**
     * Both start true and are written only by the check-box listeners below.
     */
    private static boolean messageOpen = true, giftEffectOpen = true;
    private final LinearLayout box;

    public RoomMoreDialog(Context context, int state, OnMenuClickListener l) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        add(R.string.room_more_share, l::onShareClick);
        add(R.string.room_more_report, l::onReportClick);
        // Only state 1 adds these five buttons; any other value gives the short menu.
        if (state == 1) {
            add(R.string.room_more_background, l::onBackgroundClick);
            add(R.string.room_more_seat_lock, l::onSeatLockClick);
            add(R.string.room_more_music, l::onMusicClick);
            add(R.string.room_more_notice, l::onNoticeClick);
            add(R.string.room_more_manager, l::onManagerClick);
        }
        CheckBox message = new CheckBox(context);
        message.setText(R.string.room_more_message);
        // The state is restored before the listener is attached, so restoring it does not call the
        // listener.
        message.setChecked(messageOpen);
        // The assignment stores the new value in the static field and passes the same value on, so
        // the listener and the next dialog agree.
        message.setOnCheckedChangeListener((v, open) -> l.onMessageSwitch(messageOpen = open));
        box.addView(message);
        CheckBox effect = new CheckBox(context);
        effect.setText(R.string.room_more_gift_effect);
        effect.setChecked(giftEffectOpen);
        effect.setOnCheckedChangeListener((v, open) -> l.onGiftEffectSwitch(giftEffectOpen = open));
        box.addView(effect);
        setContentView(box);
    }

    private void add(int text, Runnable action) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        box.addView(b);
    }
}
