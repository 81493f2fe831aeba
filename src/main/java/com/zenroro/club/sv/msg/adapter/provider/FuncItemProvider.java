/*
 * Binds the message-list rows that carry a contact. It always hides the online badge and shows or
 * hides the whole row by contact id. For the contact whose id equals
 * SystemMessageConfig.SWEET_FRIEND_UID, it fills in a fixed icon and texts and makes the row open
 * SecretFriendActivity.
 */
package com.zenroro.club.sv.msg.adapter.provider;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.netease.nim.uikit.bean.SystemMessageConfig;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.MsgTopUser;
import com.zenroro.club.sv.base.ui.activity.SecretFriendActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.beltetix.hila.R;

public class FuncItemProvider extends BaseItemProvider<MsgTopUser, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.msg_top_func_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgTopUser item, int position) {
        helper.setGone(R.id.msg_top_item_online,false);
        // getContact() is non-null here because MsgTopAdapter routes only rows with a contact to
        // this provider; setGone hides the view when passed false, so contact id "10012" gets a
        // GONE row and every other id a visible one.
        if (item.getContact().getContactId().equals("10012")) {
            helper.setGone(R.id.msg_top_item_layout, false);
        } else {
            helper.setGone(R.id.msg_top_item_layout, true);
        }

        //知己空间
        if (item.getContact().getContactId().equals(SystemMessageConfig.SWEET_FRIEND_UID)) {
            helper.setImageResource(R.id.msg_top_item_photo, R.drawable.im_sweet_friend);
            helper.setText(R.id.msg_top_item_nickname, UserViewUtils.getString4(R.string.secret_space));
            helper.setText(R.id.sub_txt,UserViewUtils.getString4(R.string.sweet_tip));
            // The activity is started from the application's current activity rather than the
            // row's context, and opening it writes an empty value to sweet_friend_point_appface in
            // the file_settings preferences.
            helper.getView(R.id.msg_top_item_layout).setOnClickListener(v -> {
                Context context = LoveClubApplication.currentActivity;
                Intent intent = new Intent(context, SecretFriendActivity.class);
                context.startActivity(intent);
                SpUtils sp = SpUtils.getSp(context, "file_settings");
                sp.put("sweet_friend_point_appface", "");
            });
        }
    }


}
