/*
 * ListView adapter that shows one row per RechargeDetail: the date part of its timeline, its coin
 * amount and its payment method. getView inflates pay_detail_item_layout once per row view and
 * stores a DetailViewHolder in the view's tag, so recycled views reuse their cached TextViews. The
 * details list is kept by reference and must not be null, because getCount and getItem call it
 * directly.
 */
package com.zenroro.club.sv.payment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.pay.RechargeDetailResponse.RechargeDetail;
import com.beltetix.hila.R;

import java.util.ArrayList;

public class RechargeDetailAdapter extends BaseAdapter {

    private ArrayList<RechargeDetail> details;
    private Context context;
    
    public RechargeDetailAdapter(Context context, ArrayList<RechargeDetail> details){
        this.details = details;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // A null list throws here, so callers must pass an empty list when there is nothing to
        // show.
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is the only id available, so ids are not stable across data changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder vh;
         
        if(convertView ==null){
            vh = new DetailViewHolder();
           
            // Inflated with no parent, which the lint suppression allows; the root's layout params
            // then come from the ListView, not from the layout file.
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_detail_item_layout, null);
            vh.dateView = convertView.findViewById(R.id.gold_detail_date);
            vh.contentView = convertView.findViewById(R.id.gold_detail_content);
            vh.balanceView = convertView.findViewById(R.id.gold_detail_balance);
            convertView.setTag(vh);
        }else{
            vh = (DetailViewHolder)convertView.getTag();
        }
        
        RechargeDetail detail = details.get(position);
        // A null detail leaves the recycled row showing its earlier text.
        if(detail !=null){
        	String datetime = detail.getTimeline();
        	// Keeps only the text before the first space: a timeline of "A B" shows "A", and one
        	// with no space shows whole. The timeline must not be null, since split is called on
        	// it.
        	String[] dts = datetime.split(" ");
        	setTextIfNotEmpty(dts[0], vh.dateView);
        	// The empty string in front turns the coin value into text, so this view is always
        	// set.
        	setTextIfNotEmpty(""+detail.getCoin(), vh.contentView);
        	setTextIfNotEmpty(detail.getPaymethod(), vh.balanceView);
        }
        
        return convertView;
    }
    
    /**
     * Empty values clear the view, so a recycled row does not keep text from an earlier item.
     */
    private void setTextIfNotEmpty(String content, TextView tv){
        if(!TextUtils.isEmpty(content)){
            tv.setText(content);
        }else{
            tv.setText("");
        }
    }
    
    /**
     * Caches a row's three TextViews in the row view's tag, so getView finds them without calling
     * findViewById again.
     */
    class DetailViewHolder{
        
        TextView balanceView;
        TextView contentView;
        TextView dateView;
    }

}
