package com.zenroro.club.sv.room.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.room.Calls;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What a room shows about its state and its people: the kicked-out dialog and a user's card. */
@RunWith(RobolectricTestRunner.class)
public class RoomStateDialogsTest {
    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty
     * recorder.
     */
    final Calls calls = new Calls();
    AppCompatActivity activity;

    @Before
    public void room() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        RoomInfoCache.getInstance().setRoomid("501");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void aKickedOutUserIsToldWhoAndLeaves() {
        // the room passes its kick-out text, "you were ... kicked out of the live room"
        KickedDialog dialog = new KickedDialog(activity);
        dialog.setLiveController(calls.of(LiveRoomView.class));
        dialog.setKickedMessage("您被管理员踢出了直播间");
        dialog.show();
        assertEquals("您被管理员踢出了直播间", ((TextView) dialog.findViewById(R.id.live_kicked_title)).getText().toString());
        dialog.findViewById(R.id.live_kicked_back).performClick();
        assertFalse(dialog.isShowing());
        // The back button must have called setVideoEnabled with true as its first argument; if it
        // was never called, first returns null and the indexing throws.
        assertEquals(true, calls.first("setVideoEnabled")[0]);
    }

    @Test
    public void aUsersCardShowsThemAndFollowsThem() throws Exception {
        // The card's user is built from JSON with follow 0 and 12 fans.
        UserTipsResponse.UserTipsInfo milo = new Gson().fromJson(
                "{\"uid\":\"10002\",\"nickname\":\"Milo Brook\",\"sex\":1,\"level\":3,\"follow\":0,\"fansCount\":12}",
                UserTipsResponse.UserTipsInfo.class);
        UserTipsDialog card = new UserTipsDialog(activity, 0, null, false);
        card.setActionListener(calls.of(LiveRoomView.class));
        card.updateUser("10002", milo);
        card.show();
        assertEquals("Milo Brook", ((TextView) card.findViewById(R.id.live_user_nickname)).getText().toString());

        View follow = card.findViewById(R.id.send_gift);
        follow.performClick();
        TextView fans = card.findViewById(R.id.live_user_flowers);
        // Following adds one fan, taking the count from 12 to 13; after that the follow button is
        // hidden.
        StandIn.await(() -> "13".equals(fans.getText().toString()));
        assertEquals(activity.getString(R.string.follow_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, follow.getVisibility());

        card.findViewById(R.id.dialog_user_tips_to_room).performClick();
        // The to-room button passes the user id 10002 to showBanner and closes the card.
        assertEquals("10002", calls.first("showBanner")[0]);
        assertTrue(!card.isShowing());
    }
}
