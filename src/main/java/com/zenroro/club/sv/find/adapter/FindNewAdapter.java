/*
 * Binds one recommended user per row of the find list's bottom section into the
 * item_home_find_recommend_bottom layout. For each RecommendUser, convert styles the card
 * according to the platform level and fills in the nickname, circular avatar, gender/age badge and
 * two level badges. It then shows either up to three skill labels or a single intro line. Each
 * bind sets the visibility of every optional view, because the adapter reuses holders across items
 * and a previous row's state would otherwise remain. Taps on the card are reported through the
 * adapter's child-click mechanism.
 */
package com.zenroro.club.sv.find.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public final class FindNewAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {
    /**
     * The unchecked cast lets a list of any RecommendUser subtype be handed to the superclass as
     * its data.
     */
    public FindNewAdapter(List<? extends RecommendUser> model) {
        super(R.layout.item_home_find_recommend_bottom, (List<RecommendUser>) model);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUser item) {
        // On API 28 and above the card gets a 15dp elevation over the rounded white shape. Lower
        // levels reset elevation to 0 and use the shade_white_pad4_rad4 background instead.
        if (Build.VERSION.SDK_INT >= 28) {
            RelativeLayout view1 = (RelativeLayout) helper.getView(R.id.item_layout);
            view1.setElevation(DensityUtil.dp2px(15.0f));
            ((RelativeLayout) helper.getView(R.id.item_layout)).setBackgroundResource(R.drawable.shape_rect_corners_4_white);
        } else {
            RelativeLayout view1 = (RelativeLayout) helper.getView(R.id.item_layout);
            view1.setElevation(DensityUtil.dp2px(0.0f));
            ((RelativeLayout) helper.getView(R.id.item_layout)).setBackgroundResource(R.drawable.shade_white_pad4_rad4);
        }

        helper.setText(R.id.item_name_t, item.getNickname());
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.fy_item_fl_img), item.getAppface());
        TextView  view_1 = (TextView) helper.getView(R.id.item_age);
        int sex = item.getSex();
        String age = item.getAge();
        // A missing age is treated as "0", so the gender badge receives 0. A non-numeric age
        // string still reaches Integer.parseInt, which throws NumberFormatException.
        if (age==null){
            age = "0";
        }
        UserViewUtils.setGenderBadge(view_1, sex, Integer.parseInt(age.toString()));
        // The two level badges differ only in the second argument (1 and 2) and in which level
        // they read from the item: cost level or rcost level.
        UserViewUtils.setLevelBadge((TextView) helper.getView(R.id.item_level), 1, item.getCostlevel());
        UserViewUtils.setLevelBadge((TextView) helper.getView(R.id.item_level2), 2,  item.getRcostlevel());
        // A non-empty skill list hides the intro text and uses the labels. A null or empty list
        // shows the intro and hides all three labels.
        if (item.getSkill() != null && !item.getSkill().isEmpty()) {
            ((TextView) helper.getView(R.id.item_home_find_content)).setVisibility(View.GONE);//gone
            // Labels are filled in list order and capped at three. Sizes 1 and 2 show that many
            // labels and hide the rest, and any larger list shows only the first three.
            if (item.getSkill().size() == 1) {
                ((TextView) helper.getView(R.id.item_home_find_label1)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_home_find_label2)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.item_home_find_label3)).setVisibility(View.GONE);
                helper.setText(R.id.item_home_find_label1, item.getSkill().get(0).getName());
            } else if (item.getSkill().size() == 2) {
                ((TextView) helper.getView(R.id.item_home_find_label1)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_home_find_label2)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_home_find_label3)).setVisibility(View.GONE);
                helper.setText(R.id.item_home_find_label1, item.getSkill().get(0).getName());
                helper.setText(R.id.item_home_find_label2, item.getSkill().get(1).getName());
            } else if (item.getSkill().size() > 2) {
                ((TextView) helper.getView(R.id.item_home_find_label1)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_home_find_label2)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_home_find_label3)).setVisibility(View.VISIBLE);
                // Example: for skills [A, B, C, D] the labels read A, B and C, and D is not
                // displayed.
                helper.setText(R.id.item_home_find_label1, item.getSkill().get(0).getName());
                helper.setText(R.id.item_home_find_label2, item.getSkill().get(1).getName());
                helper.setText(R.id.item_home_find_label3, item.getSkill().get(2).getName());
            } else {
                ((TextView) helper.getView(R.id.item_home_find_label1)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.item_home_find_label2)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.item_home_find_label3)).setVisibility(View.GONE);

            }
        } else {

            ((TextView) helper.getView(R.id.item_home_find_content)).setVisibility(View.VISIBLE);
            // A null intro falls back to the hila_no_signature string resource. An empty intro is
            // shown as it is.
            String intro = item.getIntro() != null ? item.getIntro() : mContext.getString(R.string.hila_no_signature);
            helper.setText(R.id.item_home_find_content, intro);

            ((TextView) helper.getView(R.id.item_home_find_label1)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.item_home_find_label2)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.item_home_find_label3)).setVisibility(View.GONE);
        }

        // Registers item_layout for child clicks, so taps are delivered to the adapter's
        // item-child click listener with this view id.
        helper.addOnClickListener( R.id.item_layout);
    }
}
