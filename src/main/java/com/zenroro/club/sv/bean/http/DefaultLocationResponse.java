/*
 * A response whose DataBean gives location and location_name strings and a can_modify int.
 * can_modify is a number rather than a boolean, so callers compare it against numeric values.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class DefaultLocationResponse extends HttpBaseResponse implements Serializable {
    private DefaultLocationResponse.DataBean data;

    public DefaultLocationResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String location;
        private String location_name;
        /**
         * int, not boolean: it reads 0 when absent, so an unset value looks the same as an
         * explicit 0.
         */
        private int can_modify;

        public String getLocation() {
            return location;
        }

        public String getLocation_name() {
            return location_name;
        }

        public int getCan_modify() {
            return can_modify;
        }
    }
}
