/*
 * Keeps the observers of user-profile changes and passes each list of changed accounts to all of
 * them, under a lock on this instance.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        // A null observer is ignored, so the list never holds null and notifying never calls a
        // null entry.
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyUserInfoChanged(List<String> accounts) {
        // Iterates a copy so that an observer may unregister during its own callback.
        for (UserInfoObserver o : new ArrayList<>(observers)) {
            o.onUserInfoChanged(accounts);
        }
    }
}
