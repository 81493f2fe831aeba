/*
 * Checks AllDetailActivity as account 10001 against the MyBackend server. A truth-or-dare apply is
 * posted to the server first and costs that account 20 coins. As a result, its "all" tab lists
 * three records: the -20 change first, then the account's two recharges, while the "get" tab, the
 * second fragment, lists two. The login then switches to 10002, which applies to 10001 in turn,
 * and a fresh activity's first tab holds only that one -20 record. Every assertion follows
 * MyBackend.settle, which runs the looper while the answers arrive.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.bean.http.pay.RechargeDetailResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.my.fragment.AllDetailChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllDetailActivityTest {
    /**
     * The account detail opens on "all": the account's own coin changes, newest first, then the
     * recharges that the data folder names it with; "get" lists only coins that came in. Another
     * account's records are its own.
     */
    @Test
    public void listsTheRecords() throws Exception {
        MyBackend.start();
        // The apply is made straight on the server before the screen opens, so the first load
        // already includes the -20 charge.
        HomeTestServer.act("/social/trueordare/apply", "uid", "10001", "token", "tok10001", "tuid", "10002"); // 20 coins
        AllDetailActivity activity = Robolectric.buildActivity(AllDetailActivity.class).setup().get();
        MyBackend.settle();
        // Fragment order follows the tabs, with index 0 as "all" and index 1 as "get"; the type
        // argument confirms which is which.
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("all", all.getArguments().getString("type"));
        ListView rows = (ListView) ((AllDetailChildFragment) all).getView();
        // One spend plus the account's two recharges gives 3 rows; the spend is the newest, so it
        // sits at position 0.
        assertEquals(3, rows.getCount());
        assertEquals(-20, ((RechargeDetailResponse.RechargeDetail) rows.getItemAtPosition(0)).getCoin());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("All", "-20", "Truth or dare", "2026-12-01", "300", "Google Play")));
        Fragment got = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("get", got.getArguments().getString("type"));
        assertEquals(2, ((ListView) got.getView()).getCount());

        // The app takes the current account from UserLoginInfo, so both uid and token are switched
        // before the second screen loads.
        UserLoginInfo.getInstance().setUid(10002);
        UserLoginInfo.getInstance().setToken("tok10002");
        HomeTestServer.act("/social/trueordare/apply", "uid", "10002", "token", "tok10002", "tuid", "10001");
        AllDetailActivity milo = Robolectric.buildActivity(AllDetailActivity.class).setup().get();
        MyBackend.settle();
        ListView his = (ListView) milo.getSupportFragmentManager().getFragments().get(0).getView();
        // Account 10002 sees only its own spend; 10001's records and recharges are not listed, so
        // the count is 1.
        assertEquals(1, his.getCount());
        assertEquals(-20, ((RechargeDetailResponse.RechargeDetail) his.getItemAtPosition(0)).getCoin());
    }
}
