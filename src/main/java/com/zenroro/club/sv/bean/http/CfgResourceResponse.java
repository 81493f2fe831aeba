/*
 * Declares SyncInitMatchCongifBean, a bundle of settings. It holds an av_Interrupt int with its
 * tips text, three long time values, two List<Long> time lists, and three int counts for chat tips
 * and first-recharge dialogs. The outer class adds no fields of its own.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class CfgResourceResponse extends HttpBaseResponse implements Serializable {

    public static class SyncInitMatchCongifBean implements Serializable {
        private int av_Interrupt;
        private String av_Interrupt_tips;
        /**
         * Holds boxed Long values, so an element may be null, and unboxing a null element into a
         * long throws NullPointerException.
         */
        private List<Long> av_time_list;
        /**
         * long rather than int, so values above 2147483647 fit without wrapping.
         */
        private long av_Interrupt_time;
        private long av_Interrupt_interval_time;
        private long av_norm_time;
        private List<Long> call_time_list;
        private int chat_truth_tips_times;
        /**
         * max_show and times are separate ints, and nothing here compares them.
         */
        private int chat_first_recharge_dialog_max_show;
        private int chat_first_recharge_dialog_times;

        public int getAv_Interrupt() {
            return av_Interrupt;
        }

        public String getAv_Interrupt_tips() {
            return av_Interrupt_tips;
        }

        public List<Long> getAv_time_list() {
            return av_time_list;
        }

        public long getAv_Interrupt_time() {
            return av_Interrupt_time;
        }

        public long getAv_Interrupt_interval_time() {
            return av_Interrupt_interval_time;
        }

        public long getAv_norm_time() {
            return av_norm_time;
        }

        public List<Long> getCall_time_list() {
            return call_time_list;
        }

        public int getChat_truth_tips_times() {
            return chat_truth_tips_times;
        }

        public int getChat_first_recharge_dialog_max_show() {
            return chat_first_recharge_dialog_max_show;
        }

        public int getChat_first_recharge_dialog_times() {
            return chat_first_recharge_dialog_times;
        }
    }
}
