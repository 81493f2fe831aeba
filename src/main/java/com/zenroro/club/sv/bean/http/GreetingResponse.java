/*
 * Holds the greetings as a list of DataBean, each with an id, message text and state, all strings;
 * data is the list itself, with no wrapper object.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GreetingResponse extends HttpBaseResponse implements Serializable {
    private ArrayList<com.zenroro.club.sv.bean.http.GreetingResponse.DataBean> data;

    public ArrayList<com.zenroro.club.sv.bean.http.GreetingResponse.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * The JSON key is msg, mapped by Gson's SerializedName onto msgX, so getMsgX returns that
         * key's value.
         */
        @SerializedName("msg")
        private String msgX;
        private String state;

        public String getId() {
            return id;
        }

        public String getMsgX() {
            return msgX;
        }

        public String getState() {
            return state;
        }
    }
}
