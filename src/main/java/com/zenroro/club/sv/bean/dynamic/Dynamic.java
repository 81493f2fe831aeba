/*
 * Models one feed post: author details, text content, pictures or a video, like, gift and comment
 * counts, and its comments. Translation state comes from TranslateModel. As a MultiItemEntity it
 * tells a multi-type list adapter which row layout to draw, choosing from the video and imgs
 * fields alone. Setters exist for uid, the counts and flags, comments, media, id, type and from.
 * The other author fields have getters only.
 */
package com.zenroro.club.sv.bean.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenroro.club.sv.bean.RoomHonor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Dynamic extends TranslateModel implements Serializable, MultiItemEntity {

    /** Its list row: 2 a video, 1 one picture, 3 two pictures, 4 more, 5 text only. */
    @Override
    public int getItemType() {
        // A video wins over pictures: a post with both a video and images still gets the video
        // row.
        if (video != null) return 2;
        // A null picture list counts as zero, so the post falls to the text-only row instead of
        // throwing.
        int n = imgs == null ? 0 : imgs.size();
        // Example: imgs of size 3 fails the 0, 1 and 2 tests and returns 4, while size 2 returns
        // 3. Every size above 2 shares one row type.
        return n == 0 ? 5 : n == 1 ? 1 : n == 2 ? 3 : 4;
    }

    private String uid;
    /**
     * Stored and returned as is. setComments replaces the reference without copying it.
     */
    private List<com.zenroro.club.sv.bean.dynamic.DynamicComment> comments;
    private int zanflg;
    private int zannum;
    private int noticeflg;
    private String from;
    private int giftnum;
    private int commentnum;
    private String dynamic_id;
    private String type;
    /**
     * Same DynamicImg type as the pictures. A non-null value here is enough to set the item type
     * to 2.
     */
    private DynamicImg video;
    private List<com.zenroro.club.sv.bean.dynamic.DynamicImg> imgs;
    private int paring;
    private String room_id;
    private String appface;
    private String time;
    private int sex;
    private int age;
    private RoomHonor honor;
    private String uname;
    private int level;
    private String content;
    private int visible;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<com.zenroro.club.sv.bean.dynamic.DynamicImg> getImgs() {
        return imgs;
    }

    public String getType() {
        return type;
    }

    public DynamicImg getVideo() {
        return video;
    }

    public int getParing() {
        return paring;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getAppface() {
        return appface;
    }

    public String getTime() {
        return time;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public String getUname() {
        return uname;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public int getVisible() {
        return visible;
    }

    public int getNoticeflg() {
        return noticeflg;
    }

    public int getZannum() {
        return zannum;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getZanflg() {
        return zanflg;
    }

    public List<com.zenroro.club.sv.bean.dynamic.DynamicComment> getComments() {
        return comments;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public String getFrom() {
        return from;
    }

    public void setComments(List<com.zenroro.club.sv.bean.dynamic.DynamicComment> comments) {
        this.comments = comments;
    }

    public void setZanflg(int zanflg) {
        this.zanflg = zanflg;
    }

    /**
     * Only stores the number. Nothing here keeps zannum in step with zanflg, so a caller that
     * changes one has to set the other.
     */
    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    public void setNoticeflg(int noticeflg) {
        this.noticeflg = noticeflg;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(DynamicImg video) {
        this.video = video;
    }

    public void setImgs(List<com.zenroro.club.sv.bean.dynamic.DynamicImg> imgs) {
        this.imgs = imgs;
    }
}
