/*
 * Shows a small popup for a long-pressed message with copy, delete and more actions. Each action
 * tap forwards a fixed index to the listener when one is set. A release on the root view above the
 * item container dismisses the popup, and the root view consumes all touches.
 */
package com.netease.nim.uikit.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.beltetix.hila.R;

public class MessageItemLongClickPopuwindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Indexes passed to OnMessagePopuClickListener.click for the copy, delete and more actions.
     */
    public final static int ITEM_COPY = 0;
    public final static int ITEM_DELETE = 1;
    public final static int ITEM_MORE = 2;

    private View rootView;

    private View copy;

    private View delete;

    private View more;

    /**
     * When null, action taps are ignored.
     */
    public OnMessagePopuClickListener onMessagePopuClickListener;

    public MessageItemLongClickPopuwindow(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.message_item_long_click_popu_layout, null);
        setContentView(rootView);
        copy = rootView.findViewById(R.id.message_long_click_puopu_item_copy);
        delete = rootView.findViewById(R.id.message_long_click_puopu_item_delete);
        more = rootView.findViewById(R.id.message_long_click_puopu_item_more);
        copy.setOnClickListener(this);
        delete.setOnClickListener(this);
        more.setOnClickListener(this);
        // No animation and no background drawable; the popup is sized to fit its content.
        setAnimationStyle(0);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Compares the touch y, relative to the root view, with the container's top; with the top
        // at 120 px a release at y 80 dismisses and a release at 150 does not. Returning true
        // consumes every touch on the root view.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = rootView.findViewById(R.id.message_long_click_puopu_item_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Maps the tapped view's id to its index constant.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_long_click_puopu_item_copy) {
            if (onMessagePopuClickListener == null) {
                return;
            }
            onMessagePopuClickListener.click(ITEM_COPY);
        } else if (v.getId() == R.id.message_long_click_puopu_item_delete) {
            if (onMessagePopuClickListener == null) {
                return;
            }
            onMessagePopuClickListener.click(ITEM_DELETE);

        } else if (v.getId() == R.id.message_long_click_puopu_item_more) {
            if (onMessagePopuClickListener == null) {
                return;
            }
            onMessagePopuClickListener.click(ITEM_MORE);

        }
    }

    public void setOnMessagePopuClickListener(OnMessagePopuClickListener onMessagePopuClickListener) {
        this.onMessagePopuClickListener = onMessagePopuClickListener;
    }

    public interface OnMessagePopuClickListener {
        void click(int index);
    }
}
