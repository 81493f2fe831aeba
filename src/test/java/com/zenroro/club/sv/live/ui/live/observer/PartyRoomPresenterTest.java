/*
 * Drives a party room through events posted by the test server and checks what the room screen
 * shows in response. Each test first enters room 10002 through the LiveOnActivityViewerTest
 * helpers and waits for the chat line "Play the blues please!", which is already in the room, to
 * appear. Only then does it post an IM event with HomeTestServer.act and poll with StandIn.await
 * until the screen reacts. The end-view check looks only at the player layout's direct children,
 * so the end panel must be added there and not nested deeper.
 */
package com.zenroro.club.sv.live.ui.live.observer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.adapter.RoomMsgAdapterNew;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityViewerTest;
import com.zenroro.club.sv.live.ui.live.view.LiveEndView;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.room.view.KickedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PartyRoomPresenterTest {

    @Test
    public void roomMessagesShowChatLinesAndARoomEndShowsTheEndView() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        // Waiting for this existing line means the room has joined its chat before any new event
        // is sent, so later waits start from a settled screen.
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));

        // The ext JSON carries the sender's profile and a type of 6; the test only asserts that
        // the text reaches the chat list.
        HomeTestServer.act("/standin/im/send", "from", "10003", "room", "cr10002", "text", "Nice song",
                "ext", "{\"type\":6,\"sex\":2,\"level\":3,\"nickname\":\"Ana Reyes\"}");
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Nice song"));

        // A text-less message from account 10002 whose ext holds only type 4 is the event this
        // test expects to end the room and bring up the end panel.
        HomeTestServer.act("/standin/im/send", "from", "10002", "room", "cr10002", "ext", "{\"type\":4}");
        // The null check runs first, so endViewShown never dereferences a player layout the screen
        // has not built yet.
        StandIn.await(() -> live.getPlayerLayout() != null && endViewShown(live));
    }

    /** A line sent from the room's input shows under the sender's own name (Ana, 50 coins), and the room keeps her coins. */
    @Test
    public void aLineSentFromTheInputShowsUnderTheSendersName() throws Exception {
        // The app session (uid and token) and the NIM login use the same account, 10003, so the
        // screen and the IM client act as one user.
        StandIn.start();
        UserLoginInfo.getInstance().setUid(10003);
        UserLoginInfo.getInstance().setToken("tok10003");
        NIMClient.getService(AuthService.class).login(new LoginInfo("10003", "im"));
        LiveOnActivity live = LiveOnActivityViewerTest.enterRoom("10002");
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));
        // The message button opens the input as a popup window, which is why the input is found
        // through the application's latest popup and not through the activity.
        live.findViewById(R.id.live_btm_msg).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.live_conversation_send_input)).setText("Hello room");
        // Idling the main looper runs any work queued by the text change before the send button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // OnScreen.tap is given the popup's root view, so the touch lands by position within that
        // window.
        OnScreen.tap(input.getRootView(), input.findViewById(R.id.live_conversation_send_btn));
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Hello room"));
        // The await above already guarantees at least one entry with this text; every entry that
        // matches must carry the sender's nickname.
        for (Object m : ((RoomMsgAdapterNew) ((RecyclerView) live.findViewById(R.id.room_msg_list_view)).getAdapter()).getData()) {
            if ("Hello room".equals(((RoomMsgBean) m).getMsg())) assertEquals("Ana Reyes", ((RoomMsgBean) m).getNickname());
        }
        assertEquals(50, RoomInfoCache.getInstance().getMyCoin());
    }

    @Test
    public void aKickFromTheRoomsChatRoomShowsTheKickedDialog() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));
        // Kicks account 10001 out of chat room cr10002; the test expects the room screen to answer
        // with a showing KickedDialog.
        HomeTestServer.act("/standin/im/kick", "room", "cr10002", "account", "10001");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof KickedDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns true at the first direct child that is a LiveEndView, and false when the layout has
     * no children or none match; callers must make sure getPlayerLayout is non-null.
     */
    static boolean endViewShown(LiveOnActivity live) {
        for (int i = 0; i < live.getPlayerLayout().getChildCount(); i++) {
            if (live.getPlayerLayout().getChildAt(i) instanceof LiveEndView) return true;
        }
        return false;
    }
}
