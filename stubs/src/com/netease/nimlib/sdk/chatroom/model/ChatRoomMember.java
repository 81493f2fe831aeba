// Stands in for the NetEase IM SDK: a member of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;
import java.util.Map;

/**
 * Only the account can be read back here, while the SDK's ChatRoomMember also has getters for
 * nick, avatar, member type and the other fields.
 */
public class ChatRoomMember implements Serializable {
    private String account;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private MemberType memberType = MemberType.GUEST;
    private boolean inBlackList;
    private boolean muted;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public String toString() {
        return account + "/" + nick + "/" + memberType + (inBlackList ? "/blacklisted" : "") + (muted ? "/muted" : "");
    }
}
