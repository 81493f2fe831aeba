/*
 * Tests RoomPlayerLayout's seat grid with three users parsed from USERS and a lock list written
 * into RoomInfoCache. It checks names, gift scores, lock and mic icons, and which LiveRoomView
 * calls fire when seats are tapped. setUp builds the layout in a bare activity and routes its
 * proxy listener into a Calls recorder, which each test compares with an expected list of
 * "method[args]" strings. seatUsers must run before any seat is read, because it fills the cache
 * the layout reads and idles the main looper so pending view updates land. The tests pass room id
 * 10001 for a host's view and 20002 for a guest's view.
 */
package com.zenroro.club.sv.live.view.seat.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.room.view.main.RoomPlayerLayout;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;

/** The party room's seat grid as LiveOnActivity builds it (a RoomPlayerLayout), fed the room's broadcaster list. */
@RunWith(RobolectricTestRunner.class)
public class LiveSeatLayoutTest {
    /**
     * Gson reads this lenient JSON (unquoted keys, single quotes); by the assertions below, Me
     * shows in seat 0, Milo in seat 2 with a score of 120, and Ada, whose livestate is 1, in seat
     * 4 with the leave panel.
     */
    static final String USERS = "[{uid:'10001',nickname:'Me',setter:99},"
            + "{uid:'20002',nickname:'Milo',setter:2,score_format:'120',audioMuted:1},"
            + "{uid:'20003',nickname:'Ada',setter:4,livestate:1}]";
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * recorder; the tests compare it directly against a List.
     */
    final Calls calls = new Calls();
    Activity activity;
    RoomPlayerLayout room;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        room = new RoomPlayerLayout(activity);
        activity.setContentView(room);
        room.setOnProxyListener(calls.of(LiveRoomView.class, 0));
    }

    /**
     * The room parameter is the room id and shadows the layout field, hence this.room below; locks
     * goes to setLockIds, and "3" shows seat 3 as locked.
     */
    void seatUsers(String room, String locks) {
        List<RoomUserInfo> users = new Gson().fromJson(USERS, new TypeToken<List<RoomUserInfo>>() {}.getType());
        RoomInfoCache.getInstance().setRoomid(room);
        RoomInfoCache.getInstance().setLiveType(LiveMediaType.AUDIO); // a voice party, shown in full (no floating window)
        RoomInfoCache.getInstance().setFloatingWindow(false);
        RoomInfoCache.getInstance().setAdmins(null);
        RoomInfoCache.getInstance().setLockIds(locks);
        // The cache and the layout get the same list, so the broadcaster lookups and the seats
        // agree.
        RoomInfoCache.getInstance().setRoomBoradCastUser(users);
        this.room.setSeatUsers(users);
        shadowOf(Looper.getMainLooper()).idle();
    }

    LiveSeatView seat(int i) {
        return room.getSeatManagerLayout().getLiveSeatViews().get(i);
    }

    /** Taps the middle of a seat the way the room passes touches on: by screen point. */
    void tap(int i) {
        int[] at = new int[2];
        seat(i).getLocationOnScreen(at);
        assertTrue(room.isTouchInSeat(at[0] + seat(i).getWidth() / 2f, at[1] + seat(i).getHeight() / 2f));
    }

    @Test
    public void theHostSeesWhoSitsWhereAndLocksOrUnlocksAFreeSeat() {
        seatUsers("10001", "3");
        assertEquals("Me", seat(0).getTvName().getText().toString());
        assertEquals("Milo", seat(2).getTvName().getText().toString());
        assertEquals("120", seat(2).getTvGift().getText().toString());
        assertEquals(activity.getString(R.string.hila_free), seat(1).getTvName().getText().toString());
        assertEquals(View.VISIBLE, seat(3).findViewById(R.id.fl_lockmike_layout).getVisibility());
        tap(1);
        tap(3);
        // Each host tap records one setMuteState call with the seat index and a flag: false for
        // free seat 1 and true for locked seat 3.
        assertEquals(Arrays.asList("setMuteState[1, false]", "setMuteState[3, true]"), calls);
    }

    @Test
    public void aGuestAsksForAFreeSeatButIsToldALockedOneIsLocked() {
        seatUsers("20002", "3");
        tap(3);
        // Idling lets the toast posted by the locked-seat tap be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.hila_the_wheat_is_locked), ShadowToast.getTextOfLatestToast());
        tap(1);
        // Only the free seat reaches the listener; the locked seat produces just the toast.
        assertEquals(Arrays.asList("showCountdown[1]"), calls);
    }

    @Test
    public void micsAwayAndSpeakingShowOnTheirSeats() {
        seatUsers("10001", "");
        // Milo's mic is on (no muted-mic icon), Ada is away (leave panel), a volume report animates Milo only
        assertEquals(View.GONE, seat(2).getIvMc().getVisibility());
        assertEquals(View.VISIBLE, seat(4).findViewById(R.id.layout_leave).getVisibility());
        IRtcEngineEventHandler.AudioVolumeInfo milo = new IRtcEngineEventHandler.AudioVolumeInfo();
        milo.uid = 20002;
        // The report lists only Milo's uid (20002) with a total volume of 40, so only seat 2
        // should start its speaking animation.
        room.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{milo}, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, seat(2).getMicLot().getVisibility());
        assertEquals(View.GONE, seat(4).getMicLot().getVisibility());
    }

    @Test
    public void leavingTheSeatTakesTheGuestOffTheBroadcasters() {
        // With room 20002 the logged-in account counts as broadcasting before the call, so the
        // change is observable.
        seatUsers("20002", "");
        assertTrue(room.isBroadcasting());
        room.stopBroadcast();
        assertFalse(room.isBroadcasting());
    }
}
