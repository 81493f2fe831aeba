/*
 * Holds the summary shown after a live ends, inside an EndLiveTips wrapper: duration, cash, gold,
 * fans and views, all kept as strings.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class EndLiveTipsResponse extends HttpBaseResponse implements Serializable {
    private EndLiveTipsResponse.EndLiveTips data;

    public EndLiveTipsResponse.EndLiveTips getData() {
        return data;
    }

    public static class EndLiveTips implements Serializable {
        /**
         * Every figure is a string, so it can be shown as sent; counting or comparing needs
         * parsing first, and a missing one is null.
         */
        private String live_time;
        private String cash_num;
        private String gold_num;
        private String fans_num;
        private String view_num;

        public String getLive_time() {
            return live_time;
        }

        public String getCash_num() {
            return cash_num;
        }

        public String getGold_num() {
            return gold_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getView_num() {
            return view_num;
        }
    }
}
