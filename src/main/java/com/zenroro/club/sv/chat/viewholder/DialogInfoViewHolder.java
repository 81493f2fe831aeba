/*
 * Always shows the tips text for code 0 with no picture, and the row reports itself as a middle
 * item.
 */
package com.zenroro.club.sv.chat.viewholder;

import com.netease.nim.uikit.business.session.helper.MessageContentHelper;

/**
 * Any other custom message: a centred summary line.
 */
public class DialogInfoViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        show(null, MessageContentHelper.getTipsContent(0));
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
