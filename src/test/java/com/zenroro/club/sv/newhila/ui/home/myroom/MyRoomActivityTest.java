/*
 * Tests the "my rooms" screen against the test server, with the logged-in user set through
 * UserLoginInfo's uid and token. It covers the list order, opening a room by its id, the create
 * button, toggling a room's switch, and an activity recreated while a toggle is still unanswered.
 * Each test starts the server and sets the login before it builds the activity, and waits for the
 * list before reading it.
 */
package com.zenroro.club.sv.newhila.ui.home.myroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyRoomActivityTest {

    @Test
    public void listsTheUsersOwnRoomThenTheRoomsTheyManageAndARoomOpensByItsId() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10003); // Ana: her own room, and Milo's as his manager
        UserLoginInfo.getInstance().setToken("tok10003");
        MyRoomActivity activity = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_room_list);
        // The adapter fills asynchronously, so the test waits for its count of 2 (the user's own
        // room first, then the managed one) before reading any view.
        HomeTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child views until it is measured and laid out; without these two
        // calls getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Board Game Night", ((TextView) list.getChildAt(0).findViewById(R.id.item_room_name)).getText().toString());
        assertEquals("Evening Music", ((TextView) list.getChildAt(1).findViewById(R.id.item_room_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        // The intent that the row click starts is read through StandIn.next; its bundle carries
        // the room data, and room id 10002 matches the second row.
        Intent room = StandIn.next(activity);
        assertEquals(LiveOnActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("10002", ((HallMasterData) room.getBundleExtra("hall_master_bundle").getSerializable("hall_master_data")).getRoomid());

        activity.findViewById(R.id.my_room_create).performClick();
        // The create button's intent is read straight from the activity's shadow, which keeps the
        // next started activity.
        assertEquals(RoomCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** My rooms as Milo opens it: his own room only. */
    private static RecyclerView milosRooms() throws Exception {
        // Each call builds a new activity, so a second call shows the room's state from a fresh
        // load, not from the first screen's views.
        MyRoomActivity activity = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_room_list);
        // Waits on the child count, not the adapter count, so the single row has a view by the
        // time its name is read.
        HomeTestServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Evening Music", ((TextView) list.getChildAt(0).findViewById(R.id.item_room_name)).getText().toString());
        return list;
    }

    private static Checkable switchOf(RecyclerView rooms) {
        // Looks the switch up again on every call, so a check after a toggle reads whatever view
        // currently sits at row 0.
        return rooms.getChildAt(0).findViewById(R.id.item_switchbt);
    }

    @Test
    public void aTapOnTheSwitchClosesTheRoomAndASecondOpensItAgain() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10002);
        UserLoginInfo.getInstance().setToken("tok10002");
        RecyclerView rooms = milosRooms();
        assertTrue(switchOf(rooms).isChecked());

        OnScreen.tap(rooms.getRootView(), (View) switchOf(rooms)); // a finger on the window where the switch shows
        // Waiting on the switch state, rather than asserting right away, gives the server's answer
        // time to arrive; the shade over the row then marks the room as closed.
        HomeTestServer.waitFor(() -> !switchOf(rooms).isChecked());
        assertEquals(View.VISIBLE, rooms.getChildAt(0).findViewById(R.id.item_room_shade).getVisibility());
        assertFalse(switchOf(milosRooms()).isChecked()); // My rooms opened again shows the state left

        OnScreen.tap(rooms.getRootView(), (View) switchOf(rooms));
        HomeTestServer.waitFor(() -> switchOf(rooms).isChecked());
        assertEquals(View.GONE, rooms.getChildAt(0).findViewById(R.id.item_room_shade).getVisibility());
        assertTrue(switchOf(milosRooms()).isChecked());
    }

    /** A tap on the switch, then the screen turned before the server answers: the turned screen lists the room, no crash. */
    @Test
    public void aScreenTurnedBeforeTheSwitchIsAnsweredKeepsGoing() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10002);
        UserLoginInfo.getInstance().setToken("tok10002");
        // The controller is kept, not just its activity, so the same screen can be recreated while
        // its request is still pending.
        ActivityController<MyRoomActivity> screen = Robolectric.buildActivity(MyRoomActivity.class).setup();
        RecyclerView rooms = screen.get().findViewById(R.id.my_room_list);
        HomeTestServer.waitFor(() -> rooms.getChildCount() == 1);
        // A one-element array lets the lambda record an exception while the local reference stays
        // effectively final.
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // what ends the app on a phone
        OnScreen.tap(rooms.getRootView(), (View) switchOf(rooms));
        // The activity is recreated before the answer is settled, so the reply arrives after the
        // first activity is gone.
        screen.recreate();
        MyBackend.settle(); // the answer reaches the turned screen
        // The handler is cleared before the assertions, so no later code on this thread reports to
        // this lambda.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        // The recreated activity's own list is read, and its single room shows that it loaded
        // again.
        assertEquals(1, ((RecyclerView) screen.get().findViewById(R.id.my_room_list)).getAdapter().getItemCount());
    }
}
