/*
 * Renders a centered warning row with fixed HTML text, no head image, and a long-click hook that
 * returns true.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.Html;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderFraudWarning extends MsgViewHolderBase {
    private TextView warnText;

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = (TextView) view.findViewById(R.id.im_msg_warn_text);
        // The text never changes between messages, so it is set once at inflation and
        // bindContentView has nothing to update.
        warnText.setText(Html.fromHtml("警惕！涉及财产或账户等信息(如银行卡，手机号)，可能存在 <strong><font color='#ff464a'>欺诈风险！<font/></strong> "));
    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }
}
