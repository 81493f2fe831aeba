/*
 * Opens the detail page for post 101 against MyBackend and checks that the list holds just that
 * post, with its comments bound into a comment list nested in its row.
 */
package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.dynamic.adapter.DynamicCommentAdapter;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {
    /** A post opened by id shows its comments inside its own row's comment list. */
    @Test
    public void showsThePostWithItsComments() throws Exception {
        // Started before the activity so the load by dynamic_id is answered; settle then lets that
        // answer be applied before the adapter is read.
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamic_id", "101");
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        MyBackend.settle();
        DynamicListAdapter adapter = (DynamicListAdapter) ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("101", ((Dynamic) adapter.getData().get(0)).getDynamic_id());
        // Looked up from the activity because the nested list sits inside the post's row view; its
        // first comment is the one MyBackend serves for post 101.
        RecyclerView comments = activity.findViewById(R.id.dynamic_comment_list);
        assertEquals("Lovely view!", ((DynamicCommentAdapter) comments.getAdapter()).getData().get(0).getContent());
    }
}
