/*
 * Loops over the four social sign-in buttons. Each pass restarts StandIn and builds a fresh
 * LoginActivity, clicks the button, and asserts that the next started activity is HomeActivity and
 * that UserLoginInfo now holds uid 10001.
 */
package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Google, Facebook, LINE and Twitter each sign in the account that has that sign-in, and open home. */
    @Test
    public void eachProviderSignsInToHome() throws Exception {
        for (int button : new int[]{R.id.login_google_btn, R.id.login_fb_btn, R.id.login_line_btn, R.id.login_twitter_btn}) {
            // Restarting inside the loop keeps one provider's login state from carrying over into
            // the next pass.
            StandIn.start();
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            screen.findViewById(button).performClick();
            assertEquals(HomeActivity.class.getName(), StandIn.next(screen).getComponent().getClassName());
            assertEquals(10001, UserLoginInfo.getInstance().getUid());
        }
    }
}
