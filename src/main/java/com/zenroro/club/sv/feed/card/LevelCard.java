/*
 * Shows a sweet-level badge. findViews caches the text and icon once itemView exists. updateViews
 * writes the level as text and sets the icon that matches it.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.feed.card.model.SweetLevelItem;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class LevelCard extends BaseItemCard<SweetLevelItem> {
    TextView levelText;
    ImageView levelIcon;

    public LevelCard(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        // For example, level 5 displays as Lv.5.
        levelText.setText("Lv." + data.getLevel());

        UserViewUtils.setSweetLevelIcon(levelIcon, data.getLevel());
    }

    @Override
    protected View createView(ViewGroup parent) {
        return inflater.inflate(R.layout.card_level, parent, false);
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        // findView is generic, so this cast only restates the target type.
        levelIcon = (ImageView)findView(R.id.message_sweet_friend_level_iv);
        levelText = findView(R.id.message_sweet_friend_level_tv);
    }

    @Override
    protected void onDataChanged() {

    }
}
