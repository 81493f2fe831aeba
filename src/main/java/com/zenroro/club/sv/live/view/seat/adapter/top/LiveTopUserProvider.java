/*
 * Binds a room user without a head honor to a row with an avatar, a score tag and colors chosen by
 * sex. The adapter routes here when getViewType returns 0. Unlike the honor row, it loads no frame
 * image, and it checks the holder and each view for null before using them.
 */
package com.zenroro.club.sv.live.view.seat.adapter.top;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class LiveTopUserProvider extends BaseItemProvider<RoomUserInfo, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_live_top_user_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomUserInfo item, int position) {
        // When helper is null, both views stay null and every later guarded step is skipped.
        CircleImageView againImg = helper != null ? helper.getView(R.id.iv_user_appface) : null;
        TextView liveTopScope = helper != null ? helper.getView(R.id.tv_audience_tag) : null;
        ImageLoader.loadDefaultImage(againImg, item != null ? item.getAppface() : null);
        // Same rule as the honor row: the tag is shown for any non-null score except "0" and
        // hidden otherwise. The text is still written, so a null score becomes "null" on a hidden
        // view.
        if ((item!=null ? item.getUser_score_format():null)!=null && !"0".equals(item.getUser_score_format())){
            if (liveTopScope != null) {
                liveTopScope.setVisibility(View.VISIBLE);
            }
        } else if (liveTopScope != null) {
            liveTopScope.setVisibility(View.GONE);
        }
        if (liveTopScope != null) {
            liveTopScope.setText(String.valueOf(item != null ?item.getUser_score_format() : null));
        }



        // Sex 1 selects the cyan_aqua border and live_score_bg, while any other value or a null
        // item selects pink_300 and live_score_bg_girl. helper.itemView is reached only when
        // againImg is non-null, which means helper was non-null.
        if (item != null && item.getSex() == 1) {
            if (againImg != null) {
                againImg.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(),R.color.cyan_aqua));

            }
            if (liveTopScope != null) {
                liveTopScope.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_score_bg));
            }

        }else {
            if (againImg != null) {
                againImg.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(),R.color.pink_300));
            }
            if (liveTopScope != null) {
                liveTopScope.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_score_bg_girl));
            }


        }



    }


}
