/*
 * Holds a whole list of dynamic recommendation entries as one FEED_RECOMMEND row; setData swaps
 * the list while the type stays the same.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;

import java.util.List;

public class RecommendFeedListItem extends CardItem<List<DynamicRecommendResponse.DynamicRecommendItem>> {
    public RecommendFeedListItem(List<DynamicRecommendResponse.DynamicRecommendItem> list) {
        super(ItemType.FEED_RECOMMEND,list);
    }

    public void setData(List<DynamicRecommendResponse.DynamicRecommendItem> list) {
        data = list;
    }
}
