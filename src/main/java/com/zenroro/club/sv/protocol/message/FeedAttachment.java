/*
 * Gift message of type 401. It reuses GiftAttachment's field parsing and adds a Dynamic read from
 * "feed". buildData writes an empty object.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.bean.dynamic.Dynamic;

import com.alibaba.fastjson.JSONObject;

public class FeedAttachment extends GiftAttachment {
    private Dynamic feed;

    public FeedAttachment() {
        super(401);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    protected void readData(JSONObject data) {
        super.readData(data);
        feed = data.getObject("feed", Dynamic.class);
    }

    public Dynamic getFeed() {
        return feed;
    }
}
