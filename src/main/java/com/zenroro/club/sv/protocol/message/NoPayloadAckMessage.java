/*
 * Message of type code 11 with no payload: it writes an empty JSON object and ignores whatever it
 * reads.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

public class NoPayloadAckMessage extends BaseAttachment {

    public NoPayloadAckMessage() {
        super(11);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    protected void readData(JSONObject data) {

    }
}
