/*
 * Renders shop category tabs. Each row shows an item's title and icon, and a selected item gets a
 * visible indicator and a bold title, while the others get a hidden indicator and normal weight.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.shopping.bean.ShopTitleResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

public final class ShopTitleAdapter extends BaseQuickAdapter<ShopTitleResponse.DataBean.ListBean, BaseViewHolder> {
    public ShopTitleAdapter(List<ShopTitleResponse.DataBean.ListBean> data) {
        super(R.layout.item_shop_title_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTitleResponse.DataBean.ListBean item) {
        // Views are looked up by id behind null guards, so a missing holder or view only skips
        // that part of the row.
        ImageView titleIcon = helper != null && helper.itemView != null ? (ImageView)helper.itemView.findViewById(R.id.title_icon) : null;
        TextView title = helper != null && helper.itemView != null ? (TextView)helper.itemView.findViewById(R.id.tv_title) : null;
        View indicatorView = helper != null && helper.itemView != null ? helper.itemView.findViewById(R.id.indicator_view) : null;
        if (title != null) {
            title.setText(item != null ? item.getTitle() : null);
        }

        ImageLoader.loadDefaultImage(titleIcon, item != null ? item.getIcon() : null);
        if (indicatorView != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row's size does not
            // change with selection.
            indicatorView.setVisibility(item != null && item.getSelect() ? View.VISIBLE : View.INVISIBLE);
        }

        // Both branches set the typeface because holders are reused. Without the NORMAL reset, a
        // recycled row could keep bold text after losing selection.
        if (item != null && item.getSelect()) {
            if (title != null) {
                title.setTypeface(null, Typeface.BOLD);
            }
        } else if (title != null) {
            title.setTypeface(null, Typeface.NORMAL);
        }

    }
}
