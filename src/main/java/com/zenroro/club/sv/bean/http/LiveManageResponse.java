/*
 * Wraps a list of LiveManageBean entries plus used and max ints in a Data object, matching
 * LiveBroadCasterResponse field for field.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.LiveManageBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class LiveManageResponse extends HttpBaseResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<com.zenroro.club.sv.bean.LiveManageBean> list;
        /**
         * Ints with no setters; a missing count reads as 0, so an empty reply gives 0 used of 0
         * max.
         */
        private int used;
        private int max;

        public List<com.zenroro.club.sv.bean.LiveManageBean> getList() {
            return list;
        }

        public int getUsed() {
            return used;
        }

        public int getMax() {
            return max;
        }
    }
}
