package com.zenroro.club.sv.pay.google;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherPayUtilsTest {

    /** After a cancelled or unavailable payment the offer shows at most once per 10 s and per daily quota. */
    @Test
    public void offerIsRateLimited() {
        assertTrue(OtherPayUtils.shouldShowOtherPay(1));
        OtherPayUtils.showOtherPay(Robolectric.buildActivity(Activity.class).setup().get(), 1, 1, null);
        assertFalse(OtherPayUtils.shouldShowOtherPay(1));
    }
}
