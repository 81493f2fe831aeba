/*
 * Builds a LiveEndView in a bare activity for user 20005, waits for its recommendation grid to
 * fill from the test server, then taps a card and inspects the intent that tap starts. The grid
 * must hold exactly two rooms. The second card (position 1) must open LiveOnActivity with the
 * HallMasterData of room 10003 in the "hall_master_bundle" bundle under "hall_master_data".
 */
package com.zenroro.club.sv.live.ui.live.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.adapter.LiveCfgListAdapter;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The end-of-live panel as LiveOnActivity adds it: the recommended rooms (LiveCfgListAdapter) come from the server and open. */
@RunWith(RobolectricTestRunner.class)
public class LiveEndViewTest {

    @Test
    public void recommendedRoomsFillTheGridAndATapEntersOne() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveEndView end = new LiveEndView(activity);
        end.setUserInfo("20005", "Nora", "");
        activity.setContentView(end);

        RecyclerView grid = end.findViewById(R.id.rv_recommend);
        // Waiting for the view holder at position 1, and not only for the adapter, means that card
        // has been laid out and can take a click.
        HomeTestServer.waitFor(() -> grid.getAdapter() instanceof LiveCfgListAdapter && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // StandIn.next returns the start request made from the activity it is given, so the intent
        // asserted below is the one the card's click started.
        Intent room = StandIn.next(activity);
        assertEquals(LiveOnActivity.class.getName(), room.getComponent().getClassName());
        HallMasterData data = (HallMasterData) room.getBundleExtra("hall_master_bundle").getSerializable("hall_master_data");
        assertEquals("10003", data.getRoomid());
    }
}
