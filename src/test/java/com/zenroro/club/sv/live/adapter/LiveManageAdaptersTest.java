package com.zenroro.club.sv.live.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.roommanager.RoomManagerDialog;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The room manager's member lists (LiveBroadcastAdapter, LiveManageAdapter) filled from the server, as the host opens them. */
@RunWith(RobolectricTestRunner.class)
public class LiveManageAdaptersTest {
    /**
     * The dialog stays null until open runs, and list and the tests read it, so open must come
     * first.
     */
    RoomManagerDialog dialog;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomInfoCache.getInstance().setRoomid("10001");
    }

    void open() {
        dialog = new RoomManagerDialog(activity, false, false);
        dialog.setRoomId("10001");
        dialog.show();
    }

    /** The user takes a seat of Tess's room (10001) that she offers them. */
    static void seat(String uid) {
        HomeTestServer.act("/live/party/invite", "uid", "10001", "token", "tok10001", "roomid", "10001", "tuid", uid, "seat_number", "-1");
        HomeTestServer.act("/live/party/accept", "uid", uid, "token", "tok" + uid, "roomid", "10001", "tuid", "10001");
    }

    /** The list of the page whose adapter is of the given type. */
    RecyclerView list(Class<?> adapter) throws Exception {
        ViewPager pager = dialog.findViewById(R.id.live_room_manager_viewpager);
        // Waits until the pager holds at least two pages. If no page's list has an adapter of that
        // class, it throws naming the class.
        HomeTestServer.waitFor(() -> pager.getChildCount() >= 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.live_room_manage_listview);
            if (rv != null && adapter.isInstance(rv.getAdapter())) return rv;
        }
        throw new AssertionError(adapter);
    }

    static View row(RecyclerView rv, int i, int id) throws Exception {
        // Waits until position i is bound, so that position must exist on the server's list, and
        // returns the child with the given id.
        HomeTestServer.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void theHostSeesWhoIsOnMicAndTakesSomeoneOff() throws Exception {
        seat("10002");
        seat("10003");
        open();
        RecyclerView onMic = list(LiveBroadcastAdapter.class);
        // There are three rows: the host plus the two seated users.
        HomeTestServer.waitFor(() -> onMic.getAdapter().getItemCount() == 3);
        assertEquals("Milo Brook", text(row(onMic, 1, R.id.live_manage_list_item_name)));
        assertEquals(View.VISIBLE, row(onMic, 1, R.id.live_manage_list_item_auth).getVisibility());
        assertEquals(View.GONE, row(onMic, 0, R.id.live_manage_list_item_remove).getVisibility()); // the host's own row
        View remove = row(onMic, 1, R.id.live_manage_list_item_remove);
        assertEquals(dialog.getContext().getString(R.string.remove_audience), text(remove));

        remove.performClick();
        // Confirming the removal drops one row, and the other seated user moves up to position 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        HomeTestServer.waitFor(() -> onMic.getAdapter().getItemCount() == 2);
        assertEquals("Ana Reyes", text(row(onMic, 1, R.id.live_manage_list_item_name)));
    }

    @Test
    public void managersCanBeRemovedAndAnEmptyChatListSaysSo() throws Exception {
        open();
        RecyclerView managers = list(LiveManageAdapter.class);
        // Only one manager is on the server for room 10001 at the start.
        HomeTestServer.waitFor(() -> managers.getAdapter().getItemCount() == 1);
        assertEquals("Nora Quill", text(row(managers, 0, R.id.live_manage_list_item_name)));
        assertEquals(dialog.getContext().getString(R.string.remove_manager_1), text(row(managers, 0, R.id.live_manage_list_item_remove)));

        View window = dialog.getWindow().getDecorView();
        // Taps through the window's touch dispatch to switch to the manager page before tapping
        // its remove button.
        OnScreen.tap(window, dialog.findViewById(R.id.live_room_manager_list_layout));
        ViewPager pages = dialog.findViewById(R.id.live_room_manager_viewpager);
        OnScreen.settle(pages); // the pager settles frame by frame
        OnScreen.tap(window, row(managers, 0, R.id.live_manage_list_item_remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        HomeTestServer.waitFor(() -> managers.getAdapter().getItemCount() == 0);
        // The server's admin list, asked for as the host, no longer names her.
        assertFalse(HomeTestServer.act("/live/admin/get", "uid", "10001", "token", "tok10001", "roomid", "10001").contains("Nora Quill"));

        dialog.findViewById(R.id.live_room_manager_chat_list_layout).performClick();
        ViewPager pager = dialog.findViewById(R.id.live_room_manager_viewpager);
        HomeTestServer.waitFor(() -> pager.findViewById(R.id.live_room_chat_listview) != null);
        View chatEmpty = null;
        // Takes the empty view from the page that holds the chat list.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.live_room_chat_listview) != null) chatEmpty = pager.getChildAt(i).findViewById(R.id.no_content);
        }
        // Copied into an effectively final local for the lambda.
        View empty = chatEmpty;
        HomeTestServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(dialog.getContext().getString(R.string.empty_data), text(((ViewGroup) empty).findViewById(R.id.no_content_text)));
    }
}
