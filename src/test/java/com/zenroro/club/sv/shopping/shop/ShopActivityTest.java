package com.zenroro.club.sv.shopping.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /** The shop lists its tabs and goods; Buy opens the goods dialog and buying shows the bought item. */
    @Test
    public void listsGoodsAndBuysOne() throws Exception {
        HomeTestServer.start();
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView titles = activity.findViewById(R.id.shop_top_title_layout);
        HomeTestServer.waitFor(() -> titles.getAdapter().getItemCount() == 4);
        HomeTestServer.waitFor(() -> activity.findViewById(R.id.shop_list) != null
                && ((RecyclerView) activity.findViewById(R.id.shop_list)).getAdapter().getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.shop_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).findViewById(R.id.status_btn).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyGoodsDialog") != null && fm.findFragmentByTag("BuyGoodsDialog").getView() != null);
        fm.findFragmentByTag("BuyGoodsDialog").getView().findViewById(R.id.buy_goods).performClick();
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyGoodsSuccessDialog") != null);
        assertNotNull(fm.findFragmentByTag("BuyGoodsSuccessDialog"));
        assertEquals(null, fm.findFragmentByTag("BuyGoodsDialog"));
    }
}
