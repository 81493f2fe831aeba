/*
 * Drives the my-goods screen against HomeTestServer. The test resets the app and saves a login
 * through StandIn, builds MyShopActivity, then polls until the list holds one owned item. The
 * helpers read the first item's status from the adapter's data and lay the list out before
 * fetching its button, so each check sees the latest server reply.
 */
package com.zenroro.club.sv.shopping.mygoods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {
    MyShopActivity activity;

    RecyclerView list() {
        return activity.findViewById(R.id.shop_list);
    }

    /** The owned goods' status as the server last sent it (8 use, 7 in use: take off). */
    int status() {
        return ((ShopListResponse.DataBean.ShopInfo) ((BaseQuickAdapter) list().getAdapter()).getItem(0)).getBuy_entity().getStatus();
    }

    /**
     * RecyclerView adds child views only during layout, so without this exact measure and layout
     * pass getChildAt(0) would be null.
     */
    Button button() {
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        return list().getChildAt(0).findViewById(R.id.status_btn);
    }

    /** My goods lists what the user owns; Use wears it (the reloaded list shows it worn), a second tap takes it off. */
    @Test
    public void wearsAndTakesOffOwnedGoods() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        HomeTestServer.waitFor(() -> list() != null && list().getAdapter().getItemCount() == 1);
        assertEquals("Use", button().getText().toString());

        button().performClick();
        HomeTestServer.waitFor(() -> status() == 7 && "Take off".equals(button().getText().toString()));
        // This is the item object from before the second tap. The wait below passes only once the
        // adapter holds a different object, so a status of 8 must come from a reloaded list and
        // not the old one.
        Object worn = ((BaseQuickAdapter) list().getAdapter()).getItem(0);
        button().performClick();
        HomeTestServer.waitFor(() -> ((BaseQuickAdapter) list().getAdapter()).getItem(0) != worn && status() == 8);
    }
}
