/*
 * Binds each LiveManageBean to a row of the live manage list layout: avatar, nickname, verified
 * badge, area flag, gender and level badges, and a remove button. The two constructor flags,
 * together with the room master and logged-in user ids, decide whether the remove button shows and
 * which label it gets. Clicks on the avatar and on the button go to the adapter's item-child click
 * listener.
 */
package com.zenroro.club.sv.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.LiveManageBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class LiveBroadcastAdapter extends BaseQuickAdapter<LiveManageBean, BaseViewHolder> {
    /**
     * When false, no row ever shows the remove button.
     */
    private boolean canManage;
    /**
     * Picks the remove label: the remove-audience string when true, the remove-banded string
     * otherwise.
     */
    private boolean isAudience;
    public LiveBroadcastAdapter(boolean canManage, boolean isAudience, List<LiveManageBean> data, Context mContext) {
        super(R.layout.live_manage_list_item_layout, data);
        this.canManage = canManage;
        this.isAudience = isAudience;
    }
    @Override
    protected void convert( BaseViewHolder holder, LiveManageBean item) {
        //圈圈图片
        ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.live_manage_list_item_photo), item.getAppface());
        holder.addOnClickListener(R.id.live_manage_list_item_photo);
        //昵称
        holder.setText(R.id.live_manage_list_item_name, item.getNickname());
        // setGone shows the verified badge only when videoverify is 1 and hides it for any other
        // value.
        holder.setGone(R.id.live_manage_list_item_auth, item.getVideoverify() == 1);
        ImageView ivAre = holder.getView(R.id.iv_area);
        // Both branches set visibility because a recycled row keeps the state of the item it
        // showed before.
        if (!TextUtils.isEmpty(item.getFlag())) {
            ivAre.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(ivAre, item.getFlag());
        } else {
            ivAre.setVisibility(View.GONE);
        }
        TextView sex = holder.getView(R.id.live_manage_list_item_sex);
        TextView level = holder.getView(R.id.live_manage_list_item_level);
        // A mystery user hides both badges, so no gender, age or level is drawn for them.
        if (item.getMystery() == 1) {//	神秘人
            sex.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        } else {
            sex.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            UserViewUtils.setGenderBadge(sex, item.getSex(), item.getAge());
            UserViewUtils.setLevelBadgeByGender(level, item.getSex(), item.getWealthLevel(), item.getLevel());
        }
        TextView remove = (TextView) holder.getView(R.id.live_manage_list_item_remove);
        // The button needs all three conditions: manage rights, a uid that RoomInfoCache does not
        // report as master (passed as a string), and a uid other than the logged-in user's. So the
        // master or oneself never gets a remove button.
        if (canManage && !RoomInfoCache.getInstance().isMaster(item.getUid() + "") && item.getUid() != UserLoginInfo.getInstance().getUid()) {
            remove.setVisibility(View.VISIBLE);
            remove.setText(isAudience ? UserViewUtils.getString4(R.string.remove_audience) : UserViewUtils.getString4(R.string.remove_banded));
            holder.addOnClickListener(R.id.live_manage_list_item_remove);
        } else {
            remove.setVisibility(View.GONE);
        }
    }
}
