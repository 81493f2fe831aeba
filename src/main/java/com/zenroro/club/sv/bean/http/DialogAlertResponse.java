/*
 * Declares Alert, an image with a link split into uri_type and uri_param. The outer class adds no
 * fields of its own.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class DialogAlertResponse extends HttpBaseResponse implements Serializable {

    /**
     * All three fields are strings with getters only, and an unset one reads null.
     */
    public static class Alert implements Serializable {
        private String img;
        private String uri_type;
        private String uri_param;

        public String getImg() {
            return img;
        }

        public String getUri_type() {
            return uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }
    }
}
