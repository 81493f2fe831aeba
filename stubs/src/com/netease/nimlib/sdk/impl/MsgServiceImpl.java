// Stands in for the NetEase IM SDK: P2P messages kept in memory, one store per account; recent contacts are
// computed from the stores. A message from X to Y is kept by X (direction Out, session Y) and by
// Y (direction In, session X); when Y is the logged-in account the receive observers get it.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.InvocableFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the SDK, which talks to the NetEase server and keeps history in a local database, this
 * keeps every account's messages in process memory and files a sent message in both parties'
 * stores at once, with nothing ever leaving the process.
 */
public final class MsgServiceImpl implements MsgService {
    private static final String RECEIVE = "MsgServiceObserve.observeReceiveMessage";
    private static final String RECENT = "MsgServiceObserve.observeRecentContact";

    private final Map<String, List<MessageImpl>> stores = new HashMap<>();
    /** Per account, the sessions removed from its recent list until their next message. */
    private final Map<String, Set<String>> deleted = new HashMap<>();
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private String chatting;

    private List<MessageImpl> store(String account) {
        return stores.computeIfAbsent(account, k -> new ArrayList<>());
    }

    private Set<String> deleted(String account) {
        return deleted.computeIfAbsent(account, k -> new HashSet<>());
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private void keep(String account, MessageImpl msg) {
        store(account).add(msg);
        deleted(account).remove(key(msg.sessionId, msg.sessionType));
    }

    @Override
    public synchronized InvocableFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = Core.account;
        if (me == null) {
            return Future.fail(Core.NOT_LOGGED_IN);
        }
        MessageImpl msg = (MessageImpl) message;
        if (msg.from == null) {
            msg.from = me;
        }
        String sender = msg.from;
        String receiver = sender.equals(me) ? msg.sessionId : me;
        msg.sessionId = receiver;
        msg.direct = MsgDirectionEnum.Out;
        msg.status = MsgStatusEnum.success;
        msg.time = System.currentTimeMillis();
        MessageImpl in = msg.copy(sender, MsgDirectionEnum.In, parser);
        in.read = !msg.config.enableUnreadCount || receiver.equals(me) && sender.equals(chatting);
        boolean ignored = filter != null && filter.shouldIgnore(in);
        if (msg.config.enablePersist) {
            keep(sender, msg);
            if (!ignored) {
                keep(receiver, in);
            }
        }
        if (sender.equals(me)) {
            Core.fire("MsgServiceObserve.observeMsgStatus", msg);
            recentChanged(me, msg);
        }
        if (receiver.equals(me) && !ignored) {
            Core.fire(RECEIVE, Collections.singletonList(in));
            recentChanged(me, in);
        }
        return Future.ok(null);
    }

    @Override
    public InvocableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, System.currentTimeMillis());
    }

    /** Kept by the logged-in account only; with notify, the receive observers get it too. */
    @Override
    public synchronized InvocableFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        String me = Core.account;
        if (me == null) {
            return Future.fail(Core.NOT_LOGGED_IN);
        }
        MessageImpl msg = (MessageImpl) message;
        if (msg.from == null) {
            msg.from = me;
        }
        msg.time = time;
        msg.direct = msg.from.equals(me) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        msg.read = msg.direct == MsgDirectionEnum.Out || !msg.config.enableUnreadCount || msg.sessionId.equals(chatting);
        keep(me, msg);
        if (notify) {
            Core.fire(RECEIVE, Collections.singletonList(msg));
            recentChanged(me, msg);
        }
        return Future.ok(null);
    }

    /** The session's messages up to the anchor's time, newest first. */
    @Override
    public synchronized InvocableFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        List<IMMessage> result = new ArrayList<>();
        // The persist flag is ignored and nothing is fetched from a server; only the logged-in
        // account's in-memory store is searched, and the anchor message itself is left out of the
        // result.
        List<MessageImpl> all = Core.account == null ? new ArrayList<>() : store(Core.account);
        for (MessageImpl m : all) {
            if (m.sessionId.equals(anchor.getSessionId()) && m.sessionType == anchor.getSessionType()
                    && m.time <= anchor.getTime() && !m.uuid.equals(anchor.getUuid())) {
                result.add(m);
            }
        }
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return Future.ok(new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        if (Core.account != null) {
            for (MessageImpl m : store(Core.account)) {
                if (uuids.contains(m.uuid)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /** One entry per session of the logged-in account, newest first. */
    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> result = new ArrayList<>();
        if (Core.account == null) {
            return result;
        }
        Map<String, MessageImpl> sessions = new LinkedHashMap<>();
        for (MessageImpl m : store(Core.account)) {
            sessions.put(key(m.sessionId, m.sessionType), m);
        }
        for (MessageImpl m : sessions.values()) {
            RecentContact recent = recent(Core.account, m.sessionId, m.sessionType);
            if (recent != null) {
                result.add(recent);
            }
        }
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    /** Opening a session marks its messages read. */
    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = MSG_CHATTING_ACCOUNT_NONE.equals(account) ? null : account;
        if (chatting == null || Core.account == null) {
            return;
        }
        MessageImpl last = null;
        for (MessageImpl m : store(Core.account)) {
            if (!m.read && m.sessionId.equals(chatting) && m.sessionType == sessionType) {
                m.read = true;
                last = m;
            }
        }
        if (last != null) {
            recentChanged(Core.account, last);
        }
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        deleteRecentContact2(recent.getContactId(), recent.getSessionType());
    }

    /** Hides the session from the recent list; its messages stay. */
    @Override
    public synchronized void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        if (Core.account == null) {
            return;
        }
        RecentContact recent = recent(Core.account, account, sessionType);
        deleted(Core.account).add(key(account, sessionType));
        if (recent != null) {
            Core.fire("MsgServiceObserve.observeRecentContactDeleted", recent);
        }
    }

    /** The store is also the server here: the session's messages are removed. */
    @Override
    public synchronized void clearServerHistory(String account, SessionTypeEnum sessionType) {
        if (Core.account != null) {
            store(Core.account).removeIf(m -> m.sessionId.equals(account) && m.sessionType == sessionType);
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** A custom attachment's JSON through the app's parser; null without one. */
    synchronized MsgAttachment parse(String json) {
        return parser == null ? null : parser.parse(json);
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    private void recentChanged(String account, MessageImpl msg) {
        RecentContact recent = recent(account, msg.sessionId, msg.sessionType);
        if (recent != null) {
            Core.fire(RECENT, Collections.singletonList(recent));
        }
    }

    /** The session's newest message and unread count, or null if it has none or was deleted. */
    private RecentContact recent(String account, String sessionId, SessionTypeEnum type) {
        if (deleted(account).contains(key(sessionId, type))) {
            return null;
        }
        MessageImpl last = null;
        int unread = 0;
        for (MessageImpl m : store(account)) {
            if (m.sessionId.equals(sessionId) && m.sessionType == type) {
                if (last == null || m.time >= last.time) {
                    last = m;
                }
                unread += m.read ? 0 : 1;
            }
        }
        return last == null ? null : new Recent(last, unread);
    }

    private static final class Recent implements RecentContact {
        private final MessageImpl last;
        private final int unread;

        Recent(MessageImpl last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return last.sessionId;
        }

        @Override
        public String getFromAccount() {
            return last.from;
        }

        /** The nickname the newest message came with (none for messages sent in process). */
        @Override
        public String getFromNick() {
            return last.fromNick;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return last.uuid;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.msgType;
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.attachment;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }
}
