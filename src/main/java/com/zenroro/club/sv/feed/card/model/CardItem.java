/*
 * A generic list entry that pairs a payload with an ItemType; its view type for the multi-type
 * adapter is the enum's ordinal.
 */
package com.zenroro.club.sv.feed.card.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardItem<T> implements MultiItemEntity{

    public enum ItemType {
        NONE,
        SIMPLESUBTEXT,
        CENTERTEXT,
        FEED,
        FEEDBANNER,
        SECRETSPACEITEM,
        GRID,
        SWEETLEVEL,
        FEED_RECOMMEND,
        FEED_RECOMMEND_ITEM,
        USERINFO_RECOMMEND,
        TEXT_MSG,
        USERINFO_RECOMMEND_GIRL
    }

    private ItemType type;

    T data;

    public CardItem(ItemType type, T t) {
        this.type = type;
        data = t;
    }

    public ItemType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void onPositionChanged(int pos) {

    }

    @Override
    public int getItemType() {
        // Ordinals follow declaration order, so NONE is 0 and CENTERTEXT is 2, and reordering the
        // enum changes every view type; type must be non-null here.
        return type.ordinal();
    }
}
