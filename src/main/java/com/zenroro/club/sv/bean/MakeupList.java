package com.zenroro.club.sv.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.senser.agora.beauty.bean.MakeupsItem;

import java.util.List;

/**
 * Extends HttpBaseResponse with a list of MakeupsItem. The list is read-only here, since there is
 * no setter.
 */
public final class MakeupList extends HttpBaseResponse {
    private List<MakeupsItem> data;

    /**
     * Returns the stored list reference itself, or null if the field was never filled.
     */
    public final List<MakeupsItem> getData() {
        return this.data;
    }
}
