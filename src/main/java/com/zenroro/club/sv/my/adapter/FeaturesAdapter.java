/*
 * Shows each feature item's text in a single-text row, reading it through a small interface so
 * that any model can be listed.
 */
package com.zenroro.club.sv.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.hila.R;

import java.util.List;

public class FeaturesAdapter extends BaseQuickAdapter<FeaturesAdapter.FeatureItem, BaseViewHolder> {
    public FeaturesAdapter(List<FeatureItem> data) {
        super(R.layout.item_userinfo_features, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeatureItem item) {
        helper.setText(R.id.item_userinfo_features, item.getContent());
    }

    /**
     * Each row needs only this text.
     */
    public interface FeatureItem {
        String getContent();
    }
}
