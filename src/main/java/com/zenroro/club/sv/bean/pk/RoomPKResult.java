/*
 * Outcome of a PK: the winner string, both room scores, a nickname, a helper and an avatar, a
 * styled content string with its language variants, and punishment and toast durations. The class
 * does not override localizationMsg, so content_style and content_list_style are left untouched by
 * it, while content and the base strings are localized.
 */
package com.zenroro.club.sv.bean.pk;

import java.util.List;

public class RoomPKResult extends BasePkMsg {

    private String winner;
    private int room_score;
    private int room2_score;
    private String nickname;
    private String helper;
    private String appface;

    /**
     * content_style pairs with content_list_style the way content pairs with content_list, so a
     * caller that wants its localized form can pass both to the static localizationMsg.
     */
    private  String  content_style;
    private  List<MsgEntity> content_list_style;

    private int punish_time;// 惩罚时间
    private int toast_time;// 提示时长

    public String getAppface() {
        return appface;
    }

    public List<MsgEntity> getContent_list_style() {
        return content_list_style;
    }

    public String getContent_style() {
        return content_style;
    }

    public String getHelper() {
        return helper;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPunish_time() {
        return punish_time;
    }

    public int getRoom2_score() {
        return room2_score;
    }

    public int getRoom_score() {
        return room_score;
    }

    public int getToast_time() {
        return toast_time;
    }

    public String getWinner() {
        return winner;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setContent_list_style(List<MsgEntity> content_list_style) {
        this.content_list_style = content_list_style;
    }

    public void setContent_style(String content_style) {
        this.content_style = content_style;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPunish_time(int punish_time) {
        this.punish_time = punish_time;
    }

    public void setRoom2_score(int room2_score) {
        this.room2_score = room2_score;
    }

    public void setRoom_score(int room_score) {
        this.room_score = room_score;
    }

    public void setToast_time(int toast_time) {
        this.toast_time = toast_time;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
