/*
 * Hands out one shared channel per string key from a single instance. with creates the channel the
 * first time a key is asked for and returns the same one after that. remove drops the key, so the
 * next with builds a new, empty channel. Observers of the old channel no longer get posts.
 */
package com.zenroro.club.sv.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * An app-wide message bus: one LiveData channel per key, created on first use.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * This is a plain HashMap, so every access to it goes through the synchronized with and
     * remove.
     */
    private final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The type argument is not checked. Whatever type the caller asks for, a key maps to the one
     * channel made by its first caller.
     */
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    public Channel<Object> getChannel(String key) {
        return with(key);
    }

    public synchronized void remove(String key) {
        channels.remove(key);
    }

    public static class Channel<T> extends MutableLiveData<T> {
        /** Delivers the value to the observers, from any thread. */
        public void post(T value) {
            // On the main thread the value is set and delivered at once. From any other thread,
            // postValue hands it to the main thread. Several posts made before that dispatch leave
            // only the last value.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
