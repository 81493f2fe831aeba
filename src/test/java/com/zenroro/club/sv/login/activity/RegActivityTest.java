/*
 * Covers the register screen against the test server. A plain registration must open
 * PerfectDataActivity with intent_type 1. With the "bind" extra and a saved login, the same button
 * posts /passport/bind_phone, and the recorded request must carry the password after the "null|"
 * prefix.
 */
package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    @Test
    public void registrationOpensProfileForm() throws Exception {
        StandIn.start();
        RegActivity screen = Robolectric.buildActivity(RegActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_phone_input)).setText("5550199");
        ((EditText) screen.findViewById(R.id.login_password_input)).setText("secret99");
        screen.findViewById(R.id.reg_btn).performClick();
        Intent next = StandIn.next(screen);
        assertEquals(PerfectDataActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check as well.
        assertEquals(1, next.getIntExtra("intent_type", 0));
    }

    /** Binding a phone sends the password in the form body, out of the URL that servers and proxies log. */
    @Test
    public void bindingKeepsThePasswordOutOfTheUrl() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Map<String, String> sent = HomeTestServer.recorder();
        // The "bind" extra puts the screen into its phone-binding mode, the one that posts
        // /passport/bind_phone.
        RegActivity screen = Robolectric.buildActivity(RegActivity.class, new Intent().putExtra("bind", true)).setup().get();
        ((EditText) screen.findViewById(R.id.login_phone_input)).setText("5550199");
        ((EditText) screen.findViewById(R.id.login_password_input)).setText("secret99");
        screen.findViewById(R.id.reg_btn).performClick();
        StandIn.await(() -> sent.containsKey("/passport/bind_phone"));
        assertTrue(sent.get("/passport/bind_phone").matches("null\\|.*password=secret99.*"));
    }
}
