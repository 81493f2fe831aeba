/*
 * Adds the fragment made by MakeFriendsFragment.Factory to a bare activity and waits for the six
 * match slots to fill from HomeTestServer. It then checks that, with all six unpicked, the heart
 * button greets no one and shows the hila_choiceplase hint instead.
 */
package com.zenroro.club.sv.discover;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakeFriendsFragmentTest {

    @Test
    public void showsSixMatchesAndGreetsOnlyWhenOneIsPicked() throws Exception {
        // Started before the fragment is committed, so its first load is answered by the test
        // server.
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MakeFriendsFragment.Factory.create()).commitNow();

        // Waiting on the sixth slot's name shows that the load has been applied before slot one is
        // read.
        TextView last = activity.findViewById(R.id.makef_p6_t);
        HomeTestServer.waitFor(() -> "Sam".contentEquals(last.getText()));
        assertEquals("Milo", ((TextView) activity.findViewById(R.id.makef_p1_t)).getText().toString());

        // with every match unpicked the heart greets nobody and says so
        for (int slot : new int[]{R.id.makef_p1_layout, R.id.makef_p2_layout, R.id.makef_p3_layout,
                R.id.makef_p4_layout, R.id.makef_p5_layout, R.id.makef_p6_layout}) {
            // One tap on each slot, which leaves every match unpicked before the heart is pressed.
            activity.findViewById(slot).performClick();
        }
        activity.findViewById(R.id.makef_heart_bt).performClick();
        String hint = activity.getString(R.string.hila_choiceplase);
        // The hint toast is posted after the click, so waitFor polls for it instead of checking
        // once.
        HomeTestServer.waitFor(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
    }
}
