// Stands in for the NetEase IM SDK: P2P messages kept in memory per account, recent contacts computed from them.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocableFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

/**
 * Declares only a small subset of the SDK's MsgService methods.
 */
public interface MsgService {
    /** Passed to setChattingAccount when no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocableFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    InvocableFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    InvocableFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    List<RecentContact> queryRecentContactsBlock();

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact(RecentContact recent);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearServerHistory(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);
}
