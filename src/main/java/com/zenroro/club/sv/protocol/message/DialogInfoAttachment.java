/*
 * Type 405 message whose data object is bound with Gson into a NimDialogInfo. buildData writes an
 * empty object, so no dialog fields are sent back out.
 */
package com.zenroro.club.sv.protocol.message;

import com.google.gson.Gson;
import com.zenroro.club.sv.bean.NimDialogInfo;

import com.alibaba.fastjson.JSONObject;

public class DialogInfoAttachment extends BaseAttachment {

    private NimDialogInfo dialogInfo;

    DialogInfoAttachment() {
        super(405);
    }

    @Override
    protected JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    protected void readData(JSONObject data) {
        if (null != data) {
            try {
                // The fastjson object is turned back into text so Gson can bind it. A binding
                // error is printed and leaves dialogInfo null.
                String toJSONString = data.toString();
                dialogInfo = new Gson().fromJson(toJSONString ,NimDialogInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public NimDialogInfo getDialogInfo() {
        return dialogInfo;
    }
}
