/*
 * Adds a FilterItem list, data, to HttpBaseResponse. There is no setter, and getData returns the
 * stored list itself.
 */
package com.zenroro.club.sv.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.senser.agora.beauty.bean.FilterItem;

import java.util.List;

public final class FilterList extends HttpBaseResponse {

    private List<FilterItem> data;

    public final List<FilterItem> getData() {
        return data;
    }

}
