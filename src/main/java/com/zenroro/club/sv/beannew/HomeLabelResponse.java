/*
 * Extends the shared HTTP response with a list of HomeLabelBean items in data, which starts empty
 * rather than null until setData replaces it.
 */
package com.zenroro.club.sv.beannew;

import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;

public final class HomeLabelResponse extends HttpBaseResponse {
    private ArrayList<HomeLabelBean> data = new ArrayList<>();

    public final ArrayList<HomeLabelBean> getData() {
        return this.data;
    }

    public final void setData(ArrayList<HomeLabelBean> arrayList) {
        this.data = arrayList;
    }
}
