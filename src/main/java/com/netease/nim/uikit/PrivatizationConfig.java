package com.netease.nim.uikit;

import com.netease.nimlib.sdk.ServerAddresses;

/**
 * A private IM deployment's app key and server addresses; the app ships none, so the SDK options
 * keep their own.
 */
public class PrivatizationConfig {
    public static String getAppKey() {
        return null;
    }

    public static ServerAddresses getServerAddresses() {
        return null;
    }
}
