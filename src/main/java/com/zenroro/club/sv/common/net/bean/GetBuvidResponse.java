/*
 * Response wrapper that adds one GetBuvidData payload to what HttpBaseResponse already carries.
 */
package com.zenroro.club.sv.common.net.bean;

import com.mt.http.bean.HttpBaseResponse;

public class GetBuvidResponse extends HttpBaseResponse {
    private GetBuvidData data;

    public GetBuvidData getData() {
        return data;
    }

    public void setData(GetBuvidData data) {
        this.data = data;
    }
}
