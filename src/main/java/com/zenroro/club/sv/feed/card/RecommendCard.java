/*
 * Shows a horizontal, page-snapping list of recommended feed entries inside one card. findViews
 * builds the RecyclerView and an ItemAdapter bound to this card's own items list. updateViews
 * refills that list from the item's data, wrapping each entry in a FeedRecommendItem, then
 * notifies the adapter. ItemAdapter keeps the list reference it was given, so the list must be
 * changed in place and not replaced.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.FeedRecommendItem;
import com.zenroro.club.sv.feed.card.model.RecommendFeedListItem;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendCard extends BaseItemCard<RecommendFeedListItem> {
    ItemAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, and cleared and refilled on each bind.
     */
    List<CardItem> items = new ArrayList<>();
    TextView checkMoreView;

    public RecommendCard(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        // A null item or a null list leaves the previous entries on screen.
        if (data != null && data.getData() != null) {
            items.clear();
            List<DynamicRecommendResponse.DynamicRecommendItem> extra = data.getData();
            for (DynamicRecommendResponse.DynamicRecommendItem item: extra) {
                FeedRecommendItem feedRecommendItem = new FeedRecommendItem(item);
                items.add(feedRecommendItem);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View createView(ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_find_item_recommend, parent, false);
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        checkMoreView = findView(R.id.check_more);
        recyclerView = findView(R.id.fragment_find_item_recycleview);
        checkMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Snaps scrolling so one entry settles at a time, like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new ItemAdapter(context, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDataChanged() {

    }

}
