package com.zenroro.club.sv.newhila.ui.home.myroom;

import android.os.Bundle;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.beltetix.hila.R;

import g.h.a.h_2;

/**
 * description ：创建房间
 */
public final class RoomCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_create);

        h_2 immersionBar = h_2.n0(this);
        immersionBar.g0(findViewById(R.id.view_placeholder));
        immersionBar.e0(true);
        immersionBar.D();

        // The three init steps are empty, so this screen only sets the layout and status bar.
        initView();
        initData();
        initListeners();
    }

    private void initView() {

    }

    private void initData() {

    }

    private void initListeners() {

    }
}
