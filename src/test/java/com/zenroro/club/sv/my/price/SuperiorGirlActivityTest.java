/*
 * Opens SuperiorGirlActivity, settles so the server's conditions are loaded, and checks both the
 * adapter's data and the texts on screen. The checks cover the title, the condition, its
 * description, its "To do" state and the price action.
 */
package com.zenroro.club.sv.my.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperiorGirlActivityTest {
    /** The page lists each condition the server reports with its state. */
    @Test
    public void listsTheConditions() throws Exception {
        MyBackend.start();
        SuperiorGirlActivity activity = Robolectric.buildActivity(SuperiorGirlActivity.class).setup().get();
        MyBackend.settle();
        // The list's adapter is cast to SuperiorVerifyAdapter to reach the data it was given.
        SuperiorVerifyAdapter adapter = (SuperiorVerifyAdapter) ((RecyclerView) activity.findViewById(R.id.rv_verify_info)).getAdapter();
        // The server reports two conditions, and the first is the real person check.
        assertEquals(2, adapter.getData().size());
        assertEquals("Real person check", adapter.getData().get(0).getVerify_title());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Become a superior user", "Real person check", "Pass the face check", "To do", "Set my price")));
    }
}
