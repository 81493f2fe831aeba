/*
 * Shows a full-height dialog telling the user they were removed from a live room, with the part of
 * the message between two fixed markers tinted gray. Both buttons dismiss the dialog and then turn
 * video back on through the controller, so setLiveController must be called before either button
 * can be tapped.
 */
package com.zenroro.club.sv.room.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

/**
 * 被踢出直播间弹窗
 */
public class KickedDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Window window;
    private LiveRoomView liveController;

    private TextView titleView;
    private TextView backView;
    private TextView tipsView;
    private TextView buyVipView;

    public KickedDialog(Context context) {
        super(context, R.style.FlowerDialogStyleBottom);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        window = getWindow();
        window.setContentView(R.layout.dialog_live_kicked);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the shared cached value cast to whole pixels, and height fills the screen.
        params.width = (int) CachedSizes.cachedRatio;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        titleView = (TextView) findViewById(R.id.live_kicked_title);
        tipsView = (TextView) findViewById(R.id.live_kicked_tips);
        backView = (TextView) findViewById(R.id.live_kicked_back);
        buyVipView = (TextView) findViewById(R.id.live_kicked_buyvip);
        backView.setOnClickListener(this);
        buyVipView.setOnClickListener(this);
    }

    public void setKickedMessage(String message) {
        String totalMessage = message;
        SpannableString ss = new SpannableString(totalMessage);
        ForegroundColorSpan style = new ForegroundColorSpan(context.getResources().getColor(R.color.gray7));
        // The message must contain "您被" and, later on, "踢出了直播间". The span starts two characters
        // past the first marker, skipping the marker itself, and ends where the second marker
        // begins. For "您被X踢出了直播间", start is 0 + 2 = 2 and end is 3, so only "X" turns gray. If a
        // marker is missing or the markers are out of order, the range is invalid and setSpan
        // throws.
        ss.setSpan(style, totalMessage.indexOf("您被") + 2, totalMessage.indexOf("踢出了直播间"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(ss);
    }

    public void setLiveController(LiveRoomView liveController) {
        this.liveController = liveController;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_kicked_back:
            case R.id.live_kicked_buyvip:
                // Both buttons run the same steps. Video is re-enabled only after the dialog is
                // gone, and the controller must be non-null at this point.
                dismiss();
                liveController.setVideoEnabled(true);
                break;
        }
    }

}
