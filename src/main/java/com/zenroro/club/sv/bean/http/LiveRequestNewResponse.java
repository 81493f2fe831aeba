/*
 * Models a response whose data is one DataBean. The DataBean holds a status, headline texts, a
 * link given as a uri_type and uri_param pair, and two lists, one of tasks and one of banners.
 * Each TaskListBean repeats the uri_type/uri_param pair alongside its own texts, target and
 * status. Each BannerListBean points through room_info to a RoomInfoBean that carries the same
 * pair. All nested classes are static, so each can be created on its own without an enclosing
 * instance, and the boxed Integer fields stay null rather than 0 when never set.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class LiveRequestNewResponse extends HttpBaseResponse {

    /**
     * Null until setData is called; every other value in this response sits behind it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Integer rather than int, so a missing status reads as null; unboxing that null into an
         * int throws NullPointerException.
         */
        private Integer status;
        private String title;
        private String btn_title;
        /**
         * uri_type and uri_param travel as a pair here and in TaskListBean and RoomInfoBean;
         * nothing here checks that both are present together.
         */
        private String uri_type;
        private String uri_param;
        private String banner_desc;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtn_title() {
            return btn_title;
        }

        public void setBtn_title(String btn_title) {
            this.btn_title = btn_title;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        public String getBanner_desc() {
            return banner_desc;
        }

        public void setBanner_desc(String banner_desc) {
            this.banner_desc = banner_desc;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListBean> task_list) {
            this.task_list = task_list;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows, so the
         * order has no effect on the getters and setters above. Both lists are stored and returned
         * as the same reference, with no copying.
         */
        private List<TaskListBean> task_list;
        private List<BannerListBean> banner_list;

        public static class TaskListBean {

            private String content;
            private String icon;
            private String btn_title;
            private String uri_param;
            private String uri_type;
            /**
             * target and status are boxed like the DataBean status, so each may be null
             * independently of the string fields.
             */
            private Integer target;
            private String tips;
            private Integer status;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getBtn_title() {
                return btn_title;
            }

            public void setBtn_title(String btn_title) {
                this.btn_title = btn_title;
            }

            public String getUri_param() {
                return uri_param;
            }

            public void setUri_param(String uri_param) {
                this.uri_param = uri_param;
            }

            public String getUri_type() {
                return uri_type;
            }

            public void setUri_type(String uri_type) {
                this.uri_type = uri_type;
            }

            public Integer getTarget() {
                return target;
            }

            public void setTarget(Integer target) {
                this.target = target;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }

        /**
         * ctype and type are both nullable Integers; a banner's link is not stored here but in
         * room_info.
         */
        public static class BannerListBean {

            private Integer type;
            /**
             * May be null, so reading getRoom_info().getUri_type() needs a check on the outer
             * object first.
             */
            private RoomInfoBean room_info;
            private String img_url;
            private Integer ctype;

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public RoomInfoBean getRoom_info() {
                return room_info;
            }

            public void setRoom_info(RoomInfoBean room_info) {
                this.room_info = room_info;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public Integer getCtype() {
                return ctype;
            }

            public void setCtype(Integer ctype) {
                this.ctype = ctype;
            }

            /**
             * Holds only the uri_type/uri_param pair, with the same names and types used by
             * DataBean and TaskListBean.
             */
            public static class RoomInfoBean {

                private String uri_type;
                private String uri_param;

                public String getUri_type() {
                    return uri_type;
                }

                public void setUri_type(String uri_type) {
                    this.uri_type = uri_type;
                }

                public String getUri_param() {
                    return uri_param;
                }

                public void setUri_param(String uri_param) {
                    this.uri_param = uri_param;
                }
            }
        }
    }
}
