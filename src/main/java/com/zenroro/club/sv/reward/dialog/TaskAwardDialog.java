/*
 * Shows a task notice built in code, with title, text, a jump button and a close button. The
 * constructor creates empty views; setDialogInfo fills them from a NimDialogInfo and wires the
 * jump. Call setDialogInfo before showing, or the dialog appears blank.
 */
package com.zenroro.club.sv.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.bean.NimDialogInfo;
import com.zenroro.club.sv.ui.Navigator;

import java.lang.ref.WeakReference;

/** A finished task's notice from the IM system message: title, text, a close button and, when given, a jump. */
public class TaskAwardDialog extends Dialog {
    private final Activity activity;
    private final TextView title;
    private final TextView content;
    private final Button ok;
    private final Button jump;

    public TaskAwardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        content = new TextView(activity);
        ok = new Button(activity);
        jump = new Button(activity);
        ok.setOnClickListener(v -> dismiss());
        box.addView(title);
        box.addView(content);
        // The jump button sits above the close button.
        box.addView(jump);
        box.addView(ok);
        setContentView(box);
    }

    public void setDialogInfo(NimDialogInfo info) {
        title.setText(info.getTitle());
        content.setText(info.getContent());
        ok.setText(info.getBtn_text());
        jump.setText(info.getJump_text());
        // TextUtils.isEmpty covers both null and "", so either hides the jump button.
        jump.setVisibility(TextUtils.isEmpty(info.getJump_type()) ? View.GONE : View.VISIBLE);
        // Each call replaces the listener, so the jump uses the most recent info.
        jump.setOnClickListener(v -> {
            dismiss();
            // The activity goes to the navigator behind a WeakReference rather than as a strong
            // reference.
            Navigator.dispatchJump(new WeakReference<>(activity), info.getJump_type(), info.getJump_params());
        });
    }
}
