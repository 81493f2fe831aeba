package com.zenroro.club.sv.chat.viewholder;

import com.netease.nim.uikit.business.session.helper.MessageContentHelper;

/**
 * A gift sent on a feed post: the feed gift summary.
 */
public class FeedViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        show(null, MessageContentHelper.getTipsContent(9));
    }
}
