/*
 * A dialog built in code that stacks a room's avatar, its name and a follow button vertically; the
 * button closes the dialog, then passes the click on to the caller's listener.
 */
package com.zenroro.club.sv.live.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.hila.R;

/** Invites a viewer to follow the room: its avatar and name, and a follow button. */
public class FollowRoomDialog extends Dialog {

    public FollowRoomDialog(Context context, String appface, String nickname, View.OnClickListener onFollow) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView avatar = new ImageView(context);
        // Glide loads the picture asynchronously into the view, so the dialog can appear before
        // the avatar does.
        Glide.with(context).load(appface).into(avatar);
        TextView name = new TextView(context);
        name.setText(nickname);
        Button follow = new Button(context);
        follow.setText(R.string.follow);
        follow.setOnClickListener(v -> {
            dismiss();
            // With a null listener the button only closes the dialog.
            if (onFollow != null) onFollow.onClick(v);
        });
        // Layout params take pixels, so the avatar is 160 by 160 px whatever the screen density.
        box.addView(avatar, new LinearLayout.LayoutParams(160, 160));
        box.addView(name);
        box.addView(follow);
        setContentView(box);
    }
}
