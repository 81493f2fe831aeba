/*
 * Serializable holder for one notice's fields. NoticeManager.buildNotify fills it from a push
 * payload, and NoticeManager.show reads it. Every field starts out null. When buildNotify built
 * the object, type and content are the only fields certain to be non-null.
 */
package com.beltetix.hila.notice;

/**
 * A notice shown at the top of the screen (a 404 custom message): who, what, and where a tap goes.
 */
public class TopNotify implements java.io.Serializable {
    /**
     * Boxed, so an unset type reads as null rather than 0. buildNotify parses it from the
     * payload's "type" entry.
     */
    private Integer type;
    private String uid;
    /**
     * Shown as the notice's first line when title is null or empty.
     */
    private String nickName;
    private String content;
    private String appFaceUrl;
    private String imageUrl;
    /**
     * Preferred over nickName for the notice's first line when it is non-empty.
     */
    private String title;
    private String value;
    private String appfaceNum;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppFaceUrl() {
        return appFaceUrl;
    }

    public void setAppFaceUrl(String appFaceUrl) {
        this.appFaceUrl = appFaceUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAppfaceNum() {
        return appfaceNum;
    }

    public void setAppfaceNum(String appfaceNum) {
        this.appfaceNum = appfaceNum;
    }
}
