package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.Gift;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class BackpackGetResponse extends HttpBaseResponse implements Serializable {
    private List data;

    public List getData() {
        return data;
    }

    public static class BackpackGet extends com.zenroro.club.sv.bean.Gift implements Serializable {
        private int num;
        private String pic;
        private int id;
        private int isim;
        private int lock;
        private String coin;
        private String name;
        private int ispay;
        private String leave_time_short;

        public String getPic() {
            return pic;
        }

        public int getNum() {
            return num;
        }

        public int getId() {
            return id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIsim() {
            return isim;
        }

        public int getLock() {
            return lock;
        }

        public String getCoin() {
            return coin;
        }

        public String getName() {
            return name;
        }

        public int getIspay() {
            return ispay;
        }

        public String getLeave_time_short() {
            return leave_time_short;
        }
    }
}
