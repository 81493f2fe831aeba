/*
 * Binds one tag entry per row as a single label showing the tag title. The label uses the selected
 * background with white text when the selected value is 1, and the normal background with dark
 * text otherwise.
 */
package com.zenroro.club.sv.live.fragment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.live.LiveListBean;
import com.zenroro.club.sv.util.ResourceUtils;
import com.beltetix.hila.R;

public class LiveTagsAdapter extends BaseQuickAdapter<LiveListBean.TagsBean, BaseViewHolder> {


    protected LiveTagsAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.TagsBean item) {
        TextView txt =(TextView)helper.getView(R.id.live_type_tag);
        txt.setText(item.getTitle());
        // Any value other than 1, such as 0 or 2, falls to the normal style.
        if(item.getSelected()==1){
            txt.setBackgroundResource(R.drawable.shape_live_tag_sel);
            txt.setTextColor(ResourceUtils.getColor(helper.itemView.getContext(),R.color.white));
        }else{
            txt.setBackgroundResource(R.drawable.shape_live_tag_nos);
            txt.setTextColor(ResourceUtils.getColor(helper.itemView.getContext(),R.color.black_light_333333));
        }
    }
}
