/*
 * Response body for a room's online summary, kept in one nested RoomOnlineInfo reached through
 * getData. Its getters return a head count, two lists of RoomUserInfo, a pk_id and two string
 * fields. The file has only getters, so callers read these values and cannot change them through
 * this type.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.RoomUserInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class RoomOnlineListResponse extends HttpBaseResponse implements Serializable {
    /**
     * Null until something fills it, and getData returns it as stored, so callers check for null
     * before reading a nested field. lock_wheat and heat_value are strings, so any numeric use
     * needs parsing.
     */
    private RoomOnlineInfo data;

    public RoomOnlineInfo getData() {
        return data;
    }

    public static class RoomOnlineInfo implements Serializable {
        private int online;
        private List<RoomUserInfo> tops_broadcaster;
        private List<RoomUserInfo> tops;
        private int pk_id;
        private String lock_wheat;
        private String heat_value;

        public int getOnline() {
            return online;
        }

        public List<RoomUserInfo> getTops_broadcaster() {
            return tops_broadcaster;
        }

        public List<RoomUserInfo> getTops() {
            return tops;
        }

        public int getPk_id() {
            return pk_id;
        }

        public String getLock_wheat() {
            return lock_wheat;
        }

        public String getHeat_value() {
            return heat_value;
        }
    }
}
