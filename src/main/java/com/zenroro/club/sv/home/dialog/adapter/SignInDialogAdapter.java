/*
 * Binds each sign-in reward to a dialog_sign_item row: the icon with a placeholder, the reward
 * text and the title, plus styling that depends on the reward's state.
 */
package com.zenroro.club.sv.home.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.GetSignedCfgResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

public class SignInDialogAdapter extends BaseQuickAdapter<GetSignedCfgResponse.GetSignedCfg.RewardList, BaseViewHolder> {
    /**
     * Views of the row being bound, fetched again on every convert call; they only ever refer to
     * the latest row.
     */
    private ImageView icon;
    private TextView goldNum;
    private LinearLayout okLayout;
    private ConstraintLayout layout;
    private TextView title;

    public SignInDialogAdapter(int layoutResId, List<GetSignedCfgResponse.GetSignedCfg.RewardList> data) {
        // The row layout is always dialog_sign_item.
        super(R.layout.dialog_sign_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSignedCfgResponse.GetSignedCfg.RewardList item) {
        icon = helper.getView(R.id.dialog_signin_item_icon);
        goldNum = helper.getView(R.id.dialog_signin_item_gold_num);
        title = helper.getView(R.id.dialog_sign_title);
        okLayout = helper.getView(R.id.dialog_signin_item_ok_layout);
        layout = helper.getView(R.id.dialog_sign_item_layout);
        // item must be non-null, since its fields are read without a check.
        ImageLoader.loadPlaceholderImage(icon, item.getIcon(), R.drawable.ic_melo__);
        goldNum.setText(item.getReward_desc());
        title.setText(item.getTitle());
        // The constant is compared first, so a null state takes the else branch. State "1" shows
        // the ok overlay on the white background; any other state hides it and uses the fff1e5
        // background.
        if ("1".equals(item.getState())) {
            okLayout.setVisibility(View.VISIBLE);

            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rect_corners_4_white));
        } else {
            okLayout.setVisibility(View.GONE);
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rect_corners_4_fff1e5));
        }
    }
}
