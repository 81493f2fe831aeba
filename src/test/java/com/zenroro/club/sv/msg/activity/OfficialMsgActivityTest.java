/*
 * Drives OfficialMsgActivity under Robolectric after StandIn.start and a saved login. The first
 * test waits until the server's two official messages fill the list. It then lays the list out so
 * its rows exist, checks their texts and that the second row hides its link area, and clicks the
 * first row to see which activity starts. The second test gives HomeTestServer an unreachable
 * address before the activity is built, so the first load fails. It then checks the
 * network-failure toast and that the list stays empty. The text helper reads one TextView inside a
 * row.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.my.activity.MyGreetingSetActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Official messages come from the server oldest first; a message with a link opens its screen; no server, a toast. */
@RunWith(RobolectricTestRunner.class)
public class OfficialMsgActivityTest {
    @Test
    public void listsMessagesAndFollowsTheirLink() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        OfficialMsgActivity activity = Robolectric.buildActivity(OfficialMsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.official_msg_list_lv);
        // The messages load asynchronously, so the test polls until the adapter holds both;
        // reading children earlier would find none.
        HomeTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its child views only during layout and there is no real window,
        // so the test measures and lays it out by hand. The 6000-pixel height leaves room for both
        // rows to be bound, so getChildAt(0) and getChildAt(1) are not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Say hi faster", text(first, R.id.official_msg_item_title));
        assertEquals("Set greeting", text(first, R.id.official_msg_item_link_name));
        // The second message carries no link, so its bottom link area is GONE, while the first row
        // shows the link name checked above.
        assertEquals(View.GONE, second.findViewById(R.id.official_msg_item_bottom).getVisibility());
        assertEquals("Welcome to the app.\nSay hello to someone new.", text(second, R.id.official_msg_item_content));

        // Clicking the linked row starts the screen its link names; Robolectric records that
        // intent instead of launching it, and getNextStartedActivity reads it back.
        first.performClick();
        assertEquals(MyGreetingSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerIsToldAndListStaysEmpty() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // This must come before buildActivity, because setup() runs onCreate, which sends the
        // first request to whatever address is set.
        HomeTestServer.use("http://127.0.0.1:1");
        OfficialMsgActivity activity = Robolectric.buildActivity(OfficialMsgActivity.class).setup().get();
        // The failure is reported from the request's callback, so the test waits for any toast to
        // appear before reading its text.
        HomeTestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.fail_to_net), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.official_msg_list_lv)).getAdapter().getItemCount());
    }

    /**
     * Assumes the id exists inside the row and names a TextView; otherwise the cast or the call
     * throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
