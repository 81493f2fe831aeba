/*
 * Invitation dialog with a countdown. Accept reports the cover and video checkbox values through
 * onMuteChanged. Refuse and close both send the room master's uid through onMessage, and all three
 * dismiss. The constructor binds the views, then stores the request, then starts a CountDownTimer
 * whose ticks rewrite the refuse label with the seconds left and whose finish dismisses without
 * calling the listener. startCountDown reads both refuseButton, set in bindViews, and request, so
 * its call must stay after both.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.beltetix.hila.R;

/**
 * 自由连麦-邀请
 */

public class InviteDialog extends Dialog implements LinkMicDialog {

    /**
     * Null until setListener runs; accept, refuse and close each check for null before calling it.
     */
    SeatStateListener listener;

    /**
     * Set in bindViews and relabelled by every countdown tick.
     */
    TextView refuseButton;

    private TextView acceptButton;

    boolean coverChecked = true;

    /**
     * Starts true here, so accepting reports video unless the user unticks the box.
     */
    boolean videoChecked = true;

    /**
     * Supplies the timeout that drives the countdown.
     */
    SystemTipsAttachment request;

    private CountDownTimer countDownTimer;

    public InviteDialog(Context context, LinkMicState state, SystemTipsAttachment request) {
        super(context, R.style.msDialogTheme);
        initWindow(state);
        // Assigned after initWindow because bindViews does not read it, but before startCountDown,
        // which calls request.getTimeout().
        this.request = request;
        startCountDown();
    }

    private void initWindow(LinkMicState state) {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_lianmai_invite);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindViews(state);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Checkboxes and buttons are wired before the state check, so they work for a null or
     * unmatched state too.
     */
    private void bindViews(LinkMicState state) {
        ImageView imageView = (ImageView) findViewById(R.id.dialog_lianmai_apply_img);

        CheckBox micphone = (CheckBox) findViewById(R.id.check_video);
        micphone.setChecked(videoChecked);
        micphone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                videoChecked = isChecked;
            }
        });

        CheckBox cover = (CheckBox) findViewById(R.id.dialog_cover_checkbox);
        cover.setChecked(coverChecked);
        cover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                coverChecked = isChecked;
            }
        });

        acceptButton = (TextView) findViewById(R.id.dialog_lianmai_accept);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Accept reports through onMuteChanged, not onSeatStateChanged, and passes the
                    // current checkbox values.
                    listener.onMuteChanged(coverChecked, videoChecked);
                }
                dismiss();
            }
        });

        refuseButton = (TextView) findViewById(R.id.dialog_lianmai_refuse);
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuse();
            }
        });

        View mClose = findViewById(R.id.dialog_lianmai_apply_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMessage(RoomInfoCache.getInstance().getMasterInfo().getUid());
                }
                dismiss();
            }
        });

        if (state == null) {
            return;
        }
        // No matched case returns early, so every matched state hides close. A null or unmatched
        // state keeps the layout's close visibility.
        switch (state) {
            case Apply: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                acceptButton.setText(UserViewUtils.getString4(R.string.live_invitation_accept));
                break;
            }
            case Wait: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                acceptButton.setText("\u53d6\u6d88\u8fde\u9ea6");
                break;
            }
            case Refuse: {
                imageView.setImageResource(R.drawable.dialog_she_huang);
                acceptButton.setText("\u77e5\u9053\u4e86");
                break;
            }
            case Accept: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                acceptButton.setText("\u77e5\u9053\u4e86");
                break;
            }
            default: {
                return;
            }
        }

        mClose.setVisibility(View.GONE);
    }

    @Override
    public void setListener(SeatStateListener listener) {
        this.listener = listener;
    }

    /**
     * Same effect as the close button: it sends the master's uid, then dismisses.
     */
    void refuse() {
        if (listener != null) {
            listener.onMessage(RoomInfoCache.getInstance().getMasterInfo().getUid());
        }
        dismiss();
    }

    void startCountDown() {
        // Shows the full timeout before the first tick; for example, a timeout of 10 gives the
        // refuse string followed by "(10s)".
        refuseButton.setText(UserViewUtils.getString4(R.string.refuse) + "(" + request.getTimeout() + "s)");
        // getTimeout is used as whole seconds: 10 gives a 10000 ms countdown ticking every 1000 ms.
        countDownTimer = new CountDownTimer(request.getTimeout() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 200 ms keeps timer lag from showing one second too few. For example, 9995
                // ms gives (9995+200)/1000 = 10, and 8990 ms gives 9.
                refuseButton.setText(UserViewUtils.getString4(R.string.refuse) + "(" + (millisUntilFinished + 200) / 1000 + "s)");
            }

            // Timing out dismisses without notifying the listener, unlike refuse and close.
            @Override
            public void onFinish() {
                request.getTipId();
                dismiss();
            }
        }.start();
    }
}
