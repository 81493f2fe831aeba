/*
 * Defines the call-record custom message, type 222. buildData writes the call type and message
 * text under "type" and "msg". readData reads those two keys plus "rt_id", and logs any read error
 * instead of throwing it.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.common.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

public class AvCallAttachment extends BaseAttachment {
    /**
     * SessionHelper's summary compares this with 3 to choose the audio label over the video label.
     */
    private int callType;
    private String callMessage;
	private String rtId;

    public AvCallAttachment() {
        super(222);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("type", callType);
        data.put("msg", callMessage);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        try {
            callType = data.getIntValue("type");
            callMessage = data.getString("msg");
			rtId=data.getString("rt_id");
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    public String getCallMessage() {
        return callMessage;
    }

	public String getRtId() {
		return rtId;
	}
	
	public int getType() {
        return callType;
    }
}
