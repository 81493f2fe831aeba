/*
 * Binds task rows of a live request list: content, tips and button title come from the item, and
 * the button's look follows the item's status. Clicks go to a TaskClickListener built with the
 * row's holder and item.
 */
package com.zenroro.club.sv.mission.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.LiveRequestNewResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public final class LiveRequestAdapter extends BaseQuickAdapter<LiveRequestNewResponse.DataBean.TaskListBean, BaseViewHolder> {
    public LiveRequestAdapter() {
        super(R.layout.layout_verify_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRequestNewResponse.DataBean.TaskListBean item) {
        // A null item sets null texts rather than skipping the row.
        helper.setText(R.id.tv_avatar_score, item != null ? item.getContent() : null);
        helper.setText(R.id.tv_avatar_term, item != null ? item.getTips() : null);
        helper.setText(R.id.tv_to_avatar_score, item != null ? item.getBtn_title() : null);
        TextView textView = (TextView) helper.getView(R.id.tv_to_avatar_score);
        Integer status = item != null ? item.getStatus() : null;
        // Status 0 enables the button in white on the highlighted background; 1 or 2 disable it in
        // grey. Any other status, or null, leaves the button as an earlier bind on this holder set
        // it.
        if (status != null && status.intValue() == 0) {
            textView.setEnabled(true);
            View view = helper.itemView;
            textView.setTextColor(UserViewUtils.getColorRes(view.getContext(), R.color.white));
            textView.setBackgroundResource(R.drawable.shape_superior_bt_bg);
        } else if ((status != null && status.intValue() == 1) || (status != null && status.intValue() == 2)) {
            textView.setEnabled(false);
            View view = helper.itemView;
            textView.setTextColor(UserViewUtils.getColorRes(view.getContext(), R.color.blue_grey_700));
            textView.setBackgroundResource(R.drawable.shape_round_f5f5f5_bg);
        }
        textView.setOnClickListener(new TaskClickListener(helper, item));
    }
}
