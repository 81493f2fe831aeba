package com.zenroro.club.sv.protocol.message;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import g.a.a.e_2;

/**
 * msgType becomes the envelope type written by toJson.
 */
public abstract class BaseAttachment implements MsgAttachment {
    protected int msgType;

    /**
     * This constructor is package-private, so subclasses can only live in this package.
     */
    BaseAttachment(int msgType) {
        this.msgType = msgType;
    }

    public void load(e_2 jsonObject) {
        // readData is only reached with non-null data, so subclasses need no null check of their
        // own.
        if(jsonObject == null) {
            return;
        }

        readData(jsonObject);
    }

    @Override
    public String toJson(boolean send) {
        // The send flag does not change the output.
        return CustomAttachmentParser.packAttachment(msgType, buildData());
    }


    protected abstract e_2 buildData();

    protected abstract void readData(e_2 data);

}
