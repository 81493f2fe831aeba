/*
 * An item of type CENTERTEXT whose payload is a mutable holder for one line of text, left null
 * until setText is called.
 */
package com.zenroro.club.sv.feed.card.model;

public class CenterTextItem extends CardItem<CenterTextItem.CenterTextData> {

    public CenterTextItem(CenterTextData data) {
        super(ItemType.CENTERTEXT,data);
    }

    public static class CenterTextData {
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
