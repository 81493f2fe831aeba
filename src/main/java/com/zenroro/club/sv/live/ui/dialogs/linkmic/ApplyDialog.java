/*
 * Shows a full-width dialog that the back key and outside touches cannot cancel, with an image and
 * a button label chosen by a LinkMicState, plus two checkboxes whose values are copied into fields
 * as they change. The constructor inflates the layout and binds every view in one pass. The submit
 * button reports both flags to the listener from setListener and then dismisses. If setListener
 * was never called, submit only dismisses.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.beltetix.hila.R;

/**
 * 自由连麦-申请
 */

public class ApplyDialog extends Dialog implements LinkMicDialog {

    /**
     * Null until setListener runs; every callback site checks for null first.
     */
    SeatStateListener listener;

    private TextView submitButton;

    /**
     * Starts true, so the cover box is shown ticked, and submit reports true unless the user
     * unticks it.
     */
    boolean coverChecked = true;

    /**
     * Starts false, so submit reports no video unless the user ticks the box.
     */
    boolean videoChecked = false;


    public ApplyDialog(Context context, LinkMicState state) {
        super(context, R.style.msDialogTheme);
        initWindow(state);
    }

    /**
     * With no window nothing is inflated or bound, and the dialog keeps Dialog's default
     * cancellable behaviour.
     */
    private void initWindow(LinkMicState state) {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_lianmai_apply);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Must follow setContentView, because findViewById searches the layout just set;
            // before it, the lookups return null and wiring the listeners would throw.
            bindViews(state);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The checkboxes, submit and close are wired before the state check, so they work even for a
     * null or unmatched state. Only the image, the label and the close button's visibility depend
     * on the state.
     */
    private void bindViews(LinkMicState state) {
        ImageView imageView = (ImageView) findViewById(R.id.dialog_lianmai_apply_img);

        CheckBox micphone = (CheckBox) findViewById(R.id.check_video);
        // Seeds the box from the field, so the view and the value later reported start out in
        // agreement.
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

        submitButton = (TextView) findViewById(R.id.dialog_lianmai_apply_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is called before dismiss, so it receives the flags while the
                    // dialog is still showing.
                    listener.onSeatStateChanged(coverChecked, videoChecked);
                }
                dismiss();
            }
        });

        View mClose = findViewById(R.id.dialog_lianmai_apply_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null state keeps the image, label and close visibility from the layout.
        if (state == null) {
            return;
        }
        switch (state) {
            // Apply returns instead of breaking, which skips the GONE below; it is the only case
            // that explicitly shows the close button.
            case Apply: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                submitButton.setText(UserViewUtils.getString4(R.string.live_invitation_request_invitation));
                mClose.setVisibility(View.VISIBLE);
                return;
            }
            case Wait: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                submitButton.setText("\u53d6\u6d88\u8fde\u9ea6");
                break;
            }
            case Refuse: {
                imageView.setImageResource(R.drawable.dialog_she_huang);
                submitButton.setText(UserViewUtils.getString4(R.string.ok));
                break;
            }
            case Accept: {
                imageView.setImageResource(R.drawable.dialog_lianmai_apply_icon);
                submitButton.setText(UserViewUtils.getString4(R.string.ok));
                break;
            }
            default: {
                return;
            }
        }

        // Reached by Wait, Refuse and Accept only. Since cancelling is disabled, submit becomes
        // the way to dismiss.
        mClose.setVisibility(View.GONE);
    }

    @Override
    public void setListener(SeatStateListener listener) {
        this.listener = listener;
    }
}
