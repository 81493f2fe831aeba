/*
 * Base class for the custom message types. Each subclass passes its fixed type number to the
 * constructor. When the NIM SDK calls toJson, the subclass's buildData output is wrapped with that
 * number by CustomAttachmentParser.packAttachment. load skips a null data object and otherwise
 * hands it to readData.
 */
package com.zenroro.club.sv.protocol.message;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import com.alibaba.fastjson.JSONObject;

public abstract class BaseAttachment implements MsgAttachment {
    protected int msgType;

    BaseAttachment(int msgType) {
        this.msgType = msgType;
    }

    public void load(JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }

        readData(jsonObject);
    }

    /**
     * The send flag is ignored, so the same JSON is produced whether or not the message is being
     * sent.
     */
    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.packAttachment(msgType, buildData());
    }


    protected abstract JSONObject buildData();

    protected abstract void readData(JSONObject data);

}
