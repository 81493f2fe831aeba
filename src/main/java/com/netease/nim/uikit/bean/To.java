package com.netease.nim.uikit.bean;

/**
 * The chat peer's part of the chat-room answer; the app reads none of its fields.
 */
public class To {
}
