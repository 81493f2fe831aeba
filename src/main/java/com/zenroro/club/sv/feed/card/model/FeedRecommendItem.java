/*
 * Wraps one dynamic recommendation entry, always tagged FEED_RECOMMEND_ITEM; this is the payload
 * RecommendCardHolder displays.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;

public class FeedRecommendItem extends CardItem <DynamicRecommendResponse.DynamicRecommendItem> {
    public FeedRecommendItem(DynamicRecommendResponse.DynamicRecommendItem item) {
        super(ItemType.FEED_RECOMMEND_ITEM,item);
    }
}
