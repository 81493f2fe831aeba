/*
 * Shows a text message. The parent's gravity puts the text on the sender's side, and the text view
 * itself carries the bubble background, before the message text is set.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

/**
 * A text message in a bubble.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;
    protected LinearLayout bodyParentView;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        findBody();
    }

    private void findBody() {
        bodyTextView = findView(R.id.nim_message_item_text_body);
        bodyParentView = findView(R.id.nim_message_item_text_body_parent);
    }

    /** Puts the bubble on the sender's side. */
    protected void layoutDirection() {
        // Looks the views up again if they were not found when the content was inflated.
        if (bodyParentView == null) {
            findBody();
        }
        bodyParentView.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        // The text view is passed as the bubble, so the background goes on the text itself.
        getBubbleInfo(bodyTextView, bodyTextView);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        bodyTextView.setText(message.getContent());
    }
}
