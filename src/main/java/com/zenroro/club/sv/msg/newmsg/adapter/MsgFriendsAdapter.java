/*
 * Binds each CloseFriends to an item_msg_friend row. The nickname goes into the name view, and
 * Glide loads the appface URL into the avatar.
 */
package com.zenroro.club.sv.msg.newmsg.adapter;

import android.widget.ImageView;

import com.beltetix.hila.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.CloseFriends;

import java.util.List;

/**
 * The close friends row of the friends' messages: avatar and name of each.
 */
public class MsgFriendsAdapter extends BaseQuickAdapter<CloseFriends, BaseViewHolder> {
    public MsgFriendsAdapter(List<CloseFriends> data) {
        super(R.layout.item_msg_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloseFriends item) {
        helper.setText(R.id.item_msg_friend_name, item.getNickname());
        // Glide.with(itemView) ties the load to the row's view. When a recycled row is rebound,
        // the new load replaces the old one in that ImageView.
        Glide.with(helper.itemView).load(item.getAppface()).into((ImageView) helper.getView(R.id.item_msg_friend_avatar));
    }
}
