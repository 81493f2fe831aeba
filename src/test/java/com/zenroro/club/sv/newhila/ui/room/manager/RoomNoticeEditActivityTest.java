/*
 * Tests the room notice editor for room 501, chat room 9501, against the test server. The editor
 * loads the current title and content, saves an edited pair and finishes, and stays open with the
 * server's message when a save is refused. The @Before method resets the click throttle and the
 * room ids, so the first save click of each test counts.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.throttle.ClickThrottle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** A room manager edits the room's notice: the current one from the server, then saved back. */
@RunWith(RobolectricTestRunner.class)
public class RoomNoticeEditActivityTest {

    @Before
    public void room() throws Exception {
        HomeTestServer.start();
        // the save button drops a click within 500 ms of the last one, a static time that outlives a
        // test while the clock starts again: each test starts from a fresh install
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        RoomInfoCache.getInstance().setRoomid("501");
        RoomInfoCache.getInstance().setChatRoomid("9501");
    }

    RoomNoticeEditActivity open(String title) throws Exception {
        // Builds a new activity and waits until the title field shows the expected text, so the
        // loaded notice is in place before a test reads or edits it.
        RoomNoticeEditActivity a = Robolectric.buildActivity(RoomNoticeEditActivity.class).setup().get();
        EditText t = a.findViewById(R.id.room_notice_title);
        HomeTestServer.waitFor(() -> title.equals(t.getText().toString()));
        return a;
    }

    @Test
    public void showsTheNoticeAndSavesTheEditedOne() throws Exception {
        RoomNoticeEditActivity a = open("Welcome");
        // The counter reads 7/15 because the title Welcome has 7 characters and the limit is 15.
        assertEquals("7/15", ((TextView) a.findViewById(R.id.room_notice_title_num)).getText().toString());
        ((EditText) a.findViewById(R.id.room_notice_title)).setText("Karaoke night");
        ((EditText) a.findViewById(R.id.room_notice_content)).setText("Songs from 9 pm, one each.");
        a.findViewById(R.id.top_right_text).performClick();
        // The save is confirmed by two signs together: the activity is finishing and the success
        // toast is the latest one.
        HomeTestServer.waitFor(() -> a.isFinishing() && "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the screen reads the notice back through a new load, which shows the edit was
        // stored and not just left in the old views.
        RoomNoticeEditActivity again = open("Karaoke night");
        assertEquals("Songs from 9 pm, one each.", ((EditText) again.findViewById(R.id.room_notice_content)).getText().toString());
    }

    @Test
    public void aRefusedNoticeKeepsTheScreenOpenWithTheServersReason() throws Exception {
        RoomNoticeEditActivity a = open("Welcome");
        ((EditText) a.findViewById(R.id.room_notice_content)).setText("");
        a.findViewById(R.id.top_right_text).performClick();
        HomeTestServer.waitFor(() -> "Enter a title and a notice".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
