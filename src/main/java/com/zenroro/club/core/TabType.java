package com.zenroro.club.core;

/**
 * The list a user card was opened from; its value goes with the tracking of the user page.
 */
public enum TabType {
    RECOMMEND("recommend"), NEARBY("nearby"), RECENT("recent"), SEARCH("search"), VIDEOBTN("videobtn");

    private final String value;

    TabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
