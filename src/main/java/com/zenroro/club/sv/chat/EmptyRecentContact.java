/*
 * Implements RecentContact with fixed values: null for the ids, names, message id and attachment;
 * P2P for the session; text for the type; empty content; time 0; and unread 0.
 */
package com.zenroro.club.sv.chat;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A contact row with no conversation behind it (fixed entries of the messages list); subclasses
 * give it an id and a name.
 */
public class EmptyRecentContact implements RecentContact {
    @Override
    public String getContactId() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getFromNick() {
        return null;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    public String getRecentMessageId() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.text;
    }

    /**
     * Returns an empty string rather than null, so callers that concatenate or measure the content
     * need no null check, unlike the id and name getters.
     */
    @Override
    public String getContent() {
        return "";
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }
}
