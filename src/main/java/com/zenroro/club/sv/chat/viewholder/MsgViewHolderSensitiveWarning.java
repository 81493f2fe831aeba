/*
 * Renders a centered warning row with fixed HTML text and no head image; tapping the text opens
 * the chat settings screen for the conversation's other party. The text is set once at inflation,
 * but the listener is rebound on each bind so that it reads the current message's session id.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

public class MsgViewHolderSensitiveWarning extends MsgViewHolderBase {
    protected TextView warnText;

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = (TextView) view.findViewById(R.id.im_msg_warn_text);
        warnText.setText(Html.fromHtml("对方聊天内容涉及敏感词汇，若冒犯到你，可点击 <strong><font color='#ff464a'>举报ta<font/></strong> "));
    }

    @Override
    protected void bindContentView() {
        // Opens the chat settings page, where the other user can be reported
        warnText.setOnClickListener(view -> {
            Intent intent = new Intent(context, MsgChatSettingActivity.class);
            // The session id is used both as the account extra and as the key for the display
            // name, so both extras describe the same user.
            intent.putExtra("account", message.getSessionId());
            intent.putExtra("nickname", UserInfoHelper.getUserDisplayName(message.getSessionId()));
            context.startActivity(intent);
        });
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
