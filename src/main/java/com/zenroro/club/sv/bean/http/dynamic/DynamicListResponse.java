package com.zenroro.club.sv.bean.http.dynamic;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class DynamicListResponse extends HttpBaseResponse implements Serializable {
    private DynamicListData data;

    public DynamicListData getData() {
        return data;
    }

    public static class DynamicListData implements Serializable {
        private int islast;
        private List list;

        public int getIslast() {
            return islast;
        }

        public List getList() {
            return list;
        }
    }
}
