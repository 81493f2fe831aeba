/*
 * Binds a room user who has a head honor to a row. The row shows the avatar, a frame image looked
 * up by honor id in ProductCache, a score badge, and colors chosen by sex. The adapter routes here
 * when getViewType returns 1. Each of these views is set on every bind, so a recycled row does not
 * keep the previous user's frame, badge visibility or colors.
 */
package com.zenroro.club.sv.live.view.seat.adapter.top;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.products.ProductCache;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class LiveTopPreUserProvider extends BaseItemProvider<RoomUserInfo, BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_live_top_pre_user_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomUserInfo item, int position) {
        CircleImageView againImg = helper.getView(R.id.iv_user_appface);
        SimpleDraweeView preImg = helper.getView(R.id.webp_pre);
        TextView liveTopScope = helper.getView(R.id.live_top_score);
        // A null item passes a null avatar address to the loader instead of skipping the call.
        ImageLoader.loadDefaultImage(againImg, item != null ? item.getAppface() : null);
        // A null item looks up honor id 0. The frame image is loaded only when the cache returns a
        // non-empty path; otherwise preImg is cleared.
        String product=  ProductCache.getInstance().getProductImage(item != null ? item.getHead_honor_id() : 0,-1);
        if (!TextUtils.isEmpty(product)) {
            ImageLoader.loadPlaceholderImage(preImg,product, R.drawable.transparent_img);

        } else {
            preImg.setImageURI((String) null);
        }
        // The badge shows only for a non-null score other than the string "0". For example, "12"
        // shows it, while null or "0" hides it.
        if ((item!=null ? item.getUser_score_format():null)!=null && !"0".equals(item.getUser_score_format())){
            liveTopScope.setVisibility(View.VISIBLE);
        } else {
            liveTopScope.setVisibility(View.GONE);
        }
        // The text is written even when the badge is hidden. A null score becomes the string
        // "null" through String.valueOf, but in that case the view is GONE.
        liveTopScope.setText(String.valueOf(item != null ?item.getUser_score_format() : null));

        // Only sex 1 gets the cyan_aqua border and live_score_bg. Every other value, and a null
        // item, gets the pink_300 border and live_score_bg_girl.
        if (item != null && item.getSex() == 1) {
            if (againImg != null) {
                againImg.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(),R.color.cyan_aqua));
            }
            liveTopScope.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_score_bg));

        }else {
            if (againImg != null) {
                againImg.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(),R.color.pink_300));
            }
            liveTopScope.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_score_bg_girl));

        }



    }


}
