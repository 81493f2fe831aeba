/*
 * Groups small event payloads as static nested classes. They carry an activity result (request
 * code, result code and Intent), a seat number to refresh, a status int, and an empty
 * RefreshDrawer whose type alone is the signal. The outer class has no members.
 */
package com.zenroro.club.sv.bean.event;

import com.zenroro.club.sv.bean.http.AnchorLiveResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class EventBusEntity implements Serializable {

    public static class LiveOnActForReustEvent implements Serializable {
        private int requestCode;
        private int resultCode;
        /**
         * Transient: Java serialization skips the Intent, so a copy restored from a stream has
         * null data while both codes survive.
         */
        private transient android.content.Intent data;

        public LiveOnActForReustEvent(int requestCode, int resultCode, android.content.Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        public android.content.Intent getData() {
            return data;
        }
    }

    public static class RefreshSeatInfos implements Serializable {
        private int seatNum;

        public RefreshSeatInfos(int seatNum) {
            this.seatNum = seatNum;
        }

        /**
         * The only setter among these events, so RefreshSeatInfos is the one payload whose value
         * can change after it is built.
         */
        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public int getSeatNum() {
            return seatNum;
        }
    }

    public static class RedHitEvent implements Serializable {
        private int status;

        public RedHitEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class RefreshDrawer implements Serializable {

    }
}
