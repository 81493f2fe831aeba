/*
 * Holds chat settings as plain values: a condition text, an integer apply type, a message and a
 * video_limit flag. It is Serializable, and every field is a String, int or boolean, so an
 * instance can be serialized as it is. Its accessors are final, so subclasses can't override them.
 */
package com.zenroro.club.sv.bean.http.pay;

import java.io.Serializable;

public class ChatConfig implements Serializable {
    private String chat_apply_condition;
    private int chat_apply_type;
    private String chat_msg;
    private boolean video_limit;

    public final String getChat_apply_condition() {
        return this.chat_apply_condition;
    }

    public final int getChat_apply_type() {
        return this.chat_apply_type;
    }

    public final String getChat_msg() {
        return this.chat_msg;
    }

    public final boolean getVideo_limit() {
        return this.video_limit;
    }

    public final void setChat_apply_condition( String chat_apply_condition ) {
        this.chat_apply_condition = chat_apply_condition;
    }

    public final void setChat_apply_type( int chat_apply_type ) {
        this.chat_apply_type = chat_apply_type;
    }

    public final void setChat_msg( String chat_msg ) {
        this.chat_msg = chat_msg;
    }

    public final void setVideo_limit( boolean video_limit ) {
        this.video_limit = video_limit;
    }
}
