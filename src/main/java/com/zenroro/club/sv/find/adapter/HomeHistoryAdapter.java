/*
 * Binds recently visited room entries into the home history row. Each row gets card styling chosen
 * by platform level, a 4-radius rounded cover image with default_img_bg_4 passed to the loader,
 * and the room name. item_layout is registered for child clicks. It reads the same HomeRcRoomBean
 * fields as the recommended-live adapter, without the points and tag views.
 */
package com.zenroro.club.sv.find.adapter;

import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.beannew.HomeRcRoomBean;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public final class HomeHistoryAdapter extends BaseQuickAdapter<HomeRcRoomBean, BaseViewHolder> {
    public HomeHistoryAdapter(List<HomeRcRoomBean> model) {
        super(R.layout.item_home_history, model);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRcRoomBean item) {
        // From API 28 the card uses a 10dp elevation on the rounded white shape, lower than the
        // 15dp on recommended-user cards. Earlier levels use zero elevation with the
        // shade_white_pad4_rad4 background.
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
        helper.addOnClickListener(R.id.item_layout);
    }
}
