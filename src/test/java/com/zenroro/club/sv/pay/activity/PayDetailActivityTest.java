/*
 * Loads the recharge history of the account that MyBackend logs in. The test passes once the list
 * adapter holds two records; that wait is its only check.
 */
package com.zenroro.club.sv.pay.activity;

import android.widget.ListView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayDetailActivityTest {

    @Test
    public void listsRechargeHistory() throws Exception {
        MyBackend.start(); // the records are the logged-in account's
        PayDetailActivity activity = Robolectric.buildActivity(PayDetailActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recharge_detail_list);
        HomeTestServer.waitFor(() -> list.getAdapter().getCount() == 2);
    }
}
