package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

/**
 * Answer to a truth-or-dare call; data carries the coin balance after it (-1: unchanged).
 */
public class TruthApplyResponse extends HttpBaseResponse {
    private TruthApplyData data;

    public TruthApplyData getData() {
        return data;
    }

    public static class TruthApplyData {
        private int _mycoin = -1;

        public int get_mycoin() {
            return _mycoin;
        }
    }
}
