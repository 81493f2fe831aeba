/*
 * Binds each LiveManageBean to a row of the live manage list layout, showing avatar, nickname,
 * verified badge, gender and level badges, area flag and, when allowed, a remove button. The
 * constructor flags and the master and logged-in user ids from RoomInfoCache and UserLoginInfo
 * decide whether the button shows and which label it carries. Avatar and button clicks go to the
 * adapter's item-child click listener.
 */
package com.zenroro.club.sv.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.LiveManageBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class LiveManageAdapter extends BaseQuickAdapter<LiveManageBean, BaseViewHolder> {
    /**
     * When false, the remove button stays hidden on every row.
     */
    private boolean canManage;
    /**
     * Selects the remove label: the remove-manager string when true, the remove-banded string when
     * false.
     */
    private boolean isAudience;

    public LiveManageAdapter(boolean canManage, boolean isAudience, List<LiveManageBean> data, Context mContext) {
        super(R.layout.live_manage_list_item_layout, data);
        this.canManage = canManage;
        this.isAudience = isAudience;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveManageBean item) {
        //圈圈图片
        ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.live_manage_list_item_photo), item.getAppface());
        holder.addOnClickListener(R.id.live_manage_list_item_photo);
        //昵称
        holder.setText(R.id.live_manage_list_item_name, item.getNickname());
        // The verified badge is visible only when videoverify equals 1.
        holder.setGone(R.id.live_manage_list_item_auth, item.getVideoverify() == 1);
        TextView sex = holder.getView(R.id.live_manage_list_item_sex);
        TextView level = holder.getView(R.id.live_manage_list_item_level);
        SimpleDraweeView ivArea = holder.getView(R.id.iv_area);

        // Mystery users get neither badge. Other users get a gender badge from sex and age, and a
        // level badge from sex, wealth level and charm level.
        if (item.getMystery() == 1) {//	神秘人
            sex.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        } else {
            sex.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            UserViewUtils.setGenderBadge(sex, item.getSex(), item.getAge());
            UserViewUtils.setLevelBadgeByGender(level, item.getSex(), item.getWealthLevel(), item.getCharmLevel());
        }
        // An empty or null flag URL hides the area view. Both branches set visibility so that a
        // recycled row drops the previous user's flag.
        if (TextUtils.isEmpty(item.getFlag())) {
            ivArea.setVisibility(View.GONE);
        } else {
            ivArea.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(ivArea, item.getFlag());
        }
        TextView remove = holder.getView(R.id.live_manage_list_item_remove);
        // Rows for the room master or for the logged-in user never get the remove button, even
        // when canManage is true.
        if (canManage && !RoomInfoCache.getInstance().isMaster(item.getUid() + "") && item.getUid() != UserLoginInfo.getInstance().getUid()) {
            remove.setVisibility(View.VISIBLE);
            remove.setText(isAudience ? UserViewUtils.getString4(R.string.remove_manager_1) : UserViewUtils.getString4(R.string.remove_banded));
            holder.addOnClickListener(R.id.live_manage_list_item_remove);
        } else {
            remove.setVisibility(View.GONE);
        }
    }
}
