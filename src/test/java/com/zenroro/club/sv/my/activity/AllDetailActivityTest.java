package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.my.fragment.AllDetailChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllDetailActivityTest {
    /** The account detail opens on "all", showing the records the server holds under its tabs. */
    @Test
    public void listsTheRecords() throws Exception {
        MyBackend.start();
        AllDetailActivity activity = Robolectric.buildActivity(AllDetailActivity.class).setup().get();
        MyBackend.settle();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("all", all.getArguments().getString("type"));
        assertEquals(2, ((ListView) ((AllDetailChildFragment) all).getView()).getCount());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("All", "2026-12-01", "300", "Google Play")));
    }
}
