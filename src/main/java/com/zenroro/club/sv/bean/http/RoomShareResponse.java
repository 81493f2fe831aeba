/*
 * Holds the data of a share response: data is a RoomShare, which pairs a details string and a
 * shareUrl with a RoomShareCfg of four strings. Both nested types are inner classes, so each
 * instance needs an enclosing RoomShareResponse to be created.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class RoomShareResponse extends HttpBaseResponse {
    public class RoomShare {
        private String details;
        /**
         * The nested config is held by reference; getShareCfg returns that same object, so changes
         * made through it are seen by every holder of this RoomShare.
         */
        private RoomShareCfg shareCfg;
        private String shareUrl;

        public String getDetails() {
            return this.details;
        }

        public RoomShareCfg getShareCfg() {
            return this.shareCfg;
        }

        public String getShareUrl() {
            return this.shareUrl;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setShareCfg(RoomShareCfg roomShareCfg) {
            this.shareCfg = roomShareCfg;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }

    public class RoomShareCfg {
        private String content;
        private String icon;
        private String img;
        private String title;

        public String getContent() {
            return this.content;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getImg() {
            return this.img;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * null until setData is called, so a chained call such as getData().getShareUrl() fails with a
     * NullPointerException before then.
     */
    private RoomShare data;

    public RoomShare getData() {
        return this.data;
    }

    public void setData(RoomShare roomShare) {
        this.data = roomShare;
    }
}
