package com.zenroro.club.core;

/**
 * Constants shared by the app's screens.
 */
public class StoragePaths {
    /** The gift preferred for a quick send in chat; none is preset. */
    public static final String channelId = "";
    public static final String VIDEO_CACHE_DIR = com.zenroro.club.sv.storage.StoragePaths.videoDir;
    public static final String VIDEO_RECORD_PATH = com.zenroro.club.sv.storage.StoragePaths.recodePath;

    public enum Gender {
        MALE(1), FEMALE(2);

        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum YesNo {
        NO(0), YES(1);

        private final int value;

        YesNo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Groups of the items in the "my" page's settings list. */
    public enum SettingGroup {
        OTHER("other");

        private final String name;

        SettingGroup(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
