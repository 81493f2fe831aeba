package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.RecommendUser;

import java.util.List;

/**
 * One page of the users related to me (visitors, likes).
 */
public class MyRelevantResponse extends HttpBaseResponse {
    private MyRelevantData data;

    public MyRelevantData getData() {
        return data;
    }

    public static class MyRelevantData {
        private List<RecommendUser> list;

        public List<RecommendUser> getList() {
            return list;
        }
    }
}
