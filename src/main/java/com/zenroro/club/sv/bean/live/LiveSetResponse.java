/*
 * The response declares no data field. Its nested LiveSetBean holds a string type, a string uid
 * and an int status, each read through a getter only.
 */
package com.zenroro.club.sv.bean.live;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class LiveSetResponse extends HttpBaseResponse implements Serializable {

    public static class LiveSetBean implements Serializable {
        private String type;
        private String uid;
        private int status;

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }
    }
}
