/*
 * RecyclerView adapter over a list of Pay items. onCreateViewHolder inflates pay_item_layout and
 * caches the coin, price and tips TextViews on the holder, so onBindViewHolder can fill them
 * without new lookups and attach a click handler that gives the row's Pay to the
 * PayItemClickListener. The adapter keeps the caller's list itself, so any change to that list
 * must be followed by a notify call for the rows to update.
 */
package com.zenroro.club.sv.payment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.payment.PayItemClickListener;
import com.beltetix.hila.R;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.PayItemViewHolder> {

    private List<Pay> payList;
    private LayoutInflater inflater;
    private PayItemClickListener listener;

    public PayAdapter(Context context, List<Pay> payList, PayItemClickListener listener) {
        this.payList = payList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PayItemViewHolder holder, int position) {
        // Any exception while binding is logged, and the row keeps what it showed before.
        try {
            final Pay pay = payList.get(position);
            // A null item leaves the recycled row, including its old click handler, unchanged.
            if (pay != null) {
            
                holder.coinView.setText(pay.getReference_name());
                holder.priceView.setText(pay.getPrice());
                // Both branches set visibility, so a recycled row never keeps the tips of an
                // earlier item; GONE also removes the space the tips take up.
                if (!TextUtils.isEmpty(pay.getTips())) {
                    holder.tipsView.setVisibility(View.VISIBLE);
                    holder.tipsView.setText(pay.getTips());
                } else {
                    holder.tipsView.setVisibility(View.GONE);
                }

                // The handler is set again on every bind and captures this row's Pay, so a reused
                // view never sends the earlier item.
                holder.itemView.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.onPayItemClick(pay);
                    }
                });

            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    @Override
    public PayItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.pay_item_layout, viewGroup, false);
        PayItemViewHolder holder = new PayItemViewHolder(view);
        holder.coinView = view.findViewById(R.id.pay_item_coin);
        holder.priceView = view.findViewById(R.id.pay_item_price);
        holder.tipsView = view.findViewById(R.id.pay_item_tips);
        return holder;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return payList != null ? payList.size() : 0;
    }

    static class PayItemViewHolder extends RecyclerView.ViewHolder {

        TextView coinView;
        TextView priceView;
        TextView tipsView;

        PayItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
