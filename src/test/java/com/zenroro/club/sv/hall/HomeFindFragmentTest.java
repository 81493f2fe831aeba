package com.zenroro.club.sv.hall;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFindFragmentTest {

    @Test
    public void recommendTabShowsRoomsHistoryAndUsers() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFindFragment.Companion.newInstance()).commitNow();

        // users and rooms from the server; one visited room between the header and footer spacers
        HomeTestServer.waitFor(() -> count(activity, R.id.home_feed_recommend2_rv) == 2
                && count(activity, R.id.home_feed_recommend_rv) == 2
                && count(activity, R.id.home_feed_history_rv) == 3);
    }

    private static int count(FragmentActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
