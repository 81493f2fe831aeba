package com.zenroro.club.core;

/** The groups of the "me" tab's icons, as the server names them in MyIcon.getGroup(). */
public enum SettingGroup {
    FERQUENTLY("frequently"), MASTERE("master"), OTHER("other");

    private final String name;

    SettingGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
