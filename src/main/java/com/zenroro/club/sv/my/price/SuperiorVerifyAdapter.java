/*
 * Binds each verification item to a row with title, term and a result button. The button's enabled
 * state and style follow verify_status, and a tap on it dispatches a jump by the item's
 * verify_type.
 */
package com.zenroro.club.sv.my.price;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.SuperiorGirlResponse;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SuperiorVerifyAdapter extends BaseQuickAdapter<SuperiorGirlResponse.SuperiorGirlBean.VerifyInfoBean, BaseViewHolder> {

    public SuperiorVerifyAdapter(int layoutResId, List<SuperiorGirlResponse.SuperiorGirlBean.VerifyInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperiorGirlResponse.SuperiorGirlBean.VerifyInfoBean item) {
        holder.setText(R.id.tv_avatar_score, item.getVerify_title());
        holder.setText(R.id.tv_avatar_term, item.getVerify_term());
        holder.setText(R.id.tv_to_avatar_score, item.getVerify_result());

        TextView tvCertification = holder.getView(R.id.tv_to_avatar_score);

        // Status 0 gives an enabled button with white text. Statuses 1 and 2 give a disabled grey
        // one. Any other value leaves whatever state the recycled row view already had.
        if (item.getVerify_status() == 0) {
            tvCertification.setEnabled(true);
            tvCertification.setTextColor(UserViewUtils.getColorRes(holder.itemView.getContext(), R.color.white));
            tvCertification.setBackgroundResource(R.drawable.shape_superior_bt_bg);
        } else if (item.getVerify_status() == 1 || item.getVerify_status() == 2) {
            tvCertification.setEnabled(false);
            tvCertification.setTextColor(UserViewUtils.getColorRes(holder.itemView.getContext(), R.color.blue_grey_700));
            tvCertification.setBackgroundResource(R.drawable.shape_round_f5f5f5_bg);
        }

        // The listener is set on every row. A disabled TextView does not fire it under standard
        // View touch handling.
        tvCertification.setOnClickListener(view -> {
            WeakReference<Context> weak = new WeakReference<>(holder.itemView.getContext());
            Navigator.dispatchJump(weak, item.getVerify_type(), "");
        });
    }
}
