/*
 * Shows a recommended user with age, nickname, an optional interests line, an avatar and a check
 * mark that can be toggled. Selection lives outside the holder: each bind reads it from the
 * ItemCallback's isSelected for the current position. Each tap flips the local flag, reports it to
 * the callback as "1" or "0" with the position, and then updates the check view.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.feed.card.model.HobbyItem;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class RecommendGirlCardHolder extends BaseItemCard<HobbyItem> {
    TextView nickText;
    TextView ageText;
    TextView interestsText;
    SimpleDraweeView avatar;
    ImageView checkBox;
    /**
     * Set on each bind from the callback's isSelected for the bound position, so a reused holder
     * does not carry the previous item's state.
     */
    boolean checked = false;
    /**
     * May be null; then nothing is reported and every bind shows the item unchecked.
     */
    ItemCallback callback;

    public RecommendGirlCardHolder(Context context, ItemCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void updateViews() {
        ageText.setText(""+data.getData().getAge());
        nickText.setText(""+data.getData().getNickname());
        String interests = null;
        // Tag wins over skill: with tag "music", the line reads the interesting label, a colon,
        // then "music", and skill is ignored.
        if(!TextUtils.isEmpty(data.getData().getTag())) {
            interests = UserViewUtils.getString4(R.string.interesting) + ":" + data.getData().getTag() +"";
        } else if(!TextUtils.isEmpty(data.getData().getSkill())) {
            interests = UserViewUtils.getString4(R.string.interesting) + ":" + data.getData().getSkill() +"";
        }
        // With neither tag nor skill, interests stays null and the line is hidden instead of
        // showing an empty label.
        if(TextUtils.isEmpty(interests)) {
            interestsText.setVisibility(View.GONE);
        } else {
            interestsText.setVisibility(View.VISIBLE);
            interestsText.setText(interests);
        }
        UserViewUtils.loadAvatar(avatar,data.getData().getAppface());
        checked = callback != null && callback.isSelected(getPosition());
        checkBox.setSelected(checked);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_user_recommend_girl, parent, false);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        ageText = (TextView) findView(R.id.msg_list_top_card_age);
        avatar = (SimpleDraweeView) findView(R.id.iv_appface);
        checkBox = (ImageView) findView(R.id.iv_check);
        nickText = (TextView) findView(R.id.nick_name);
        interestsText = (TextView) findView(R.id.interests);
        // Tapping the check icon and tapping anywhere else on the row have the same toggle effect.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so the callback receives the new state;
                // for example, an unchecked row reports "1".
                checked = !checked;
                if(callback != null) {
                    callback.onItemClick(checked?"1":"0",getPosition());
                }
                checkBox.setSelected(checked);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                if(callback != null) {
                    callback.onItemClick(checked?"1":"0",getPosition());
                }
                checkBox.setSelected(checked);
            }
        });
    }

    @Override
    protected void onDataChanged() {

    }
}
