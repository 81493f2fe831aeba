/*
 * Models a response whose data is one MissionUserInfo. It holds profile values such as sex, age,
 * uid, nickname and appface, media strings, a timeout and two content texts. MissionUserInfo is a
 * non-static inner class, so an instance exists only alongside an enclosing MissionGetResponse.
 * Every numeric field is a primitive int that reads 0 when unset, so a zero value and a missing
 * one cannot be told apart.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class MissionGetResponse extends HttpBaseResponse {

    private MissionUserInfo data;

    public MissionUserInfo getData() {
        return data;
    }

    public void setData(MissionUserInfo data) {
        this.data = data;
    }

    public class MissionUserInfo {

        private int sex;
        private int age;
        private int type;
        /**
         * uid is held as a String, so comparing two of them needs equals rather than ==.
         */
        private String uid;
        /**
         * verfy_video and screenshot are plain strings; nothing here checks their content.
         */
        private String verfy_video;
        private String screenshot;
        private String nickname;
        private String appface;
        /**
         * timeout is a bare int and this class states no unit for it; every place that sets or
         * reads it must use the same unit.
         */
        private int timeout;
        private String price_content;
        private String content;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVerfy_video() {
            return verfy_video;
        }

        public void setVerfy_video(String verfy_video) {
            this.verfy_video = verfy_video;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public String getPrice_content() {
            return price_content;
        }

        public void setPrice_content(String price_content) {
            this.price_content = price_content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
