/*
 * Holds a chat session's settings: its input-bar actions, whether stickers are offered, and a
 * background given as a URI or a color. It also has two overridable hooks, one that builds sticker
 * attachments and one that receives activity results.
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;

/**
 * What a chat session shows: its actions, stickers and background.
 */
public class SessionCustomization {
    public ArrayList<BaseAction> actions;
    public boolean withSticker;
    public String backgroundUri;
    public int backgroundColor;

    public MsgAttachment createStickerAttachment(String category, String item) {
        // In this class no attachment is built. A subclass that overrides the method supplies one.
        return null;
    }

    /**
     * Does nothing by default.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
