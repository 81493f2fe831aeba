/*
 * Binds each Gift to a grid cell: it marks the checked item, shows an optional unit tag, loads the
 * icon and fills in a description line. Backpack entries are told apart by runtime type; they use
 * their own picture and show a lock and a count or time left. Other gifts use the gift URL and
 * show a price in coin or gold, depending on effect.
 */
package com.zenroro.club.sv.gift.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

class  GiftItemAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    /**
     * When this is 1, item names get a dark text color; other values keep the layout's color.
     */
    private int layoutType;

    public GiftItemAdapter(List<Gift> datas, int layoutType) {
        super(R.layout.dialog_gift_item, datas);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, Gift dataEntity) {
        int unit_Drawable = 0;
        final ImageView iconView = viewHolder.getView(R.id.dialog_gift_item_icon);
        final TextView typeView = (TextView) viewHolder.getView(R.id.dialog_gift_item_tag);
        final ImageView dialog_gift_item_lock = (ImageView) viewHolder.getView(R.id.dialog_gift_item_icon_unlock);
        String url =null;

        // Both branches set a background, so a reused cell never keeps the highlight of the item
        // it showed before.
        if (dataEntity.isChecked()) {
            View main_view = viewHolder.getView(R.id.gift_main_layout);
            main_view.setBackgroundResource(R.drawable.bg_gift_live_item);
        } else {
            View main_view = viewHolder.getView(R.id.gift_main_layout);
            main_view.setBackgroundResource(R.drawable.bg_transparent);
        }

        // The tag shows only when the unit name is non-empty and bg is 1, 2 or 3; any other bg,
        // such as 0 or 4, hides it.
        if (!TextUtils.isEmpty(dataEntity.getUnit_name())) {
            typeView.setVisibility(View.VISIBLE);
            typeView.setText(dataEntity.getUnit_name());
            // tag background drawable resource ids for bg levels 1-3
            switch (dataEntity.getBg()) {
                case 1:
                    unit_Drawable = R.drawable.gift_unit_bg_1;
                    typeView.setBackgroundResource(unit_Drawable);
                    break;
                case 2:
                    unit_Drawable = R.drawable.gift_unit_bg_2;
                    typeView.setBackgroundResource(unit_Drawable);
                    break;
                case 3:
                    unit_Drawable = R.drawable.gift_unit_bg_3;
                    typeView.setBackgroundResource(unit_Drawable);
                    break;
                default:
                    typeView.setVisibility(View.GONE);
                    break;
            }
        } else {
            typeView.setVisibility(View.GONE);
        }

        if(layoutType == 1){
            viewHolder.setTextColor(R.id.dialog_gift_item_name, mContext.getResources().getColor(R.color.black_light_333333));
        }
        viewHolder.setText(R.id.dialog_gift_item_name, dataEntity.getName());
        final TextView descView = (TextView) viewHolder.getView(R.id.dialog_gift_item_desc);
        // Backpack entries are picked out by type, not by a field, so a plain Gift always takes
        // the price branch.
        if (dataEntity instanceof BackpackGetResponse.BackpackGet) {
            BackpackGetResponse.BackpackGet bg = (BackpackGetResponse.BackpackGet) dataEntity;
            url = bg.getPic();
            // The lock is hidden first and shown again only when lock is 1 and ispay is not 1.
            dialog_gift_item_lock.setVisibility(View.GONE);
            if (dataEntity.getLock() == 1) {
                if (dataEntity.getIspay() != 1) {
                    dialog_gift_item_lock.setVisibility(View.VISIBLE);
                }
                // A locked entry shows its short time left when it has one; otherwise it shows the
                // count, so num 3 reads "×3".
                if(!TextUtils.isEmpty(dataEntity.getLeave_time_short())){
                    descView.setText(dataEntity.getLeave_time_short());
                }else {
                    descView.setText("×" + bg.getNum());
                }
            } else {
                dialog_gift_item_lock.setVisibility(View.GONE);
                descView.setText("×" + bg.getNum());
            }
        } else {
            url =  dataEntity.getGiftUrl();
            // effect 0 appends the coin label and effect 1 the gold label, so coin 100 with effect
            // 0 reads "100" plus the coin word; any other effect leaves the line blank.
            if (dataEntity.getEffect() == 0) {
                descView.setText(dataEntity.getCoin() + UserViewUtils.getString4(R.string.app_coin));
            } else if (dataEntity.getEffect() == 1) {
                descView.setText(dataEntity.getCoin() + UserViewUtils.getString4(R.string.app_gold));
            } else {
                descView.setText("");
            }
            // The gray color is set only here; backpack cells keep the layout's text color.
            descView.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        }
        // With no URL the image is cleared.
        if(url != null) {
            ImageLoader.loadPlaceholderImage(iconView,url,R.color.transparent);
        } else {
            ImageLoader.clearImage(iconView);
        }
    }
}
