/*
 * Describes one menu entry: display strings, an optional Android Intent, a resource id, badge
 * state, a sort key and navigation fields. There is only getter and setter logic. The Intent is
 * the one field marked transient, so it is the part expected to be set in code rather than
 * restored from serialized data.
 */
package com.zenroro.club.sv.bean;

import android.content.Intent;

public class MyIcon {
    private String group;
    private String icon;
    /**
     * Because of transient, serialization mechanisms that honour the modifier skip this field.
     * After such a round trip it is null until setIntent runs again.
     */
    private transient Intent intent;
    /**
     * Defaults to 0 when never set.
     */
    private int resId;
    private boolean showPoint;
    /**
     * The explicit 0 matches the int default. The badge count changes only through setUnreadNum.
     */
    private int unreadNum = 0;
    /**
     * This class stores the sort key but does no ordering itself.
     */
    private int sort;
    private String tips;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    private String uri_type; // 1 1v1; 14 1v1_pay(权限); 20 appiOS(应用); 21 appAndroid(应用)
    private String uri_page; // /chat/index; /pay/index; uri_type != 1, uri_page = areaName
    /**
     * Stored as a raw string, with no parsing in this class.
     */
    private String uri_param;

    public String getUri_type() {
        return uri_type;
    }

    public void setUri_type(String uri_type) {
        this.uri_type = uri_type;
    }

    public String getUri_page() {
        return uri_page;
    }

    public void setUri_page(String uri_page) {
        this.uri_page = uri_page;
    }

    public String getUri_param() {
        return uri_param;
    }

    public void setUri_param(String uri_param) {
        this.uri_param = uri_param;
    }

    /**
     * Both image fields are declared in one statement and are stored and returned unchanged.
     */
    private String left_img,right_img;//tab図標


    public String getLeft_img() {
        return left_img;
    }

    public void setLeft_img(String left_img) {
        this.left_img = left_img;
    }

    public String getRight_img() {
        return right_img;
    }

    public void setRight_img(String right_img) {
        this.right_img = right_img;
    }

    /**
     * identification, page_type and title are plain strings, null until set.
     */
    private String identification;
    private String page_type;
    private String title;


    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
