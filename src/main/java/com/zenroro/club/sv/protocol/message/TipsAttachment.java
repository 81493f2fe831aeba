package com.zenroro.club.sv.protocol.message;

import g.a.a.e_2;

/**
 * Type 300. The recent summary shows extend followed by msg.
 */
public class TipsAttachment extends BaseAttachment {
    private String msg;
    private String extend;
    private String tipsFrom;
    private String tipsTo;

    public TipsAttachment() {
        super(300);
    }

    @Override
    protected e_2 buildData() {
        e_2 data = new e_2();
        data.put("msg", msg);
        data.put("extend", extend);
        data.put("tips_from", tipsFrom);
        data.put("tips_to", tipsTo);
        return data;
    }

    @Override
    protected void readData(e_2 data) {
        // Every key is read with no guard. A failure goes up to the parser's catch.
        msg = data.z("msg");
        extend = data.z("extend");
        tipsFrom = data.z("tips_from");
        tipsTo = data.z("tips_to");
    }

    public String getExtend() {
        return extend;
    }

    public String getMsg() {
        return msg;
    }

    public String getTipsFrom() {
        return tipsFrom;
    }

    public String getTipsTo() {
        return tipsTo;
    }

    /**
     * The setters fill an outgoing tip before toJson is called.
     */
    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTipsFrom(String tipsFrom) {
        this.tipsFrom = tipsFrom;
    }

    public void setTipsTo(String tipsTo) {
        this.tipsTo = tipsTo;
    }
}
