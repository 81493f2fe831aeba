package com.zenroro.club.sv.protocol.message;

import g.a.a.a;
import g.a.a.e_2;

/**
 * 未单独处理类型的消息，原样保存json
 */

public class JsonAttachment extends BaseAttachment {
    /**
     * Keeps the received data as a string so unknown types can be re-sent without being
     * understood.
     */
    private String json;

    public JsonAttachment() {
        super(0);
    }

    @Override
    protected e_2 buildData() {
        e_2 object = null;
        try {
            // If the string cannot be parsed, null is returned and packAttachment leaves out
            // "data".
            object = a.l(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected void readData(e_2 data) {
        // Only reached through load, so data is never null here.
        json = data.b();
    }
}
