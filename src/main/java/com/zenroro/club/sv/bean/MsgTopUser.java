/*
 * Carries one entry for the top of the message list. It holds a user's uid, nickname, webp avatar,
 * online int and friend level, plus a title, icon, tag, a link split into uri_type and uri_url, a
 * nested Contact and an untyped list. Every member is a getter, and the two nested classes are
 * serializable on their own.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class MsgTopUser implements Serializable {
    private Contact contact;
    private String uid;
    private String title;
    /**
     * Raw List: elements come back as Object, so a reader must cast each one.
     */
    private List list;
    private String icon;
    private String tag;
    private String uri_type;
    private String uri_url;
    private String appface_webp;
    private String nickname;
    private int online;
    private String friendlevel;

    public Contact getContact() {
        return contact;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public List getList() {
        return list;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getUri_type() {
        return uri_type;
    }

    public String getUri_url() {
        return uri_url;
    }

    public String getAppface_webp() {
        return appface_webp;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline() {
        return online;
    }

    public String getFriendlevel() {
        return friendlevel;
    }

    public static class MsgMatchTag implements Serializable {
        private String icon;
        private String tag;

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Wraps only a contactId. getContact returns null when no Contact was filled.
     */
    public static class Contact implements Serializable {
        private String contactId;

        public String getContactId() {
            return contactId;
        }
    }
}
