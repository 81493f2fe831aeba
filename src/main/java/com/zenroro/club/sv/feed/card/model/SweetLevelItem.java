/*
 * A SWEETLEVEL row with no payload; its single integer level is kept as a field instead.
 */
package com.zenroro.club.sv.feed.card.model;

public class SweetLevelItem extends CardItem {
    int level;
    public SweetLevelItem(int level) {
        super(ItemType.SWEETLEVEL, null);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
