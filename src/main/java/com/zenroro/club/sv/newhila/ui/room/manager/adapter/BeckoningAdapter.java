/*
 * Binds each SeatState to an item_beckoning row. An occupied seat shows the occupant's nickname
 * and round avatar; an empty seat shows its title with a null image. Selectable seats are marked
 * selected and drawn fully opaque, the others at half alpha. Clicks on the item layout go to the
 * adapter's child-click listener.
 */
package com.zenroro.club.sv.newhila.ui.room.manager.adapter;

import android.widget.ImageView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.live.view.seatstate.SeatState;
import com.zenroro.club.sv.util.ImageLoader;

import java.util.List;

/** The seats of the beckoning dialog: each shows its occupant (or its title) and whether it is picked. */
public class BeckoningAdapter extends BaseQuickAdapter<SeatState, BaseViewHolder> {

    public BeckoningAdapter(List<SeatState> data) {
        super(R.layout.item_beckoning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatState item) {
        SeatState.SeatUser user = item.getUser();
        helper.setText(R.id.item_title, user != null ? user.getNickname() : item.getTitle());
        ImageLoader.loadCircleAvatar((ImageView) helper.getView(R.id.item_avatar), user != null ? user.getAppface() : null);
        helper.getView(R.id.item_layout).setSelected(item.isSelectable());
        helper.getView(R.id.item_layout).setAlpha(item.isSelectable() ? 1f : 0.5f);
        helper.addOnClickListener(R.id.item_layout);
    }
}
