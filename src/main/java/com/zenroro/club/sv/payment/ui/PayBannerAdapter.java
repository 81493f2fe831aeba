/*
 * Adapter for the banner view that builds a BannerViewHolder on each pay_banner_layout page and
 * leaves the binding to the holder's bindData.
 */
package com.zenroro.club.sv.payment.ui;

import android.view.View;

import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.beltetix.hila.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class PayBannerAdapter extends BaseBannerAdapter<PayListResponse.DataBean.BannerBean, BannerViewHolder> {

    @Override
    public BannerViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void onBind(BannerViewHolder holder, PayListResponse.DataBean.BannerBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.pay_banner_layout;
    }
}
