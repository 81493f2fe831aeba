/*
 * Drives the recommended-user paging in HomeViewModel against HomeTestServer and records each
 * Result its LiveData emits in a list, so the tests can wait for a given number of emissions. One
 * test checks that a refresh gives a successful page of two users, and that the following page
 * comes back unsuccessful with empty data and a page number of 2. The other points the app at a
 * closed local port and expects the network-failure toast.
 */
package com.zenroro.club.sv.find.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.newhila.mvvm.base.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void refreshReplacesAndAFurtherPageAppendsUntilEmpty() throws Exception {
        HomeTestServer.start();
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());
        List<Result<List<RecommendUser>>> pages = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted after this line is
        // appended to pages in order.
        model.getRecommendUser().observeForever(pages::add);

        model.loadRecommendUser(true);
        HomeTestServer.waitFor(() -> pages.size() == 1);
        assertTrue(pages.get(0).isSuccess());
        assertEquals(2, pages.get(0).getData().size());

        model.loadRecommendUser(false);
        HomeTestServer.waitFor(() -> pages.size() == 2);
        assertEquals(2, model.getPage());
        assertFalse(pages.get(1).isSuccess());
        assertTrue(pages.get(1).getData().isEmpty());
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        HomeTestServer.use("http://127.0.0.1:1");
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());
        model.loadRecommendUser(true);
        String expected = RuntimeEnvironment.getApplication().getString(com.beltetix.hila.R.string.fail_to_net);
        HomeTestServer.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
