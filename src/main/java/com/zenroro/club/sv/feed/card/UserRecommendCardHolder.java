/*
 * Wraps a MsgPublishRecommendView that shows one recommended feed entry with a selection mark that
 * is toggled by tapping it. The selection flag belongs to the holder and starts as selected. Each
 * tap flips it, reports "1" or "0" with the position to the ItemCallback, and updates the view's
 * mark.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.club.sv.feed.card.model.DynamicFeedItem;
import com.zenroro.club.sv.msg.view.MsgPublishRecommendView;
import com.beltetix.hila.R;

public class UserRecommendCardHolder extends BaseItemCard<DynamicFeedItem> {

    MsgPublishRecommendView recommendView;
    boolean checked = true;
    ItemCallback callback;

    public UserRecommendCardHolder(Context context,ItemCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void updateViews() {
        // The mark is drawn from the holder's own flag rather than from the item, and it is set
        // even when no item is bound.
        recommendView.setIvSelected(checked);
        if(data != null) {
            recommendView.setMsgCardData(data.getData());
        }
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_user_recommend, parent, false);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        recommendView = (MsgPublishRecommendView) findView(R.id.recommend);
        recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                if(callback != null) {
                    callback.onItemClick(checked?"1":"0",getPosition());
                }
                recommendView.setIvSelected(checked);
            }
        });
    }

    @Override
    protected void onDataChanged() {

    }
}
