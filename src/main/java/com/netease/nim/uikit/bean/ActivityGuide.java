package com.netease.nim.uikit.bean;

/**
 * An entry of the guide banner in chats and rooms: its icon, and a game ("game"), an event
 * ("event") or a web page (link) that a tap opens.
 */
public class ActivityGuide {
    private String type;
    private String icon;
    private String title;
    private String link;

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
