/*
 * Game-room side of the chat room: it joins a room, receives events routed by ChatRoomManager and
 * fans them out to UI observers through an ObserverDispatcher. The current room id lives in
 * GameConfigManager and is read by getRoomId, so the manager routes and exits by that id. Text
 * messages of the game-bet type feed round updates to GameSdk, custom messages of type 4 become
 * gift events, and member notifications become ChatRoomMember objects. The expected order is
 * enterRoom, which clears any earlier session, then updateLiveListener to attach observers, then
 * joinRoom.
 */
package com.zenroro.club.sv.chatroom.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.chatroom.ChatRoomListener;
import com.zenroro.club.sv.chatroom.ChatRoomManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.ui.live.observer.ObserverDispatcher;
import com.mz.luckygame.model.GameRoundInfo;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import game.core.GameSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomController implements ChatRoomListener {

    public static ChatRoomController getInstance() {
        return ChatRoomController.SingletonHolder.INSTANCE;
    }

    final String TAG = ChatRoomController.class.getSimpleName();

    /**
     * Clears and discards the observer dispatcher, so observers added before a reset must be added
     * again.
     */
    private void resetState() {
        inRoom = false;
        if (liveRoomView != null) {
            liveRoomView.clear();
            liveRoomView = null;
        }

    }

    ObserverDispatcher liveRoomView = null;
    /**
     * The pending enter request. It is aborted when a new join or an exit starts, and each of its
     * callbacks clears it once the request completes.
     */
    private AbortableFuture<EnterChatRoomResultData> enterFuture;


    /**
     * Aborts any pending enter, has ChatRoomManager leave the room and unregister this listener by
     * the current room id, then resets local state.
     */
    private void exitRoom() {
        //退出房间
        if (this.enterFuture != null) {
            this.enterFuture.abort();
            this.enterFuture = null;
        }
        ChatRoomManager.getInstance().removeListener(this);
        resetState();

    }

    @Override
    public String getRoomId() {
        // Returns the id that joinRoom stores; a null or empty id makes ChatRoomManager ignore
        // this listener.
        return GameConfigManager.getInstance().roomId;
    }

    /**
     * Kick-outs, status changes and online counts are accepted and ignored here, and none of them
     * changes inRoom.
     */
    @Override
    public void onKickOut(ChatRoomKickOutEvent error) {

    }

    @Override
    public void onNotification(ChatRoomMessage message) {
        if (message.getAttachment() == null) {
            return;
        }

        String cid = message.getSessionId();
        // A fresh member is built for each target account. All targets share the attachment's
        // extension map, and its "nickname" and "appface" entries, when non-empty, become the nick
        // and avatar.
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        List<String> targets = attachment.getTargets();

        Log.i(TAG, "\u2551 handleNotification-->targets:" + targets);

        if (targets == null) {
            return;
        }
        for (String acc : targets) {
            ChatRoomMember member = new ChatRoomMember();
            member.setAccount(acc);
            member.setExtension(attachment.getExtension());

            if (attachment.getExtension() != null) {
                if (!TextUtils.isEmpty((String) attachment.getExtension().get("nickname"))) {
                    member.setNick((String) attachment.getExtension().get("nickname"));
                }
                if (!TextUtils.isEmpty((String) attachment.getExtension().get("appface"))) {
                    member.setAvatar((String) attachment.getExtension().get("appface"));
                }
            }
            handleMemberChanged(message, attachment.getType(), member);
        }
    }

    private void handleMemberChanged(ChatRoomMessage message, NotificationType notificationType, ChatRoomMember member) {
        Log.i(TAG, "\u2551 handleMemberChanged-->member:" + member);
        if (member == null) {
            return;
        }
        // Member in and exit go to onMemberIn and onMemberExit. Blacklist and manager changes set
        // the member's flag or type and notify observers. Common add, mute and common remove only
        // change the member object, and other notification types leave it untouched.
        switch (notificationType) {
            case ChatRoomMemberIn:
                onMemberIn(member);
                break;
            case ChatRoomMemberExit:
                onMemberExit(member);
                break;
            case ChatRoomMemberBlackAdd:
                member.setInBlackList(true);
                if (liveRoomView != null) {
                    liveRoomView.onBlackListAdded(member);
                }
                break;
            case ChatRoomMemberBlackRemove:
                member.setInBlackList(false);
                if (liveRoomView != null) {
                    liveRoomView.onBlackListRemoved(member);
                }
                break;
            case ChatRoomManagerAdd:
                member.setMemberType(MemberType.ADMIN);
                if (liveRoomView != null) {
                    liveRoomView.onManagerAdded(member);
                }
                break;
            case ChatRoomManagerRemove:
                member.setMemberType(MemberType.NORMAL);
                if (liveRoomView != null) {
                    liveRoomView.onManagerRemoved(member);
                }
                break;
            case ChatRoomCommonAdd:
                member.setMemberType(MemberType.NORMAL);
                break;
            case ChatRoomMemberMuteAdd:
                member.setMuted(true);
                break;
            case ChatRoomMemberMuteRemove:
                member.setMuted(false);
                // falls through: the member is also marked as guest
            case ChatRoomCommonRemove:
                member.setMemberType(MemberType.GUEST);
                break;
        }


    }

    @Override
    public void onStatusChanged(ChatRoomStatusChangeData status) {

    }

    @Override
    public void onOnlineCount(Integer count) {

    }

    /**
     * Acts only when the remote extension's "type" is 800 (GAME_BET_INFO): the string form of the
     * "data" entry is parsed as a GameRoundInfo and passed to GameSdk. A missing type, a failed
     * cast or bad JSON throws inside the try and is only logged.
     */
    @Override
    public void onTextMessage(ChatRoomMessage message) {
        //收到文本消息

        Map<String, Object> ext = message.getRemoteExtension();
        String content = gson.toJson(ext);

        // Null or empty extensions carry no type and are dropped.
        if (ext == null || ext.size() <= 0) {
            return;
        }

        try {
            if ((Integer) ext.get("type") == ChatRoomManager.RoomMessageType.GAME_BET_INFO.getId()) {

                //游戏下注信息
                String content2 = ext.get("data").toString();
                if (!TextUtils.isEmpty(content2)) {
                    GameRoundInfo gameRoundinfo = gson.fromJson(content2, GameRoundInfo.class);
                    //更新游戏逻辑
                    GameSdk.getInstance().onRoundUpdate(gameRoundinfo);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + "");
        }

    }

    private Gson gson = new Gson();

    @Override
    public void onCustomMessage(ChatRoomMessage message) {

        Map<String, Object> ext = message.getRemoteExtension();

        String giftContent = gson.toJson(ext);
        if (ext == null || ext.size() <= 0) {
            return;
        }
        try {
            // Type 0 is ignored, type 4 is a gift, and other types are dropped. A missing or
            // non-Integer type throws and is logged.
            Object typeObj = ext.get("type");
            final int type = (int) typeObj;
            if (type == 0) {
            } else if (type == 4) {
                //收到礼物消息
                RoomHonor honor = null;
                // The "honor" entry is a JSON string parsed on its own into RoomHonor and removed
                // before the rest is serialized again. If parsing fails, honor stays null and the
                // key is kept.
                try {
                    String honorString = (String) ext.get("honor");
                    honor = gson.fromJson(honorString, RoomHonor.class);
                    ext.remove("honor");
                } catch (Exception e) {

                }
                String giftContent2 = gson.toJson(ext);
                LogUtil.getInstance().printJson(TAG, "giftContent:", giftContent);
                // The remaining extension is turned back into JSON and parsed into the gift data,
                // which is localized and handed to observers together with the sender account.
                final ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData gsr = gson.fromJson(giftContent2, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData.class);

                gsr.setHonor(honor);
                if (liveRoomView != null && gsr != null) {
                    gsr.localizationMsg();
                    liveRoomView.onGiftSent(message.getFromAccount(), gsr);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    static class SingletonHolder {
        static final ChatRoomController INSTANCE = new ChatRoomController();
    }

    /**
     * True from enterRoom until the next exitRoom resets it.
     */
    boolean inRoom = false;

    /**
     * Clears any earlier session, marks the controller as in a room and makes sure the manager's
     * dispatch thread runs. It does not join a room; joinRoom does that.
     */
    public void enterRoom(Context context) {
        // 离开房间
        exitRoom();
        inRoom = true;
        ChatRoomManager.getInstance().startMonitor();
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * Same as exitRoom, except that any exception is printed and swallowed.
     */
    public void exitRoomSafely() {
        try {
            exitRoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMemberIn(ChatRoomMember member) {

    }

    public void onMemberExit(ChatRoomMember member) {
        if (liveRoomView != null) {
            liveRoomView.onRoomMemberExit(member);
        }
    }

    /**
     * The room id is stored before the enter request is built and before registering with
     * ChatRoomManager, because both read it back through getRoomId. Registering first also starts
     * the manager's monitor if it is not running.
     */
    public void joinRoom(String roomId) {

        if (this.enterFuture != null) {
            this.enterFuture.abort();
            this.enterFuture = null;
        }
        GameConfigManager.getInstance().setRoomId(roomId);
        EnterChatRoomData data = new EnterChatRoomData(GameConfigManager.getInstance().getRoomId());
        Map<String, Object> testmap = new HashMap();
        data.setNotifyExtension(testmap);
        data.setNick(UserLoginInfo.getInstance().getNickname());
        data.setAvatar(UserLoginInfo.getInstance().getAppface());

        ChatRoomManager.getInstance().updateListener(this, true);

        this.enterFuture = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 5);
        this.enterFuture.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            public void onSuccess(EnterChatRoomResultData result) {
                // Each outcome clears enterFuture so a later exitRoom does not abort a finished
                // request, then reports to observers if any are attached.
                enterFuture = null;
                if (liveRoomView != null) {
                    liveRoomView.onEnterSuccess(result);
                }
            }

            public void onFailed(int code) {
                enterFuture = null;
                if (liveRoomView != null) {
                    liveRoomView.onEnterFailed(code);
                }
            }

            public void onException(Throwable exception) {
                enterFuture = null;
                if (liveRoomView != null) {
                    liveRoomView.onEnterException(exception);
                }
            }
        });
    }

    /**
     * Creates the dispatcher on first use and ignores a null listener.
     */
    public void updateLiveListener(ChatRoomHelper.RoomObserver listener, boolean isadd) {
        if (listener == null) {
            return;
        }
        if (liveRoomView == null) {
            liveRoomView = new ObserverDispatcher();
        }
        if (isadd) {
            liveRoomView.addObserver(listener);
        } else {
            liveRoomView.removeObserver(listener);
        }
    }

}
