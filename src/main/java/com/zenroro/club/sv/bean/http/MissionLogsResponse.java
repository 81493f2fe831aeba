/*
 * Carries a list of MissionLog rows directly as data; each row holds a user's appface, nickname
 * and uid, an etime string and an int type.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class MissionLogsResponse extends HttpBaseResponse {

    private List<MissionLog> data;

    public List<MissionLog> getData() {
        return data;
    }

    public void setData(List<MissionLog> data) {
        this.data = data;
    }

    /**
     * Static nested, unlike MissionUserInfo in MissionGetResponse, so rows can be created without
     * an enclosing response.
     */
    public static class MissionLog {

        private String appface;
        private String nickname;
        /**
         * etime is kept as a raw string; any ordering or formatting of log rows has to parse it,
         * since nothing here does.
         */
        private String etime;
        private int type;
        private String uid;

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
