/*
 * Shows a title and a subtitle from a SimpleSubtextItem, taking both text views from the inflated
 * card_simple_text layout in createView. findViews and the other hooks are empty, so updateViews
 * relies on createView having run first.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.club.sv.feed.card.model.SimpleSubtextItem;
import com.beltetix.hila.R;

public class SimpleTextCardHolder extends BaseItemCard<SimpleSubtextItem> {

    TextView titleView;
    TextView subTitleView;

    public SimpleTextCardHolder(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        // A null title or content is shown as empty text.
        titleView.setText(data.getData().getTitle() == null ? "" : data.getData().getTitle());
        // The subtitle is filled from the content field of the payload.
        subTitleView.setText(data.getData().getContent() == null ? "" : data.getData().getContent());
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_simple_text, parent, false);
        titleView  = (TextView) view.findViewById(R.id.title);
        subTitleView = (TextView) view.findViewById(R.id.sub_title);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onDataChanged() {

    }
}
