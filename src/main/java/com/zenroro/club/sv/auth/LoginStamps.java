/*
 * Holds two process-wide timestamps as public static mutable fields.
 */
package com.zenroro.club.sv.auth;

public class LoginStamps {
    public static long lastLoginTime;
    public static long lastNetworkTime;
}
