/*
 * Carries the payment page data: data is a DataBean that groups banners, an optional dialog, the
 * payable items as Pay entries, a PayConfig and a WithdrawalBean. The withdrawal settings hold two
 * jumpBean targets, cash and detailed, each described by an icon, text, and a uri_type with
 * uri_param pair. All nested classes are static, so each can be built without an outer instance.
 * Every getter returns its field unchanged, which is null for unset objects.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.zenroro.club.sv.bean.pay.Pay;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class PayListResponse extends HttpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Pairs an image with regtime, whose long type holds values beyond 2147483647.
     */
    public static class BannerDialog {
        private String img;
        private long regtime;

        public String getImg() {
            return img;
        }

        public long getRegtime() {
            return regtime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRegtime(long regtime) {
            this.regtime = regtime;
        }
    }

    public static class DataBean {
        private List<BannerBean> banner; //banner
        private BannerDialog dialog;
        /**
         * Elements are Pay objects from com.zenroro.club.sv.bean.pay. getList returns the stored
         * list, so changes made through it alter this DataBean.
         */
        private List<Pay> list;

        /**
         * Package-private rather than private, so classes in com.zenroro.club.sv.bean.http.pay can
         * read and write it directly as well as through the accessors.
         */
        PayConfig pay_config;

        private WithdrawalBean withdrawal_config;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public BannerDialog getDialog() {
            return dialog;
        }

        public List<Pay> getList() {
            return list;
        }

        public PayConfig getPay_config() {
            return pay_config;
        }

        public WithdrawalBean getWithdrawal_config() {
            return withdrawal_config;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setDialog(BannerDialog dialog) {
            this.dialog = dialog;
        }

        public void setList(List<Pay> list) {
            this.list = list;
        }

        public void setPay_config(PayConfig pay_config) {
            this.pay_config = pay_config;
        }

        public void setWithdrawal_config(WithdrawalBean withdrawal_config) {
            this.withdrawal_config = withdrawal_config;
        }

        /**
         * Nested three levels deep: DataBean holds BannerBean entries, and each can point to a
         * RoominfoBean with a url and param.
         */
        public static class BannerBean {

            private String imgUrl;
            private RoominfoBean roominfo;

            public String getImgUrl() {
                return imgUrl;
            }

            public RoominfoBean getRoominfo() {
                return roominfo;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setRoominfo(RoominfoBean roominfo) {
                this.roominfo = roominfo;
            }

            /**
             * Both values are plain Strings returned unchanged; nothing here combines param into
             * url.
             */
            public static class RoominfoBean {

                private String param;

                private String url;

                public String getParam() {
                    return param;
                }

                public String getUrl() {
                    return url;
                }

                public void setParam(String param) {
                    this.param = param;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }

    /**
     * Groups withdrawal settings: cash and detailed share the jumpBean type, so one reader of
     * icon, tips, title and uri values works for both.
     */
    public static class WithdrawalBean {

        private jumpBean cash;
        private jumpBean detailed;
        /**
         * An int status code that reads 0 when unset; no values are defined or checked here.
         */
        private int is_status;
        private String msg;
        private String remark;

        public jumpBean getCash() {
            return cash;
        }

        public jumpBean getDetailed() {
            return detailed;
        }

        public int getIs_status() {
            return is_status;
        }

        public String getMsg() {
            return msg;
        }

        public String getRemark() {
            return remark;
        }


        public void setCash(jumpBean cash) {
            this.cash = cash;
        }

        public void setDetailed(jumpBean detailed) {
            this.detailed = detailed;
        }

        public void setIs_status(int is_status) {
            this.is_status = is_status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Static and used for both WithdrawalBean targets. uri_type and uri_param are kept as separate
     * Strings and never joined here.
     */
    public static class jumpBean {
        private String icon;
        private String tips;
        private String title;
        private String uri_param;
        private String uri_type;

        public String getIcon() {
            return icon;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public String getUri_param() {
            return uri_param;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }
    }
}
