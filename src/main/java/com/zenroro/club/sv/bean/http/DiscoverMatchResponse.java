/*
 * Holds the parsed reply for the match grid: a DiscoverData wrapper carries the page number and a
 * list of DiscoverBean entries, and each entry holds the display and call fields for one user.
 * Every field has only a getter and nothing here assigns one, so a value left unset stays null for
 * strings and lists and 0 for ints.
 */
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
        /**
         * The page this list belongs to, or 0 when the reply carried none, since an int field
         * defaults to 0.
         */
        private int page;

        public int getPage() {
            return page;
        }

        public List<DiscoverBean> getList() {
            return list;
        }

        public static class DiscoverBean {
            private int uid;
            private String appface;
            private String nick_name;
            private int user_age;
            private String img_area;
            /**
             * Price and online_tips are kept as text, not numbers, so any arithmetic on price
             * needs parsing first.
             */
            private String price;
            private String online_tips;
            private int online_type;
            private String webp_url;
            /**
             * Stored as an int, unlike room_id, which is a string; a missing value reads as 0,
             * which is not the 1 case.
             */
            private int paring;
            private String room_id;

            public int getUser_age() {
                return user_age;
            }

            public String getImg_area() {
                return img_area;
            }

            public String getPrice() {
                return price;
            }

            public String getOnline_tips() {
                return online_tips;
            }

            /** 2 means busy: the video button only shows a toast. */
            public int getOnline_type() {
                return online_type;
            }

            public String getWebp_url() {
                return webp_url;
            }

            /** 1 when the user sits in a room (room_id) that a tap joins. */
            public int getParing() {
                return paring;
            }

            public String getRoom_id() {
                return room_id;
            }

            public int getUid() {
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
