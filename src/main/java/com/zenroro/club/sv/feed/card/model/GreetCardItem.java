/*
 * Wraps a GreetItem payload with whatever ItemType the caller passes in.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.protocols.GreetItem;

public class GreetCardItem extends CardItem<GreetItem> {
    public GreetCardItem(ItemType type, GreetItem greetItem) {
        super(type, greetItem);
    }
}
