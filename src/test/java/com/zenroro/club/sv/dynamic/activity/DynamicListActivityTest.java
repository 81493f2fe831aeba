package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicListActivityTest {
    /** The moments list shows the posts the server returns, a text-only post as row type 5; the last
     *  type-0 page appends the separator and the type-1 page (here the same two posts). */
    @Test
    public void listsThePosts() throws Exception {
        MyBackend.start();
        DynamicListActivity activity = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        MyBackend.settle();
        DynamicListAdapter adapter = (DynamicListAdapter) ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        assertEquals(5, adapter.getData().size());
        assertEquals("Sunny afternoon at the lake", ((Dynamic) adapter.getData().get(0)).getContent());
        assertEquals(5, adapter.getData().get(1).getItemType());
    }
}
