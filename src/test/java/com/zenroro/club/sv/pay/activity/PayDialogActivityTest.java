package com.zenroro.club.sv.pay.activity;

import static org.junit.Assert.assertTrue;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayDialogActivityTest {

    @Test
    public void payDialogOpensAndCloses() throws Exception {
        HomeTestServer.start();
        PayDialogActivity activity = Robolectric.buildActivity(PayDialogActivity.class).setup().get();
        activity.findViewById(R.id.dialog_pay_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
