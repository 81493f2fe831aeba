/*
 * Casts the attachment to BqmmAttachment and shows its push content with no picture. A null
 * content object shows empty text instead of failing.
 */
package com.zenroro.club.sv.chat.viewholder;

import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.protocol.message.BqmmAttachment;

/**
 * A sticker message, shown by its text.
 */
public class BqmmViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        BQMMContent content = ((BqmmAttachment) message.getAttachment()).getBqmmContent();
        show(null, content == null ? "" : content.getPushContent());
    }
}
