package com.zenroro.club.sv.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * A bubble with an optional picture and a line of text, the shape of the app's custom rows.
 */
abstract class IconTextViewHolder extends MsgViewHolderBase {
    protected ImageView icon;
    protected TextView text;

    @Override
    protected int getContentResId() {
        return R.layout.chat_item_icon_text;
    }

    @Override
    protected void inflateContentView() {
        icon = findView(R.id.chat_item_icon);
        text = findView(R.id.chat_item_text);
    }

    /** Shows the picture (hidden without a url) and the text in the sender's bubble. */
    protected void show(String iconUrl, CharSequence line) {
        getBubbleInfo(view.findViewById(R.id.chat_item_bubble), text);
        icon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(icon);
        }
        text.setText(line);
    }
}
