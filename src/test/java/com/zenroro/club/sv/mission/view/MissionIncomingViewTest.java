/*
 * Tests the incoming mission card in two ways. The first shows it directly on a bare activity with
 * caller info parsed by Gson, then refuses it with its hang-up button. The second raises it on
 * HomeActivity through an IM message that HomeTestServer sends to the logged-in account 10001.
 * That test waits across threads, since the push arrives through the IM client rather than through
 * a direct call.
 */
package com.zenroro.club.sv.mission.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.MissionGetResponse;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.start.activity.StandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionIncomingViewTest {

    @Test
    public void anIncomingMissionShowsItsCallerUntilRefused() throws Exception {
        HomeTestServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card is shown into this FrameLayout, so the host's findViewById can tell whether the
        // card is attached.
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        // Gson fills the response and getData returns the caller; price_content is the text the
        // card shows as its price.
        MissionGetResponse.MissionUserInfo info = new Gson().fromJson("{\"data\":{\"uid\":\"20002\",\"sex\":1,\"type\":3,"
                + "\"nickname\":\"Milo\",\"age\":24,\"timeout\":15,\"price_content\":\"10 coins/min\"}}", MissionGetResponse.class).getData();

        MissionIncomingView card = new MissionIncomingView(activity);
        card.show(host, info, 7);
        // Runs work the card posts, so its layout is in the host before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(host.findViewById(R.id.mission_incoming_layout));
        assertEquals("10 coins/min", ((TextView) host.findViewById(R.id.mission_incoming_price)).getText().toString());
        host.findViewById(R.id.mission_incoming_hangup).performClick();
        // After hang-up the card's layout is gone from the host.
        assertNull(host.findViewById(R.id.mission_incoming_layout));
    }

    @Test
    public void aMissionPushedThroughTheServerShowsItsCallerOverTheHomeScreen() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Logs the IM client in as 10001, the account the pushed message below is addressed to.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The attachment carries only a type and an id; the name, age and price checked below come
        // from the test server, not from the attachment.
        HomeTestServer.act("/standin/im/send", "from", "911", "to", "10001", "attach", "{\"type\":218,\"data\":{\"id\":8}}");
        HomeTestServer.waitFor(() -> home.findViewById(R.id.mission_incoming_layout) != null);
        assertEquals("6 coins/min", ((TextView) home.findViewById(R.id.mission_incoming_price)).getText().toString());
        // startsWith is used because the content goes on after the name and age.
        assertTrue(((TextView) home.findViewById(R.id.mission_incoming_content)).getText().toString().startsWith("Ana Reyes • 24"));
    }
}
