/*
 * Walks the face-verification flow through its screens against the test server. setUp starts the
 * server, sets the logged-in uid and clears the liveness detector singleton. A profile flagged
 * complete is checked by the server directly; otherwise the start screen opens the record screen,
 * whose recording is driven by advancing the paused main looper in one-second steps until the clip
 * has been sent and the screen finishes into a result screen. The third test covers a rejected
 * clip and its retry.
 */
package com.zenroro.club.sv.appfaceauth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.liveness.detect.LivenessDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppfaceAuthActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        // The detector outlives a test, its handler on an earlier test's main looper.
        Field detector = LivenessDetector.class.getDeclaredField("instance");
        detector.setAccessible(true);
        // Nulling the static field means no detector is carried over from an earlier test.
        detector.set(null, null);
    }

    @Test
    public void aCompletedProfileIsVerifiedByTheServerDirectly() throws Exception {
        AppfaceAuthActivity screen = Robolectric.buildActivity(AppfaceAuthActivity.class,
                new Intent().putExtra("realpersoncomplete", 1)).setup().get();
        screen.findViewById(R.id.activity_appface_auth_btn).performClick();

        HomeTestServer.waitFor(screen::isFinishing);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppfaceAuthResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.hasExtra("data"));
    }

    @Test
    public void theLivenessCheckRecordsAClipAndSendsItForReview() throws Exception {
        // Camera, audio and storage are granted before the screen is built, and the button is then
        // expected to open the record screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppfaceAuthActivity start = Robolectric.buildActivity(AppfaceAuthActivity.class).setup().get();
        start.findViewById(R.id.activity_appface_auth_btn).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AppfaceAuthRecordActivity.class.getName(), next.getComponent().getClassName());

        AppfaceAuthRecordActivity record = Robolectric.buildActivity(AppfaceAuthRecordActivity.class, next).setup().get();
        // Robolectric's main looper is paused, so posted and delayed work runs only when idled;
        // six one-second steps move the clock through the recording, and waitFor then covers the
        // asynchronous upload.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        HomeTestServer.waitFor(record::isFinishing);
        Intent result = shadowOf(record).getNextStartedActivity();
        assertEquals(AppfaceAuthResultActivity.class.getName(), result.getComponent().getClassName());
        // The "from" extra marks the result as coming from the record screen.
        assertEquals("record", result.getStringExtra("from"));
    }

    /** A clip the server turns down offers another try, which checks the face again and sends a new clip. */
    @Test
    public void anotherTryAfterARejectedClipRecordsAgain() throws Exception {
        HomeTestServer.recorder(); // turns the first clip down
        // The record screen is built on its own, without an intent from the start screen.
        AppfaceAuthRecordActivity record = Robolectric.buildActivity(AppfaceAuthRecordActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        // The server is started again before the retry, so the second clip goes to it rather than
        // to the setup that turned the first clip down.
        HomeTestServer.start();
        // The dialog's negative button is the another-try choice; the next six seconds of looper
        // time drive the repeated check and recording.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_button).performClick();
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        HomeTestServer.waitFor(record::isFinishing);
        assertEquals(AppfaceAuthResultActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }
}
