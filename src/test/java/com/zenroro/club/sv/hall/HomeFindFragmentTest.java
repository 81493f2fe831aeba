/*
 * Adds HomeFindFragment to a bare FragmentActivity running against HomeTestServer and checks its
 * recommend tab. The tab should show two recommended users, two rooms and a history list of three
 * rows. The banner's one page should open a web view titled Welcome, and the "more" row should
 * switch the find pager to page 1.
 */
package com.zenroro.club.sv.hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.youth.banner.Banner;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFindFragmentTest {

    @Test
    public void recommendTabShowsItsListsBannerAndLinks() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFindFragment.Companion.newInstance()).commitNow();

        // users and rooms from the server; one visited room between the header and footer spacers
        HomeTestServer.waitFor(() -> count(activity, R.id.home_feed_recommend2_rv) == 2
                && count(activity, R.id.home_feed_recommend_rv) == 2
                && count(activity, R.id.home_feed_history_rv) == 3);

        // the banner's page opens its link in the web view
        Banner<?, ?> banner = activity.findViewById(R.id.home_feed_banner);
        RecyclerView.Adapter pages = banner.getAdapter();
        HomeTestServer.waitFor(() -> pages.getItemCount() == 1);
        // Creating and binding position 0 by hand gives a page view whose click runs the banner's
        // handler, without relying on the banner's own layout of its pages.
        RecyclerView.ViewHolder page = pages.createViewHolder(banner, 0);
        pages.bindViewHolder(page, 0);
        page.itemView.performClick();
        assertEquals("Welcome", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        activity.findViewById(R.id.home_find_recommend_more_layout).performClick(); // "more" leads to the hall page
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.home_find_viewpager)).getCurrentItem());
    }

    private static int count(FragmentActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Returning -1 while the list is not yet in the view hierarchy keeps the wait's
        // comparisons false instead of throwing a NullPointerException.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
