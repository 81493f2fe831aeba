package com.zenroro.club.sv.bean.event;

import com.zenroro.club.sv.bean.http.AnchorLiveResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class EventBusEntity implements Serializable {

    public static class LiveOnActForReustEvent implements Serializable {
        private String requestCode;
        private String resultCode;
        private com.zenroro.club.sv.bean.http.AnchorLiveResponse.AnchorLive data;

        public String getRequestCode() {
            return requestCode;
        }

        public String getResultCode() {
            return resultCode;
        }

        public com.zenroro.club.sv.bean.http.AnchorLiveResponse.AnchorLive getData() {
            return data;
        }
    }

    public static class RefreshSeatInfos implements Serializable {
        private int seatNum;

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public int getSeatNum() {
            return seatNum;
        }
    }

    public static class RedHitEvent implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class RefreshDrawer implements Serializable {

    }
}
