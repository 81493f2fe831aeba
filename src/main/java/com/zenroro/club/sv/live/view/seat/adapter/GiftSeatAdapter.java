/*
 * Shows room users as selectable gift recipients and keeps a list of selected uids alongside each
 * RoomUserInfo's own selected flag. Binding and avatar clicks both go through selectUser and
 * deselectUser, which update the flag and the list together and report each change to the
 * GiftCallback through onData. After each click the adapter also reports through onStatus whether
 * every row is now selected. selectAll makes every bind select its row, and setNewData empties the
 * uid list so a new data set starts fresh.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.gift.GiftCallback;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.LinkedList;
import java.util.List;

public class GiftSeatAdapter extends BaseQuickAdapter<RoomUserInfo, BaseViewHolder> {
    /**
     * Selected uids in selection order; selectUser adds a uid only if it is absent, so duplicates
     * never appear, and setNewData clears it.
     */
    private List<String> selectedUids = new LinkedList<>();
    /**
     * Starts true, so until setSelectAll(false) every bound row is selected and reported as
     * selected.
     */
    private boolean selectAll = true;
    private GiftCallback giftListener;

    public GiftSeatAdapter(int layoutResId, List<RoomUserInfo> data) {
        super(R.layout.item_gift_to_user_list_layout, data);
    }

    /**
     * Marks the item, records its uid once and notifies the listener; it runs on every bind while
     * selection applies, so the listener may hear the same uid more than once.
     */
    public void selectUser(RoomUserInfo userInfo) {
        userInfo.setSelecte(true);

        if (!selectedUids.contains(userInfo.getUid())) {
            selectedUids.add(userInfo.getUid());
        }

        if (this.giftListener != null) {
            this.giftListener.onData(userInfo.getUid(), true);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, RoomUserInfo item) {
        ImageLoader.loadDefaultImage((SimpleDraweeView) helper.getView(R.id.appface), item.getAppface());
        ImageView iv_appface_flag = helper.getView(R.id.appface_flag);
        TextView tv_seat_num = helper.getView(R.id.tv_seat_num);
        ImageView iv_owner = helper.getView(R.id.iv_owner);
        // Reset first because holders are reused and may still show the previous row's state.
        iv_appface_flag.setSelected(false);

        // With selectAll off, the item's stored flag decides, so a row keeps its choice when it
        // scrolls off and is bound again.
        if (selectAll || item.isSelecte()) {
            selectUser(item);
        } else {
            deselectUser(item);
        }

        iv_appface_flag.setSelected(item.isSelecte());
        int status = item.getSetter();
        updateSeatBackground(iv_appface_flag, status, item.isSelecte());

        // Toggles on the view's selected state, which mirrors the item flag set above. Clicking
        // leaves selectAll unchanged, so while it is true a later rebind selects the row again.
        iv_appface_flag.setOnClickListener(v -> {
            if (iv_appface_flag.isSelected()) {
                deselectUser(item);
            } else {
                selectUser(item);
            }

            iv_appface_flag.setSelected(item.isSelecte());
            int status1 = item.getSetter();
            updateSeatBackground(iv_appface_flag, status1, item.isSelecte());

            if (giftListener != null) {
                // Compares selected uids with the row count: with 5 rows, 4 selected reports false
                // and 5 selected reports true.
                if (selectedUids.size() < helper.getAdapter().getItemCount()) {
                    giftListener.onStatus(false);
                } else {
                    giftListener.onStatus(true);
                }
            }
        });
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects later selection changes.
     */
    public List<String> getSelectedUids() {
        return selectedUids;
    }

    public void deselectUser(RoomUserInfo userInfo) {
        userInfo.setSelecte(false);

        // Removes by uid value; a uid that is not in the list leaves it unchanged.
        selectedUids.remove(userInfo.getUid());

        if (this.giftListener != null) {
            this.giftListener.onData(userInfo.getUid(), false);
        }
    }

    /**
     * Only read in convert, so the new value shows once the rows are bound again.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;

    }

    /**
     * Seats 1 to 8 get their numbered drawable, with the _sel variant when selected; 0, 99 and any
     * other status get the plain drawable. For example, status 3 selected gives sel_03_sel and
     * status 12 gives sel_0.
     */
    public void updateSeatBackground(ImageView iv_appface_flag, int status, boolean select) {
        switch (status) {
            // 1-8 以外的座位使用默认背景
            case 0:
            default:
                if (select) {
                    iv_appface_flag.setBackgroundResource(R.drawable.sel_0_sel);
                } else {
                    iv_appface_flag.setBackgroundResource(R.drawable.sel_0);
                }
                break;
            case 1:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_01_sel : R.drawable.sel_01);
                break;
            case 2:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_02_sel : R.drawable.sel_02);
                break;
            case 3:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_03_sel : R.drawable.sel_03);
                break;
            case 4:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_04_sel : R.drawable.sel_04);
                break;
            case 5:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_05_sel : R.drawable.sel_05);
                break;
            case 6:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_06_sel : R.drawable.sel_06);
                break;
            case 7:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_07_sel : R.drawable.sel_07);
                break;
            case 8:
                iv_appface_flag.setBackgroundResource(select ? R.drawable.sel_08_sel : R.drawable.sel_08);
                break;
            case 99:
                if (select) {
                    iv_appface_flag.setBackgroundResource(R.drawable.sel_0_sel);
                } else {
                    iv_appface_flag.setBackgroundResource(R.drawable.sel_0);
                }
                break;
        }
    }

    public void setGiftListener(GiftCallback giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public void setNewData(List<RoomUserInfo> data) {
        // Cleared before the rebind so uids from the old list do not count toward onStatus;
        // binding the new rows fills it again.
        selectedUids.clear();
        super.setNewData(data);
    }
}
