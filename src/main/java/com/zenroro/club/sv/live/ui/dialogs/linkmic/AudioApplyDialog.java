/*
 * Dialog for an audio-only link-mic request, with one action button and a close button, built
 * non-cancellable at full width. Tapping the action button reports video as false: for Apply it
 * calls onSeatStateChanged, for Accept it calls onMuteChanged. Tapping close sends the room
 * master's uid through onMessage. Every tap then dismisses, and the title text is picked from the
 * state.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.beltetix.hila.R;

/**
 * 纯音频连麦-申请
 */

public class AudioApplyDialog extends Dialog implements LinkMicDialog {

    /**
     * Null until setListener runs; both click handlers check for null before calling it.
     */
    SeatStateListener listener;

    /**
     * Nothing in this class changes it, so every callback reports cover as true.
     */
    boolean coverChecked = true;

    boolean sendVideo = false;

    public AudioApplyDialog(Context context, LinkMicState state, SystemTipsAttachment request, int sex) {
        super(context, R.style.msDialogTheme);
        initWindow(state, sex);
    }

    /**
     * Without a window no layout is set and no clicks are wired.
     */
    private void initWindow(final LinkMicState state, final int sex) {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_audio_lianmai_apply);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindViews(state, sex);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void bindViews(final LinkMicState state, final int sex) {

        findViewById(R.id.dialog_lianmai_apply_btn_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVideo = false;
                if (listener != null) {
                    // Only Apply and Accept produce a callback; Wait, Refuse or a null state just
                    // dismiss.
                    if(state==LinkMicState.Apply)
                    {
                        listener.onSeatStateChanged(coverChecked, false);
                    }else if(state==LinkMicState.Accept)
                    {
                        listener.onMuteChanged(coverChecked, false);
                    }
                }
                dismiss();
            }
        });

        findViewById(R.id.dialog_lianmai_apply_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The master's uid is read from the RoomInfoCache singleton at tap time, so it
                    // reflects the room when the user closes, not when the dialog was built.
                    listener.onMessage(RoomInfoCache.getInstance().getMasterInfo().getUid());
                }
                dismiss();
            }
        });

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        // A null state keeps the title from the layout.
        if (state == null) {
            return;
        }
        // Only Apply and Accept replace the title; other states keep the layout's text.
        switch (state) {
            case Apply:
                titleText.setText(UserViewUtils.getString4(R.string.dialog_request_apply_part));
                break;
            case Accept:
                titleText.setText(UserViewUtils.getString4(R.string.dialog_invite_party));
                break;
            default: {
                return;
            }
        }
    }

    @Override
    public void setListener(SeatStateListener listener) {
        this.listener = listener;
    }

}
