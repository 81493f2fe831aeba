package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.common.utils.LogUtil;

import g.a.a.e_2;

/**
 * Custom type 222 is shared with the parser. A call type of 3 is summarized as audio.
 */
public class AvCallAttachment extends BaseAttachment {
    private int callType;
    private String callMessage;
	private String rtId;

    public AvCallAttachment() {
        super(222);
    }

    @Override
    protected e_2 buildData() {
        // rt_id is read but never written, so re-serializing this attachment drops it.
        e_2 data = new e_2();
        data.put("type", callType);
        data.put("msg", callMessage);
        return data;
    }

    @Override
    protected void readData(e_2 data) {
        // A failure is only logged. Fields read before the failing key keep their values, and the
        // rest stay at their defaults.
        try {
            callType = data.v("type");
            callMessage = data.z("msg");
			rtId=data.z("rt_id");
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
