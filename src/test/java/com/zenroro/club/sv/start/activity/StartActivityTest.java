/*
 * Checks where StartActivity sends the user. Each test resets the app through StandIn and marks it
 * as launched once, so the first-launch consent dialog appears only in the test that sets the
 * count back to 0. startFrom grants the phone-state permission, builds the activity and waits for
 * the intent it starts.
 */
package com.zenroro.club.sv.start.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.FirstLaunchDialog;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import net.json.parser.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        SpUtils.putInt(AppContext.getContext(), "launcher_app_num", 1);
    }

    private Intent startFrom(Intent intent) throws Exception {
        // the splash asks for the phone state; granted, no permission screen comes first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return StandIn.next(Robolectric.buildActivity(StartActivity.class, intent).setup().get());
    }

    @Test
    public void loggedOutGoesToLogin() throws Exception {
        Intent next = startFrom(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksForConsentFirst() throws Exception {
        SpUtils.putInt(AppContext.getContext(), "launcher_app_num", 0);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof FirstLaunchDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(LoginActivity.class.getName(), StandIn.next(start).getComponent().getClassName());
        // Accepting consent must raise the stored launch count from 0 to 1.
        assertEquals(1, SpUtils.getInt3(AppContext.getContext(), "launcher_app_num", 0));
    }

    @Test
    public void loggedInGoesHome() throws Exception {
        // With a saved login, the same launcher start ends at home instead of login.
        StandIn.savedLogin();
        Intent next = startFrom(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedConfigStillGoesHome() throws Exception {
        // a view intent without data starts nothing itself; the config answer is a refusal
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        // The callback is fed a parsed refusal directly rather than through the network. The main
        // looper is then advanced by the activity's own delayMillis, so its delayed move to home
        // runs.
        new ConfigCallback(start, PayProportionResponse.class, 1).onSuccess(
                JsonParser.parseObject("{\"result\":0,\"code\":0,\"msg\":\"Busy, try again\"}", PayProportionResponse.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start.delayMillis));
        assertEquals(HomeActivity.class.getName(), StandIn.next(start).getComponent().getClassName());
    }

    @Test
    public void deepLinkReachesHomeTab() throws Exception {
        StandIn.savedLogin();
        // The deep link's value 7 must reach HomeActivity as jump_value, and type msg must select
        // the message tab once home is built.
        Intent next = startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("hila://open?type=msg&value=7")));
        assertEquals("7", next.getStringExtra("jump_value"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.home_msg).isSelected());
    }
}
