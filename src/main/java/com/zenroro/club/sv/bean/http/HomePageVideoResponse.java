/*
 * Holds the home page video state in a HomePageVideo wrapper: an int status, a webp image string
 * and two real-person flags.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class HomePageVideoResponse extends HttpBaseResponse implements Serializable {
    private HomePageVideo data;

    public HomePageVideo getData() {
        return data;
    }

    public static class HomePageVideo implements Serializable {
        private int status;
        private String webp_img;
        /**
         * Both real-person fields are ints; a field left out of the reply reads as 0, the same as
         * a sent 0.
         */
        private int realpersonverify;
        private int realpersoncomplete;

        public int getStatus() {
            return status;
        }

        public String getWebp_img() {
            return webp_img;
        }

        public int getRealpersonverify() {
            return realpersonverify;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }
    }
}
