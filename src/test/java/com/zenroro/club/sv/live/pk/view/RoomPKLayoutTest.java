/*
 * Puts a RoomPKLayout in a bare activity, starts a PK from the fixed START payload, and checks the
 * score bar, the result panel and the contribution-rank popup. Setup sets the current room to
 * 10001 in NORMAL state; that uid is the left host in START, and a result naming 10001 as winner
 * shows the close control. Every test goes through startPk, which puts the layout on screen before
 * starting, and passes recording listeners that write into calls. Rank data loads asynchronously,
 * so the tests wait on the popup's text rather than on a fixed time.
 */
package com.zenroro.club.sv.live.pk.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.dialog.PkInviteDialog;
import com.zenroro.club.sv.live.pkinvite.PkInviteManager;
import com.zenroro.club.sv.live.view.seat.adapter.AudienceActionListener;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;

/** A PK between two rooms as RoomLayerFragment drives it: the PK bar, the result and the contribution rank. */
@RunWith(RobolectricTestRunner.class)
public class RoomPKLayoutTest {
    /**
     * Host 10001 ("Me") sits on the left with 30 points and 20002 (Milo) on the right with 10, for
     * a 300-second PK. PkInviteManagerTest reuses this string and swaps fb_flg:1 for ready_time:5.
     */
    public static final String START = "{broadcaster:[{uid:'10001',setter:1,nickname:'Me'},{uid:'20002',setter:2,nickname:'Milo'}],"
            + "room_score:30,room2_score:10,pk_time:300,fb_flg:1}";
    final Calls calls = new Calls();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomInfoCache.getInstance().setRoomid("10001");
        RoomInfoCache.getInstance().setRoomState(RoomState.NORMAL);
    }

    /**
     * Reads a TextView's text by id. It throws a NullPointerException if the id is absent under
     * root, and a ClassCastException if the view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward by whole seconds, running every posted task that falls
     * due in that span.
     */
    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    RoomPKLayout startPk() {
        RoomPKLayout pk = new RoomPKLayout(activity);
        // The layout is on screen before startPk, so its views are attached when the PK fills
        // them.
        activity.setContentView(pk);
        pk.startPk(new Gson().fromJson(START, RoomPKStartResponse.RoomPKStartData.class), calls.of(LiveRoomView.class, 2), calls.of(LivePkView.class, 0));
        return pk;
    }

    @Test
    public void thePkBarShowsBothScoresAndTheResultLetsTheWinnerGoAgain() {
        RoomPKLayout pk = startPk();
        assertEquals("Milo", text(pk, R.id.room_pk_right_nickname));
        assertEquals("30", text(pk, R.id.left_host_score));
        // The left share is 30 of 30 + 10 = 40, which is 75 percent.
        assertEquals(75, ((ProgressBar) pk.findViewById(R.id.pk_progress)).getProgress());

        // The winner 10001 is this room, so the result panel offers "pk again" and the close
        // control shows.
        pk.onPkResult(new Gson().fromJson("{winner:'10001',room_score:50,room2_score:20,punish_time:60}", RoomPKResult.class));
        assertEquals(View.VISIBLE, pk.findViewById(R.id.room_pk_result_layout).getVisibility());
        assertEquals(activity.getString(R.string.pk_again), text(pk, R.id.room_pk_result_again));
        assertEquals(View.VISIBLE, pk.findViewById(R.id.room_pk_close).getVisibility());
    }

    @Test
    public void theBarKeepsEachSideBetween20And80PercentAndALoserCannotClose() {
        RoomPKLayout pk = startPk();
        ProgressBar bar = pk.findViewById(R.id.pk_progress);
        // 90 of 100 is 90 percent, which is held to 80. Next, 1 of 100 is 1 percent, which is
        // raised to 20. With 0 and 0 the bar shows 50 rather than dividing by zero.
        pk.updateScore(90, 10);
        assertEquals(80, bar.getProgress());
        pk.updateScore(1, 99);
        assertEquals(20, bar.getProgress());
        pk.updateScore(0, 0);
        assertEquals(50, bar.getProgress());
        // A result that names the other room, 20002, leaves the close control GONE.
        pk.onPkResult(new Gson().fromJson("{winner:'20002',punish_time:60}", RoomPKResult.class));
        assertEquals(View.GONE, pk.findViewById(R.id.room_pk_close).getVisibility());
    }

    @Test
    public void theContributionRankLoadsTheTopThreeAndOpensOne() throws Exception {
        RoomPKLayout pk = startPk();
        pk.findViewById(R.id.rank_touch_view).performClick();
        // The rank popup is taken as the application's latest popup window, and it fills in only
        // after the server answers.
        PopupWindow rank = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTestServer.waitFor(() -> "Yuki".equals(text(rank.getContentView(), R.id.rank_name_3)));
        // Once the rows have loaded, the coin line shows 900 followed by the pk_rank_empty_coins
        // string.
        assertEquals("900 " + activity.getString(R.string.pk_rank_empty_coins), text(rank.getContentView(), R.id.tv_coins));
        rank.getContentView().findViewById(R.id.rank_layout1).performClick();
        // The first row's click records onUserClick with false, the user's uid, nickname and 0,
        // then closes the popup.
        assertTrue(calls.contains("onUserClick[false, 30001, Lena, 0]"));
        assertFalse(rank.isShowing());
    }

    /** The rank closed before its answer arrives: opening it again shows the rank, and the room goes on. */
    @Test
    public void theRankClosedBeforeItLoadsCanBeOpenedAgain() throws Exception {
        RoomPKLayout pk = startPk();
        pk.findViewById(R.id.rank_touch_view).performClick();
        // This popup is dismissed straight away, so its answer arrives after it is gone.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // One second of idling lets the first request's pending work run before the rank is opened
        // again.
        idle(1);
        pk.findViewById(R.id.rank_touch_view).performClick();
        PopupWindow rank = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTestServer.waitFor(() -> "Yuki".equals(text(rank.getContentView(), R.id.rank_name_3)));
        // The second popup must fill and stay open even though the first request finished on a
        // dismissed popup.
        assertTrue(rank.isShowing());
    }
}
