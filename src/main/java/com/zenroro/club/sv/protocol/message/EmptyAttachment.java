package com.zenroro.club.sv.protocol.message;

import g.a.a.e_2;

/**
 * Type 13 carries no payload. It is summarized with getTipsContent(5).
 */
public class EmptyAttachment extends BaseAttachment {
    public EmptyAttachment() {
        super(13);
    }

    @Override
    protected e_2 buildData() {
        return new e_2();
    }

    /**
     * Any received data is ignored.
     */
    @Override
    protected void readData(e_2 data) {

    }
}
