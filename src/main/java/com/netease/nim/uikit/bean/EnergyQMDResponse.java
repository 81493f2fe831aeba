/*
 * HTTP response envelope whose data field carries an EnergyQMDBean, read through getData.
 */
package com.netease.nim.uikit.bean;

import com.mt.http.bean.HttpBaseResponse;

public class EnergyQMDResponse extends HttpBaseResponse {
    private EnergyQMDBean data;

    public EnergyQMDBean getData() {
        return data;
    }
}
