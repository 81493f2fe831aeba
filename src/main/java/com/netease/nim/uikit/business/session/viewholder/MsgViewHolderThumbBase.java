package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.beltetix.hila.R;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Map;

/**
 * A picture message, shown from the file path that the message keeps.
 */
public class MsgViewHolderThumbBase extends MsgViewHolderBase {
    private ImageView thumbnail;

    /** The longest side of a picture in a chat row, in px. */
    public static int getImageMaxEdge() {
        return ScreenUtil.dip2px(160);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_thumb;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findView(R.id.message_item_thumb_thumbnail);
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> ext = message.getLocalExtension();
        Object path = ext == null ? null : ext.get("path");
        Glide.with(context).load(path).override(getImageMaxEdge()).into(thumbnail);
    }
}
