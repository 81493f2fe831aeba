/*
 * Response model for user tips. Its data holds a UserTipsInfo plus a separate is_admin value.
 * UserTipsInfo extends BaseRoomUserInfo with follow, fan, verify, video, block and card-background
 * fields. It also overrides the accessors for several inherited fields (age, appface, costlevel,
 * honor, level, location, mystery, nickname, rcostlevel, sex), and each override reads or writes
 * the inherited field directly.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;

public class UserTipsResponse extends HttpBaseResponse implements Serializable{

    /**
     * data is null until set, and getData returns it as stored.
     */
    private UserTipsData data;

    public void setData(UserTipsData data) {
        this.data = data;
    }

    public UserTipsData getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing UserTipsResponse.
     */
    public class UserTipsData {

        private UserTipsInfo userinfo;
        /**
         * This is_admin sits beside the is_admin inside UserTipsInfo. The two are separate fields,
         * and nothing here keeps them equal.
         */
        private int is_admin;

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public void setUserinfo(UserTipsInfo userinfo) {
            this.userinfo = userinfo;
        }

        public UserTipsInfo getUserinfo() {
            return userinfo;
        }
    }

    /**
     * Static nested class, so it can be built on its own. It is the type that getUserinfo returns.
     */
    public static class UserTipsInfo extends BaseRoomUserInfo{

        /**
         * follow, fansCount, verifyLevel, is_admin, isVideo, video_price, failTip and is_block
         * have the same names as fields of RoomUserInfo but are a separate copy. UserTipsInfo is
         * not a RoomUserInfo, so one can't be passed where the other is expected.
         */
        private int follow;
        private int fansCount;
        private int verifyLevel;

        private int is_admin;
        private String flag;
        /**
         * numid and the other int flags here read as 0 when unset.
         */
        private int numid;
        private int isVerfy;
        private int isgoldmaster;
        private String failTip;
        /**
         * original_name is held apart from the inherited nickname that getNickname returns.
         */
        private String original_name;
        private String intro;
        private int isVideo;
        /**
         * video_price is a String, so it is returned exactly as received, with no numeric parsing.
         */
        private String video_price;
        private int is_block;
        private String royal_card_bg;



        public int getIs_block() {
            return is_block;
        }

        public void setIs_block(int is_block) {
            this.is_block = is_block;
        }

        public String getRoyal_card_bg() {
            return royal_card_bg;
        }

        public void setRoyal_card_bg(String royal_card_bg) {
            this.royal_card_bg = royal_card_bg;
        }

        public String getVideo_price() {
            return video_price;
        }

        public void setVideo_price(String video_price) {
            this.video_price = video_price;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getFailTip() {
            return failTip;
        }

        public void setFailTip(String failTip) {
            this.failTip = failTip;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getIsgoldmaster() {
            return isgoldmaster;
        }

        public void setIsgoldmaster(int isgoldmaster) {
            this.isgoldmaster = isgoldmaster;
        }

        public int getIsVerfy() {
            return isVerfy;
        }

        public void setIsVerfy(int isVerfy) {
            this.isVerfy = isVerfy;
        }

        public int getNumid() {
            return numid;
        }

        public void setNumid(int numid) {
            this.numid = numid;
        }

        public String getOriginal_name() {
            return original_name;
        }

        public void setOriginal_name(String original_name) {
            this.original_name = original_name;
        }

        /**
         * Unlike RoomUserInfo.getFlag, this returns the stored value as it is, so it may be null.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Each override only reads or writes the inherited field of the same name, and replaces
         * whatever the base accessor does.
         */
        @Override
        public void setAge(int age) {
            this.age = age;
        }

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public String getAppface() {
            return appface;
        }

        @Override
        public void setAppface(String appface) {
            this.appface = appface;
        }

        @Override
        public int getCostlevel() {
            return costlevel;
        }

        @Override
        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        /**
         * honor is the same RoomHonor bundle type that rank entries carry.
         */
        @Override
        public RoomHonor getHonor() {
            return honor;
        }

        @Override
        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public String getLocation() {
            return location;
        }

        @Override
        public void setLocation(String location) {
            this.location = location;
        }

        @Override
        public int getMystery() {
            return mystery;
        }

        @Override
        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public int getRcostlevel() {
            return rcostlevel;
        }

        @Override
        public void setRcostlevel(int rcostlevel) {
            this.rcostlevel = rcostlevel;
        }

        @Override
        public int getSex() {
            return sex;
        }

        @Override
        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollow() {
            return follow;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getVerifyLevel() {
            return verifyLevel;
        }

        public void setVerifyLevel(int verifyLevel) {
            this.verifyLevel = verifyLevel;
        }
    }
}
