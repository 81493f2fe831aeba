/*
 * Shows a centered tip whose text and tap target come from the message's local extension map, not
 * from an attachment. bindContentView reads msg, uri_type and uri_param, renders msg as HTML and,
 * when uri_type is set, makes the tip open that target through Navigator.dispatchJump.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MsgViewHolderUriTips extends MsgViewHolderBase {
    private TextView tipsText;

    public MsgViewHolderUriTips() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_warn_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        tipsText = (TextView) view.findViewById(R.id.im_msg_warn_tips_layout);
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> map = message.getLocalExtension();
        if (map != null) {
            // The casts require string values. A missing key yields null, which the isEmpty checks
            // below treat like an empty string.
            String msg = (String) map.get("msg");
            String uriType = (String) map.get("uri_type");
            String uriParam = (String) map.get("uri_param");
            if (!TextUtils.isEmpty(msg)) {
                tipsText.setText(
                        Html.fromHtml(msg));
            } else {
                tipsText.setText("");
            }
            if (!TextUtils.isEmpty(uriType)) {
                // Only uriType decides whether the tip is tappable, and uriParam is passed on even
                // when null. The context is wrapped in a WeakReference before it is handed on.
                tipsText.setOnClickListener(v -> {
                    Navigator.dispatchJump(new WeakReference<>(context), uriType, uriParam);
                });
            } else {
                tipsText.setOnClickListener(null);
            }
        } else {
            tipsText.setText("");
            tipsText.setOnClickListener(null);
        }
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
