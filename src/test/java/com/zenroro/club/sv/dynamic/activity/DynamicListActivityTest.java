package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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

    /** A moment posted comes among the moments; deleted, it stays gone when the list opens again. */
    @Test
    public void aPostedMomentIsListedUntilDeleted() throws Exception {
        MyBackend.start();
        DynamicPublicActivityTest.publish();
        DynamicListActivity activity = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        MyBackend.settle();
        RecyclerView list = activity.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        int at = posts(list).indexOf("10001");
        assertTrue(at > 0);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_delete_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dynamic_item_options_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        MyBackend.settle();

        DynamicListActivity again = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        MyBackend.settle();
        assertFalse(posts(again.findViewById(R.id.list_view)).contains("10001"));
    }

    /** Who posted each row. */
    static List<String> posts(RecyclerView list) {
        List<String> authors = new ArrayList<>();
        for (Object row : ((DynamicListAdapter) list.getAdapter()).getData()) {
            authors.add(row instanceof Dynamic ? ((Dynamic) row).getUid() : null);
        }
        return authors;
    }
}
