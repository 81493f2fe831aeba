/*
 * Models a task listing reply as HttpBaseResponse plus a data payload holding two int counters and
 * two lists of task beans. OnlyOneTasListBean and TodayTaskListBean carry the same String fields
 * for award, cash, catalog, content, icons, tips, sort, status, taskid and uri, plus an h5_uri
 * object of uri_param and uri_type; only OnlyOneTasListBean adds type. Each task bean has its own
 * h5 class, H5UriBeanX or H5UriBean, with identical fields but no shared type, so one cannot be
 * assigned to the other. Every method only stores or returns a field, with no conversion, check or
 * derived value.
 */
package com.zenroro.club.sv.bean.live;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/**
 * Adds only a data field to HttpBaseResponse. data is null until setData is called, so callers
 * must check it first.
 */
public class LiveTaskResponse extends HttpBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the task beans' fields, the two counters are ints, so an unset counter reads 0 while
     * an unset list reads null.
     */
    public static class DataBean {

        /**
         * Stored apart from the lists and never computed from them, so it can differ from any
         * count taken over either list. For example, it may read 2 while only_one_task_list holds
         * five entries.
         */
        private int can_reward_task_num;
        /**
         * An int with no range check; any number is kept as given.
         */
        private int have_hit_card;
        /**
         * The getter returns the stored list itself, not a copy, so edits through it change this
         * payload. today_task_list behaves the same way.
         */
        private List<OnlyOneTasListBean> only_one_task_list;
        private List<TodayTaskListBean> today_task_list;

        public int getCan_reward_task_num() {
            return can_reward_task_num;
        }

        public int getHave_hit_card() {
            return have_hit_card;
        }

        public List<OnlyOneTasListBean> getOnly_one_task_list() {
            return only_one_task_list;
        }

        public List<TodayTaskListBean> getToday_task_list() {
            return today_task_list;
        }

        public void setCan_reward_task_num(int can_reward_task_num) {
            this.can_reward_task_num = can_reward_task_num;
        }

        public void setHave_hit_card(int have_hit_card) {
            this.have_hit_card = have_hit_card;
        }

        public void setOnly_one_tas_list(List<OnlyOneTasListBean> only_one_task_list) {
            this.only_one_task_list = only_one_task_list;
        }

        public void setToday_task_list(List<TodayTaskListBean> today_task_list) {
            this.today_task_list = today_task_list;
        }

        /**
         * One task entry. Every scalar field is a String, so any numeric reading of award, cash or
         * sort needs parsing by the caller, and a non-numeric value fails only there.
         */
        public static class OnlyOneTasListBean {

            private String award;
            /**
             * award, award_show and award_type are three separate strings. None is derived from
             * another, so changing award leaves award_show as it was.
             */
            private String award_show;
            private String award_type;
            /**
             * cash is text, so a value like "1.50" keeps its trailing zero and needs parsing
             * before arithmetic.
             */
            private String cash;
            private String catalog;
            private String content;
            /**
             * h5_uri and uri are separate fields. Setting one leaves the other unchanged, so an
             * entry can carry both, either or neither.
             */
            private H5UriBeanX h5_uri;
            private String icon;
            /**
             * persist_flg is kept as text, not a boolean, so any test on it compares strings
             * exactly as sent.
             */
            private String persist_flg;
            private String room_task_icon;
            private String show_tips;
            /**
             * A String, so ordering by it without parsing is lexicographic: "10" sorts before "9".
             * TodayTaskListBean.sort behaves the same way.
             */
            private String sort;
            /**
             * Stored as a String rather than a number or enum, so comparisons must match the exact
             * text, including case.
             */
            private String status;
            private String taskid;
            private String tips;
            /**
             * Present only in this task bean; TodayTaskListBean has no type field.
             */
            private String type;
            private String uri;

            public String getAward() {
                return award;
            }

            public String getAward_show() {
                return award_show;
            }

            public String getAward_type() {
                return award_type;
            }

            public String getCash() {
                return cash;
            }

            public String getCatalog() {
                return catalog;
            }

            public String getContent() {
                return content;
            }

            public H5UriBeanX getH5_uri() {
                return h5_uri;
            }

            public String getIcon() {
                return icon;
            }

            public String getPersist_flg() {
                return persist_flg;
            }

            public String getRoom_task_icon() {
                return room_task_icon;
            }

            public String getShow_tips() {
                return show_tips;
            }

            public String getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskid() {
                return taskid;
            }

            public String getTips() {
                return tips;
            }

            public String getType() {
                return type;
            }

            public String getUri() {
                return uri;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public void setAward_show(String award_show) {
                this.award_show = award_show;
            }

            public void setAward_type(String award_type) {
                this.award_type = award_type;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }

            public void setCatalog(String catalog) {
                this.catalog = catalog;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setH5_uri(H5UriBeanX h5_uri) {
                this.h5_uri = h5_uri;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setPersist_flg(String persist_flg) {
                this.persist_flg = persist_flg;
            }

            public void setRoom_task_icon(String room_task_icon) {
                this.room_task_icon = room_task_icon;
            }

            public void setShow_tips(String show_tips) {
                this.show_tips = show_tips;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            /**
             * Holds uri_param and uri_type as raw strings. H5UriBean has the same two fields but
             * is a different class.
             */
            public static class H5UriBeanX {

                private String uri_param;
                private String uri_type;

                public String getUri_param() {
                    return uri_param;
                }

                public String getUri_type() {
                    return uri_type;
                }

                public void setUri_param(String uri_param) {
                    this.uri_param = uri_param;
                }

                public void setUri_type(String uri_type) {
                    this.uri_type = uri_type;
                }
            }
        }

        /**
         * Same fields as OnlyOneTasListBean except type, with h5_uri typed as H5UriBean instead of
         * H5UriBeanX, so entries of the two lists cannot share one h5 object type.
         */
        public static class TodayTaskListBean {

            private String award;
            private String award_show;
            private String award_type;
            private String cash;
            private String catalog;
            private String content;
            /**
             * Typed as H5UriBean, so assigning an H5UriBeanX here does not compile.
             */
            private H5UriBean h5_uri;
            private String icon;
            private String persist_flg;
            private String room_task_icon;
            private String show_tips;
            private String sort;
            private String status;
            private String taskid;
            private String tips;
            private String uri;

            public String getAward() {
                return award;
            }

            public String getAward_show() {
                return award_show;
            }

            public String getAward_type() {
                return award_type;
            }

            public String getCash() {
                return cash;
            }

            public String getCatalog() {
                return catalog;
            }

            public String getContent() {
                return content;
            }

            public H5UriBean getH5_uri() {
                return h5_uri;
            }

            public String getIcon() {
                return icon;
            }

            public String getPersist_flg() {
                return persist_flg;
            }

            public String getRoom_task_icon() {
                return room_task_icon;
            }

            public String getShow_tips() {
                return show_tips;
            }

            public String getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskid() {
                return taskid;
            }

            public String getTips() {
                return tips;
            }

            public String getUri() {
                return uri;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public void setAward_show(String award_show) {
                this.award_show = award_show;
            }

            public void setAward_type(String award_type) {
                this.award_type = award_type;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }

            public void setCatalog(String catalog) {
                this.catalog = catalog;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setH5_uri(H5UriBean h5_uri) {
                this.h5_uri = h5_uri;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setPersist_flg(String persist_flg) {
                this.persist_flg = persist_flg;
            }

            public void setRoom_task_icon(String room_task_icon) {
                this.room_task_icon = room_task_icon;
            }

            public void setShow_tips(String show_tips) {
                this.show_tips = show_tips;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            /**
             * Same shape as H5UriBeanX. Code that handles both must copy fields across, since
             * neither class extends the other.
             */
            public static class H5UriBean {

                private String uri_param;
                private String uri_type;

                public String getUri_param() {
                    return uri_param;
                }

                public String getUri_type() {
                    return uri_type;
                }

                public void setUri_param(String uri_param) {
                    this.uri_param = uri_param;
                }

                public void setUri_type(String uri_type) {
                    this.uri_type = uri_type;
                }
            }
        }
    }
}
