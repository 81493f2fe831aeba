package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class FindMatchResponse extends HttpBaseResponse {

    /**
     * A new girl's task card on the home screen: its image, where a tap jumps and how long it
     * stays (ms).
     */
    public static class NewGirlTaskGuide {
        private String taskImg;
        private String uri_type;
        private String uri_param;
        private long taskGuideTime;

        public String getTaskImg() {
            return taskImg;
        }

        public String getUri_type() {
            return uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }

        public long getTaskGuideTime() {
            return taskGuideTime;
        }
    }
}
