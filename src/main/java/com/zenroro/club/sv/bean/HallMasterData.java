/*
 * A plain data holder for one room entry: private fields with paired getters and setters, no other
 * logic, and a nested LiveTag type for the tag list. It implements Serializable, so an instance
 * and everything it references can be passed through Java serialization. That succeeds only if the
 * referenced RoomHonor, each LiveTag and whatever sits in the Object-typed fields are serializable
 * as well. Three fields get explicit starting values that a fresh instance reports until a setter
 * replaces them.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.List;

public class HallMasterData implements Serializable {

    private String create_time;
    /**
     * Typed as Object, so any value can be stored here. A caller must test the runtime type before
     * casting, and the field is null until setClose_time runs.
     */
    private Object close_time;
    private String tag;
    private String numid;
    private String roomid;
    private String chatRoomid;
    private String roomname;
    private String nickname;
    /**
     * The int counters and flags start at 0, like any unassigned int. A reader therefore cannot
     * tell a real 0 from a value that was never set.
     */
    private int is_online;
    private int online_num;
    private int view_num;
    private int pk_flg;
    private int live_type;
    private String appface;
    /**
     * actualLuckTime and originalTime are stored and returned unchanged. This class fixes no unit
     * for them and never converts or compares them.
     */
    private long actualLuckTime;
    private long originalTime;
    private int slot;
    private String flag;
    private String room_tag;
    /**
     * Held as Object like close_time, so the same type check is needed before any cast.
     */
    private Object region;
    private String live_timeline;
    /**
     * Stored and returned exactly as given, with no transformation in this class.
     */
    private String password;
    private String pull_stream;
    private String roombg;
    /**
     * Serializing this object also serializes the referenced RoomHonor, so that type must be
     * serializable for the write to succeed whenever honor is non-null.
     */
    private RoomHonor honor;
    private int charmLevel;
    private int last_month_income;
    private String distance;
    private String location;
    private String _type_tab;

    /**
     * Starts at 0, the same as the int default, and changes only through setEnterType.
     */
    private int enterType=0;
    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    /**
     * Unlike the other ints, channel_type starts at -1. A fresh instance reports -1 until
     * setChannel_type runs, so code that treats 0 as the unset value would misread it.
     */
    private int channel_type = -1;
    /**
     * Starts at 0 and changes only through setFollow.
     */
    private int follow = 0;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getLast_month_income() {
        return last_month_income;
    }

    public void setLast_month_income(int last_month_income) {
        this.last_month_income = last_month_income;
    }

    public long getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(long originalTime) {
        this.originalTime = originalTime;
    }

    public long getActualLuckTime() {
        return actualLuckTime;
    }

    public void setActualLuckTime(long actualLuckTime) {
        this.actualLuckTime = actualLuckTime;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    /**
     * These accessors sit above the hot_score field. Java resolves fields regardless of
     * declaration order, so this layout has no effect.
     */
    public String getHot_score() {
        return hot_score;
    }

    public void setHot_score(String hot_score) {
        this.hot_score = hot_score;
    }

    /**
     * Kept as a String and never parsed, so any numeric formatting is left to callers.
     */
    private String hot_score;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getClose_time() {
        return close_time;
    }

    public void setClose_time(Object close_time) {
        this.close_time = close_time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNumid() {
        return numid;
    }

    public void setNumid(String numid) {
        this.numid = numid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getChatRoomid() {
        return chatRoomid;
    }

    public void setChatRoomid(String chatRoomid) {
        this.chatRoomid = chatRoomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getPk_flg() {
        return pk_flg;
    }

    public void setPk_flg(int pk_flg) {
        this.pk_flg = pk_flg;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public String getLive_timeline() {
        return live_timeline;
    }

    public void setLive_timeline(String live_timeline) {
        this.live_timeline = live_timeline;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRoom_tag() {
        return room_tag;
    }

    public void setRoom_tag(String room_tag) {
        this.room_tag = room_tag;
    }

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public String getPull_stream() {
        return pull_stream;
    }

    public void setPull_stream(String pull_stream) {
        this.pull_stream = pull_stream;
    }

    public String getRoombg() {
        return roombg;
    }

    public void setRoombg(String roombg) {
        this.roombg = roombg;
    }

    public String get_type_tab() {
        return _type_tab;
    }

    public void set_type_tab(String _type_tab) {
        this._type_tab = _type_tab;
    }
    /**
     * The setter stores the caller's list reference and the getter hands back that same list.
     * Changes a caller makes to the returned list therefore show up in this object.
     */
    private List<LiveTag> live_tags;
    private String score_format;
    /**
     * lat and lng are kept as strings. This class does no numeric parsing or range checking on
     * them.
     */
    private String lat;
    private String lng;

    public List<LiveTag> getLive_tags() {
        return live_tags;
    }

    public void setLive_tags(List<LiveTag> live_tags) {
        this.live_tags = live_tags;
    }

    public String getScore_format() {
        return score_format;
    }

    public void setScore_format(String score_format) {
        this.score_format = score_format;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing HallMasterData. It
     * implements Serializable itself, which lets live_tags elements be serialized along with the
     * outer object.
     */
    public static class LiveTag implements Serializable {
        private String tag;
        private int tag_type;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }
    }

}
