/*
 * Message of type code 10 with no payload, sending an empty JSON object and ignoring any data it
 * receives.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

public class NoPayloadMessage extends BaseAttachment {

    public NoPayloadMessage() {
        super(10);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    protected void readData(JSONObject data) {

    }

}
