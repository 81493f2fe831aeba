/*
 * A dialog built in code from server-sent tips: a title and text above an OK button that closes
 * the dialog and then opens the page named by the info's uri type and parameter.
 */
package com.zenroro.club.sv.live.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.LiveStatusResponse;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

/** Tells a locked host why (title, tips) and opens the points mall the server names on OK. */
public class PkMallTipsDialog extends Dialog {

    public PkMallTipsDialog(Context context, LiveStatusResponse.VideoTipsInfo info) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(info.getTitle());
        TextView tips = new TextView(context);
        tips.setText(info.getTips());
        Button go = new Button(context);
        go.setText(R.string.ok);
        go.setOnClickListener(v -> {
            dismiss();
            // The target is the response's uri_type and uri_param as given, sent through the same
            // Navigator.dispatchJump that HomeActivity uses for unknown keys; the context goes in
            // a WeakReference.
            Navigator.dispatchJump(new WeakReference<>(context), info.getUri_type(), info.getUri_param());
        });
        box.addView(title);
        box.addView(tips);
        box.addView(go);
        setContentView(box);
    }
}
