package com.zenroro.club.sv.mission.activity.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.beltetix.hila.R;
import com.sun.net.httpserver.HttpServer;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.l.ui.Navigator;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class MatchVideoActivityTest {

    @Before
    public void setUp() {
        UserLoginInfo.getInstance().setUid(10001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theMatchLinkOpensTheVideoMatchWhoseStartAsksForAPartnerAndWaits() throws Exception {
        HomeTestServer.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.dispatchJump(new WeakReference<>(home), "match", null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchVideoActivity.class.getName(), next.getComponent().getClassName());

        // Not resumed: once resumed its circle turns and its faces pop up for ever, which a looper idle never finishes.
        MatchVideoActivity screen = Robolectric.buildActivity(MatchVideoActivity.class, next).create().start().get();
        screen.findViewById(R.id.mission_start_btn).performClick();

        HomeTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(screen).getNextStartedActivity();
        assertEquals(MissionApplyActivity.class.getName(), waiting.getComponent().getClassName());
    }

    @Test
    public void aMatchRefusedForWantOfCoinsOpensThePayScreen() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] refusal = "{\"result\":-10008,\"code\":0,\"msg\":\"Recharge to match\"}".getBytes();
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, refusal.length);
            ex.getResponseBody().write(refusal);
            ex.close();
        });
        server.start();
        HomeTestServer.use("http://127.0.0.1:" + server.getAddress().getPort());
        Robolectric.buildActivity(Activity.class).setup();
        MatchVideoActivity screen = Robolectric.buildActivity(MatchVideoActivity.class).create().start().get();
        screen.findViewById(R.id.mission_start_btn).performClick();

        HomeTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        server.stop(0);
        assertEquals(PayDialogActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
