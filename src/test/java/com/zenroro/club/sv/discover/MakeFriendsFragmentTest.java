package com.zenroro.club.sv.discover;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeFriendsFragmentTest {

    @Test
    public void showsSixMatchesAllPicked() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MakeFriendsFragment.Factory.create()).commitNow();

        TextView last = activity.findViewById(R.id.makef_p6_t);
        HomeTestServer.waitFor(() -> "Sam".contentEquals(last.getText()));
        assertEquals("Milo", ((TextView) activity.findViewById(R.id.makef_p1_t)).getText().toString());
    }
}
