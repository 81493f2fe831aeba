package com.zenroro.club.sv.chat.viewholder;

import com.zenroro.club.sv.protocol.message.GiftAttachment;

/**
 * A gift sent in the chat: its picture, name and count.
 */
public class GiftViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        GiftAttachment gift = (GiftAttachment) message.getAttachment();
        show(gift.getPic(), gift.getGiftName() + " x" + gift.getGiftNum());
    }
}
