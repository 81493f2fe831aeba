package com.zenroro.club.sv.community.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void feedShowsTheRecommendedPosts() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommunityFragment.newInstance()).commitNow();

        HomeTestServer.waitFor(() -> {
            RecyclerView posts = activity.findViewById(R.id.list_view);
            return posts != null && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() >= 2;
        });
    }
}
