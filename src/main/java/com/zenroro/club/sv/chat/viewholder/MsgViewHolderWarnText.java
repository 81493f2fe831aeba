/*
 * Shows a centered warning row whose text comes from a TextMessage attachment, with no head image
 * and a long-click hook that returns true.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.club.sv.protocol.message.TextMessage;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderWarnText extends MsgViewHolderBase {
    private TextView warnText;

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = (TextView) view.findViewById(R.id.im_msg_warn_text);
    }

    @Override
    protected void bindContentView() {
        TextMessage textMessage = (TextMessage) message.getAttachment();
        // The view is hidden when the attachment is null or its message is empty, and shown again
        // by the next bind that has text. Both branches set visibility, so a recycled holder never
        // shows stale text.
        if (textMessage != null && !TextUtils.isEmpty(textMessage.getMessage())) {
            warnText.setVisibility(View.VISIBLE);
            warnText.setText(textMessage.getMessage());
        } else {
            warnText.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }
}
