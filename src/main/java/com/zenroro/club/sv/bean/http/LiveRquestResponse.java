/*
 * Models a response whose data is one DataBean describing stream settings. These are a level, a
 * code-rate range, resolution fields and the host's state, type and VIP flag, plus an optional
 * BannerBean. Unlike the other fields, high_px, rate_level and the pixel size have initializers,
 * so an instance that never has them set reports high_px 1, rate level 0 and a 480x360 frame. The
 * banner nests a RoominfoBean that carries a single url.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class LiveRquestResponse extends HttpBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int level;
        /**
         * code_rate_max and code_rate_min are independent ints; nothing here keeps min at or below
         * max, and both read 0 when unset.
         */
        private int code_rate_max;
        private int code_rate_min;
        private int high_px = 1;  //是否是高清视频 1是高清 0是流畅

        private int rate_level = 0; // 0流畅 1中 2高 3超清 5蓝光
        /**
         * The default frame of 480 by 360 gives a 4:3 ratio (480/360 = 4/3); setting only one of
         * the pair changes that ratio.
         */
        private int px_width = 480;
        private int px_height = 360;

        private int state; //主播直播状态
        private String live_type;  //直播类型

        private int superior; //主播是否是vip

        /**
         * Null unless set, whereas the banner's own ctype and type are primitive ints that never
         * read as null.
         */
        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCode_rate_max() {
            return code_rate_max;
        }

        public void setCode_rate_max(int code_rate_max) {
            this.code_rate_max = code_rate_max;
        }

        public int getCode_rate_min() {
            return code_rate_min;
        }

        public void setCode_rate_min(int code_rate_min) {
            this.code_rate_min = code_rate_min;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLive_type() {
            return live_type;
        }

        public void setLive_type(String live_type) {
            this.live_type = live_type;
        }

        public int getSuperior() {
            return superior;
        }

        public void setSuperior(int superior) {
            this.superior = superior;
        }

        public int getHigh_px() {
            return high_px;
        }

        public void setHigh_px(int high_px) {
            this.high_px = high_px;
        }

        public int getRate_level() {
            return rate_level;
        }

        public void setRate_level(int rate_level) {
            this.rate_level = rate_level;
        }

        public int getPx_width() {
            return px_width;
        }

        public void setPx_width(int px_width) {
            this.px_width = px_width;
        }

        public int getPx_height() {
            return px_height;
        }

        public void setPx_height(int px_height) {
            this.px_height = px_height;
        }

        public static class BannerBean{

            private int ctype;
            /**
             * Named imgUrl in camel case, while the similar field in LiveRequestNewResponse is
             * img_url; the two banner types are separate classes and not interchangeable.
             */
            private String imgUrl;
            private RoominfoBean roominfo;
            private int type;

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public RoominfoBean getRoominfo() {
                return roominfo;
            }

            public void setRoominfo(RoominfoBean roominfo) {
                this.roominfo = roominfo;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Spelled RoominfoBean, a separate class from the RoomInfoBean in
             * LiveRequestNewResponse, and it holds a url instead of a uri_type/uri_param pair.
             */
            public static class RoominfoBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

        }

    }
}
