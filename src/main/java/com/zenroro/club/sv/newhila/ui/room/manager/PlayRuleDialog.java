/*
 * Shows the fixed room_play_rule string in a padded text view as the whole dialog content; nothing
 * in it responds to taps.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.beltetix.hila.R;

/** Shows the room's play rules. */
public class PlayRuleDialog extends Dialog {

    public PlayRuleDialog(Context context) {
        super(context);
        TextView rules = new TextView(context);
        rules.setText(R.string.room_play_rule);
        rules.setPadding(40, 40, 40, 40);
        setContentView(rules);
    }
}
