/*
 * Data holder for one entry with a position, a link, several display strings, an optional
 * EventExtend and a selection flag. All of them are reached through plain getters and setters.
 */
package com.zenroro.club.sv.bean;

public class Event {
    /**
     * position defaults to 0, and no range check is applied.
     */
    private int position;
    private String link;
    private String icon;
    private String font;
    private String tips;
    private String small_icon;
    private String title;
    /**
     * extend stays null when it is not set, so callers of getExtend must check it before reading
     * its teams or gift_url.
     */
    private EventExtend extend;
    /**
     * Defaults to false. Its accessors are named isSelect and setSelect, so under bean naming the
     * property is select while the field is isSelect.
     */
    private boolean isSelect;

    public EventExtend getExtend() {
        return extend;
    }

    public String getFont() {
        return font;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setExtend(EventExtend extend) {
        this.extend = extend;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
