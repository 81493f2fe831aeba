/*
 * Checks that FilterDialog, built from filter data parsed with Gson, refuses a choice when OK is
 * pressed: the test expects the toast "No such choice" and the dialog still on screen afterwards.
 */
package com.zenroro.club.sv.find.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.FilterResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    @Test
    public void aChoiceTheServerDoesNotOfferIsRefusedAndTheSheetStaysOpen() throws Exception {
        HomeTestServer.start();
        // Uid and token go into the UserLoginInfo singleton before the dialog exists, so the
        // dialog acts as that logged-in account.
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setToken("tok10001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The area list offers only sid 9, which is also the selected one; age offers sids 0 and
        // 1, with 0 selected.
        FilterResponse.FilterData data = new Gson().fromJson("{\"area\":{\"selected\":\"9\",\"list\":[{\"sid\":\"9\",\"title\":\"Far away\"}]},"
                + "\"age\":{\"selected\":\"0\",\"list\":[{\"sid\":\"0\",\"title\":\"All\"},{\"sid\":\"1\",\"title\":\"18-26\"}]}}",
                FilterResponse.FilterData.class);
        FilterDialog dialog = new FilterDialog(activity, false, data);
        dialog.show();
        dialog.findViewById(R.id.ok_btn).performClick();
        // String.valueOf turns a missing toast (null) into "null", so the comparison never throws
        // while the answer is still pending.
        HomeTestServer.waitFor(() -> "No such choice".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }
}
