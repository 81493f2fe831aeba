/*
 * Declares only nested types: GetSignedCfg has no fields and only encloses RewardList, so the
 * response class itself carries no data field.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class GetSignedCfgResponse extends HttpBaseResponse {

    public static class GetSignedCfg {

        /**
         * One day of the sign-in calendar: its reward and whether it is taken (state "1").
         */
        public static class RewardList {
            private String icon;
            private String reward_desc;
            private String title;
            /**
             * Kept as a string: the taken case is the text "1", and null or any other text means
             * not taken.
             */
            private String state;

            public String getIcon() {
                return icon;
            }

            public String getReward_desc() {
                return reward_desc;
            }

            public String getTitle() {
                return title;
            }

            public String getState() {
                return state;
            }
        }
    }
}
