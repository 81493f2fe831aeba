/*
 * Lists in-call chat messages as single text rows, aligning each by who sent it.
 */
package com.zenroro.club.sv.agora.avchat.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** The text messages exchanged during a video call: own messages on the right, the peer's on the left. */
public class AgoraVideoCahtAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    public AgoraVideoCahtAdapter(int layoutResId, List<IMMessage> data) {
        // A layout id of 0 falls back to the adapter's own row layout.
        super(layoutResId == 0 ? R.layout.agora_video_chat_item : layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        TextView text = helper.getView(R.id.agora_video_chat_item_text);
        // Shows the message content only, whatever the message type.
        text.setText(item.getContent());
        // Outgoing messages align to the end, all others to the start.
        text.setGravity(item.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
    }
}
