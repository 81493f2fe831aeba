/*
 * Builds the prompt's views in code: a vertical box with the tip text above one confirm button.
 * Clicking the button closes the dialog and then starts EditUserActivity from the activity that
 * opened it.
 */
package com.zenroro.club.sv.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.activity.EditUserActivity;

/** Asks the user to complete the profile; its button opens the profile editor. */
public class PerfectUserInfoDialog extends Dialog {
    public PerfectUserInfoDialog(Activity activity) {
        // The same activity serves as the dialog's context and, captured by the click lambda, as
        // the starting point for the editor.
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.perfect_info_tips);
        Button go = new Button(activity);
        go.setText(R.string.confirm);
        go.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, EditUserActivity.class));
        });
        box.addView(message);
        box.addView(go);
        setContentView(box);
    }
}
