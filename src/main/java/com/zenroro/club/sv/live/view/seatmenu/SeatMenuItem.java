package com.zenroro.club.sv.live.view.seatmenu;

/** One seat of the seat-lock menu: its number (99 the host's), the avatar on it, locked or not. */
public class SeatMenuItem {
    private int seat;
    private String avatar;
    private boolean locked;

    public int getSeat() { return seat; }

    public void setSeat(int seat) { this.seat = seat; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public boolean isLocked() { return locked; }

    public void setLocked(boolean locked) { this.locked = locked; }
}
