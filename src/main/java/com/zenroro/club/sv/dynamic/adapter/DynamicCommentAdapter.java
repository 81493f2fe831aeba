/*
 * Binds one comment row in a feed item's comment list. Each row shows the commenter name followed
 * by a colon. Then it shows either a gift line, with a highlighted colour and the gift's image, or
 * the plain comment text in black. Which one is drawn depends on whether the comment's type string
 * ends with "gift".
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.beltetix.hila.R;

import java.util.List;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicComment, BaseViewHolder> {

    public DynamicCommentAdapter(int layoutResId, List<DynamicComment> datas) {
        super(R.layout.dynamic_list_comment_layout, datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, DynamicComment dynamicComment) {
        TextView tv_content = holder.getView(R.id.dynamic_list_item_comment_content);
        ImageView img_gift = holder.getView(R.id.dynamic_list_item_comment_gift_icon);
        holder.setText(R.id.dynamic_list_item_comment_name,dynamicComment.getUname()+ ": ");
        // With a null type the row is drawn as a plain comment.
        if (dynamicComment.getType() != null) {
            // Only the suffix is checked, so any type ending in "gift" takes the gift branch.
            // Every other non-null type falls through to plain text.
            if (dynamicComment.getType().endsWith("gift")) {
                img_gift.setVisibility(View.VISIBLE);
                tv_content.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_ff3473));
                // The gift name is placed between curly quotes and followed by the count. For a
                // gift named Rose sent 3 times, the text ends with “Rose” X3.
                tv_content.setText(UserViewUtils.getString4(R.string.give_you) + "\u201c" + dynamicComment.getGiftname() + "\u201d X" + dynamicComment.getGiftnum());
                // The gift id is parsed with Integer.valueOf to build the image URL, and the
                // placeholder is transparent while it loads.
                ImageLoader.loadPlaceholderImage(img_gift, DomainConfig.getGiftImageUrl(Integer.valueOf(dynamicComment.getGiftid())), R.color.transparent);
            } else {
                img_gift.setVisibility(View.GONE);
                tv_content.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                tv_content.setText(dynamicComment.getContent());
            }
        } else {
            img_gift.setVisibility(View.GONE);
            tv_content.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            tv_content.setText(dynamicComment.getContent());
        }
    }
}
