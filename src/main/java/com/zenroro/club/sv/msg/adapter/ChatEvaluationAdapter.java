/*
 * Binds each KeyVal's value into a text item and gives every bound row the unselected look.
 */
package com.zenroro.club.sv.msg.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.protocols.KeyVal;
import com.beltetix.hila.R;

import java.util.List;

public class ChatEvaluationAdapter extends BaseQuickAdapter<KeyVal, BaseViewHolder> {

    public ChatEvaluationAdapter(int layoutResId, List<KeyVal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyVal item) {
        TextView textView = helper.getView(R.id.tv_content);
        // The selected state, text color and background are reset on each bind, so a recycled view
        // never keeps an earlier style.
        textView.setSelected(false);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_light_333333));
        textView.setBackgroundResource(R.drawable.shape_evaluation_no_select);
        textView.setText(item.getVal());
    }

}
