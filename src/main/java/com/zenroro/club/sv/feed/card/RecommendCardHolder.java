/*
 * Wraps a RecommendCardView, found in findViews from the inflated card layout, and hands it the
 * bound item's recommendation data on each update; the holder keeps no other state.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.club.sv.feed.card.model.FeedRecommendItem;
import com.zenroro.club.sv.msg.view.RecommendCardView;
import com.beltetix.hila.R;

public class RecommendCardHolder extends BaseItemCard<FeedRecommendItem> {

    RecommendCardView card;

    public RecommendCardHolder(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        // With no bound item, the card keeps whatever it last showed.
        if(data != null) {
            card.setMsgCardData(data.getData());
        }
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_layout_recommend, parent, false);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        card = (RecommendCardView) findView(R.id.recommen);
    }

    @Override
    protected void onDataChanged() {

    }
}
