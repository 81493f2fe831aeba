/*
 * Carries a RecommendUser and a description, and is built with neither a type nor a payload.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.bean.RecommendUser;

public class RecommendUserItem extends CardItem<RecommendUser> {
    String desc;

    public String getDesc() {
        return desc;
    }

    protected RecommendUserItem() {
        super(null, null);
    }
}
