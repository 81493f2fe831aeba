/*
 * Data is the ArrayList of RecommendUser itself, with no wrapper object, and is null when unset.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.RecommendUser;

import java.util.ArrayList;

/**
 * One page of recommended users.
 */
public class MatchCountryResponse extends HttpBaseResponse {
    private ArrayList<RecommendUser> data;

    public ArrayList<RecommendUser> getData() {
        return data;
    }
}
