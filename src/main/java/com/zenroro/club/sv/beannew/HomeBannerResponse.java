/*
 * Extends the shared HTTP response with a list of Banner items in data, which starts empty, so
 * reads never hit null unless setData passes null.
 */
package com.zenroro.club.sv.beannew;

import com.zenroro.club.sv.bean.Banner;
import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;

public final class HomeBannerResponse extends HttpBaseResponse {
    private ArrayList<Banner> data = new ArrayList<>();

    public final ArrayList<Banner> getData() {
        return this.data;
    }

    public final void setData(ArrayList<Banner> arrayList) {
        this.data = arrayList;
    }
}
