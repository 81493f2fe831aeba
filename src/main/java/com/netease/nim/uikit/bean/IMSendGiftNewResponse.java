/*
 * HTTP response envelope whose data field carries an IMSendGiftNewBean, read through getData.
 */
package com.netease.nim.uikit.bean;

import com.mt.http.bean.HttpBaseResponse;

public class IMSendGiftNewResponse extends HttpBaseResponse {
    private IMSendGiftNewBean data;

    public IMSendGiftNewBean getData() {
        return data;
    }
}
