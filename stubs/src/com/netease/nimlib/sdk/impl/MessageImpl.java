// Stands in for the NetEase IM SDK: the one message class behind IMMessage and ChatRoomMessage.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One in-memory object backs both IMMessage and ChatRoomMessage, with public fields that the stub
 * services write directly; unlike the SDK, nothing here is saved to a local database.
 */
public class MessageImpl implements ChatRoomMessage {
    public String uuid = UUID.randomUUID().toString();
    public String sessionId;
    public SessionTypeEnum sessionType;
    public final MsgTypeEnum msgType;
    public String from;
    /** The sender's nickname, as the server hands it on (ServerPush). */
    public String fromNick;
    public MsgDirectionEnum direct = MsgDirectionEnum.Out;
    public MsgStatusEnum status = MsgStatusEnum.sending;
    public long time = System.currentTimeMillis();
    public MsgAttachment attachment;
    /** A custom attachment's JSON as the server sent it (ServerPush), parsed again for each copy. */
    String attachJson;
    public CustomMessageConfig config = new CustomMessageConfig();
    /** Counted as unread by its owner until the session is opened. */
    boolean read = true;
    private int subtype;
    private String content;
    private String pushContent;
    private Map<String, Object> remoteExt;
    private Map<String, Object> localExt;

    public MessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /**
     * The same message in another session, as its other party keeps it. With a parser, a custom
     * attachment travels as attachment.toJson(false), or as the server sent it, and is parsed back.
     */
    public MessageImpl copy(String sessionId, MsgDirectionEnum direct, MsgAttachmentParser parser) {
        MessageImpl c = new MessageImpl(sessionId, sessionType, msgType);
        c.uuid = uuid;
        c.from = from;
        c.fromNick = fromNick;
        c.direct = direct;
        c.status = status;
        c.time = time;
        c.attachJson = attachJson;
        c.attachment = attachment != null && parser != null ? parser.parse(attachJson != null ? attachJson : attachment.toJson(false)) : attachment;
        c.config = config;
        c.subtype = subtype;
        c.content = content;
        c.pushContent = pushContent;
        c.remoteExt = remoteExt == null ? null : new HashMap<>(remoteExt);
        return c;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public String getFromAccount() {
        return from;
    }

    @Override
    public void setFromAccount(String account) {
        from = account;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExt;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> extension) {
        remoteExt = extension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExt;
    }

    @Override
    public void setLocalExtension(Map<String, Object> extension) {
        localExt = extension;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config == null ? new CustomMessageConfig() : config;
    }
}
