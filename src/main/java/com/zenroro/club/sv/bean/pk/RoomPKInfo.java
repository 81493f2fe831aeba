/*
 * State of a running PK: the users on each side, two room scores, the PK length and the remaining
 * time, a rank payload, one user's uid, nickname and avatar, and the winner. This class adds no
 * localizationMsg override, so only the inherited fields are localized, and nickname and winner
 * stay as delivered.
 */
package com.zenroro.club.sv.bean.pk;

import com.zenroro.club.sv.bean.http.LiveUserPkHttpResponse;

import java.util.List;

public class RoomPKInfo extends BasePkMsg {


    /**
     * my and to hold the two sides; each element carries its own seat, charm and wealth levels.
     */
    private List<LiveUserPkBean> my; // 我方
    private List<LiveUserPkBean> to; // 对方

    /**
     * Two separate scores; this class keeps no total and does not compare them.
     */
    private int room_score;
    private int room2_score;

    /**
     * Kept apart from the inherited roomid field.
     */
    private String chatRoomId;
    private int pk_time;// pk时长

    private int left_time_status;
    private int left_time;

    /**
     * Rank data reused from LiveUserPkHttpResponse, so its shape follows that response.
     */
    private LiveUserPkHttpResponse.LiveUserData pk_rank;

    private String uid;
    private String nickname;
    private String appface;

    /**
     * Held as a string, not as a boolean or side index.
     */
    private String  winner;
    private int  fb_flg;

    public String getAppface() {
        return appface;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getFb_flg() {
        return fb_flg;
    }

    public int getLeft_time() {
        return left_time;
    }

    public int getLeft_time_status() {
        return left_time_status;
    }

    public List<LiveUserPkBean> getMy() {
        return my;
    }

    public String getNickname() {
        return nickname;
    }

    public LiveUserPkHttpResponse.LiveUserData getPk_rank() {
        return pk_rank;
    }

    public int getPk_time() {
        return pk_time;
    }

    public int getRoom2_score() {
        return room2_score;
    }

    public int getRoom_score() {
        return room_score;
    }

    public List<LiveUserPkBean> getTo() {
        return to;
    }

    public String getUid() {
        return uid;
    }

    public String getWinner() {
        return winner;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setFb_flg(int fb_flg) {
        this.fb_flg = fb_flg;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public void setLeft_time_status(int left_time_status) {
        this.left_time_status = left_time_status;
    }

    public void setMy(List<LiveUserPkBean> my) {
        this.my = my;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPk_rank(LiveUserPkHttpResponse.LiveUserData pk_rank) {
        this.pk_rank = pk_rank;
    }

    public void setPk_time(int pk_time) {
        this.pk_time = pk_time;
    }

    public void setRoom2_score(int room2_score) {
        this.room2_score = room2_score;
    }

    public void setRoom_score(int room_score) {
        this.room_score = room_score;
    }

    public void setTo(List<LiveUserPkBean> to) {
        this.to = to;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
