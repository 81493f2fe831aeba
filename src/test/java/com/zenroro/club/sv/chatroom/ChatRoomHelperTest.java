package com.zenroro.club.sv.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.impl.MessageImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.room.Calls;
import com.zenroro.club.sv.util.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A room's chat: entering it through the IM stand-in, then public-screen messages and the room's end. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomHelperTest {
    /**
     * Records calls on the objects it makes; first(name) gives the arguments of the earliest call
     * by that name, or null when none was made, as the assertions read it.
     */
    final Calls calls = new Calls();
    /**
     * The field keeps the observer reachable for the whole test.
     */
    ChatRoomHelper.RoomObserver room; // the helper holds its observers weakly

    /**
     * Builds a room text message for 9501, the id set before entering, with a remote extension
     * carrying type, sex, level and nickname; in this test type 6 leads to onAudienceEnter and
     * type 4 to onRoomEnd.
     */
    static ChatRoomMessage text(int type, String from, String content) {
        MessageImpl m = new MessageImpl("9501", SessionTypeEnum.ChatRoom, MsgTypeEnum.text);
        m.setFromAccount(from);
        m.setContent(content);
        Map<String, Object> ext = new HashMap<>();
        ext.put("type", type);
        ext.put("sex", 1);
        ext.put("level", 3);
        ext.put("nickname", "Milo");
        m.setRemoteExtension(ext);
        return m;
    }

    @Test
    public void entersTheRoomThenShowsMessagesAndTheRoomsEnd() throws Exception {
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        // Must equal the session id that text gives its messages.
        RoomInfoCache.getInstance().setChatRoomid("9501");
        room = calls.of(ChatRoomHelper.RoomObserver.class);
        ChatRoomHelper helper = ChatRoomHelper.getInstance();
        helper.init(AppContext.getContext());
        // Registered before entering, so onEnterSuccess is recorded.
        helper.registerObserver(room, true);
        helper.enterChatRoom();
        HomeTestServer.waitFor(() -> calls.first("onEnterSuccess") != null);

        helper.onReceiveMessages(Collections.singletonList(text(6, "20002", "Hello room")));
        Object[] said = calls.first("onAudienceEnter");
        // onAudienceEnter receives the sender at index 0, the content at 1 and the extension's
        // nickname at 4.
        assertEquals("20002", said[0]);
        assertEquals("Hello room", said[1]);
        assertEquals("Milo", said[4]);
        // An ordinary type-6 message must not end the room.
        assertNull(calls.first("onRoomEnd"));

        helper.onReceiveMessages(Collections.singletonList(text(4, "1", "")));
        assertNotNull(calls.first("onRoomEnd"));
        // The helper is a singleton, so it is torn down at the end.
        helper.destroy();
    }
}
