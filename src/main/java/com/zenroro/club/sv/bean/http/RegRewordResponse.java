/*
 * Declares only the nested RegReword type, with an img string and a num string; the response
 * itself adds no data field, so it does not hold a RegReword instance.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class RegRewordResponse extends HttpBaseResponse implements Serializable {

    public static class RegReword implements Serializable {
        private String img;
        private String num;

        public String getImg() {
            return img;
        }

        public String getNum() {
            return num;
        }
    }
}
