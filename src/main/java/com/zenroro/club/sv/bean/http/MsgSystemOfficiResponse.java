/*
 * Holds a system message in a MsgSystem wrapper whose list field holds more MsgSystem objects, so
 * one type describes both the outer reply and each entry. A nested entry can carry its own list in
 * turn, and the nesting ends where list is null.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class MsgSystemOfficiResponse extends HttpBaseResponse implements Serializable {
    private MsgSystem data;

    public MsgSystem getData() {
        return data;
    }

    public static class MsgSystem implements Serializable {
        private String title;
        /**
         * Timeline is an int, so it holds a whole number; an absent value reads as 0.
         */
        private int timeline;
        private String content;
        private String image;
        private String url;
        private String tips;
        private List<com.zenroro.club.sv.bean.http.MsgSystemOfficiResponse.MsgSystem> list;
        private int cat;
        private String value;

        public String getTitle() {
            return title;
        }

        public int getTimeline() {
            return timeline;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getTips() {
            return tips;
        }

        public List<com.zenroro.club.sv.bean.http.MsgSystemOfficiResponse.MsgSystem> getList() {
            return list;
        }

        public int getCat() {
            return cat;
        }

        public String getValue() {
            return value;
        }
    }
}
