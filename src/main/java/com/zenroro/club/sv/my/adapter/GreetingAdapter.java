/*
 * Shows greeting messages, each with a status label whose colour and text depend on the item's
 * state.
 */
package com.zenroro.club.sv.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.GreetingResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class GreetingAdapter extends BaseQuickAdapter<GreetingResponse.DataBean, BaseViewHolder> {


    public GreetingAdapter(int layoutResId, List<GreetingResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetingResponse.DataBean item) {
        helper.setText(R.id.tv_content, item.getMsgX());
        // The state arrives as a string, and a null or non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        int state = Integer.valueOf(item.getState());
        TextView tvState = (TextView) helper.getView(R.id.tv_greeting_status);
        Context context = helper.itemView.getContext();
        int colorId;
        int stringId;

        // Only 0 means under review; any other number, including a negative one, is shown as
        // passed.
        if (state == 0) {
            colorId = R.color.color_green_ED53A0;
            stringId = R.string.greeting_under_review;
        } else {
            colorId = R.color.color_green_4BC2B3;
            stringId = R.string.greeting_pass;
        }
        tvState.setTextColor(UserViewUtils.getContextColor(context, colorId));
        tvState.setText(UserViewUtils.getString4(stringId));

    }
}
