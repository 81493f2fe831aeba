/*
 * Declares only nested types: DataBean has no fields and encloses ListBean, which describes one
 * room with its background, audience count, area image, name and audience list. The response
 * itself adds no data field.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class LiveListResponse extends HttpBaseResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private String roombg;
            /**
             * The audience count is a string while audience_list is a list of strings, so the
             * count is not derived from the list's size.
             */
            private String audience_num;
            private String area_img;
            private String roomname;
            private List<String> audience_list;

            public String getRoombg() {
                return roombg;
            }

            public String getAudience_num() {
                return audience_num;
            }

            public String getArea_img() {
                return area_img;
            }

            public String getRoomname() {
                return roomname;
            }

            public List<String> getAudience_list() {
                return audience_list;
            }
        }
    }
}
