/*
 * Shows one room user's nickname and round avatar in a full-width, centered dialog and reports the
 * button choice to a seat-state listener. Views are bound in the constructor from the RoomUserInfo
 * passed in. Every button click notifies the listener, when one is set, and closes the dialog.
 */
package com.zenroro.club.sv.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public class LiveUserFollowDialog extends Dialog implements View.OnClickListener {

    private View cancelButton;
    private View okButton;
    private TextView nameView;
    private ImageView avatarView;

    RoomUserInfo userInfo;
    SeatStateListener listener;

    /**
     * userInfo must be non-null, because setupViews reads it right away; listener may be null, in
     * which case clicks only close the dialog.
     */
    public LiveUserFollowDialog(Context context,
                                SeatStateListener listener,
                                RoomUserInfo userInfo) {
        super(context, R.style.msDialogTheme);

        this.userInfo = userInfo;
        this.listener = listener;
        setupViews();
    }

    /**
     * Width fills the screen while height wraps the layout, and the window gravity keeps it
     * centered.
     */
    private void setupViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_room_user_follow);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            
            nameView = findViewById(R.id.tv_user_name);
            // Appending an empty string turns a null nickname into the text "null" instead of
            // throwing.
            nameView.setText(userInfo.getNickname() + "");
            avatarView = findViewById(R.id.dialog_room_pk_left_appface);
            ImageLoader.loadCircleImage(avatarView, userInfo.getAppface());

            cancelButton = findViewById(R.id.cancel_action);
            okButton = findViewById(R.id.ok_btn);

            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_action:
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
                break;
            // OK passes the same userInfo given to the constructor to onUserRemoved; cancel
            // reports onDismiss with no user.
            case R.id.ok_btn:
                if (listener != null) {
                    listener.onUserRemoved(userInfo);
                }
                dismiss();
                break;
        }
        dismiss();
    }


}
