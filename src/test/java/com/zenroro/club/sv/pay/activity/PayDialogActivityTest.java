/*
 * Opens the pay dialog activity on the test server and waits until three products and one gift
 * pack have loaded. It checks the first product's price and the pack's title and price, then
 * closes the dialog.
 */
package com.zenroro.club.sv.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayDialogActivityTest {

    /** The pay dialog that "too few coins" opens loads the priced products and the gift packs itself, and closes. */
    @Test
    public void payDialogShowsProductsAndGiftPacks() throws Exception {
        HomeTestServer.start();
        PayDialogActivity activity = Robolectric.buildActivity(PayDialogActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.dialog_pay_recyclerview);
        // The banner is a wrapper whose first child is the ViewPager of pack pages; the cast
        // depends on that layout.
        ViewPager packs = (ViewPager) ((ViewGroup) activity.findViewById(R.id.dialog_pay_pkg_banner)).getChildAt(0);
        HomeTestServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && packs.getAdapter().getCount() == 1);
        // Laying out the grid creates the holder at position 0 that the price check reads.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        assertEquals("$0.99", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay_item_price)).getText().toString());
        // The only pack's page is the pager's first child.
        View pack = packs.getChildAt(0);
        assertEquals("Starter pack", ((TextView) pack.findViewById(R.id.dialog_pay_gift_pkg_item_title)).getText().toString());
        assertEquals("$1.99", ((TextView) pack.findViewById(R.id.dialog_pay_gift_pkg_item_price)).getText().toString());

        activity.findViewById(R.id.dialog_pay_close).performClick();
        // isFinishing is true right after the close click, so closing ends the activity itself.
        assertTrue(activity.isFinishing());
    }
}
