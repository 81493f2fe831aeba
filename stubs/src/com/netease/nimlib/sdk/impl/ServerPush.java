// Stands in for the NetEase IM SDK: what its server pushes to the logged-in account. Other accounts
// act through the stand-in server (/standin/im/send and /standin/im/kick, see README); this fetches
// what is there for the account and the chat rooms it is in (/standin/im/pull through
// stubs.link.ServerLink) and delivers it as the SDK does: a P2P message to the receive observers and
// the recent contacts, a chat room message to the room's observers, a kick to the kick-out observers.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import stubs.link.ServerLink;

public final class ServerPush implements Runnable {
    private final MsgServiceImpl messages;
    private final ChatRoomServiceImpl rooms;

    public ServerPush(MsgServiceImpl messages, ChatRoomServiceImpl rooms) {
        this.messages = messages;
        this.rooms = rooms;
    }

    @Override
    public void run() {
        String me = Core.account;
        if (me == null) {
            return;
        }
        JSONArray pushed = ServerLink.get("/standin/im/pull", "account", me, "rooms", rooms.entered(me));
        for (int i = 0; pushed != null && i < pushed.length(); i++) {
            JSONObject e = pushed.optJSONObject(i);
            if (e.has("kick")) {
                rooms.kicked(e.optString("kick"));
            } else if (e.has("room")) {
                rooms.receive(message(e, e.optString("room"), SessionTypeEnum.ChatRoom));
            } else {
                messages.sendMessage(message(e, me, SessionTypeEnum.P2P), false);
            }
        }
    }

    /** text, or attach (a custom attachment through the app's parser); ext is the remote extension; nickname the sender's. */
    private MessageImpl message(JSONObject e, String sessionId, SessionTypeEnum type) {
        JSONObject attach = e.optJSONObject("attach");
        MessageImpl m = new MessageImpl(sessionId, type, attach != null ? MsgTypeEnum.custom : MsgTypeEnum.text);
        m.from = e.optString("from");
        m.fromNick = e.optString("nickname", null);
        m.setContent(e.optString("text", ""));
        if (attach != null) {
            m.attachJson = attach.toString();
            m.attachment = messages.parse(m.attachJson);
        }
        JSONObject ext = e.optJSONObject("ext");
        if (ext != null) {
            Map<String, Object> remote = new HashMap<>();
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                remote.put(key, ext.opt(key));
            }
            m.setRemoteExtension(remote);
        }
        return m;
    }
}
