/*
 * Binds recommended live rooms into the home recommendation row. Each row gets card styling chosen
 * by platform level, a 4-radius rounded cover, the room name, the points count shown as the hot
 * figure, and a recommend badge driven by tag_id. item_layout is registered for child clicks.
 */
package com.zenroro.club.sv.find.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.beannew.HomeRcRoomBean;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public final class HomeRecommendLiveAdapter extends BaseQuickAdapter<HomeRcRoomBean, BaseViewHolder> {
    public HomeRecommendLiveAdapter(List<HomeRcRoomBean> model) {
        super(R.layout.item_home_recomm_live, model);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRcRoomBean item) {
        // API 28 and above get a 10dp elevation on the rounded white shape. Lower levels get zero
        // elevation and the shade_white_pad4_rad4 background.
        if (Build.VERSION.SDK_INT >= 28) {
            RelativeLayout view1 = (RelativeLayout) helper.getView(R.id.item_layout);
            view1.setElevation(DensityUtil.dp2px(10.0f));
            ((RelativeLayout) helper.getView(R.id.item_layout)).setBackgroundResource(R.drawable.shape_rect_corners_4_white);
        } else {
            RelativeLayout view1 = (RelativeLayout) helper.getView(R.id.item_layout);
            view1.setElevation(DensityUtil.dp2px(0.0f));
            ((RelativeLayout) helper.getView(R.id.item_layout)).setBackgroundResource(R.drawable.shade_white_pad4_rad4);
        }
        ImageLoader.loadRoundedImage((ImageView) helper.getView(R.id.item_img), item.getImage(),  R.drawable.default_img_bg_4,4);
        helper.setText(R.id.item_name, item.getName());
        // Null points display as "0". Otherwise the value is converted to text, so 350 shows
        // "350".
        helper.setText(R.id.item_hot, String.valueOf(item.getPoints()!=null?item.getPoints():0));
        // Only tag_id 1 shows the recommend badge, and any other value, 0 included, hides it. Both
        // states are set so a reused holder never keeps a stale badge.
        if (item.getTag_id() == 1){
            ((TextView) helper.getView(R.id.item_recommend)).setVisibility(View.VISIBLE);
        }else{
            ((TextView) helper.getView(R.id.item_recommend)).setVisibility(View.GONE);
        }


        helper.addOnClickListener( R.id.item_layout);
    }
}
