// Stands in for the NetEase IM SDK: turns the JSON of a custom attachment back into the app's attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
