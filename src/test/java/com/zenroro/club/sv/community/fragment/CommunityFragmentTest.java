package com.zenroro.club.sv.community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.find.activity.SearchUserActivity;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    private static FragmentActivity community() throws Exception {
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommunityFragment.newInstance()).commitNow();
        return activity;
    }

    @Test
    public void feedShowsTheRecommendedPosts() throws Exception {
        FragmentActivity activity = community();
        HomeTestServer.waitFor(() -> {
            RecyclerView posts = activity.findViewById(R.id.list_view);
            return posts != null && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() >= 2;
        });
    }

    @Test
    public void searchFindsAUserByIdAndOpensTheProfile() throws Exception {
        FragmentActivity activity = community();
        activity.findViewById(R.id.home_top_search).performClick();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(OnScreen.texts(search).containsAll(java.util.Arrays.asList("Cancel", search.getString(R.string.search_user_empty))));
        EditText input = search.findViewById(R.id.input);
        input.setText("10003");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ListView list = search.findViewById(R.id.search_list);
        HomeTestServer.waitFor(() -> list.getAdapter() != null);
        assertTrue(OnScreen.texts(search).containsAll(java.util.Arrays.asList("Ana Reyes", "Chat")));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ana Reyes", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.findViewById(R.id.menu).performClick();
        assertEquals(10003, shadowOf(search).getNextStartedActivity().getIntExtra("touid", 0));
    }
}
