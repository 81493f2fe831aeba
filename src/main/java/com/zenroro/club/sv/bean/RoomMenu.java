/*
 * One tool-menu entry: two icon resource ids, a label and a LiveToolWindow tool type set at
 * construction, plus a switchable flag and a replaceable icon.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.room.view.LiveToolWindow;

import java.io.Serializable;

public class RoomMenu implements Serializable {
    // 主播菜单
    private int iconResId;
    private int closeIconResId;
    private String text;
    private LiveToolWindow.LiveToolType type;
    private boolean flag;//用于标记开关

    /**
     * Passes 0 as closeIconResId, a value Android never assigns to a resource.
     */
    public RoomMenu(int icon, String text, LiveToolWindow.LiveToolType type) {
        this(icon, 0, text, type);
    }

    public RoomMenu(int iconResId, int closeIconResId, String text, LiveToolWindow.LiveToolType type) {
        this.iconResId = iconResId;
        this.closeIconResId = closeIconResId;
        this.text = text;
        this.type = type;
        // Every new item starts with flag true, and only setFlag changes it.
        this.flag = true;
    }

    public int getCloseIconResId() {
        return closeIconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getText() {
        return text;
    }

    public LiveToolWindow.LiveToolType getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
