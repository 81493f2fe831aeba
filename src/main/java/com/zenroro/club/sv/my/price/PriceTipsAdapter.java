/*
 * Lists the price tips from the config response. Each row renders the tip's content as HTML-styled
 * text.
 */
package com.zenroro.club.sv.my.price;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.PriceSettingResponse;
import com.beltetix.hila.R;

import java.util.List;

public class PriceTipsAdapter extends BaseQuickAdapter<PriceSettingResponse.PriceData.TipsBean, BaseViewHolder> {

    public PriceTipsAdapter(int layoutResId, List<PriceSettingResponse.PriceData.TipsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PriceSettingResponse.PriceData.TipsBean item) {
        TextView tipsView = holder.getView(R.id.tv_tips);
        // Html.fromHtml turns markup in the content into styled text spans.
        tipsView.setText(Html.fromHtml(item.getContent()));
    }
}
