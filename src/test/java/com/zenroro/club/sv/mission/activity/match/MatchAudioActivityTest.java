package com.zenroro.club.sv.mission.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.activity.MissionLogsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MatchAudioActivityTest {

    /** Animations end at once, as with the phone's animations off: the circle's faces pop up one after another, each growing for 2 s, and Robolectric's frame clock would run them for ever. */
    @Before
    public void animationsOff() {
        ValueAnimator.setDurationScale(0f);
    }

    @After
    public void animationsOn() {
        ValueAnimator.setDurationScale(1f);
    }

    /** The match page's Voice match tile opens the voice match with its circle of faces: its start asks for a partner and waits, Records opens the voice records, back leaves. */
    @Test
    public void theVoiceMatchTileOpensTheVoiceMatchWhoseStartWaitsAndRecordsAndBackWork() throws Exception {
        UserLoginInfo.getInstance().setUid(10001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeTestServer.start();
        MatchVideoWebActivity page = Robolectric.buildActivity(MatchVideoWebActivity.class).setup().get();
        OnScreen.tap(page.getWindow().getDecorView(), page.findViewById(R.id.cl_go_audio));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(MatchAudioActivity.class.getName(), open.getComponent().getClassName());

        MatchAudioActivity screen = Robolectric.buildActivity(MatchAudioActivity.class, open).setup().get();
        View window = screen.getWindow().getDecorView();
        HomeTestServer.waitFor(() -> OnScreen.texts(screen).contains("Lisbon")); // the circle shows the first face
        OnScreen.tap(window, screen.findViewById(R.id.mission_start_btn));
        HomeTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MissionApplyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        OnScreen.tap(window, screen.findViewById(R.id.mission_logs_btn));
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(MissionLogsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("3", records.getStringExtra("type"));

        OnScreen.tap(window, screen.findViewById(R.id.mission_back));
        assertTrue(screen.isFinishing());
    }

    /** Each card of the match page's list plays the online-status animation by its status, not the video button's. */
    @Test
    public void eachCardsStatusPlaysTheOnlineAnimation() throws Exception {
        UserLoginInfo.getInstance().setUid(10001);
        HomeTestServer.start();
        MatchVideoWebActivity page = Robolectric.buildActivity(MatchVideoWebActivity.class).setup().get();
        HomeTestServer.waitFor(() -> OnScreen.texts(page).contains("Ana"));
        ViewGroup list = page.findViewById(R.id.rv_discover);
        LottieAnimationView status = list.getChildAt(0).findViewById(R.id.lottie_status);
        AtomicReference<LottieComposition> online = new AtomicReference<>(); // the app's one loaded online-status animation
        LottieCompositionFactory.fromRawRes(page, R.raw.online_status).addListener(online::set);
        HomeTestServer.waitFor(() -> online.get() != null && status.getComposition() != null);
        assertSame(online.get(), status.getComposition());
    }
}
