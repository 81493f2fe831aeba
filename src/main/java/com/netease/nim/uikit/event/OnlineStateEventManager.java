package com.netease.nim.uikit.event;

/**
 * Subscribes to friends' online states; none are published, so there is nothing to subscribe
 * to.
 */
public class OnlineStateEventManager {
    public static void init() {
    }
}
