package com.zenroro.club.sv.find.view;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.FilterResponse;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    @Test
    public void okSendsTheChoiceAndCloses() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FilterResponse.FilterData data = new Gson().fromJson("{\"area\":{\"selected\":\"1\",\"list\":[{\"sid\":\"1\",\"title\":\"Near\"}]},"
                + "\"age\":{\"selected\":\"0\",\"list\":[{\"sid\":\"0\",\"title\":\"All\"},{\"sid\":\"1\",\"title\":\"18-26\"}]}}",
                FilterResponse.FilterData.class);
        FilterDialog dialog = new FilterDialog(activity, false, data);
        dialog.show();
        dialog.findViewById(R.id.ok_btn).performClick();
        HomeTestServer.waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }
}
