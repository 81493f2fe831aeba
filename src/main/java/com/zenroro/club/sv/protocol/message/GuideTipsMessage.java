/*
 * Carries a guide tip and an action tip as two strings under type code 999, writing them to a JSON
 * object under the keys guideTips and actionTips and reading them back by the same keys.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONObject;

public class GuideTipsMessage extends BaseAttachment {

    private String guideTips, actionTips;


    public GuideTipsMessage() {
        super(999);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("guideTips", guideTips);
        data.put("actionTips", actionTips);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        guideTips = data.getString("guideTips");
        actionTips = data.getString("actionTips");
    }


    public String getGuideTips() {
        return guideTips;
    }

    public void setGuideTips(String guideTips) {
        this.guideTips = guideTips;
    }
}
