/*
 * Robolectric tests for the mission screens: the match history list, the waiting screen
 * MissionApplyActivity (its music, its one-minute give-up, its back button and its success view)
 * and the night tip dialog's link. setUp runs before each test. It starts HomeTestServer, logs in
 * as uid 10001 and makes every media source report a two-minute length, so each screen starts from
 * the same server and login. Time on the waiting screen is driven by idling the main looper for a
 * set duration, not by real waiting.
 */
package com.zenroro.club.sv.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.DialogAlertResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.mission.view.MissionNightTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MissionActivitiesTest {

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, so requests made while a screen is set up find the
        // server running.
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        // the host's media player plays every source for two minutes: longer than a wait, as Robolectric's
        // looping player doubles its events at each turn
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
    }

    @Test
    public void theMatchHistoryListsPastPartnersWithTheirCallKind() throws Exception {
        MissionLogsActivity screen = Robolectric.buildActivity(MissionLogsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mission_logs_listview);
        // The list stays hidden until the history arrives, and the test goes on only once the list
        // shows.
        HomeTestServer.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Robolectric gives views no real size, so the list is measured unbounded and laid out in
        // a 1080 by 1920 box; without this the layout manager binds no rows and findViewByPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, screen.findViewById(R.id.mission_logs_empty).getVisibility());
        // Position 1 is the second row, which the test server's history fills with Ana and a voice
        // call.
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Ana", ((TextView) second.findViewById(R.id.mission_logs_item_nickname)).getText().toString());
        assertEquals(screen.getString(R.string.voice_chat), ((TextView) second.findViewById(R.id.mission_logs_item_btn)).getText().toString());
    }

    @Test
    public void waitingForAPartnerPlaysMusicAndGivesUpAfterAMinute() {
        MissionApplyActivity screen = Robolectric.buildActivity(MissionApplyActivity.class, new Intent()).setup().get();
        // Read by reflection from the private mediaPlayer field; it is still playing because the
        // two-minute length set in setUp outlasts the wait.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(screen, "mediaPlayer")).isPlaying());
        // After 59 seconds the screen is still open and two more seconds close it, so the give-up
        // falls between 59 and 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.match_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWaitingScreensBackLeavesIt() {
        MissionApplyActivity screen = Robolectric.buildActivity(MissionApplyActivity.class, new Intent()).setup().get();
        OnScreen.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.mission_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFoundPartnerStopsTheWaitingClock() {
        MissionApplyActivity screen = Robolectric.buildActivity(MissionApplyActivity.class, new Intent().putExtra("mission_type", 2)).setup().get();
        // Called directly with a uid and an avatar URL, so no server match is needed to reach the
        // success state.
        screen.showSuccess("10001", "http://127.0.0.1/cdn/avatar/green.png");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mission_success_view).getVisibility());
        // 61 seconds passes the mark that finishes a bare waiting screen; staying open shows that
        // the success view stopped that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theNightTipFollowsItsLinkWhenTapped() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The alert is parsed from JSON with an empty image and uri_type request_live, the link
        // the tap is expected to follow.
        MissionNightTipsDialog tip = new MissionNightTipsDialog(home, new Gson().fromJson(
                "{\"img\":\"\",\"uri_type\":\"request_live\"}", DialogAlertResponse.Alert.class));
        tip.show();
        shadowOf(Looper.getMainLooper()).idle(); // laid out where it shows
        OnScreen.tap(tip.getWindow().getDecorView(), tip.findViewById(R.id.dialog_mission_night_tips_img));
        assertFalse(tip.isShowing());
        // The tap closes the dialog and starts LiveRequestNewActivity from the host activity,
        // which is read back from the host's shadow.
        assertEquals(LiveRequestNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
