/*
 * Dialog for requesting or accepting a link-mic session, with separate video and audio buttons, a
 * layout chosen by sex and an optional condition text from the cached chat config. Both buttons
 * set videoChecked, send it with coverChecked to onSeatStateChanged for Apply or onMuteChanged for
 * Accept, and then dismiss. Close sends the room master's uid through onMessage instead. The chat
 * config comes from the RoomInfoCache singleton once at bind time for the condition text, and
 * again on each video tap.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.beltetix.hila.R;

/**
 * 音视频连麦-申请
 */

public class VideoApplyDialog extends Dialog implements LinkMicDialog {

    /**
     * Null until setListener runs; each handler checks for null before calling it.
     */
    SeatStateListener listener;

    /**
     * Nothing in this class changes it, so every callback reports cover as true.
     */
    boolean coverChecked = true;

    /**
     * Each button overwrites it before use, so its initial false is never what a callback
     * receives.
     */
    boolean videoChecked = false;


    public VideoApplyDialog(Context context, LinkMicState state, SystemTipsAttachment request, int sex) {
        super(context, R.style.msDialogTheme);
        initWindow(state, sex);
    }

    private void initWindow(final LinkMicState state, final int sex) {
        Window window = this.getWindow();
        if (window != null) {
            // A sex of 1 selects the boy layout; any other value, including 0, selects the girl
            // layout.
            window.setContentView(sex == 1 ? R.layout.dialog_lianmai_apply_boy : R.layout.dialog_lianmai_apply_girl);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Called after setContentView so findViewById can see the inflated layout.
            bindViews(state, sex);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void bindViews(final LinkMicState state, final int sex) {

        //音视频连麦
        findViewById(R.id.dialog_lianmai_apply_btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatConfig config = RoomInfoCache.getInstance().getChatConfig();
                // Only when sex is 1 and a chat config is cached does the video flag come from
                // getVideo_limit. For example, with sex 2, or with no cached config, the video
                // button always reports true.
                if(config != null && sex == 1 )
                {
                    videoChecked = RoomInfoCache.getInstance().getChatConfig().getVideo_limit();
                }else
                {
                    videoChecked = true;
                }
                if (listener != null) {
                    // Wait, Refuse or a null state send no callback; the tap just dismisses.
                    if(state==LinkMicState.Apply)
                    {
                        listener.onSeatStateChanged(coverChecked, videoChecked);
                    }else if(state==LinkMicState.Accept)
                    {
                        listener.onMuteChanged(coverChecked, videoChecked);
                    }
                }
                dismiss();
            }
        });

        //语音连麦
        findViewById(R.id.dialog_lianmai_apply_btn_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio button always reports video as false, whatever the config says.
                videoChecked = false;
                if (listener != null) {
                    if(state==LinkMicState.Apply)
                    {
                        listener.onSeatStateChanged(coverChecked, videoChecked);
                    }else if(state==LinkMicState.Accept)
                    {
                        listener.onMuteChanged(coverChecked, videoChecked);
                    }
                }
                dismiss();
            }
        });

        findViewById(R.id.dialog_lianmai_apply_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The master's uid is read at tap time from RoomInfoCache.
                    listener.onMessage(RoomInfoCache.getInstance().getMasterInfo().getUid());
                }
                dismiss();
            }
        });

        TextView conditionText = (TextView) findViewById(R.id.tv_content);
        ChatConfig chatConfig = RoomInfoCache.getInstance().getChatConfig();
        // The layout's own text is kept unless sex is 1 and the cached condition is non-null and
        // non-empty; TextUtils.isEmpty treats null as empty.
        if(chatConfig != null && !TextUtils.isEmpty(chatConfig.getChat_apply_condition()) && sex == 1 )
        {
            conditionText.setText(chatConfig.getChat_apply_condition());
        }

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        // A null state keeps the layout's title.
        if (state == null) {
            return;
        }
        // Only Apply and Accept set a title; other states keep the layout's text.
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
