/*
 * The row text and the tap use one rule: attachment type 3 picks audio, and any other type picks
 * video.
 */
package com.zenroro.club.sv.chat.viewholder;

import com.beltetix.hila.R;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.protocol.message.AvCallAttachment;

/**
 * A call record; a tap calls back with the same kind of call (type 3 is audio).
 */
public class AvCallViewHolder extends IconTextViewHolder {
    @Override
    protected void bindContentView() {
        AvCallAttachment call = (AvCallAttachment) message.getAttachment();
        String msg = call.getCallMessage() == null ? "" : call.getCallMessage();
        // A null call message becomes an empty string before the text is built. The label comes
        // from the string resource, the message follows it, and a closing bracket ends it.
        show(null, context.getString(call.getType() == 3 ? R.string.msg_type_audio : R.string.msg_type_video) + msg + "]");
    }

    @Override
    protected void onItemClick() {
        AvCallAttachment call = (AvCallAttachment) message.getAttachment();
        getAdapter().getEventListener().startAudioVideoCall(call.getType() == 3 ? CallType.AUDIO : CallType.VIDEO);
    }
}
