package com.zenroro.club.sv.shopping.bean;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/**
 * The shop's tabs: one ListBean per goods type (id is the type the list pages ask for). select is
 * kept on the client for the tab shown.
 */
public class ShopTitleResponse extends HttpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String icon;
            private boolean select;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getIcon() { return icon; }
            public boolean getSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
