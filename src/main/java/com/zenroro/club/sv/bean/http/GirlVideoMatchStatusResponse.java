/*
 * Holds the match status in a GirlVideoMatchStatus wrapper: three counts sent as strings plus a
 * faces list.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class GirlVideoMatchStatusResponse extends HttpBaseResponse implements Serializable {
    private GirlVideoMatchStatusResponse.GirlVideoMatchStatus data;

    public GirlVideoMatchStatusResponse.GirlVideoMatchStatus getData() {
        return data;
    }

    public static class GirlVideoMatchStatus implements Serializable {
        private String onlinenum;
        private String chatnum;
        private String recomnum;
        /**
         * A raw List: the element type isn't fixed here, so reading faces needs a cast, and a
         * missing list is null rather than empty.
         */
        private List faces;

        public String getOnlinenum() {
            return onlinenum;
        }

        public String getChatnum() {
            return chatnum;
        }

        public String getRecomnum() {
            return recomnum;
        }

        public List getFaces() {
            return faces;
        }
    }
}
