/*
 * Binds live room list entries to a card with a cover image, audience count, area flag, room name
 * and up to six audience avatars. Every field is reset or set on each bind, so a recycled card
 * does not show a previous room's data.
 */
package com.zenroro.club.sv.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.LiveListResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class LiveHostInAdapter extends BaseQuickAdapter<LiveListResponse.DataBean.ListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, LiveListResponse.DataBean.ListBean item) {
        ImageView icon = helper.getView(R.id.host_cover);
        TextView people = helper.getView(R.id.tv_audience_num);
        ImageView ivArea = helper.getView(R.id.iv_area);
        TextView tvHostOwnName = helper.getView(R.id.tv_host_own_name);

        // The six avatar slots are all hidden first; afterwards only slots with a matching
        // non-empty URL are shown again.
        List<ImageView> list = new ArrayList<>(6);
        list.add((ImageView) helper.getView(R.id.audience1));
        list.add((ImageView) helper.getView(R.id.audience2));
        list.add((ImageView) helper.getView(R.id.audience3));
        list.add((ImageView) helper.getView(R.id.audience4));
        list.add((ImageView) helper.getView(R.id.audience5));
        list.add((ImageView) helper.getView(R.id.audience6));
        for (ImageView iv : list) {
            iv.setVisibility(View.GONE);
        }

        // An empty cover URL or room name clears the view.
        if (!TextUtils.isEmpty(item.getRoombg())) {
            ImageLoader.loadDefaultImage(icon, item.getRoombg());
        } else {
            icon.setImageDrawable(null);
        }
        // Concatenating with an empty string hands setText a String, whatever type the count has.
        people.setText(item.getAudience_num() + "");
        if (!TextUtils.isEmpty(item.getArea_img())) {
            ivArea.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(ivArea, item.getArea_img());
        } else {
            ivArea.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getRoomname())) {
            tvHostOwnName.setText(item.getRoomname());
        } else {
            tvHostOwnName.setText("");
        }

        List<String> audienceUrls = item.getAudience_list();
        if (audienceUrls != null && audienceUrls.size() > 0) {
            for (int i = 0; i < audienceUrls.size(); i++) {
                // Slot i shows URL i, so only the first six URLs are used. An empty URL leaves its
                // slot hidden without shifting later ones: for example, URLs [a, "", c] show slots
                // 1 and 3.
                if (i < list.size() && !TextUtils.isEmpty(audienceUrls.get(i))) {
                    list.get(i).setVisibility(View.VISIBLE);
                    ImageLoader.loadDefaultImage(list.get(i), audienceUrls.get(i));
                }
            }
        }
    }

    /**
     * The constructor is protected, so only this package or subclasses can create the adapter.
     */
    protected LiveHostInAdapter() {
        super(0);
    }
}
