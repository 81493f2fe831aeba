/*
 * Names the subfolders, each ending in a slash, that StorageUtil places files in under the app's
 * cache folder.
 */
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("temp/"), TYPE_IMAGE("image/");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
