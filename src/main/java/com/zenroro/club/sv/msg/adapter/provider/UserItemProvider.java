/*
 * Binds rows with a non-empty uid either as a fixed "view all" tile or as a user card, and sets a
 * click that matches. uid "110" selects the tile, which opens MyRelevantActivity. Any other uid
 * shows the avatar, nickname, online badge and friend level, and opens that user's profile through
 * Navigator.
 */
package com.zenroro.club.sv.msg.adapter.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.MsgTopUser;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.find.activity.MyRelevantActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class UserItemProvider extends BaseItemProvider<MsgTopUser, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.msg_top_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgTopUser item, int position) {
        String sText;
        //样式1
        if (item.getUid().equals("110")) {
            helper.setImageResource(R.id.msg_top_item_photo, R.drawable.view_all_icon);
            helper.setText(R.id.msg_top_item_nickname, UserViewUtils.getString4(R.string.view_all));
            helper.setGone(R.id.msg_top_item_online, false);
            helper.getView(R.id.sub_txt).setVisibility(View.GONE);
            // The tile's sub text is filled in but stays hidden, because its view was just set to
            // GONE.
            sText = UserViewUtils.getString4(R.string.feed_tip);
        } else {
            //样式2
            UserViewUtils.loadAvatar((SimpleDraweeView) helper.getView(R.id.msg_top_item_photo), item.getAppface_webp());
            helper.setText(R.id.msg_top_item_nickname, item.getNickname());
            // The online badge is visible only when online equals 1.
            helper.setGone(R.id.msg_top_item_online, item.getOnline() == 1);
            helper.getView(R.id.sub_txt).setVisibility(View.VISIBLE);
            // The friend level arrives as a string and is parsed to fill the integer placeholder;
            // a non-numeric level makes parseInt throw NumberFormatException.
            sText = String.format(mContext.getString(R.string.secret_relation_level), Integer.parseInt(item.getFriendlevel()));
        }
        helper.setText(R.id.sub_txt, sText);
        helper.getView(R.id.msg_top_item_layout).setOnClickListener(v -> {
            Context context = LoveClubApplication.currentActivity;
            if (item.getUid().equals("110")) {
                Intent intent = new Intent(context, MyRelevantActivity.class);
                context.startActivity(intent);
            }else {
                // The uid is parsed to an Integer for the profile screen, so, like the level, it
                // must be numeric.
                Navigator.startUserInfo(context, Integer.valueOf(item.getUid()), item.getAppface_webp());
            }
        });
    }
}
