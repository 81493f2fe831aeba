/*
 * Binds each AdminRoom to a row of item_myroom_room, showing a circular cover image, the room
 * name, an "ID：" label and a switch that reflects the room's static flag. Taps on the row and on
 * the switch shade are passed to the adapter's child click listener, so the hosting screen handles
 * them.
 */
package com.zenroro.club.sv.newhila.ui.home.myroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.beannew.AdminRoom;
import com.zenroro.club.sv.newhila.widget.SwitchButton;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

public final class MyRoomAdapter extends BaseQuickAdapter<AdminRoom, BaseViewHolder> {

    public MyRoomAdapter(List<AdminRoom> model) {
        super(R.layout.item_myroom_room, model);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdminRoom item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.item_img), item.getCover_uri());
        helper.setText(R.id.item_room_name, item.getRoomname())
                .setText(R.id.item_room_id, "ID："+item.getRoomid());
        SwitchButton switchbt = (SwitchButton) helper.getView(R.id.item_switchbt);
        // Static is a nullable Integer. Null and any value other than 1 both count as off, which
        // leaves the switch unchecked and the shade visible.
        Integer isStatic = item.getStatic();
        switchbt.setChecked(isStatic!=null && isStatic == 1);

        ImageView item_room_shade = (ImageView) helper.getView(R.id.item_room_shade);
        item_room_shade.setVisibility(isStatic!=null && isStatic == 1 ? View.GONE : View.VISIBLE);

        // Both ids must exist in item_myroom_room; the clicks arrive at the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.item_layout, R.id.item_switchbt_shade);
    }
}
