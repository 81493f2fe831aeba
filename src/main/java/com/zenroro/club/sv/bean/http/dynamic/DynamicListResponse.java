/*
 * Response body holding a list of Dynamic entries and an int islast beside it, both inside
 * DynamicListData and read through getters.
 */
package com.zenroro.club.sv.bean.http.dynamic;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicListResponse extends HttpBaseResponse implements Serializable {
    private DynamicListData data;

    public DynamicListData getData() {
        return data;
    }

    public static class DynamicListData implements Serializable {
        /**
         * An int rather than a boolean, so callers compare it to a value themselves; it reads 0
         * when never set.
         */
        private int islast;
        private List<Dynamic> list;

        public int getIslast() {
            return islast;
        }

        public List<Dynamic> getList() {
            return list;
        }
    }
}
