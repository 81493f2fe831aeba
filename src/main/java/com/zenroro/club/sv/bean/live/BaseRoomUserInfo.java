/*
 * Carries one chat-room user's profile, permissions, mute flags, honors, scores and mic-stream
 * info as a mutable bean that extends BaseRoomMsg. Most fields are protected so subclasses can
 * read them directly, while livestate, lower_right_games and jzid are private and reachable only
 * through their accessors. Setters store values as given. Only getUid, getNickname and getAppface
 * turn a null or empty value into an empty string; every other getter may return null or a default
 * zero.
 */
package com.zenroro.club.sv.bean.live;

import android.text.TextUtils;

import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;

import java.util.List;

/**
 * Inherits from BaseRoomMsg, so an instance can be used wherever that type is expected.
 */
public class BaseRoomUserInfo extends BaseRoomMsg {

    /**
     * 个人信息
     */
    protected String uid;
    protected String member;
    protected String nickname;
    protected String appface;

    /**
     * 用户属性
     */
    protected int authority_type;//用户类型(1普通人,2贵族,3官方,4榜一大哥,5客服,6警报)',
    protected int role_type;//用户身份：1普通用户/2是游客/3是主播/4是助理,
    protected int banned_talk;// '0没禁言，1禁言',
    /**
     * Held as an int even though it names an operator id; it reads 0 when never set.
     */
    protected int setter;// 设置为房间管理操作人id',
    /**
     * A long rather than an int, so sort keys beyond the int range still fit.
     */
    protected long sort;//排序',

    /**
     * 禁言状态
     */
    protected int mystery;//用户隐身状态（1隐身，0是未隐身）',
    protected int audioMuted;//是否允被禁麦,1是禁麦，0是没禁麦',
    protected int videoMuted;//是否允被禁听,1是禁听，0是没禁听',
    protected int realtimeMuted;//'单独禁麦，只对观众有效',
    protected int status;//'1在线，0离线状态',

    /**
     * 其他信息
     */
    protected int age;
    protected int sex;
    protected String location;

    /**
     * Describes one game icon: an image, a title and a uri_type/uri_param pair, the same shape as
     * BannerBean but with img in place of imgUrl. Its fields are package-private, so other classes
     * in this package can read them without the getters.
     */
    public static class GameBean {
        String img;
        String title;
        String uri_param;
        String uri_type;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUri_param() {
            return uri_param;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }
    }

    //直播状态（0表示 未直播，1表示直播中) 主播排麦接口，0未直播，1表示直播
    private int livestate = 0;
    //游戏图标
    private List<GameBean> lower_right_games;
    //user_honor 所有经验勋章(显示用户等级，勋章列表)
    protected RoomHonor user_honor;
    //room_honor 房间内经验勋章(显示主播等级，勋章列表)
    protected RoomHonor room_honor;
    //honor当前展示勋章 默认是warkey对应类型勋章
    protected RoomHonor honor;
    //head_honor_id头像边框
    protected int head_honor_id;
    protected String user_score_format; // 用户魅力值积分展示
    //主播星级
    protected String royal;
    //麦位上的声网视频流id
    protected ChatRoomUserInfoResponse.StreamInfo streamInfo;
    /**
     * Numeric score, kept apart from score_format, which holds the text to display; the two are
     * set separately and nothing here keeps them in step.
     */
    protected long score;
    protected String score_format;
    /*
    是否是消费麦位。费用计算专用1是是消费麦位，0是不是消费麦位
     */
    protected int costlevel;
    /*
     费用计算专用,0是不用人赠送，1是用人赠送
     */
    protected int rcostlevel;
    /*
    密聊房的用户id
     */
    private String jzid;
    //魅力等级
    protected int gold;
    //粉丝等级 主播的魅力等级
    protected int level;
    protected String fans_rank_score_format; // 存放粉丝榜展示指数

    public int getAge() {
        return age;
    }

