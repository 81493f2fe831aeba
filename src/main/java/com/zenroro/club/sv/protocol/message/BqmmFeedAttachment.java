/*
 * Sticker message of type 400 that also carries a Dynamic under "feed". It reuses the inherited
 * bqmmContent field, so any instanceof BqmmAttachment check also matches it.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.common.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

public class BqmmFeedAttachment extends BqmmAttachment{
    private Dynamic feed;

    public BqmmFeedAttachment() {
        super(400);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("bqmm_content", bqmmContent);
        data.put("feed", feed);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        try {
            // Both keys are read in one try block, so an error on "bqmm_content" is logged and
            // "feed" is never read.
            bqmmContent = data.getObject("bqmm_content", BQMMContent.class);
            feed = data.getObject("feed", Dynamic.class);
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
