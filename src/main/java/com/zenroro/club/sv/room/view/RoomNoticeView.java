/*
 * Displays a notice made of a background image and coloured text inflated from the
 * room_notice_view layout. The close button is shown only when setIsMaster(true) is applied.
 * Pressing it calls the optional close listener and then hides this whole view.
 */
package com.zenroro.club.sv.room.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public class RoomNoticeView extends RelativeLayout {

    private ImageView backgroundImage;
    private TextView contentText;
    private View closeButton;
    private OnClickListener closeListener;

    public RoomNoticeView(Context context) {
        this(context, null);
    }

    public RoomNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.room_notice_view, this, true);
        backgroundImage = (ImageView) findViewById(R.id.room_notice_view_bg);
        contentText = (TextView) findViewById(R.id.room_notice_view_text);
        closeButton = findViewById(R.id.room_notice_view_close);
        // The external listener runs before the view is hidden, so it can still read the view's
        // state.
        closeButton.setOnClickListener((v) -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            setVisibility(GONE);
        });

    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Without this call, the button keeps whatever visibility the inflated layout gives it.
     */
    public void setIsMaster(boolean isMaster) {
        closeButton.setVisibility(isMaster ? VISIBLE : GONE);
    }

    public void setViewInfo(String img, String content, String color) {
        ImageLoader.loadPlaceholderImage(backgroundImage, img, 0);
        contentText.setText(content);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a valid colour string.
        contentText.setTextColor(Color.parseColor(color));
    }
}
