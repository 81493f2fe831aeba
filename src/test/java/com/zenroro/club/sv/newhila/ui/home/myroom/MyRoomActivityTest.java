package com.zenroro.club.sv.newhila.ui.home.myroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRoomActivityTest {

    @Test
    public void listsTheUsersOwnRoomThenTheRoomsTheyManageAndARoomOpensByItsId() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10003); // Ana: her own room, and Milo's as his manager
        UserLoginInfo.getInstance().setToken("tok10003");
        MyRoomActivity activity = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_room_list);
        HomeTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Board Game Night", ((TextView) list.getChildAt(0).findViewById(R.id.item_room_name)).getText().toString());
        assertEquals("Evening Music", ((TextView) list.getChildAt(1).findViewById(R.id.item_room_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        Intent room = StandIn.next(activity);
        assertEquals(LiveOnActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("10002", ((HallMasterData) room.getBundleExtra("hall_master_bundle").getSerializable("hall_master_data")).getRoomid());

        activity.findViewById(R.id.my_room_create).performClick();
        assertEquals(RoomCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
