/*
 * HTTP response envelope whose data field carries an IMGiftBean.
 */
package com.netease.nim.uikit.bean;

import com.mt.http.bean.HttpBaseResponse;

public class IMGiftBeanResponse extends HttpBaseResponse {
    private IMGiftBean data;

    public IMGiftBean getData() {
        return data;
    }
}
