package com.zenroro.club.sv.room.listplay;

import android.view.Surface;

/** A player of the room list's preview stream, as PlayerManager drives it. */
public interface PlayerEngine {
    void prepare();

    void release();

    void setSurface(Surface surface);
}
