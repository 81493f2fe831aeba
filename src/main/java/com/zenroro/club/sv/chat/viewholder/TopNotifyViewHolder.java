package com.zenroro.club.sv.chat.viewholder;

import com.netease.nim.uikit.business.session.helper.MessageContentHelper;

/**
 * A sticker sent on a feed post: the feed sticker summary.
 */
public class TopNotifyViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        show(null, MessageContentHelper.getTipsContent(10));
    }
}
