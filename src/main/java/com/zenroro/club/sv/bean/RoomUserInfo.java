/*
 * Room user model that extends BaseRoomUserInfo with admin, block, video, verify, follow and fan
 * fields, plus two selection flags and a chat room id. Equality and hashing go only by the
 * inherited uid, so hash-based collections treat two objects with the same non-null uid as one
 * user.
 */
package com.zenroro.club.sv.bean;

import android.text.TextUtils;

import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;

public class RoomUserInfo extends BaseRoomUserInfo {

    protected String flag;
    protected int isVideo;//视频是否在线标志
    protected String video_price;
    // 是否是房管
    protected int is_admin;
    //是否加黑
    protected int is_block;
    protected int live_invisible;
    protected int verifyLevel;
    //关注数量
    protected int follow;
    //粉丝数量
    protected int fansCount;

    protected String failTip; // 不能视频电话提示

    /**
     * isSelecte and isChecked are two separate booleans with their own accessors. Setting one
     * leaves the other alone.
     */
    protected boolean isSelecte;
    private boolean isChecked = false;
    private String chatRoomId;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getFailTip() {
        return failTip;
    }

    public void setFailTip(String failTip) {
        this.failTip = failTip;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    public int getLive_invisible() {
        return live_invisible;
    }

    public void setLive_invisible(int live_invisible) {
        this.live_invisible = live_invisible;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_block() {
        return is_block;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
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

    /**
     * Returns "" for a null or empty flag, so callers can use the result without a null check. The
     * stored field itself keeps whatever was set.
     */
    public String getFlag() {
        if (TextUtils.isEmpty(flag)) {
            return "";
        }
        return flag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getVerifyLevel() {
        return verifyLevel;
    }

    public void setVerifyLevel(int verifyLevel) {
        this.verifyLevel = verifyLevel;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Two distinct objects are equal only when both uids are non-null and equal. If either uid is
     * null the result is false, even when both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RoomUserInfo)) {
            return false;
        }
        RoomUserInfo userInfo = (RoomUserInfo) o;
        if (uid != null && userInfo.getUid() != null) {
            return uid.equals(userInfo.getUid());
        } else {
            return false;
        }
    }

    /**
     * The hash is the numeric value of uid times 31, or 31 when uid is null. For example, uid 7
     * gives 217. Equal objects have equal uids, so they always hash alike.
     */
    @Override
    public int hashCode() {
        return (uid == null ? 1 : Integer.valueOf(uid)) * 31;
    }
}
