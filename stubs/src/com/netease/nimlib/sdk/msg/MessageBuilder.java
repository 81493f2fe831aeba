// Stands in for the NetEase IM SDK: builds the messages the app sends or saves.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.impl.MessageImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        MessageImpl msg = new MessageImpl(sessionId, type, MsgTypeEnum.text);
        msg.setContent(text);
        return msg;
    }

    /** The file's path is kept in the local extension under "path". */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        MessageImpl msg = new MessageImpl(sessionId, type, MsgTypeEnum.image);
        msg.setLocalExtension(new HashMap<>());
        msg.getLocalExtension().put("path", file.getAbsolutePath());
        msg.getLocalExtension().put("name", displayName);
        return msg;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        MessageImpl msg = new MessageImpl(sessionId, type, MsgTypeEnum.custom);
        msg.attachment = attachment;
        return msg;
    }

    /** A placeholder at the given time, used as a query anchor. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        MessageImpl msg = new MessageImpl(sessionId, type, MsgTypeEnum.text);
        msg.time = time;
        return msg;
    }

    /** A new message with the content of the given one, addressed to another session. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        MessageImpl msg = ((MessageImpl) message).copy(sessionId, MsgDirectionEnum.Out, null);
        msg.uuid = UUID.randomUUID().toString();
        msg.sessionType = type;
        msg.from = null;
        msg.time = System.currentTimeMillis();
        return msg;
    }
}
