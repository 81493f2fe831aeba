package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.settings.SettingsBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void backend() throws Exception {
        SettingsBackend.start();
    }

    @Test
    public void blackListShowsTheBlockedAndRemovesOne() throws Exception {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.my_black_list);
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.no_content).getVisibility());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Ana Reyes", "Milo Brook")));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void withdrawalsAreListed() throws Exception {
        PresentDetailActivity activity = Robolectric.buildActivity(PresentDetailActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.present_detail_list);
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 3);
    }
}
