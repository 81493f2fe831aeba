/*
 * Checks HomeHallFragment against HomeTestServer. Its ViewPager gets one page per tag from the
 * server, two here, and the first page's RecyclerView shows two rooms. The second test recreates
 * the activity through its ActivityController and waits for the two rooms again, so the rooms must
 * show again in the restored fragment.
 */
package com.zenroro.club.sv.hall;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeHallFragmentTest {

    @Test
    public void hallShowsOnePagePerTagAndTheRoomsOfTheFirst() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeHallFragment hall = new HomeHallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();

        ViewPager pager = hall.requireView().findViewById(R.id.home_hall_viewpager);
        // The pager's adapter may still be null when the wait starts, so it is checked before
        // getCount is read.
        HomeTestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        HomeTestServer.waitFor(() -> {
            RecyclerView rooms = activity.findViewById(R.id.home_hall_child_rv);
            return rooms != null && rooms.getAdapter().getItemCount() == 2;
        });
        // Reading the count once more after the wait means a failure reports the expected and
        // actual numbers rather than only a false condition.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.home_hall_child_rv)).getAdapter().getItemCount());
    }

    /** The hall made again (after a rotation, say) shows the rooms of its page again. */
    @Test
    public void theRoomsComeBackWhenTheScreenIsMadeAgain() throws Exception {
        HomeTestServer.start();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeHallFragment()).commitNow();
        HomeTestServer.waitFor(() -> {
            RecyclerView rooms = screen.get().findViewById(R.id.home_hall_child_rv);
            return rooms != null && rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2;
        });

        // recreate destroys and rebuilds the activity, and screen.get() then returns the new
        // instance; that is why the lookup below goes through screen on every poll.
        screen.recreate();
        HomeTestServer.waitFor(() -> {
            RecyclerView rooms = screen.get().findViewById(R.id.home_hall_child_rv);
            return rooms != null && rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2;
        });
    }
}
