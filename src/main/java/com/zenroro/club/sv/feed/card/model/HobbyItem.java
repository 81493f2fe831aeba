/*
 * Wraps a HobbyInfo payload under the ItemType supplied by the caller.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.protocols.HobbyInfo;

public class HobbyItem extends CardItem<HobbyInfo>{
    public HobbyItem(ItemType type, HobbyInfo hobbyInfo) {
        super(type, hobbyInfo);
    }
}
