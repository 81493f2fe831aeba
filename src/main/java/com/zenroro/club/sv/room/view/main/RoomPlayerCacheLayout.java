/*
 * Inflates a fixed layout resource into itself at construction and adds no behavior; both shorter
 * constructors delegate to the three-argument one.
 */
package com.zenroro.club.sv.room.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.beltetix.hila.R;

public class RoomPlayerCacheLayout extends RelativeLayout {

    public RoomPlayerCacheLayout(Context context) {
        this(context, null);
    }

    public RoomPlayerCacheLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPlayerCacheLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent attaches the inflated views as children, so the
        // layout is filled before any caller can use it.
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.room_player_cache_layout, this);
    }
}
