/*
 * Holds one recommended-user row for a list adapter, with getters and setters for profile fields.
 * It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, and getItemType is
 * its only logic. That method uses the type string to tell banner rows (1) from user rows (0), and
 * the adapter maps each value to a view type.
 */
package com.zenroro.club.sv.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;

import java.util.List;

/**
 * 推荐用户
 */
public class RecommendUser implements MultiItemEntity {
    private String appface;
    private String appface_webp;
    private String nickname;
    private String uid;
    /**
     * room_id and chartRoom_id are strings, unlike the int roomid in LiveManageBean, so values
     * passed between the two need conversion.
     */
    private String room_id;
    private String chartRoom_id;
    private String location;
    private int    level;//魅力等级
    private int    rcostlevel;//财富等级
    private int    costlevel;//计算用的最终财富等级
    private int    verifyLevel;//1,2真人，3视频，4已婚已育
    private int    sex;
    /**
     * isVerfy and verifyLevel are separate fields that this class never reconciles.
     */
    private int    isVerfy;
    /**
     * Stored and returned unchanged, and defaults to 0 when never set.
     */
    private int    paring;
    /**
     * Age is a string here, so no numeric parsing or range check happens in this class.
     */
    private String age;
    private String intro;
    private String time;
    private String distance;
    /**
     * The skill and tabs lists are held by reference, and their getters return those same lists.
     */
    private List<Skill> skill;
    private int    online;
    private String type;//type=banner,代表当前的数据属于广告条
    private List<Banner> tabs;
    /**
     * A nested type taken from ToUserRoomInfoResponse. It is null until setTrade runs.
     */
    private ToUserRoomInfoResponse.Trade trade; // 我的交易记录 - 最后一次付费视频
    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getChartRoom_id() {
        return chartRoom_id;
    }

    public void setChartRoom_id(String chartRoom_id) {
        this.chartRoom_id = chartRoom_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
    public String getAppface_webp() {
        return appface_webp;
    }

    public void setAppface_webp(String appface_webp) {
        this.appface_webp = appface_webp;
    }

    public int getIsVerfy() {
        return isVerfy;
    }

    public void setIsVerfy(int isVerfy) {
        this.isVerfy = isVerfy;
    }
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getParing() {
        return paring;
    }

    public void setParing(int paring) {
        this.paring = paring;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<Skill> getSkill() {
        return skill;
    }

    public void setSkill(List<Skill> skill) {
        this.skill = skill;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Banner> getTabs() {
        return tabs;
    }

    public void setTabs(List<Banner> tabs) {
        this.tabs = tabs;
    }

    /**
     * Returns 1 when type ends with the lowercase suffix "banner", and 0 otherwise, including when
     * type is null. For example, "banner" and "top_banner" give 1, while "Banner" and "banner_top"
     * give 0, because the match is case-sensitive and checks only the end of the string.
     */
    @Override
    public int getItemType() {
        // The null check comes first, so calling endsWith on a missing type cannot throw.
        if(type!=null&&type.endsWith("banner")){
            return 1;
        }
        return 0;
    }

    public int getRcostlevel() {
        return rcostlevel;
    }

    public void setRcostlevel(int rcostlevel) {
        this.rcostlevel = rcostlevel;
    }

    public int getCostlevel() {
        return costlevel;
    }

    public void setCostlevel(int costlevel) {
        this.costlevel = costlevel;
    }

    public int getVerifyLevel() {
        return verifyLevel;
    }

    public void setVerifyLevel(int verifyLevel) {
        this.verifyLevel = verifyLevel;
    }


    public ToUserRoomInfoResponse.Trade getTrade() {
        return trade;
    }

    public void setTrade(ToUserRoomInfoResponse.Trade trade) {
        this.trade = trade;
    }
}
