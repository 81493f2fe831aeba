package com.zenroro.club.sv.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.l.ui.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class GirlVideoMatchActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setSex(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void theLiveRequestShowsTheHostTasksAndItsButtonOpensTheVideoMatch() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.dispatchJump(new WeakReference<>(home), "request_live", null);
        Intent next = shadowOf(home).getNextStartedActivity();
        LiveRequestNewActivity screen = Robolectric.buildActivity(LiveRequestNewActivity.class, next).setup().get();

        TextView button = screen.findViewById(R.id.setting_price);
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
        HomeTestServer.waitFor(() -> "128".equals(online.getText().toString()));

        screen.findViewById(R.id.activity_girl_video_match_start).performClick();
        TextView title = screen.findViewById(R.id.activity_girl_video_match_start_title);
        HomeTestServer.waitFor(() -> screen.getString(R.string.video_matching).equals(title.getText().toString()));
        assertEquals("5 men are waiting", ((TextView) screen.findViewById(R.id.activity_girl_video_match_start_tips)).getText().toString());
    }
}
