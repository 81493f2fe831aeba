package com.zenroro.club.sv.live.ui.live.observer;

import static org.junit.Assert.assertTrue;

import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityViewerTest;
import com.zenroro.club.sv.live.ui.live.view.LiveEndView;
import com.zenroro.club.sv.start.activity.StandIn;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.impl.MessageImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PartyRoomPresenterTest {

    static ChatRoomMessage roomMessage(String from, String text, Map<String, Object> ext) {
        MessageImpl m = new MessageImpl("cr10002", SessionTypeEnum.ChatRoom, MsgTypeEnum.text);
        m.setFromAccount(from);
        m.setContent(text);
        m.setRemoteExtension(ext);
        return m;
    }

    @Test
    public void roomMessagesShowChatLinesAndARoomEndShowsTheEndView() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));

        Map<String, Object> chat = new HashMap<>();
        chat.put("type", 6);
        chat.put("sex", 2);
        chat.put("level", 3);
        chat.put("nickname", "Ana Reyes");
        ChatRoomHelper.getInstance().onReceiveMessages(Collections.singletonList(roomMessage("10003", "Nice song", chat)));
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Nice song"));

        ChatRoomHelper.getInstance().onReceiveMessages(Collections.singletonList(
                roomMessage("10002", "", new HashMap<>(Collections.singletonMap("type", 4)))));
        StandIn.await(() -> live.getPlayerLayout() != null && endViewShown(live));
    }

    static boolean endViewShown(LiveOnActivity live) {
        for (int i = 0; i < live.getPlayerLayout().getChildCount(); i++) {
            if (live.getPlayerLayout().getChildAt(i) instanceof LiveEndView) return true;
        }
        return false;
    }
}
