/*
 * Response body whose getData gives one SuperiorGirlBean. The bean holds a url, a uri_type and
 * uri_param pair, an int verify_all_status and a list of VerifyInfoBean entries. Each entry has
 * its own title, term, result, type and int status. Values only flow out through getters; nothing
 * here sets or checks them.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class SuperiorGirlResponse extends HttpBaseResponse implements Serializable {
    private SuperiorGirlResponse.SuperiorGirlBean data;

    public SuperiorGirlResponse.SuperiorGirlBean getData() {
        return data;
    }

    /**
     * The overall verify_all_status sits beside the per-entry verify_status values, and no code
     * here derives one from the other, so each is read as stored.
     */
    public static class SuperiorGirlBean implements Serializable {
        private String url;
        private String uri_type;
        private String uri_param;
        private List<com.zenroro.club.sv.bean.http.SuperiorGirlResponse.SuperiorGirlBean.VerifyInfoBean> verify_info;
        private int verify_all_status;

        public String getUrl() {
            return url;
        }

        public String getUri_type() {
            return uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }

        public List<com.zenroro.club.sv.bean.http.SuperiorGirlResponse.SuperiorGirlBean.VerifyInfoBean> getVerify_info() {
            return verify_info;
        }

        public int getVerify_all_status() {
            return verify_all_status;
        }

        /**
         * One entry of verify_info: verify_status is an int, while verify_type and verify_result
         * are strings returned unchanged.
         */
        public static class VerifyInfoBean implements Serializable {
            private String verify_title;
            private String verify_term;
            private String verify_result;
            private int verify_status;
            private String verify_type;

            public String getVerify_title() {
                return verify_title;
            }

            public String getVerify_term() {
                return verify_term;
            }

            public String getVerify_result() {
                return verify_result;
            }

            public int getVerify_status() {
                return verify_status;
            }

            public String getVerify_type() {
                return verify_type;
            }
        }
    }
}
