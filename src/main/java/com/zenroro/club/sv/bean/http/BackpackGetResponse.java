package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.Gift;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class BackpackGetResponse extends HttpBaseResponse implements Serializable {
    private List<BackpackGet> data;

    public List<BackpackGet> getData() {
        return data;
    }

    public static class BackpackGet extends com.zenroro.club.sv.bean.Gift implements Serializable {
        // pic, lock, coin, name, ispay and leave_time_short come from Gift (Gson refuses a field
        // name declared twice in one class chain).
        private int num;
        private int id;
        private int isim;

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
    }
}
