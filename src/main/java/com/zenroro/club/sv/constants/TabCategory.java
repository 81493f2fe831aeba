package com.zenroro.club.sv.constants;

/**
 * The kinds of user lists a feed item can come from, by the name the server gives as its desc.
 */
public enum TabCategory {
    ALL("all"),
    NEARBY("nearby");

    private final String name;

    TabCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
