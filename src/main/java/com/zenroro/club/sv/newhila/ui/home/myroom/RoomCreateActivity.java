/*
 * Shows the room-creation screen. It inflates activity_room_create, sets up the status bar with
 * dark icons and the placeholder view as the title bar, then runs initView, initData and
 * initListeners in that order.
 */
package com.zenroro.club.sv.newhila.ui.home.myroom;

import android.os.Bundle;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.StatusBarHelper;

/**
 * description ：创建房间
 */
public final class RoomCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_create);

        StatusBarHelper immersionBar = StatusBarHelper.with(this);
        immersionBar.titleBar(findViewById(R.id.view_placeholder));
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // Runs after setContentView so these steps can find views in the inflated layout.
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
