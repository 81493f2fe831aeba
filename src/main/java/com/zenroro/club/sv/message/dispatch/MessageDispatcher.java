/*
 * Process-wide singleton that holds the observers of a chat room's online count and calls each one
 * with every count passed to dispatchOnlineCount. The copy-on-write list lets observers register
 * or unregister while a dispatch is iterating, and the dispatch is not disturbed.
 */
package com.zenroro.club.sv.message.dispatch;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the chat room's online count to its observers. */
public class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    private final List<Observer<Integer>> onlineObservers = new CopyOnWriteArrayList<>();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Removing first means registering the same observer twice keeps a single entry. Passing false
     * only unregisters it.
     */
    public void observeOnlineCount(Observer<Integer> observer, boolean register) {
        onlineObservers.remove(observer);
        if (register) onlineObservers.add(observer);
    }

    public void dispatchOnlineCount(int count) {
        for (Observer<Integer> observer : onlineObservers) observer.onEvent(count);
    }
}
