package com.zenroro.club.sv.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.pay.google.OtherPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /** The wallet shows the server's balance; without Play billing a recharge stays unpaid and other ways to pay are offered. */
    @Test
    public void walletShowsBalanceAndRechargeStaysUnpaid() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        HomeTestServer.waitFor(() -> "1000".equals(((TextView) activity.findViewById(R.id.wallet_coin_num)).getText().toString()));

        // billing setup fails six times (1+2+4+8+16 s of retries), then the product list loads from the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        HomeTestServer.waitFor(() -> "Withdrawal opens at 1000 beans".equals(((TextView) activity.findViewById(R.id.pay_convert_withdraw_tips)).getText().toString()));

        Pay pay = new Pay();
        pay.setProduct_id("coin_60");
        activity.onPayItemClick(pay);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OtherPayDialog);
        assertEquals("+35%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bubble)).getText().toString());
        assertEquals(1000, UserSession.getInstance().getCoin());
    }
}
