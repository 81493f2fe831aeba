/*
 * Base for the input bar's buttons: subclasses fix the view id, icon and title and implement
 * onClick. InputPanel sets a Container on each action before its button exists. After that, the
 * accessors read the chat's activity, peer and session type from the container, and sendMessage
 * goes through the container's proxy.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.Serializable;

/**
 * A button of the chat's input bar (camera, album, ...).
 */
public abstract class BaseAction implements Serializable {
    private final int viewId;
    private final int iconResId;
    private final int titleId;
    /**
     * Transient, so serializing an action skips the activity and proxy. After deserialization it
     * stays null until setContainer runs again.
     */
    private transient Container container;

    protected BaseAction(int viewId, int iconResId, int titleId) {
        this.viewId = viewId;
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    /** The id of the action's button in the input bar. */
    public int getViewId() {
        return viewId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    /**
     * This accessor and the next two throw a NullPointerException if called before setContainer.
     */
    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message, File file) {
        // The proxy's boolean result is dropped here.
        container.proxy.sendMessage(message, file);
    }

    /**
     * Does nothing by default. InputPanel forwards every activity result to every action, so an
     * override has to check the request code itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void onClick();
}
