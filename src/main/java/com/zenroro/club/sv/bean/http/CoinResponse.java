/*
 * A response whose data gives coin and gold as longs, bean as an int, a word string and an image
 * URL.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class CoinResponse extends HttpBaseResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * long here, while _Price keeps coin as an int. Casting this value to int narrows it, so
         * 3000000000, for example, would wrap to a negative number.
         */
        private long coin;
        private int bean;
        private String word;
        private long gold;
        private String imgUrl;

        public long getCoin() {
            return coin;
        }

        public int getBean() {
            return bean;
        }

        public String getWord() {
            return word;
        }

        public long getGold() {
            return gold;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
