/*
 * Response body holding one TaskLightData: an icon string, two int point values and a new_icon map
 * from string keys to Integer values, all read through getters only.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class TaskGetAllResponse extends HttpBaseResponse implements Serializable {
    private TaskLightData data;

    public TaskLightData getData() {
        return data;
    }

    public static class TaskLightData implements Serializable {
        private String icon;
        private int task_point;
        private int ivite_point;
        /**
         * The values are boxed Integer, so get on a missing key returns null, and unboxing that
         * null to int throws.
         */
        private Map<String , Integer> new_icon;

        public String getIcon() {
            return icon;
        }

        public int getTask_point() {
            return task_point;
        }

        public int getIvite_point() {
            return ivite_point;
        }

        public Map<String , Integer> getNew_icon() {
            return new_icon;
        }
    }
}
