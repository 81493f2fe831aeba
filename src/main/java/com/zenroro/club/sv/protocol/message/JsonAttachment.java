/*
 * Keeps the data object as JSON text in readData and parses it back in buildData. The type
 * reported on output is 0 whatever number arrived.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 未单独处理类型的消息，原样保存json
 */

public class JsonAttachment extends BaseAttachment {
    private String json;

    public JsonAttachment() {
        super(0);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject object = null;
        try {
            // An unparseable string is printed and null is returned, which packAttachment then
            // omits.
            object = JSON.parseObject(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected void readData(JSONObject data) {
        json = data.toJSONString();
    }
}
