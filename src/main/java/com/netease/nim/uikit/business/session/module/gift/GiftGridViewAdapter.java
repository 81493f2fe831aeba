/*
 * Binds one page of gifts to grid cells, reusing each recycled cell's child views through a Holder
 * kept in the cell's tag. getView first sets the selection mark and the corner tag. It then fills
 * the name and price text by the model's concrete type: an IMGift shows its coin cost, and a
 * BackpackGet shows a count or remaining time and may appear locked. The picture is reloaded only
 * when its URL differs from the one last recorded on the image view.
 */
package com.netease.nim.uikit.business.session.module.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.GiftModel;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.bean.IMGiftBean;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. GiftPagerAdapter passes in a subList view, so checked flags
     * changed on the shared models show up after notifyDataSetChanged.
     */
    private List<GiftModel> baseActions;
    private Context context;

    public GiftGridViewAdapter(Context context, List<GiftModel> baseActions) {
        this.context = context;
        this.baseActions = baseActions;
    }

    @Override
    public int getCount() {
        return baseActions.size();
    }

    @Override
    public Object getItem(int i) {
        return baseActions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position within this page, so it changes whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder mholder = null;
        String url = null; // 礼物图片地址

        if (convertView == null) {
            // Inflated without a parent, so layout attributes on the XML root are not applied; the
            // holder lookups below run once per new cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.nim_gift_item_layout, null);
            mholder = new Holder();
            mholder.ivGiftLock = (ImageView) convertView.findViewById(R.id.gift_lock);
            mholder.giftImg = (SimpleDraweeView) convertView.findViewById(R.id.gift_img);
            mholder.giftNameText = (TextView) convertView.findViewById(R.id.gift_name);
            mholder.giftEnergyIcon = convertView.findViewById(R.id.gift_energy_icon);
            mholder.giftEnergyText = (TextView) convertView.findViewById(R.id.gift_energy);
            mholder.giftTagText = (TextView) convertView.findViewById(R.id.gift_tag);
            mholder.ivGiftSel = (ImageView) convertView.findViewById(R.id.gift_img_sel);
            convertView.setTag(mholder);
        } else {
            mholder = (Holder) convertView.getTag();
        }

        GiftModel action = baseActions.get(i);

        // Every branch below sets visibility both ways because a recycled cell still carries the
        // state of the gift it showed before.
        if (action.isChecked()) {
            mholder.ivGiftSel.setVisibility(View.VISIBLE);
        } else {
            mholder.ivGiftSel.setVisibility(View.GONE);
        }
        // 角标
        if (!TextUtils.isEmpty(action.getUnit_name())) {
            mholder.giftTagText.setVisibility(View.VISIBLE);
            mholder.giftTagText.setText(action.getUnit_name());
            // Only bg values 1 to 4 pick a background and text colour; any other value hides the
            // tag even when a unit name is set.
            if (action.getBg() == 1) {
                mholder.giftTagText.setBackgroundResource(R.drawable.room_gift_tag1);
                mholder.giftTagText.setTextColor(Color.WHITE);
            } else if (action.getBg() == 2) {
                mholder.giftTagText.setBackgroundResource(R.drawable.room_gift_tag2);
                mholder.giftTagText.setTextColor(Color.BLACK);
            } else if (action.getBg() == 3) {
                mholder.giftTagText.setBackgroundResource(R.drawable.room_gift_tag3);
                mholder.giftTagText.setTextColor(Color.BLACK);
            } else if (action.getBg() == 4) {
                mholder.giftTagText.setBackgroundResource(R.drawable.room_gift_tag4);
                mholder.giftTagText.setTextColor(Color.WHITE);
            } else {
                mholder.giftTagText.setVisibility(View.GONE);
            }
        } else {
            mholder.giftTagText.setVisibility(View.GONE);
        }
        // 图片、文字
        mholder.giftNameText.setText(action.getName());
        // Shop gifts show the energy icon with the coin price, hide the lock and use full opacity.
        if (action instanceof IMGiftBean.IMGift) {
            IMGiftBean.IMGift im = (IMGiftBean.IMGift) action;
            url = im.getGiftUrl();
            mholder.giftEnergyIcon.setVisibility(View.VISIBLE);
            mholder.giftEnergyText.setText(String.valueOf(im.getCoin()));
            mholder.ivGiftLock.setVisibility(View.GONE);
            mholder.giftImg.setAlpha(1.0f);
        } else if (action instanceof BackpackGetResponse.BackpackGet) {
            BackpackGetResponse.BackpackGet backpack = (BackpackGetResponse.BackpackGet) action;
            mholder.ivGiftLock.setVisibility(View.GONE);
            url = backpack.getPic();
            mholder.giftEnergyIcon.setVisibility(View.GONE);
            // The lock applies only when lock is 1: an unpaid item (ispay not 1) gets the lock
            // icon and half opacity. The text then prefers the short remaining time and otherwise
            // shows the count, e.g. num 3 gives ×3.
            if (backpack.getLock() == 1) {
                if (backpack.getIspay() != 1) {
                    mholder.ivGiftLock.setVisibility(View.VISIBLE);
                    mholder.giftImg.setAlpha(0.5f);
                } else {
                    mholder.giftImg.setAlpha(1.0f);
                }
                if (!TextUtils.isEmpty(backpack.getLeave_time_short())) {
                    mholder.giftEnergyText.setText(backpack.getLeave_time_short());
                } else {
                    mholder.giftEnergyText.setText("×" + backpack.getNum());
                }
            } else {
                mholder.giftImg.setAlpha(1.0f);
                mholder.ivGiftLock.setVisibility(View.GONE);
                mholder.giftEnergyText.setText("×" + backpack.getNum());
            }
        }

        // A model of neither type leaves url null, so nothing is loaded. The image view's own tag,
        // separate from the holder on convertView, remembers the last loaded URL, and an equal URL
        // skips the request when a cell is rebound.
        if (url != null) {
            if (mholder.giftImg.getTag() == null || !mholder.giftImg.getTag().equals(url)) {
                UserViewUtils.loadAvatar(mholder.giftImg, url);
                mholder.giftImg.setTag(url);
            }

        }
        return convertView;
    }

    /**
     * Child views of one cell, looked up once when the cell is inflated.
     */
    class Holder {
        SimpleDraweeView giftImg;
        TextView giftNameText;
        View giftEnergyIcon;
        TextView giftEnergyText;
        TextView giftTagText;
        ImageView ivGiftSel;
        ImageView ivGiftLock;
    }

}
