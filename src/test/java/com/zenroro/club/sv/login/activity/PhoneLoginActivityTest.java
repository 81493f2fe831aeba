package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    private PhoneLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    private void logIn(String phone, String password) {
        ((EditText) screen.findViewById(R.id.login_phone_input)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_password_input)).setText(password);
        screen.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginOpensHome() throws Exception {
        logIn("5550100", "test1234");
        Intent next = StandIn.next(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10001, UserLoginInfo.getInstance().getUid());
        assertTrue(UserLoginInfo.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn("5550100", "nope");
        StandIn.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
    }
}
