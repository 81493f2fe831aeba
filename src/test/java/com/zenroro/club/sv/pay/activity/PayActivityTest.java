package com.zenroro.club.sv.pay.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.pay.google.OtherPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /** The wallet shows the balance and the products at the store's prices; a recharge ends unpaid and other ways to pay are offered. */
    @Test
    public void walletShowsPricedProductsAndRechargeStaysUnpaid() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.pay_recyclerview);
        HomeTestServer.waitFor(() -> "1000".equals(((TextView) activity.findViewById(R.id.wallet_coin_num)).getText().toString())
                && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        TextView price = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pay_item_price);
        assertEquals("$4.99", price.getText().toString());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OtherPayDialog);
        assertEquals("+35%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bubble)).getText().toString());
        assertEquals(1000, UserSession.getInstance().getCoin());
    }
}
