/*
 * Routes chat room events to listeners registered by room id. startMonitor attaches four observers
 * and starts a background thread. Status, kick-out and online-count events go straight to the
 * routing methods. Incoming message batches are queued to the thread, which drains them one at a
 * time and routes each by type. updateListener adds or removes a listener by its room id and
 * starts the monitor on the first add. removeListener also leaves the chat room, and once the map
 * is empty it detaches the observers and stops the thread.
 */
package com.zenroro.club.sv.chatroom;

import android.text.TextUtils;
import android.util.Log;

import com.zenroro.club.sv.message.dispatch.MessageDispatcher;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatRoomManager implements ChatRoomListener {

    public static ChatRoomManager getInstance() {
        return ChatRoomManager.SingletonHolder.INSTANCE;
    }

    /**
     * Keyed by room id, so a second listener for the same room replaces the first. It is
     * concurrent because the dispatch thread reads it while callers add and remove entries.
     */
    Map<String, ChatRoomListener> listeners = new ConcurrentHashMap<>();

    @Override
    public String getRoomId() {

        // Returns null, so updateListener would ignore the manager itself.
        return null;
    }

    @Override
    public void onKickOut(ChatRoomKickOutEvent error) {
        // Kick-outs are routed by the event's room id, and notifications, text and custom messages
        // by the message's session id. An event for a room with no listener is dropped.
        if (listeners.get(error.getRoomId()) != null) {
            listeners.get(error.getRoomId()).onKickOut(error);
        }
    }

    @Override
    public void onNotification(ChatRoomMessage message) {
        if (listeners.get(message.getSessionId()) != null) {
            listeners.get(message.getSessionId()).onNotification(message);
        }
    }

    @Override
    public void onStatusChanged(ChatRoomStatusChangeData status) {
        // Status changes and online counts are broadcast to every registered listener rather than
        // routed to one room.
        for (ChatRoomListener listener : listeners.values()) {
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    @Override
    public void onOnlineCount(Integer count) {
        for (ChatRoomListener listener : listeners.values()) {
            if (listener != null) {
                listener.onOnlineCount(count);
            }
        }
    }

    @Override
    public void onTextMessage(ChatRoomMessage message) {
        if (listeners.get(message.getSessionId()) != null) {
            listeners.get(message.getSessionId()).onTextMessage(message);
        }
    }

    @Override
    public void onCustomMessage(ChatRoomMessage message) {
        if (listeners.get(message.getSessionId()) != null) {
            listeners.get(message.getSessionId()).onCustomMessage(message);
        }
    }

    private MessageDispatchThread messageThread;

    /**
     * Consumer side of the message pipeline: messageObserver pushes batches through enqueue, and
     * run pops and routes them. The thread object's own monitor is the lock shared by enqueue, the
     * idle wait and the stop in removeListener.
     */
    private class MessageDispatchThread extends Thread {

        private Queue<ChatRoomMessage> messageQueue = new ConcurrentLinkedQueue();

        /**
         * Once set false, the loop ends after its current pass. A thread blocked in wait() sees
         * the change once it is notified.
         */
        private boolean running;

        /**
         * Adds the batch and wakes the loop under the same lock the loop waits on, so a wake-up
         * cannot slip between the loop's empty check and its wait.
         */
        public void enqueue(List<ChatRoomMessage> messages) {
            synchronized (this) {
                messageQueue.addAll(messages);
                notify();
            }
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            super.run();
            while (running) {
                // One message per pass: text goes to onTextMessage, notifications to
                // onNotification and custom messages to onCustomMessage. Other types are polled
                // and dropped.
                if (messageQueue.size() > 0) {
                    ChatRoomMessage msg = messageQueue.poll();
                    if (msg != null) {
                        if (msg.getMsgType() == MsgTypeEnum.text) {
                            onTextMessage(msg);
                        } else if (msg.getMsgType() == MsgTypeEnum.notification) {
                            onNotification(msg);
                        } else if (msg.getMsgType() == MsgTypeEnum.custom) {
                            // Custom messages whose sender account equals the logged-in uid as a
                            // string are skipped; for example, uid 1234 filters out messages from
                            // account "1234".
                            if (!msg.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                                onCustomMessage(msg);
                            }
                        }
                        Log.d("RoomMsgMonitor", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    }
                    // The 50 ms pause after each message caps dispatch at about 20 messages per
                    // second.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The queue and the running flag are checked again under the lock. Without
                        // that, a batch enqueued or a stop requested after the unlocked size check
                        // could leave the thread waiting with work pending, or waiting after it
                        // should have ended.
                        synchronized (this) {
                            if (running && messageQueue.isEmpty()) {
                                wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        Log.e("RoomMsgMonitor", e.getMessage());

                    }
                }
            }
        }
    }

    /**
     * Repeat calls do nothing while a thread exists. Observers are attached before the thread
     * field is set, and messageObserver forwards batches only once messageThread is non-null.
     */
    public void startMonitor() {
        if (messageThread != null) {
            return;
        }
        registerObservers(true);
        messageThread = new MessageDispatchThread();
        messageThread.setRunning(true);
        messageThread.start();
    }

    /**
     * Leaves the chat room and drops the listener only when its room id is non-empty. The shared
     * observers and the thread are torn down only once no listener remains.
     */
    public void removeListener(ChatRoomListener listener) {
        if (!TextUtils.isEmpty(listener.getRoomId())) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(listener.getRoomId());
            updateListener(listener, false);
        }
        if (listeners.size() > 0) {
            return;
        }
        registerObservers(false);
        if (messageThread != null) {
            // Clearing running and notifying under the thread's monitor wakes a thread blocked in
            // wait so it leaves the loop. Nulling the field afterwards lets the next startMonitor
            // create a fresh thread.
            synchronized (messageThread) {
                messageThread.setRunning(false);
                messageThread.notify();
            }
        }
        messageThread = null;

    }

    /**
     * A listener with a null or empty room id is ignored for both add and remove. An add while no
     * thread exists also starts the monitor.
     */
    public void updateListener(ChatRoomListener listener, boolean isadd) {
        if (listener == null) {
            return;
        }
        if (isadd && TextUtils.isEmpty(listener.getRoomId())) {
            return;
        }
        if (TextUtils.isEmpty(listener.getRoomId())) {
            return;
        }
        if (isadd) {
            listeners.put(listener.getRoomId(), listener);
        } else {
            listeners.remove(listener.getRoomId());
        }
        if (isadd && messageThread == null) {
            startMonitor();
        }
    }

    static class SingletonHolder {

        static final ChatRoomManager INSTANCE = new ChatRoomManager();
    }

    /**
     * Each observer forwards its event into the matching routing method. They are kept in fields
     * so the same instances can be passed again to unregister.
     */
    private Observer<ChatRoomStatusChangeData> statusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData statusChangeData) {
            onStatusChanged(statusChangeData);
        }
    };

    private Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            onKickOut(chatRoomKickOutEvent);
        }
    };

    private Observer<Integer> onlineObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer count) {
            onOnlineCount(count);
        }
    };

    private Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messageThread != null) {
                messageThread.enqueue(messages);
            }
        }
    };

    /**
     * One flag drives all four subscriptions: true attaches them and false detaches them. Online
     * counts come from MessageDispatcher, and the rest come from the chat room observer service.
     */
    public void registerObservers(boolean register) {
        synchronized (this) {
            synchronized (ChatRoomManager.class) {
                NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(statusObserver, register);
                NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
                MessageDispatcher.getInstance().observeOnlineCount(onlineObserver, register);
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
            }
        }
    }

    /**
     * The ids are compared with the "type" entry of a message's remote extension;
     * ChatRoomController matches GAME_BET_INFO (800) in text messages. setId and setDesc change
     * the shared constant for every caller.
     */
    public enum RoomMessageType {

        GAME_BET_INFO(800, "游戲下注信息"),
        Game_award(802, "游戏用户中奖信息"),
        Game_award_maqueque(803, "游戏用户中奖跑马灯信息"),


        PK_Start(600, "pk开始"),
        PK_Countdown(601, "pk倒计时"),
        PK_Error(602, "pk异常退出"),
        PK_Patch(603, "pk校准"),
        PK_Bao(604, "pk爆奖"),

        PK_First_blood_intro(605, "pk首杀介绍"),
        PK_First_blood(606, "pk首杀"),
        PK_End(607, "pk结束"),
        PK_Result(610, "pk结果"),
        PK_RankList(611, "pk打榜列表"),
        ;
        int id;

        String desc;

        RoomMessageType(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
