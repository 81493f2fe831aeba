/*
 * Type 404 message that copies named fields from its data object into a new TopNotify. buildData
 * writes an empty object, so only received notices carry content.
 */
package com.zenroro.club.sv.protocol.message;

import com.beltetix.hila.notice.TopNotify;

import com.alibaba.fastjson.JSONObject;

public class TopNotifyAttachment extends BaseAttachment {
    TopNotify topNotify;

    public TopNotifyAttachment() {
        super(404);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    protected void readData(JSONObject data) {
        if(data != null) {
            // The raw data is logged before any field is mapped.
            com.zenroro.club.sv.util.DebugLog.log(data.toJSONString());
            topNotify = new TopNotify();
            // uid and value go through getString, which accepts numbers as well as text. The
            // remaining fields are cast directly from the values fastjson parsed.
            topNotify.setType((Integer) data.get("type"));
            topNotify.setUid(data.getString("uid"));
            topNotify.setNickName((String) data.get("nickname"));
            topNotify.setContent((String) data.get("content"));
            topNotify.setAppFaceUrl((String) data.get("appFaceUrl"));
            topNotify.setImageUrl((String) data.get("imageUrl"));
            topNotify.setTitle((String) data.get("title"));
            topNotify.setValue(data.getString("value"));
            topNotify.setAppfaceNum((String) data.get("appfaceNum"));
        }
    }

    public TopNotify getTopNotify() {
        return topNotify;
    }
}
