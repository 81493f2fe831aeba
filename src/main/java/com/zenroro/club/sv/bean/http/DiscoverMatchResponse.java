package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/**
 * One page of guide-chat matches: users shown in the make-friends grid.
 */
public class DiscoverMatchResponse extends HttpBaseResponse {
    private DiscoverData data;

    public DiscoverData getData() {
        return data;
    }

    public static class DiscoverData {
        private List<DiscoverBean> list;

        public List<DiscoverBean> getList() {
            return list;
        }

        public static class DiscoverBean {
            private String uid;
            private String appface;
            private String nick_name;

            public String getUid() {
                return uid;
            }

            public String getAppface() {
                return appface;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
