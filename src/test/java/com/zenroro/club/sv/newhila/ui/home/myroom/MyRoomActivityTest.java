package com.zenroro.club.sv.newhila.ui.home.myroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRoomActivityTest {

    @Test
    public void listsMyRoomsAndCreateOpensRoomCreation() throws Exception {
        HomeTestServer.start();
        MyRoomActivity activity = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_room_list);
        HomeTestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Evening Music", ((TextView) list.getChildAt(0).findViewById(R.id.item_room_name)).getText().toString());

        activity.findViewById(R.id.my_room_create).performClick();
        assertEquals(RoomCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
