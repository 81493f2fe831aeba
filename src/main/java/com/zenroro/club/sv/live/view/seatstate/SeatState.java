/*
 * Mutable data for one seat: index, title, selectable, hidden and locked flags, and the seated
 * user as a nested SeatUser holding identity, avatar, level, seat, status, mute, selection and
 * owner fields.
 */
package com.zenroro.club.sv.live.view.seatstate;

public class SeatState {
    private String title;
    private int seatIndex;
    /**
     * Stays null until setUser is called.
     */
    private SeatUser user;

    private boolean selectable;
    private boolean hidden;
    private boolean locked;

    /**
     * Title starts non-null; locked, seatIndex and user keep the Java defaults false, 0 and null.
     */
    public SeatState() {
        this.hidden = false;
        this.title = "";
        this.selectable = false;
    }

    public String getTitle() {
        return title;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public SeatUser getUser() {
        return user;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    /**
     * Stores the reference, so later changes to that SeatUser show through getUser.
     */
    public void setUser(SeatUser user) {
        this.user = user;
    }

    /**
     * Occupant data; its seat field is kept separately from the outer seatIndex and nothing here
     * keeps the two equal.
     */
    public static class SeatUser {
        private int status;

        private String uid;
        private String name;
        private String nickname;
        private String appface;
        private boolean muted;
        private boolean selected;
        private boolean owner;

        private int level;

        private int seat;

        /**
         * Status starts at 0; string fields start null and flags false.
         */
        public SeatUser() {

            status = 0;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAppface() {
            return appface;
        }

        public int getLevel() {
            return level;
        }

        public String getUid() {
            return uid;
        }

        public int getSeat() {
            return seat;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isOwner() {
            return owner;
        }

        public boolean isMuted() {
            return muted;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        // 忽略该值
        public void setSetter(String setter) {
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }
    }
}
