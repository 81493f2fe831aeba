// Stands in for the NetEase IM SDK: a message as seen by the logged-in account (session id = the other party).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    int getSubtype();

    void setSubtype(int subtype);

    String getContent();

    void setContent(String content);

    String getPushContent();

    void setPushContent(String pushContent);

    String getFromAccount();

    void setFromAccount(String account);

    /** The sender's nickname as the IM service handed it on with the message, or null. */
    String getFromNick();

    MsgDirectionEnum getDirect();

    void setStatus(MsgStatusEnum status);

    long getTime();

    MsgAttachment getAttachment();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> extension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);

    void setConfig(CustomMessageConfig config);
}
