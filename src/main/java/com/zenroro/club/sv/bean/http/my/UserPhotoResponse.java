/*
 * Describes a user's photos: data is a UserPhotoData with a limit, maxCount, and an ArrayList of
 * UserPhoto entries. UserPhotoData is an inner class tied to a UserPhotoResponse instance.
 * UserPhoto is static and can be built on its own.
 */
package com.zenroro.club.sv.bean.http.my;

import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;

/**
 * 照片相关信息
 */

public class UserPhotoResponse extends HttpBaseResponse {
    private UserPhotoData data;

    public UserPhotoData getData() {
        return data;
    }


    public void setData(UserPhotoData data) {
        this.data = data;
    }


    public class UserPhotoData {
        /**
         * Stored separately from photo; nothing in these classes keeps photo.size() at or below
         * maxCount.
         */
        private int maxCount;
        private ArrayList<UserPhoto> photo;

        public int getMaxCount() {
            return maxCount;
        }

        public ArrayList<UserPhoto> getPhoto() {
            return photo;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setPhoto(ArrayList<UserPhoto> photo) {
            this.photo = photo;
        }
    }


    public static class UserPhoto {
        private String img_url;
        private String key;
        private int pid;
        /**
         * Kept as a String, not parsed into a time type.
         */
        private String timeline;

        public String getImg_url() {
            return img_url;
        }

        public String getKey() {
            return key;
        }

        public int getPid() {
            return pid;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }
    }
}
