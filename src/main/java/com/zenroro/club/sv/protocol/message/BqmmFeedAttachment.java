package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.common.utils.LogUtil;

import g.a.a.e_2;

public class BqmmFeedAttachment extends BqmmAttachment{
    private Dynamic feed;

    /**
     * Type 400 matches the parser and selects TopNotifyViewHolder.
     */
    public BqmmFeedAttachment() {
        super(400);
    }

    @Override
    protected e_2 buildData() {
        e_2 data = new e_2();
        data.put("bqmm_content", bqmmContent);
        data.put("feed", feed);
        return data;
    }

    @Override
    protected void readData(e_2 data) {
        // feed is read after bqmm_content. If the content read fails, feed stays null.
        try {
            bqmmContent = data.y("bqmm_content", BQMMContent.class);
            feed = data.y("feed", Dynamic.class);
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    public Dynamic getFeed() {
        return feed;
    }

    public void setFeed(Dynamic feed) {
        this.feed = feed;
    }
}
