package com.zenroro.club.sv.room.state;

/**
 * Whether the room is in its normal state or in a PK battle; the id is the server's room_state.
 */
public enum RoomState {
    NORMAL(0),
    PK(1);

    private final int id;

    RoomState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
