/*
 * Wraps one LiveUserData under data; that class extends BasePkMsg and adds two lists of
 * LiveUserPkBean named my and to.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.pk.BasePkMsg;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class LiveUserPkHttpResponse extends HttpBaseResponse {

    private LiveUserData data;

    public LiveUserData getData() {
        return data;
    }

    public void setData(LiveUserData data) {
        this.data = data;
    }

    public static class LiveUserData extends BasePkMsg {
        /**
         * Both lists are null until set and are stored by reference, with no copying in either
         * setter.
         */
        private List<LiveUserPkBean> my;

        private List<LiveUserPkBean> to;

        public List<LiveUserPkBean> getMy() {
            return my;
        }

        public void setMy(List<LiveUserPkBean> my) {
            this.my = my;
        }

        public List<LiveUserPkBean> getTo() {
            return to;
        }

        public void setTo(List<LiveUserPkBean> to) {
            this.to = to;
        }
    }
}
