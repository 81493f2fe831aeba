package com.netease.nim.uikit.event;

/**
 * Subscribes to friends' online states; the IM stand-in publishes none, so there is nothing to
 * subscribe to.
 */
public class OnlineStateEventManager {
    public static void init() {
    }
}
