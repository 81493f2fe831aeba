/*
 * One comment under a post: the author's uid, name, avatar, sex and level, the text and ctime,
 * gift fields kept as strings, and inherited translation state. Its item type lets a multi-type
 * list adapter draw either a comment row or a heading row, and only uid decides which.
 */
package com.zenroro.club.sv.bean.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicComment extends TranslateModel implements Serializable, MultiItemEntity {

    /** 7 a comment; 6 the blank one that heads a run of comments (it has no author). */
    @Override
    public int getItemType() {
        // A null uid gives type 6 even when content is set. For example, a comment built with
        // setContent alone reports 6, and setting any uid turns it into 7.
        return uid == null ? 6 : 7;
    }

    private String type;
    private String appface;
    private String uid;
    private String uname;
    private String giftid;
    private String giftname;
    /**
     * A String, unlike the int giftnum in Dynamic, so numeric use needs parsing.
     */
    private String giftnum;
    private String ctime;
    private int sex;
    private int level;
    private String content;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAppface() {
        return appface;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public String getCtime() {
        return ctime;
    }

    public String getType() {
        return type;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public String getGiftid() {
        return giftid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
