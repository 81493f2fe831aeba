/*
 * Wraps a title-and-content text record as a SIMPLESUBTEXT row for SimpleTextCardHolder.
 */
package com.zenroro.club.sv.feed.card.model;

import com.netease.nim.uikit.bean.SweetDataResponse;

public class SimpleSubtextItem extends CardItem<SweetDataResponse.SimpleText> {
    public SimpleSubtextItem(SweetDataResponse.SimpleText simpleText) {
        super(ItemType.SIMPLESUBTEXT, simpleText);
    }
}
