/*
 * Holds the reply to starting a video match in a GirlVideoMatchStart wrapper: a state code, an
 * rtmp string, a face score and two real-person flags.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class GirlVideoMatchStartResponse extends HttpBaseResponse implements Serializable {
    private GirlVideoMatchStart data;

    public GirlVideoMatchStart getData() {
        return data;
    }

    public static class GirlVideoMatchStart implements Serializable {
        /**
         * State, facescore and the realperson pair are ints, so an absent value reads as 0 and
         * can't be told apart from a sent 0.
         */
        private int state;
        private String rtmp;
        private int realpersoncomplete;
        private int facescore;
        private int realperson;

        public int getState() {
            return state;
        }

        public String getRtmp() {
            return rtmp;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public int getFacescore() {
            return facescore;
        }

        public int getRealperson() {
            return realperson;
        }
    }
}
