/*
 * Renders a selectable hall label chip: the title text plus a background and text colour chosen
 * from the item's checked flag. item_layout is registered for child clicks. A chip moves between
 * its two looks only when it is bound again after the flag changes.
 */
package com.zenroro.club.sv.find.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.beannew.HomeLabelBean;
import com.beltetix.hila.R;

import java.util.List;

/**
 * 注意 继承 BaseQuickAdapter
 */
public final class HallLabelAdapter extends BaseQuickAdapter<HomeLabelBean, BaseViewHolder> {


    public HallLabelAdapter(List<HomeLabelBean> model) {
        super(R.layout.item_home_hall_label, model);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLabelBean item) {
        // Both branches set background and colour, so a recycled holder switches completely.
        // Unchecked uses sel_hall_label_0 with #5FA1FA text, and checked uses sel_hall_label_1
        // with white text.
        if (!item.isChecked()){
            ((TextView) helper.getView(R.id.item_name)).setBackgroundResource(R.drawable.sel_hall_label_0);
            ((TextView) helper.getView(R.id.item_name)).setTextColor(Color.parseColor("#5FA1FA"));
        }else{
            ((TextView) helper.getView(R.id.item_name)).setBackgroundResource(R.drawable.sel_hall_label_1);
            ((TextView) helper.getView(R.id.item_name)).setTextColor(Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.item_name, item.getTitle());
        helper.addOnClickListener(R.id.item_layout);
    }
}
