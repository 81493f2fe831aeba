/*
 * Sticker message whose one BQMMContent is stored under "bqmm_content". The type is 100 by
 * default, but subclasses can pass their own number and reuse the protected field.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.common.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

/**
 * BQMM表情的自定义消息
 */
public class BqmmAttachment extends BaseAttachment {
	protected BQMMContent bqmmContent;

	public BqmmAttachment(int msgType) {
		super(msgType);

	}

	public BqmmAttachment() {
		super(100);
	}

	@Override
	protected JSONObject buildData() {
		JSONObject data = new JSONObject();
		data.put("bqmm_content", bqmmContent);
		return data;
	}

	@Override
	protected void readData(JSONObject data) {
		try {
			// fastjson binds the nested object onto BQMMContent. A binding error is logged and
			// leaves the field as it was.
			bqmmContent = data.getObject("bqmm_content", BQMMContent.class);
		} catch (Exception e) {
			LogUtil.getInstance().error(e);
		}
	}

	public BQMMContent getBqmmContent() {
		return bqmmContent;
	}

	public void setBqmmContent(BQMMContent bqmmContent) {
		this.bqmmContent = bqmmContent;
	}
}
