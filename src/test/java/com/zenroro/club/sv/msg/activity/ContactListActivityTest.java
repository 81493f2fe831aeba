/*
 * Tests for the contacts screen, whose tabs each hold a fragment. The intent's "fans" extra picks
 * the first tab ("2" for fans, "0" for friends, "3" for visitors), and tab clicks switch between
 * them. page finds a fragment's view by type, and shown reads the texts of that fragment's list.
 * shown gives an empty string until the fragment exists, so every wait can poll from the start.
 * server stands up a loopback backend whose answers depend on the path and the page query, with a
 * shared flag that turns each answer into an HTTP 500. pullUp drags the refresh layout to ask for
 * the next page.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.msg.fragment.CloseFragment;
import com.zenroro.club.sv.msg.fragment.FansFragment;
import com.zenroro.club.sv.msg.fragment.FollowFragment;
import com.zenroro.club.sv.msg.fragment.LatelyFragment;
import com.zenroro.club.sv.start.activity.StandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The contacts screen opens on the asked tab; a fan followed back shows among the follows; friends and visitors list. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {
    @Test
    public void fansFollowBackAndOtherTabs() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class,
                new Intent().putExtra("fans", "2")).setup().get();
        // shown stays empty until the fans page exists, then holds its rows' texts.
        HomeTestServer.waitFor(() -> shown(activity, FansFragment.class).contains("Ana Reyes"));

        RecyclerView fans = page(activity, FansFragment.class).findViewById(R.id.recycler_view);
        // Tapping the first row's state icon follows this fan back.
        fans.getChildAt(0).findViewById(R.id.follow_and_fans_item_state).performClick();
        // followed back: the row's add icon turns into the match icon
        HomeTestServer.waitFor(() -> !shown(activity, FansFragment.class).isEmpty() && shadowOf(((ImageView) fans.getChildAt(0)
                .findViewById(R.id.follow_and_fans_item_state)).getDrawable()).getCreatedFromResId() == R.drawable.follow_fans_match);
        activity.findViewById(R.id.tab_follow).performClick();
        // Names are matched together with the | that follows each one in the list's texts, as in
        // the friends checks below.
        HomeTestServer.waitFor(() -> shown(activity, FollowFragment.class).contains("Ana Reyes|")
                && shown(activity, FollowFragment.class).contains("Milo Brook|"));

        activity.findViewById(R.id.tab_friend).performClick();
        HomeTestServer.waitFor(() -> shown(activity, CloseFragment.class).contains("Ann|"));
        activity.findViewById(R.id.tab_visitor).performClick();
        HomeTestServer.waitFor(() -> shown(activity, LatelyFragment.class).contains("Milo Brook|"));
    }

    /** A next page of friends that fails keeps the friends shown, and the next pull asks that page again. */
    @Test
    public void aFailedNextPageKeepsTheListAndIsAskedAgain() throws Exception {
        // Shared with the server's handler and read on every request, so flipping it changes the
        // next answer.
        AtomicBoolean down = new AtomicBoolean();
        HttpServer server = server(down);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class,
                new Intent().putExtra("fans", "0")).setup().get();
        // Page 1 of the friends list holds Friend 1.
        HomeTestServer.waitFor(() -> shown(activity, CloseFragment.class).contains("Friend 1|"));
        down.set(true);
        // This pull asks for page 2 while the server answers 500.
        pullUp(page(activity, CloseFragment.class).findViewById(R.id.smart_refresh_layout));
        HomeTestServer.waitFor(() -> activity.getString(R.string.fail_to_net).equals(ShadowToast.getTextOfLatestToast()));
        // The failed page leaves the list shown.
        assertEquals(View.VISIBLE, page(activity, CloseFragment.class).findViewById(R.id.recycler_view).getVisibility());
        down.set(false);
        pullUp(page(activity, CloseFragment.class).findViewById(R.id.smart_refresh_layout));
        // [23] ends the wait whichever page arrives, and the check below then tells the two apart.
        HomeTestServer.waitFor(() -> shown(activity, CloseFragment.class).matches(".*Friend [23]\\|.*"));
        server.stop(0);
        // Friend 2 after Friend 1 means the retry asked for page 2 again; had the failure moved
        // the page on, Friend 3 would show instead.
        assertTrue(shown(activity, CloseFragment.class).matches(".*Friend 1\\|.*Friend 2\\|.*"));
    }

    /** A visitor without an id: its button opens nothing, and the screen stays. */
    @Test
    public void aVisitorWithoutAnIdOpensNothing() throws Exception {
        // A fresh flag is false, so this server never fails.
        HttpServer server = server(new AtomicBoolean());
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class,
                new Intent().putExtra("fans", "3")).setup().get();
        HomeTestServer.waitFor(() -> shown(activity, LatelyFragment.class).contains("No Id|"));
        // Stopped before the tap, so the click's effect cannot depend on an answer.
        server.stop(0);
        RecyclerView visits = page(activity, LatelyFragment.class).findViewById(R.id.recycler_view);
        visits.getChildAt(0).findViewById(R.id.follow_lately_follow).performClick();
        // No activity was started from the visitor's button.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A backend whose friends' page N holds "Friend N" (an HTTP error while down), with one visitor that has no id. */
    private static HttpServer server(AtomicBoolean down) throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // String.valueOf turns a missing query into "null". The pattern keeps only the digits
            // after page=, so "uid=1&page=2" gives "2", and a query without page= stays as it was.
            String path = ex.getRequestURI().getPath(), page = String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*\\bpage=(\\d+).*", "$1");
            // The friends path gets one friend per page with uid 20 followed by the page number,
            // so page 2 gives uid 202 and Friend 2. The visits path gets the no-id visitor on page
            // 1 and an empty list after that. Any other path gets null.
            String data = path.endsWith("/sweet_friend") ? "{\"closeFriendsList\":[{\"uid\":20" + page + ",\"nickname\":\"Friend " + page + "\",\"sex\":2,\"age\":24}]}"
                    : !path.endsWith("/getVisitList") ? null : page.equals("1") ? "[{\"uid\":\"\",\"nickname\":\"No Id\",\"appface\":\"\",\"sex\":1,\"age\":30,\"follow_room\":{\"roomid\":0}}]" : "[]";
            // With no data the body is a bare result 0; otherwise the data is wrapped with result
            // 1.
            byte[] body = (data == null ? "{\"result\":0,\"code\":0,\"msg\":\"\"}" : "{\"result\":1,\"code\":0,\"msg\":\"\",\"data\":" + data + "}").getBytes();
            ex.sendResponseHeaders(down.get() ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        HomeTestServer.use("http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** The user pulls the list up, once the layout has settled. */
    private static void pullUp(View layout) {
        // One second of looper time lets posted layout work run before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = android.os.SystemClock.uptimeMillis();
        // The drag goes down at y 400, then makes ten moves 40 pixels higher each, 20 ms apart,
        // ending at y 0 (400 - 40 × 10 = 0); the up follows at 220 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10, 400 - 40 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /**
     * Returns the view of the first attached fragment of that type, or null if none has been added
     * yet.
     */
    static View page(ContactListActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static String shown(ContactListActivity activity, Class<? extends Fragment> type) {
        View page = page(activity, type);
        // An empty string for a missing page keeps contains and matches checks false instead of
        // throwing.
        return page == null ? "" : P2PMessageActivityTest.texts(page.findViewById(R.id.recycler_view));
    }
}
