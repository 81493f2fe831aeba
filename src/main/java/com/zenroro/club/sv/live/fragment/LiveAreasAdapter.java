/*
 * Binds one region entry per row: its title, a flag image loaded from the entry's flag string, a
 * hot marker when the entry has a tag, and a highlighted background with white text when its
 * selected value is 1.
 */
package com.zenroro.club.sv.live.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.live.LiveListBean;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.ResourceUtils;
import com.beltetix.hila.R;

public class LiveAreasAdapter extends BaseQuickAdapter<LiveListBean.RegionsBean, BaseViewHolder> {


    protected LiveAreasAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.RegionsBean item) {
        TextView tvArea =(TextView)helper.getView(R.id.tv_area);
        View areaLayout = helper.getView(R.id.area_layout);
        ImageView ivArea = (ImageView)helper.getView(R.id.iv_area);
        ImageView ivAll = (ImageView)helper.getView(R.id.iv_all);
        ImageView ivHot = (ImageView)helper.getView(R.id.iv_hot);



        // INVISIBLE rather than GONE keeps the hot marker's space, so rows with and without a tag
        // line up.
        if(TextUtils.isEmpty(item.getTag())){
            ivHot.setVisibility(View.INVISIBLE);
        }else{
            ivHot.setVisibility(View.VISIBLE);
        }

        // An empty flag still reaches the loader, but its image view is hidden further down.
        ImageLoader.loadDefaultImage(ivArea, item.getFlag());
        tvArea.setText(item.getTitle());
        // Only a selected value of exactly 1 counts as selected; any other value gets the normal
        // background and dark text.
        if(item.getSelected()==1){
            areaLayout.setBackgroundResource(R.drawable.shape_area_sel);
            tvArea.setTextColor(ResourceUtils.getColor(helper.itemView.getContext(),R.color.white));
        }else{
            areaLayout.setBackgroundResource(R.drawable.shape_area_nol);
            tvArea.setTextColor(ResourceUtils.getColor(helper.itemView.getContext(),R.color.black_light_333333));
        }

        if(TextUtils.isEmpty(item.getFlag())){
            // The all icon is hidden in both branches, so only the area image's visibility depends
            // on the flag.
            ivAll.setVisibility(View.GONE);
            ivArea.setVisibility(View.GONE);
        }else{
            ivAll.setVisibility(View.GONE);
            ivArea.setVisibility(View.VISIBLE);
        }

    }
}
