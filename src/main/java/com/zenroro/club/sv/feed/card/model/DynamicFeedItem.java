/*
 * Wraps a dynamic recommendation entry under a caller-chosen ItemType, so one payload class can
 * back several card kinds.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;

public class DynamicFeedItem extends CardItem <DynamicRecommendResponse.DynamicRecommendItem> {
    public DynamicFeedItem(ItemType type, DynamicRecommendResponse.DynamicRecommendItem item) {
        super(type,item);
    }
}
