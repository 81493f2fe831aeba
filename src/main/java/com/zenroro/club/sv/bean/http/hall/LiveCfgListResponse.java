package com.zenroro.club.sv.bean.http.hall;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.live.LiveListBean;

/**
 * One page of live rooms for the hall.
 */
public class LiveCfgListResponse extends HttpBaseResponse {
    private LiveListBean data;

    public LiveListBean getData() {
        return data;
    }
}
