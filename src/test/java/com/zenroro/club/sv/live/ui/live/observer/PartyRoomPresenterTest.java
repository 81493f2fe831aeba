package com.zenroro.club.sv.live.ui.live.observer;

import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityViewerTest;
import com.zenroro.club.sv.live.ui.live.view.LiveEndView;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.room.view.KickedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PartyRoomPresenterTest {

    @Test
    public void roomMessagesShowChatLinesAndARoomEndShowsTheEndView() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));

        HomeTestServer.act("/standin/im/send", "from", "10003", "room", "cr10002", "text", "Nice song",
                "ext", "{\"type\":6,\"sex\":2,\"level\":3,\"nickname\":\"Ana Reyes\"}");
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Nice song"));

        HomeTestServer.act("/standin/im/send", "from", "10002", "room", "cr10002", "ext", "{\"type\":4}");
        StandIn.await(() -> live.getPlayerLayout() != null && endViewShown(live));
    }

    @Test
    public void aKickFromTheRoomsChatRoomShowsTheKickedDialog() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));
        HomeTestServer.act("/standin/im/kick", "room", "cr10002", "account", "10001");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof KickedDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    static boolean endViewShown(LiveOnActivity live) {
        for (int i = 0; i < live.getPlayerLayout().getChildCount(); i++) {
            if (live.getPlayerLayout().getChildAt(i) instanceof LiveEndView) return true;
        }
        return false;
    }
}
