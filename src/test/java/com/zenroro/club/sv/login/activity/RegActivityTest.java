package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(1, next.getIntExtra("intent_type", 0));
    }
}
