/*
 * Static front for the IM UI kit. The account, user info, observables, message view holders,
 * session listener and revoke filter all live in static fields of NimUIKitImpl, and these methods
 * read or set them. Setting a value replaces the previous one, and logout only clears the account.
 * startChatting opens a peer-to-peer chat through NimUIKitImpl.startP2PChat.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObservable;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * Entry of the app's IM UI kit.
 */
public class NimUIKit {
    public static Context getContext() {
        return AppContext.getContext();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static String getAccount() {
        return NimUIKitImpl.account;
    }

    public static void logout() {
        NimUIKitImpl.account = null;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.userInfoObservable;
    }

    public static RoomMemberChangedObservable getChatRoomMemberChangedObservable() {
        return NimUIKitImpl.roomMemberObservable;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Keyed by attachment class, so registering the same attachment class again replaces the
        // earlier holder.
        NimUIKitImpl.viewHolders.put(attach, viewHolder);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.sessionListener = listener;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.msgRevokeFilter = filter;
    }

    public static void startChatting(Context context, String account, SessionTypeEnum type, IMMessage anchor, String nickname) {
        // Passes no call type, which maps to 0 below, so the chat opens without starting a call.
        startChatting(context, account, type, anchor, nickname, null);
    }

    /** Opens the P2P chat; a call type starts that call once the chat has loaded. */
    public static void startChatting(Context context, String account, SessionTypeEnum type, IMMessage anchor, String nickname, CallType callType) {
        // The call type becomes 1 for AUDIO, 2 for VIDEO, and 0 for null.
        NimUIKitImpl.startP2PChat(context, account, nickname, anchor, null,
                callType == CallType.AUDIO ? 1 : callType == CallType.VIDEO ? 2 : 0);
    }
}
