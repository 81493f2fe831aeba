/*
 * Tip message of type 300 with four text fields. They are written and read under the same keys
 * "msg", "extend", "tips_from" and "tips_to", so they survive a round trip. The setters let a
 * sender fill the fields before toJson runs.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

public class TipsAttachment extends BaseAttachment {
    private String msg;
    private String extend;
    private String tipsFrom;
    private String tipsTo;

    public TipsAttachment() {
        super(300);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        data.put("extend", extend);
        data.put("tips_from", tipsFrom);
        data.put("tips_to", tipsTo);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        // Absent keys read as null. SessionHelper builds the recent summary as extend followed
        // directly by msg.
        msg = data.getString("msg");
        extend = data.getString("extend");
        tipsFrom = data.getString("tips_from");
        tipsTo = data.getString("tips_to");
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