    public String getAppface() {
        // An absent or empty avatar comes back as an empty string, so callers can pass it on
        // without a null check.
        if (TextUtils.isEmpty(appface)) {
            return "";
        }
        return appface;
    }

    public int getAudioMuted() {
        return audioMuted;
    }

    public int getAuthority_type() {
        return authority_type;
    }

    public int getBanned_talk() {
        return banned_talk;
    }

    /**
     * A raw 0/1 flag per the field note; neither the getter nor the setter checks the range.
     */
    public int getCostlevel() {
        return costlevel;
    }

    public String getFans_rank_score_format() {
        return fans_rank_score_format;
    }

    public int getGold() {
        return gold;
    }

    public int getHead_honor_id() {
        return head_honor_id;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public String getJzid() {
        return jzid;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reads 0 through the field initializer when no value has been set.
     */
    public int getLivestate() {
        return livestate;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object; it is null
     * until set.
     */
    public List<GameBean> getLower_right_games() {
        return lower_right_games;
    }

    public String getMember() {
        return member;
    }

    public int getMystery() {
        return mystery;
    }

    public String getNickname() {
        // Same fallback as getAppface: a null or empty nickname yields an empty string.
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public int getRcostlevel() {
        return rcostlevel;
    }

    public int getRealtimeMuted() {
        return realtimeMuted;
    }

    public int getRole_type() {
        return role_type;
    }

    public RoomHonor getRoom_honor() {
        return room_honor;
    }

    public String getRoyal() {
        return royal;
    }

    public long getScore() {
        return score;
    }

    public String getScore_format() {
        return score_format;
    }

    public int getSetter() {
        return setter;
    }

    public int getSex() {
        return sex;
    }

    public long getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stream info exactly as set, which is null for a user with no stream recorded.
     */
    public ChatRoomUserInfoResponse.StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public String getUid() {
        // setUid stores null as given, but this getter turns it into an empty string, so
        // getUid().equals(...) cannot throw; as a result, two users who both lack a uid compare
        // equal.
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        return uid;
    }

    public RoomHonor getUser_honor() {
        return user_honor;
    }

    public String getUser_score_format() {
        return user_score_format;
    }

    public int getVideoMuted() {
        return videoMuted;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setAudioMuted(int audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setAuthority_type(int authority_type) {
        this.authority_type = authority_type;
    }

    public void setBanned_talk(int banned_talk) {
        this.banned_talk = banned_talk;
    }

    public void setCostlevel(int costlevel) {
        this.costlevel = costlevel;
    }

    public void setFans_rank_score_format(String fans_rank_score_format) {
        this.fans_rank_score_format = fans_rank_score_format;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHead_honor_id(int head_honor_id) {
        this.head_honor_id = head_honor_id;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public void setJzid(String jzid) {
        this.jzid = jzid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setLower_right_games(List<GameBean> lower_right_games) {
        this.lower_right_games = lower_right_games;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    /**
     * Stores the value unchanged; the empty-string fallback happens only when reading through
     * getNickname.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRcostlevel(int rcostlevel) {
        this.rcostlevel = rcostlevel;
    }

    public void setRealtimeMuted(int realtimeMuted) {
        this.realtimeMuted = realtimeMuted;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setRoom_honor(RoomHonor room_honor) {
        this.room_honor = room_honor;
    }

    public void setRoyal(String royal) {
        this.royal = royal;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setScore_format(String score_format) {
        this.score_format = score_format;
    }

    public void setSetter(int setter) {
        this.setter = setter;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamInfo(ChatRoomUserInfoResponse.StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_honor(RoomHonor user_honor) {
        this.user_honor = user_honor;
    }

    public void setUser_score_format(String user_score_format) {
        this.user_score_format = user_score_format;
    }

    public void setVideoMuted(int videoMuted) {
        this.videoMuted = videoMuted;
    }
}
