package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObservable;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's state: the account, listeners, and the view holder of each attachment class.
 */
public class NimUIKitImpl {
    public static String account;
    public static SessionEventListener sessionListener;
    public static MsgRevokeFilter msgRevokeFilter;
    public static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    public static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    public static final RoomMemberChangedObservable roomMemberObservable = new RoomMemberChangedObservable();
    private static UserInfoProvider userInfoProvider;

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static UserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new NimUserInfoProvider(null);
        }
        return userInfoProvider;
    }

    /** The holder registered for the attachment's class, or for its nearest registered superclass. */
    public static Class<? extends MsgViewHolderBase> viewHolderOf(MsgAttachment attachment) {
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Opens the P2P chat screen (named, so the kit's entry does not pull in the chat screen's
     * dependencies); toStartType 1 starts an audio call and 2 a video call once the chat has loaded.
     */
    public static void startP2PChat(Context context, String account, String nickname, IMMessage anchor, String type, int toStartType) {
        NimUserInfoProvider.put(account, nickname, null);
        Intent intent = new Intent().setClassName(context, "com.netease.nim.uikit.business.session.activity.P2PMessageActivity");
        intent.putExtra("account", account);
        intent.putExtra("type", type);
        intent.putExtra("anchor", anchor);
        intent.putExtra("toStartType", toStartType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
