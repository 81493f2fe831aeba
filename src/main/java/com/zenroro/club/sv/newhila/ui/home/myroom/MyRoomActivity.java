/*
 * Shows the rooms the user owns and administers in one list, and lets the user enter a room or
 * flip its closed state. One shared rooms list feeds the adapter. The room-list observer rebuilds
 * that list, turning own rooms into AdminRoom entries placed first. The close-state observer
 * updates the last switched room in place. The view model starts loading only after both observers
 * are registered.
 */
package com.zenroro.club.sv.newhila.ui.home.myroom;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.beannew.AdminRoom;
import com.zenroro.club.sv.beannew.MyRoom;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The rooms I run, my own first, then those I manage: the list from MyRoomViewModel, a tap on a
 * room enters it, a tap on its switch closes or opens it (setRoomClosed), and the create button
 * opens RoomCreateActivity.
 */
public final class MyRoomActivity extends BaseActivity {

    private final List<AdminRoom> rooms = new ArrayList<>();
    private AdminRoom switched; // the room whose switch was tapped last

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_room);
        MyRoomAdapter adapter = new MyRoomAdapter(rooms);
        RecyclerView list = findViewById(R.id.my_room_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        MyRoomViewModel viewModel = new ViewModelProvider(this).get(MyRoomViewModel.class);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.item_layout) {
                HallMasterData data = new HallMasterData();
                data.setRoomid(rooms.get(position).getRoomid());
                Navigator.joinRoom(new WeakReference<>(this), data, false);
            } else if (view.getId() == R.id.item_switchbt_shade) {
                switched = rooms.get(position);
                // The room's status picks the request: status 1 sends 1, and any other value, null
                // included, sends 0; Integer.valueOf(1).equals never unboxes a null status.
                viewModel.setRoomClosed(Integer.valueOf(1).equals(switched.getStatic()) ? 1 : 0, switched.getRoomid());
            }
        });
        findViewById(R.id.my_room_create).setOnClickListener(v -> startActivity(new Intent(this, RoomCreateActivity.class)));

        viewModel.getCloseStateLive().observe(this, status -> {
            // A close-state result that arrives before any switch was tapped is ignored.
            if (switched == null) {
                return;
            }
            // The reply is stored inverted: a reply of 1 stores 0, and any other value stores 1.
            switched.setStatic(status == 1 ? 0 : 1);
            adapter.notifyDataSetChanged();
        });
        viewModel.getRoomListLive().observe(this, beans -> {
            rooms.clear();
            // A null own-rooms list counts as empty, so the loop needs no separate null check.
            for (MyRoom own : beans.getMy_rooms() != null ? beans.getMy_rooms() : new ArrayList<MyRoom>()) {
                rooms.add(new AdminRoom(own.getCover_uri(), own.getPassword(), own.getRoomid(), own.getRoomname(), own.getStatic(), own.getUser_info()));
            }
            if (beans.getAdmin_rooms() != null) {
                rooms.addAll(beans.getAdmin_rooms());
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.loadRooms();
    }
}
