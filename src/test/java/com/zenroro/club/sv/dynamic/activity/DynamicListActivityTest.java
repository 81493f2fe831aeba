package com.zenroro.club.sv.dynamic.activity;

import static com.zenroro.club.sv.msg.activity.MsgChatSettingActivityTest.serverHolds;
import static com.zenroro.club.sv.msg.activity.MsgChatSettingActivityTest.settingsSwitch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.settings.SettingsBackend;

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
        RecyclerView list = opened();
        int at = posts(list).indexOf("10001");
        assertTrue(at > 0);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_delete_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dynamic_item_options_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        MyBackend.settle();

        assertFalse(posts(opened()).contains("10001"));
    }

    /** A liked post counts the like, and shows it liked, when the list opens again. */
    @Test
    public void aLikedPostCountsTheLike() throws Exception {
        SettingsBackend.start(); // its clock keeps the tap clear of earlier tests' (DoubleUtils)
        RecyclerView list = opened();
        Dynamic lily = (Dynamic) ((DynamicListAdapter) list.getAdapter()).getData().get(posts(list).indexOf("2001"));
        assertEquals(5, lily.getZannum());
        list.findViewHolderForAdapterPosition(posts(list).indexOf("2001")).itemView.findViewById(R.id.dynamic_list_item_love).performClick();
        HomeTestServer.waitFor(() -> lily.getZanflg() == 1);
        RecyclerView again = opened();
        Dynamic read = (Dynamic) ((DynamicListAdapter) again.getAdapter()).getData().get(posts(again).indexOf("2001"));
        assertEquals(6, read.getZannum());
        assertEquals(1, read.getZanflg());
    }

    /** Hiding an author's posts from a post's options takes them out of the moments; shown again in the chat settings, they come back. */
    @Test
    public void aHiddenAuthorLeavesTheMomentsUntilShownAgain() throws Exception {
        SettingsBackend.start();
        RecyclerView list = opened();
        list.findViewHolderForAdapterPosition(posts(list).indexOf("2001")).itemView.findViewById(R.id.dynamic_list_item_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ignore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        HomeTestServer.waitFor(() -> !posts(list).contains("2001"));
        assertFalse(posts(opened()).contains("2001"));

        settingsSwitch("2001", R.id.chat_settings_black_dynamic, true).performClick();
        serverHolds("2001", "isfeed", 0);
        assertTrue(posts(opened()).contains("2001"));
    }

    /** The moments list, opened and laid out once the server has answered. */
    private static RecyclerView opened() throws InterruptedException {
        DynamicListActivity activity = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        MyBackend.settle();
        RecyclerView list = activity.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list;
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
