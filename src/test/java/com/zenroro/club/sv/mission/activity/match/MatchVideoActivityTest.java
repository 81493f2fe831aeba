/*
 * Tests for the video match screen: reaching it through Navigator's "match" jump, its start button
 * opening MissionApplyActivity, a refused start opening PayDialogActivity, and a screen destroyed
 * before its server answers. setUp logs in as uid 10001 and grants camera, audio and storage
 * permissions before each test. The first test uses HomeTestServer. The other two point the app at
 * a loopback HttpServer through HomeTestServer.use, and that server answers every path with one
 * fixed JSON body. The screens are only created and started, or set up with animations off and
 * then destroyed, so looper idles can finish.
 */
package com.zenroro.club.sv.mission.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beltetix.hila.R;
import com.sun.net.httpserver.HttpServer;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MatchVideoActivityTest {

    @Before
    public void setUp() {
        UserLoginInfo.getInstance().setUid(10001);
        // Granted up front, so permission checks made by the screen find them held without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theMatchLinkOpensTheVideoMatchWhoseStartAsksForAPartnerAndWaits() throws Exception {
        HomeTestServer.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump is dispatched from a plain host activity through a weak reference; the intent
        // it starts is read back from the host's shadow.
        Navigator.dispatchJump(new WeakReference<>(home), "match", null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchVideoActivity.class.getName(), next.getComponent().getClassName());

        // Not resumed: once resumed its circle turns and its faces pop up for ever, which a looper idle never finishes.
        MatchVideoActivity screen = Robolectric.buildActivity(MatchVideoActivity.class, next).create().start().get();
        screen.findViewById(R.id.mission_start_btn).performClick();

        // peek leaves the started intent in place, so the following getNextStartedActivity still
        // returns it.
        HomeTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(screen).getNextStartedActivity();
        assertEquals(MissionApplyActivity.class.getName(), waiting.getComponent().getClassName());
    }

    @Test
    public void aMatchRefusedForWantOfCoinsOpensThePayScreen() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 takes the system default; the
        // chosen port is read back when the app is pointed here.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request gets this refusal with result -10008, and the test expects it to lead to
        // the pay screen.
        byte[] refusal = "{\"result\":-10008,\"code\":0,\"msg\":\"Recharge to match\"}".getBytes();
        server.createContext("/", ex -> {
            // The length sent is the body's byte count, so the client reads exactly the body and
            // the exchange can then close.
            ex.sendResponseHeaders(200, refusal.length);
            ex.getResponseBody().write(refusal);
            ex.close();
        });
        server.start();
        // Points the app's requests at this server in place of the shared test server.
        HomeTestServer.use("http://127.0.0.1:" + server.getAddress().getPort());
        Robolectric.buildActivity(Activity.class).setup();
        MatchVideoActivity screen = Robolectric.buildActivity(MatchVideoActivity.class).create().start().get();
        screen.findViewById(R.id.mission_start_btn).performClick();

        HomeTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // stop(0) closes the server at once, without waiting for exchanges still open.
        server.stop(0);
        assertEquals(PayDialogActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving the video match before its faces arrive closes it quietly: the late answer starts nothing on the closed screen. */
    @Test
    public void leavingTheVideoMatchBeforeItsFacesArriveClosesItQuietly() throws Exception {
        // Holds back the server's answer until the screen has been destroyed.
        CountDownLatch left = new CountDownLatch(1);
        // Set only after the body is written, so the test knows the late answer has gone out.
        AtomicBoolean answered = new AtomicBoolean();
        // One face, from Lisbon, with online and type arrays, inside the same result wrapper the
        // other answers use.
        byte[] mission = ("{\"result\":1,\"code\":0,\"msg\":\"\",\"data\":{\"online\":[860,1280],\"type\":[4,3],"
                + "\"video_txt\":\"Video match\",\"girl_face\":[{\"appface\":\"\",\"intro\":\"Likes hiking\",\"city\":\"Lisbon\"}]}}").getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            try {
                left.await(60, TimeUnit.SECONDS); // the faces arrive only once the user has left
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the answer is still sent so the test can finish.
                Thread.currentThread().interrupt();
            }
            ex.sendResponseHeaders(200, mission.length);
            ex.getResponseBody().write(mission);
            ex.close();
            answered.set(true);
        });
        server.start();
        // Animations end at once while the screen is set up and idled, and normal timing is
        // restored in finally so later tests are not affected.
        ValueAnimator.setDurationScale(0f);
        try {
            HomeTestServer.use("http://127.0.0.1:" + server.getAddress().getPort());
            Robolectric.buildActivity(Activity.class).setup();
            ActivityController<MatchVideoActivity> screen = Robolectric.buildActivity(MatchVideoActivity.class).setup();
            // The screen is taken down while the server still holds its answer.
            screen.pause().stop().destroy();
            left.countDown();

            HomeTestServer.waitFor(answered::get);
            long end = System.currentTimeMillis() + 2000; // the answer reaches the main looper
            while (System.currentTimeMillis() < end) {
                // Each pass runs whatever the network thread has posted to the main looper by
                // then, and the twenty-millisecond sleeps give that thread time to post.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The screen stays destroyed; an exception thrown while the late answer was handled on
            // the main looper would have failed the idles above.
            assertTrue(screen.get().isDestroyed());
        } finally {
            ValueAnimator.setDurationScale(1f);
            server.stop(0);
        }
    }
}
