/*
 * Response wrapper whose only added field is a list of StickBean, exposed read-only.
 */
package com.zenroro.club.sv.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.senser.agora.beauty.bean.StickBean;

import java.util.List;

public final class StickersList extends HttpBaseResponse {

    private List<StickBean> data;

    public final List<StickBean> getData() {
        return data;
    }
}
