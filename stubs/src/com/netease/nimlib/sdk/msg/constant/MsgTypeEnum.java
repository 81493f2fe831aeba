// Stands in for the NetEase IM SDK: kind of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, location, notification, file, tip, custom
}
