/*
 * Binds a grid item to a tile with a title, subtitle and icon. findViews caches the children once
 * itemView exists, and updateViews fills them. The icon's image source depends on whether the item
 * is selected.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.feed.card.model.GridItem;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class GridCard extends BaseItemCard<GridItem> {

    TextView titleView;
    TextView subtitleView;
    ImageView iconView;

    public GridCard(Context context, ItemCallback callback) {
        super(context);
    }

    @Override
    protected void updateViews() {
        titleView.setText(data.getTitle() + "");
        // The subtitle shows the item's getImageUrl value.
        subtitleView.setText(data.getImageUrl() + "");

        // getCount is used as a drawable resource id. It is set directly here and also passed to
        // loadPlaceholderImage below.
        iconView.setImageResource(data.getCount());
        // Selected items load their image from getExtra and others from getLink. The icon's
        // selected state is set to match, so selector drawables follow it.
        if (data.isSelected()) {
            UserViewUtils.loadPlaceholderImage(AppContext.getContext(), data.getExtra(), data.getCount(), iconView);
            iconView.setSelected(true);
        } else {
            UserViewUtils.loadPlaceholderImage(AppContext.getContext(), data.getLink(), data.getCount(), iconView);
            iconView.setSelected(false);
        }

    }

    @Override
    protected View createView(ViewGroup parent) {


        return inflater.inflate(R.layout.card_grid_item, parent, false);
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        titleView = findView(R.id.tv_title);
        iconView = findView(R.id.iv_icon);
        subtitleView = findView(R.id.tv_subtext);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onDataChanged() {

    }




}
