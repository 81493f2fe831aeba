package com.zenroro.club.sv.pay.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.activity.AllDetailActivity;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.pay.google.OtherPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /** The wallet shows the balance and the products at the store's prices; a recharge ends unpaid and other ways to pay are offered. */
    @Test
    public void walletShowsPricedProductsAndRechargeStaysUnpaid() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.pay_recyclerview);
        // The wait covers both the balance text and the adapter, which is checked for null before
        // its count is read.
        HomeTestServer.waitFor(() -> "1000".equals(((TextView) activity.findViewById(R.id.wallet_coin_num)).getText().toString())
                && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Measuring the grid and laying it out at 1080 by 1000 creates the item views; without
        // this, findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        TextView price = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pay_item_price);
        assertEquals("$4.99", price.getText().toString());

        // Tapping the first product starts a recharge; the awaited OtherPayDialog shows a +35%
        // bubble, and a coin count still at 1000 shows nothing was credited.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OtherPayDialog);
        assertEquals("+35%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bubble)).getText().toString());
        assertEquals(1000, UserSession.getInstance().getCoin());
    }

    /** On the exchange tab, beans become coins at the wallet's rate (10 beans a coin; 15 is refused); the wallet, read again, and its records agree. */
    @Test
    public void exchangedBeansShowAsCoinsInTheWalletAndItsRecords() throws Exception {
        StandIn.start();
        StandIn.savedLogin(); // 1000 coins, 50 beans
        PayActivity wallet = Robolectric.buildActivity(PayActivity.class).setup().get();
        TextView coins = wallet.findViewById(R.id.wallet_coin_num);
        TextView beans = wallet.findViewById(R.id.wallet_diamonds_num);
        HomeTestServer.waitFor(() -> "1000".equals(coins.getText().toString()) && "50".equals(beans.getText().toString()));
        View window = wallet.getWindow().getDecorView();
        ArrayList<View> tab = new ArrayList<>();
        // The exchange tab is found by its text inside the title bar, then tapped at the spot
        // where it shows in the window.
        wallet.findViewById(R.id.pay_title_layout).findViewsWithText(tab, "Exchange", View.FIND_VIEWS_WITH_TEXT);
        OnScreen.tap(window, tab.get(0));
        View pages = wallet.findViewById(R.id.pay_content_viewpager);
        OnScreen.settle(pages); // the exchange page slides in, frame by frame as drawing drives it
        View exchange = wallet.findViewById(R.id.pay_convert_btn);
        ((EditText) wallet.findViewById(R.id.pay_convert_edittext)).setText("15"); // not a multiple of 10: refused
        OnScreen.tap(window, exchange);
        HomeTestServer.waitFor(() -> "Exchange a multiple of 10 beans".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the beans are still 50, so nothing was taken.
        assertEquals("50", beans.getText().toString());
        ((EditText) wallet.findViewById(R.id.pay_convert_edittext)).setText("30");
        OnScreen.tap(window, exchange);
        // 30 beans at 10 a coin make 3 coins, so the balance goes from 1000 to 1003 coins and from
        // 50 to 20 beans.
        HomeTestServer.waitFor(() -> "1003".equals(coins.getText().toString()) && "20".equals(beans.getText().toString()));

        // A new wallet activity loads the balance again, so 1003 here comes from a fresh load, not
        // from the first screen.
        PayActivity again = Robolectric.buildActivity(PayActivity.class).setup().get();
        HomeTestServer.waitFor(() -> "1003".equals(((TextView) again.findViewById(R.id.wallet_coin_num)).getText().toString()));
        again.findViewById(R.id.top_right_text).performClick();
        // The detail activity is built from the intent that the wallet's top-right button started,
        // and its texts must include the exchange record's values.
        AllDetailActivity detail = Robolectric.buildActivity(AllDetailActivity.class, StandIn.next(again)).setup().get();
        HomeTestServer.waitFor(() -> OnScreen.texts(detail).containsAll(Arrays.asList("3", "Exchange", "300")));
    }
}
