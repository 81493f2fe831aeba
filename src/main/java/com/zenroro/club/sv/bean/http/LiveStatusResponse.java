/*
 * Models a response whose data is one LiveStatus. A LiveStatus holds background, cover and
 * room-name strings, a few int flags, a list of room-name choices and three LiveStatusInfo blocks
 * for video, audio and pk-room status. Each LiveStatusInfo carries a lock flag with its
 * explanation and an expiry pair, and may point to a VideoTipsInfo holding an icon, texts and a
 * uri_type/uri_param link. The three status blocks share one type, so a change to LiveStatusInfo
 * affects all of them at once. LiveStatusInfo and VideoTipsInfo are static nested classes of the
 * response itself, not of LiveStatus.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class LiveStatusResponse extends HttpBaseResponse {

    private LiveStatus data;

    public LiveStatus getData() {
        return data;
    }

    public void setData(LiveStatus data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing LiveStatusResponse.
     */
    public static class LiveStatus {

        private String bg;
        /**
         * bg_statue, bg_tips and show_avatar_dialog are primitive ints, so each reads 0 when never
         * set.
         */
        private int bg_statue;
        private int bg_tips;
        private String cover;
        private String roombg;
        private String roomname;
        private int show_avatar_dialog;
        /**
         * Stored and returned as the same list reference with no copy, so edits made through the
         * getter change this object.
         */
        private List<String> roomname_selector;

        /**
         * Each of these three can be null on its own, so reading getVideo_status().getIs_lock()
         * needs a null check first.
         */
        private LiveStatusInfo video_status;
        private LiveStatusInfo audio_status;
        private LiveStatusInfo pkroom_status;

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public int getBg_statue() {
            return bg_statue;
        }

        public void setBg_statue(int bg_statue) {
            this.bg_statue = bg_statue;
        }

        public int getBg_tips() {
            return bg_tips;
        }

        public void setBg_tips(int bg_tips) {
            this.bg_tips = bg_tips;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRoombg() {
            return roombg;
        }

        public void setRoombg(String roombg) {
            this.roombg = roombg;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public int getShow_avatar_dialog() {
            return show_avatar_dialog;
        }

        public void setShow_avatar_dialog(int show_avatar_dialog) {
            this.show_avatar_dialog = show_avatar_dialog;
        }

        public LiveStatusInfo getVideo_status() {
            return video_status;
        }

        public void setVideo_status(LiveStatusInfo video_status) {
            this.video_status = video_status;
        }

        public LiveStatusInfo getAudio_status() {
            return audio_status;
        }

        public void setAudio_status(LiveStatusInfo audio_status) {
            this.audio_status = audio_status;
        }

        public LiveStatusInfo getPkroom_status() {
            return pkroom_status;
        }

        public void setPkroom_status(LiveStatusInfo pkroom_status) {
            this.pkroom_status = pkroom_status;
        }

        public List<String> getRoomname_selector() {
            return roomname_selector;
        }

        public void setRoomname_selector(List<String> roomname_selector) {
            this.roomname_selector = roomname_selector;
        }
    }

    public static class LiveStatusInfo{

        private int is_lock;//1 主播被锁
        private String lock_explan;//解释信息
        /**
         * expire_date and expire_date_desc are plain strings; nothing here parses the date or ties
         * the description to it.
         */
        private String expire_date;//有效期结束时间
        private String expire_date_desc;//有效期描述

        /**
         * Typed VideoTipsInfo and present on every status block, audio and pk-room included; may
         * be null.
         */
        private VideoTipsInfo go_to_my_points_mall;

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public String getLock_explan() {
            return lock_explan;
        }

        public void setLock_explan(String lock_explan) {
            this.lock_explan = lock_explan;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getExpire_date_desc() {
            return expire_date_desc;
        }

        public void setExpire_date_desc(String expire_date_desc) {
            this.expire_date_desc = expire_date_desc;
        }

        public VideoTipsInfo getGo_to_my_points_mall() {
            return go_to_my_points_mall;
        }

        public void setGo_to_my_points_mall(VideoTipsInfo go_to_my_points_mall) {
            this.go_to_my_points_mall = go_to_my_points_mall;
        }
    }

    /**
     * Holds the same uri_type/uri_param link pair used by other responses in this package,
     * alongside display texts and an icon.
     */
    public static class VideoTipsInfo {

        private String icon;
        private String uri_type;
        private String uri_param;
        private String tips;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
