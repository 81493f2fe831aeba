/*
 * Covers the host-side video match flow against HomeTestServer for user 10001 with sex 2 and
 * camera and audio permissions granted. The first test follows the "request_live" jump into
 * LiveRequestNewActivity and from its button into GirlVideoMatchActivity. The second starts and
 * stops a match, checking the server-fed online count, the waiting count and the title. The third
 * checks that the filter sheet keeps a chosen area when it is reopened. areaRow waits for the
 * latest FilterDialog, so each call reads whichever sheet is showing at that moment.
 */
package com.zenroro.club.sv.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.find.view.FilterDialog;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.ui.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GirlVideoMatchActivityTest {

    @Before
    public void setUp() throws Exception {
        // HomeTestServer is started directly and the session fields are set by hand instead of
        // through a saved login.
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setToken("tok10001");
        UserLoginInfo.getInstance().setSex(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void theLiveRequestShowsTheHostTasksAndItsButtonOpensTheVideoMatch() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // dispatchJump only records a start request on the bare activity; that intent is then used
        // to build the real screen.
        Navigator.dispatchJump(new WeakReference<>(home), "request_live", null);
        Intent next = shadowOf(home).getNextStartedActivity();
        LiveRequestNewActivity screen = Robolectric.buildActivity(LiveRequestNewActivity.class, next).setup().get();

        TextView button = screen.findViewById(R.id.setting_price);
        // The button's text is set from the server's reply, so the wait for it also means the
        // screen has loaded.
        HomeTestServer.waitFor(() -> "Start video match".equals(button.getText().toString()));
        assertEquals("Become a video host", ((TextView) screen.findViewById(R.id.tv_verify_title)).getText().toString());
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals(GirlVideoMatchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startingTheMatchGoesLiveAndShowsTheWaitingMen() throws Exception {
        GirlVideoMatchActivity screen = Robolectric.buildActivity(GirlVideoMatchActivity.class).setup().get();
        TextView online = screen.findViewById(R.id.activity_girl_video_match_online);
        // The online count of 128 comes from the server and marks the screen as loaded before the
        // start tap.
        HomeTestServer.waitFor(() -> "128".equals(online.getText().toString()));

        View window = screen.getWindow().getDecorView();
        OnScreen.tap(window, screen.findViewById(R.id.activity_girl_video_match_start));
        TextView title = screen.findViewById(R.id.activity_girl_video_match_start_title);
        // The title switches to the matching text only after the start has gone through, so it is
        // polled rather than read at once.
        HomeTestServer.waitFor(() -> screen.getString(R.string.video_matching).equals(title.getText().toString()));
        assertEquals("5 men are waiting", ((TextView) screen.findViewById(R.id.activity_girl_video_match_start_tips)).getText().toString());

        View stop = screen.findViewById(R.id.activity_girl_video_match_start_close); // its close stops the match
        stop.requestRectangleOnScreen(new Rect(0, 0, stop.getWidth(), stop.getHeight()), true); // scrolled to, as a user would
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.tap(window, stop);
        assertEquals(screen.getString(R.string.start_video_match), title.getText().toString());
        assertEquals(View.GONE, stop.getVisibility());
    }

    /** The filter sheet's area row with that title, once the sheet shows. */
    static View areaRow(String title) throws Exception {
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FilterDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_filter_area_list);
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView chip = areas.getChildAt(i).findViewById(R.id.dialog_filter_item_text);
            if (title.contentEquals(chip.getText())) return areas.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    @Test
    public void theMatchFilterKeepsTheChosenAreaWhenItOpensAgain() throws Exception {
        GirlVideoMatchActivity screen = Robolectric.buildActivity(GirlVideoMatchActivity.class).setup().get();
        // Advancing the main looper clock by one second lets delayed startup work run before the
        // filter button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.activity_girl_video_match_filter).performClick();
        areaRow("Asia").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ok_btn).performClick();
        HomeTestServer.waitFor(() -> !sheet.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap a moment later
        screen.findViewById(R.id.activity_girl_video_match_filter).performClick();
        // Waiting for a dialog other than the first sheet makes the areaRow calls below read the
        // reopened sheet.
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        // The chosen area's chip uses main_btn_text_color: "Asia" must have it after reopening and
        // "All" must not.
        int chosen = screen.getResources().getColor(R.color.main_btn_text_color);
        assertEquals(chosen, ((TextView) areaRow("Asia").findViewById(R.id.dialog_filter_item_text)).getCurrentTextColor());
        assertTrue(((TextView) areaRow("All").findViewById(R.id.dialog_filter_item_text)).getCurrentTextColor() != chosen);
    }
}
