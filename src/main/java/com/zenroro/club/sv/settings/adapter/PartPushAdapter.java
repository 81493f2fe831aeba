/*
 * Binds each HostPush entry to a row through BaseQuickAdapter, which calls convert for every item
 * it shows. A row has an avatar, the nickname, an optional flag image, gender/age and level
 * badges, and a status button whose background reflects the item's status. Taps on that button go
 * to whatever child-click listener the host registers, not to the row click.
 */
package com.zenroro.club.sv.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.live.PartPushListResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class PartPushAdapter extends BaseQuickAdapter<PartPushListResponse.HostPush, BaseViewHolder> {
    public PartPushAdapter(int layoutResId, List<PartPushListResponse.HostPush> data) {
        super(R.layout.item_setting_part_host_push_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartPushListResponse.HostPush item) {

        ImageView head = helper.getView(R.id.circleImageView);
        Button btStatus = helper.getView(R.id.bt_status);
        ImageLoader.loadDefaultImage(head, item.getAppface());

        SimpleDraweeView flags       = helper.getView(R.id.activity_userinfo_flags);
        TextView         tvAge       = helper.getView(R.id.activity_userinfo_age);
        TextView         tvLevel     = helper.getView(R.id.activity_userinfo_level);

        // Registering the id makes BaseQuickAdapter route taps on this button to the host's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.bt_status);
        // A null or empty nickname becomes an empty string, so a reused row does not keep an
        // earlier name.
        helper.setText(R.id.tv_nickname,TextUtils.isEmpty(item.getNickname())?"":item.getNickname());
        // Status 0 shows the on background; every other value, not only 1, shows off.
        if (item.getStatus()==0){
            btStatus.setBackgroundResource(R.drawable.on);
        }else {
            btStatus.setBackgroundResource(R.drawable.off);
        }

        // GONE collapses the flag's space when there is none; the else branch sets VISIBLE again
        // because rows are reused.
        if (TextUtils.isEmpty(item.getFlag())) {
            flags.setVisibility(View.GONE);
        } else {
            flags.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(flags, item.getFlag());
        }
        UserViewUtils.setGenderBadge(tvAge, item.getSex(), item.getAge());
        UserViewUtils.setLevelBadgeByGender(tvLevel,item.getSex(), item.getLevel(), item.getLevel());
    }
}
