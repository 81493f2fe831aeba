/*
 * Plain text message under type code 12 whose whole payload is the msg string, written by
 * buildData and read back by readData.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

public class TextMessage extends BaseAttachment{

    private String message;

    public TextMessage() {
        super(12);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("msg",message);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        // Expects a non-null object; an absent msg key yields null.
        message = data.getString("msg");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
