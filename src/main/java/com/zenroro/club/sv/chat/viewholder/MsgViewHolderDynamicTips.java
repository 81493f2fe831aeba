/*
 * Shows a text message whose body comes from a tips attachment, with an optional tips row whose
 * text depends on which side of the conversation the message is on. inflateContentView caches the
 * views. layoutDirection aligns the extra parent and the body to the start for received messages
 * and to the end for sent ones. bindContentView copies the attachment's msg into the message
 * content and then lets the inherited text holder render it.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.protocol.message.TipsAttachment;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;

public class MsgViewHolderDynamicTips extends MsgViewHolderText {
    private LinearLayout tipsLayout;
    private LinearLayout dynamicParent;
    private TextView tipsText;

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_im_custom;
    }

    @Override
    protected void inflateContentView() {
        dynamicParent = view.findViewById(R.id.message_item_dynamic_parent);
        tipsLayout = (LinearLayout) view.findViewById(R.id.tips_layout);
        tipsText = (TextView) view.findViewById(R.id.msg_item_dynamic_tips);
    }

    @Override
    protected void layoutDirection() {
        // Runs the base alignment first and then overrides gravity on both parents; each cast
        // requires the parent to sit in a LinearLayout.
        super.layoutDirection();
        int gravity;
        if (isReceivedMessage()) {
            gravity = Gravity.START;
            ((LinearLayout.LayoutParams) dynamicParent.getLayoutParams()).gravity = gravity;
            ((LinearLayout.LayoutParams) bodyParentView.getLayoutParams()).gravity = gravity;
        } else {
            gravity = Gravity.END;
            ((LinearLayout.LayoutParams) dynamicParent.getLayoutParams()).gravity = gravity;
            ((LinearLayout.LayoutParams) bodyParentView.getLayoutParams()).gravity = gravity;
        }
    }

    @Override
    protected void bindContentView() {
        TipsAttachment attachment = (TipsAttachment) message.getAttachment();
        if (attachment != null) {
            // The content must be set before super.bindContentView, so the inherited text
            // rendering shows the attachment's msg instead of the message's earlier content.
            message.setContent(attachment.getMsg());
            super.bindContentView();
            // An empty msg goes straight to hiding the row. Received messages use getTipsTo and
            // sent ones getTipsFrom, and only the early returns leave the row visible.
            if (!TextUtils.isEmpty(attachment.getMsg())) {
                tipsLayout.setVisibility(View.VISIBLE);
                if (isReceivedMessage()) {
                    if (!TextUtils.isEmpty(attachment.getTipsTo())) {
                        tipsText.setText(Html.fromHtml(attachment.getTipsTo() + ""));
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(attachment.getTipsFrom())) {
                        tipsText.setText(Html.fromHtml(attachment.getTipsFrom() + ""));
                        return;
                    }
                }
            }
            // No tips text for this side of the conversation: hide the tips row
            tipsLayout.setVisibility(View.GONE);
        }
    }
}
