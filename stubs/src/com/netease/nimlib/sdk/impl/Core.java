// Stands in for the NetEase IM SDK: state of the in-process replacement (logged-in account, status) and its observer registry.
package com.netease.nimlib.sdk.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Core {
    public static final int OK = 200;
    public static final int BAD_LOGIN = 302;
    public static final int BAD_ARGUMENT = 414;
    public static final int NOT_LOGGED_IN = 1000;
    public static final int KICKED_OUT = 13003;

    /** The logged-in IM account, null when logged out. */
    public static volatile String account;
    public static volatile StatusCode status = StatusCode.UNLOGIN;

    private static final Map<String, List<Observer<Object>>> observers = new HashMap<>();

    private Core() {
    }

    /** key: the observing interface's simple name, a dot and the method name. */
    @SuppressWarnings("unchecked")
    public static synchronized void observe(String key, Observer<?> observer, boolean register) {
        List<Observer<Object>> list = observers.computeIfAbsent(key, k -> new ArrayList<>());
        list.remove(observer);
        if (register) {
            list.add((Observer<Object>) observer);
        }
    }

    private static synchronized boolean registered(String key, Observer<Object> observer) {
        return observers.get(key).contains(observer);
    }

    /** Hands the event to every observer of key that is still registered when it runs. */
    static void fire(String key, Object event) {
        List<Observer<Object>> list;
        synchronized (Core.class) {
            list = new ArrayList<>(observers.getOrDefault(key, new ArrayList<>()));
        }
        for (Observer<Object> observer : list) {
            post(() -> {
                if (registered(key, observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }

    static void setStatus(StatusCode code) {
        status = code;
        fire("AuthServiceObserver.observeOnlineStatus", code);
    }

    /** Runs on the main looper when there is one, else at once. */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(r);
        } else {
            r.run();
        }
    }
}
