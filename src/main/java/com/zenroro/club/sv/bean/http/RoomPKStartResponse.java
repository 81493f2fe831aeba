/*
 * Holds the data of a response whose data field is one RoomPKStartData, and defines the plain
 * holder types that object and its neighbours use. RoomPKStartData carries scores, timers, two
 * LiveUserPkBean lists, a broadcaster list and a RelayConfig made of three RelayInfo entries.
 * RoomPKStartData, RoomBroadcastChange and RoomUserJoinInfo extend BaseRoomContentMsg, so they can
 * be passed wherever that type is expected. RoomUserJoinInfo in turn holds RoomUserPixelSet
 * entries, and RoomPKUser overrides RoomUserInfo accessors with its own fields. Nothing here
 * validates or derives a value: each getter returns the stored field as it is.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.livebean.BaseRoomContentMsg;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;
import java.util.Map;

public class RoomPKStartResponse extends HttpBaseResponse {

    /**
     * Inner (non-static) class, so an instance can only be created together with an enclosing
     * RoomPKStartResponse, unlike the static nested classes below. It redeclares appface,
     * chatRoomId and uid and overrides the matching RoomUserInfo getters and setters, so code
     * holding it as a RoomUserInfo reads and writes these private fields through the overrides.
     */
    public class RoomPKUser extends RoomUserInfo {
        private String appface;
        private String chatRoomId;
        private String nick;
        private String uid;

        @Override
        public String getAppface() {
            return appface;
        }

        @Override
        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getNick() {
            return nick;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public void setAppface(String appface) {
            this.appface = appface;
        }

        @Override
        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        @Override
        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Static nested, so it can be built without a RoomPKStartResponse. Its int fields start at 0,
     * isHalfway at false and its references at null until set; only pkTimeType has an explicit
     * default.
     */
    public static class RoomPKStartData extends BaseRoomContentMsg {
        private List<RoomUserInfo> broadcaster;
        private int fb_flg;
        private boolean isHalfway;
        /**
         * my and to hold LiveUserPkBean lists for the two sides; the getters return the stored
         * lists themselves, so a caller that edits a returned list edits this object's state.
         */
        private List<LiveUserPkBean> my;
        private int pk_id;
        private int pk_time;
        private int ready_time;
        /**
         * relayConfig is public and also has accessors, so assigning the field directly and
         * calling setRelayConfig have the same effect.
         */
        public RelayConfig relayConfig;
        /**
         * room2_score and room_score are kept as separate ints; nothing here compares them or sets
         * winner from them, so winner only changes through setWinner.
         */
        private int room2_score;
        private int room_score;
        private String roomtoken;
        private List<LiveUserPkBean> to;
        private String toast_content;
        private int toast_time;
        private String winner;
        /**
         * Starts at PkStage.init rather than null, so getPkTimeType returns a non-null stage until
         * setPkTimeType is called, which may itself pass null.
         */
        private PkStage pkTimeType = PkStage.init;

        public List<RoomUserInfo> getBroadcaster() {
            return this.broadcaster;
        }

        public int getFb_flg() {
            return this.fb_flg;
        }

        public List<LiveUserPkBean> getMy() {
            return this.my;
        }

        public PkStage getPkTimeType() {
            return this.pkTimeType;
        }

        public int getPk_id() {
            return this.pk_id;
        }

        public int getPk_time() {
            return this.pk_time;
        }

        public int getReady_time() {
            return this.ready_time;
        }

        public RelayConfig getRelayConfig() {
            return this.relayConfig;
        }

        public int getRoom2_score() {
            return this.room2_score;
        }

        public int getRoom_score() {
            return this.room_score;
        }

        public String getRoomtoken() {
            return this.roomtoken;
        }

        public List<LiveUserPkBean> getTo() {
            return this.to;
        }

        public String getToast_content() {
            return this.toast_content;
        }

        public int getToast_time() {
            return this.toast_time;
        }

        public String getWinner() {
            return this.winner;
        }

        /**
         * The accessors for isHalfway are isHalfway() and setHalfway(boolean), not getIsHalfway or
         * setIsHalfway.
         */
        public boolean isHalfway() {
            return this.isHalfway;
        }

        public void setBroadcaster(List<RoomUserInfo> broadcaster) {
            this.broadcaster = broadcaster;
        }

        public void setFb_flg(int fb_flg) {
            this.fb_flg = fb_flg;
        }

        public void setHalfway(boolean isHalfway) {
            this.isHalfway = isHalfway;
        }

        public void setMy(List<LiveUserPkBean> my) {
            this.my = my;
        }

        public void setPkTimeType(PkStage pkStage) {
            this.pkTimeType = pkStage;
        }

        public void setPk_id(int pk_id) {
            this.pk_id = pk_id;
        }

        public void setPk_time(int pk_time) {
            this.pk_time = pk_time;
        }

        public void setReady_time(int ready_time) {
            this.ready_time = ready_time;
        }

        public void setRelayConfig(RelayConfig relayConfig) {
            this.relayConfig = relayConfig;
        }

        public void setRoom2_score(int room2_score) {
            this.room2_score = room2_score;
        }

        public void setRoom_score(int room_score) {
            this.room_score = room_score;
        }

        public void setRoomtoken(String roomtoken) {
            this.roomtoken = roomtoken;
        }

        public void setTo(List<LiveUserPkBean> to) {
            this.to = to;
        }

        public void setToast_content(String toast_content) {
            this.toast_content = toast_content;
        }

        public void setToast_time(int toast_time) {
            this.toast_time = toast_time;
        }

        public void setWinner(String winner) {
            this.winner = winner;
        }
    }

    /**
     * Public fields and no accessors; uid is an int here, while the user classes in this file keep
     * uid as a String.
     */
    public static class RelayInfo {
        public String channelName;
        public String token;
        public int uid;
    }

    /**
     * Groups three independent RelayInfo values; any of them may be null, since nothing here
     * creates them.
     */
    public static class RelayConfig {
        public RelayInfo local;
        public RelayInfo proxy;
        public RelayInfo remote;
    }

    /**
     * broadcaster has a getter but no setter, and no method in this class assigns it, so it stays
     * null unless set by reflection; seat_values maps Integer keys to String values.
     */
    public static class RoomBroadcastChange extends BaseRoomContentMsg {
        private List<RoomUserInfo> broadcaster;
        private Map<Integer, String> seat_values;

        public List<RoomUserInfo> getBroadcaster() {
            return this.broadcaster;
        }

        public Map<Integer, String> getSeat_values() {
            return this.seat_values;
        }

        public void setSeat_values(Map<Integer, String> seat_values) {
            this.seat_values = seat_values;
        }
    }

    /**
     * pxrate, a list of RoomUserPixelSet, has a getter but no setter, while every other field here
     * has both.
     */
    public static class RoomUserJoinInfo extends BaseRoomContentMsg {
        private String adduid;
        private int age;
        private String appface;
        private List<RoomUserInfo> broadcaster;
        private String flag;
        private int level;
        private String nickname;
        private List<RoomUserPixelSet> pxrate;
        private String sex;
        private int timeout;

        public String getAdduid() {
            return this.adduid;
        }

        public int getAge() {
            return this.age;
        }

        public String getAppface() {
            return this.appface;
        }

        public List<RoomUserInfo> getBroadcaster() {
            return this.broadcaster;
        }

        public String getFlag() {
            return this.flag;
        }

        public int getLevel() {
            return this.level;
        }

        public String getNickname() {
            return this.nickname;
        }

        public List<RoomUserPixelSet> getPxrate() {
            return this.pxrate;
        }

        public String getSex() {
            return this.sex;
        }

        public int getTimeout() {
            return this.timeout;
        }

        public void setAdduid(String adduid) {
            this.adduid = adduid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setBroadcaster(List<RoomUserInfo> broadcaster) {
            this.broadcaster = broadcaster;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    /**
     * The fields are package-private, so other classes in com.zenroro.club.sv.bean.http can read and
     * write them directly without going through the setters.
     */
    public static class RoomUserPixelSet {
        int px_height;
        int px_width;
        String uid;

        public int getPx_height() {
            return this.px_height;
        }

        public int getPx_width() {
            return this.px_width;
        }

        public String getUid() {
            return this.uid;
        }

        public void setPx_height(int px_height) {
            this.px_height = px_height;
        }

        public void setPx_width(int px_width) {
            this.px_width = px_width;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * The single payload of this response; null until setData is called.
     */
    private RoomPKStartData data;

    public RoomPKStartData getData() {
        return this.data;
    }

    public void setData(RoomPKStartData roomPKStartData) {
        this.data = roomPKStartData;
    }
}
