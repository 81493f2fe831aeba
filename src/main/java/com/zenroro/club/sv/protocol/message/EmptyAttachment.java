package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

/**
 * Type 13 carries no payload. It is summarized with getTipsContent(TIPS_CONTENT_TIPS).
 */
public class EmptyAttachment extends BaseAttachment {
    public EmptyAttachment() {
        super(13);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    /**
     * Any received data is ignored.
     */
    @Override
    protected void readData(JSONObject data) {

    }
}
