package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {
    /** A post opened by id shows under it its comments, headed by one title row. */
    @Test
    public void showsThePostWithItsComments() throws Exception {
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamic_id", "101");
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        MyBackend.settle();
        DynamicListAdapter adapter = (DynamicListAdapter) ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        assertEquals(6, adapter.getData().get(1).getItemType());
        assertTrue(adapter.getData().get(2) instanceof DynamicComment);
        assertEquals("Lovely view!", ((DynamicComment) adapter.getData().get(2)).getContent());
    }
}
