/*
 * Builds a fixed tips dialog. The constructor applies the dialog theme, sizes the window to wrap
 * its content, fills three text views from string resources parsed as HTML, and wires the close
 * button to dismiss. When the dialog has no window, none of this runs, so the view lookups always
 * happen after the content view is set.
 */
package com.zenroro.club.sv.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class GirlVideoMatchTipsDialog extends Dialog {

    public GirlVideoMatchTipsDialog(Context context) {
        super(context, R.style.msDialogTheme);
        final Window window = getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_girl_video_match_tips);

            // The window attributes are read, changed to wrap content in both directions, and
            // written back with setAttributes so the new size takes effect.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            TextView textView1 = findViewById(R.id.dialog_girl_video_match_tips1);
            TextView textView2 = findViewById(R.id.dialog_girl_video_match_tips2);
            TextView textView3 = findViewById(R.id.dialog_girl_video_match_tips3);

            // Html.fromHtml turns any markup in the resource strings into styled text before it is
            // shown.
            textView1.setText(Html.fromHtml(UserViewUtils.getString4(R.string.girl_video_match_tips1)));
            textView2.setText(Html.fromHtml(UserViewUtils.getString4(R.string.girl_video_match_tips2)));
            textView3.setText(Html.fromHtml(UserViewUtils.getString4(R.string.girl_video_match_tips3)));

            findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
