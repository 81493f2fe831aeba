/*
 * Binds room menu entries to an icon and a title, choosing either the normal icon with dark text
 * or the closed icon with gray text from the entry's on/off state. That state comes from
 * RoomInfoCache for four menu types and stays on for all others.
 */
package com.zenroro.club.sv.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.RoomMenu;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.beltetix.hila.R;

public class MenuAdapter extends BaseQuickAdapter<RoomMenu, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RoomMenu item) {
        TextView tvTitle = helper.getView(R.id.pw_room_menu_item_text);
        ImageView ivIcon = helper.getView(R.id.pw_room_menu_item_icon);
        // Stays true for every type the switch does not list, so those entries always show the
        // normal icon and dark text.
        boolean isOpen = true;
        // menu types are matched by their position in the type enum
        switch (item.getType().ordinal()) {
            case 5:
                isOpen = RoomInfoCache.getInstance().isEarback();
                break;
            case 10:
                // For types 10, 11 and 12, the state is on when the matching muted value in the
                // current user's info is above zero, and off at zero or below.
                if (RoomInfoCache.getInstance().getMeInfo().getVideoMuted() > 0) {
                    isOpen = true;
                }else {
                    isOpen = false;
                }
                break;
            case 11:
                if (RoomInfoCache.getInstance().getMeInfo().getAudioMuted() > 0) {
                    isOpen = true;
                }else {
                    isOpen = false;
                }
                break;
            case 12:
                if (RoomInfoCache.getInstance().getMeInfo().getRealtimeMuted() > 0) {
                    isOpen = true;
                }else {
                    isOpen = false;
                }
                break;
        }
        // Both the icon and the title colour are set in each branch, so a recycled row never keeps
        // the previous entry's look.
        if (isOpen) {
            ivIcon.setImageResource(item.getIconResId());
            tvTitle.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.black_light_333333));
        } else {
            ivIcon.setImageResource(item.getCloseIconResId());
            tvTitle.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.gray_99));
        }
        tvTitle.setText(item.getText());
    }

    protected MenuAdapter() {
        super(0);
    }
}
