/*
 * Models a response whose data is one MsgCardData. It holds profile values such as appface, age,
 * level, sex, nickname, intro, location, distance and verifyLevel, plus a skill list of strings
 * and a list of Dynamic items. The response also declares DynamicVideo and DynamicImage, each with
 * a url and an int width and height; DynamicVideo adds a post and DynamicImage a second url.
 * MsgCardData is a non-static inner class, while the two media classes are static and can be
 * created on their own.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class MsgCardResponse extends HttpBaseResponse {
    private MsgCardData data;

    public MsgCardData getData() {
        return data;
    }

    public void setData(MsgCardData data) {
        this.data = data;
    }

    public class MsgCardData {
        private String appface;
        /**
         * age, level and sex read 0 when never set, as does every other int field here.
         */
        private int age;
        private int level;
        private int sex;
        private String nickname;
        private String intro;
        private String location;
        /**
         * distance and verifyLevel are ints with no unit or range enforced here; both read 0 when
         * unset.
         */
        private int distance;
        private int verifyLevel;
        /**
         * Both lists are stored and returned by reference with no copy, and each is null until
         * set.
         */
        private List<String> skill;
        private List<Dynamic> dynamic;

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntro() {
            return intro;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getVerifyLevel() {
            return verifyLevel;
        }

        public void setVerifyLevel(int verifyLevel) {
            this.verifyLevel = verifyLevel;
        }

        public List<String> getSkill() {
            return skill;
        }

        public void setSkill(List<String> skill) {
            this.skill = skill;
        }

        public List<Dynamic> getDynamic() {
            return dynamic;
        }

        public void setDynamic(List<Dynamic> dynamic) {
            this.dynamic = dynamic;
        }
    }

    public static class DynamicVideo{
        private String url;
        /**
         * width and height are ints, so a ratio computed from them needs a cast to avoid integer
         * division: 16 / 9 gives 1, while 16 / 9.0 gives about 1.78.
         */
        private int width;
        private int height;
        private String post;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }
    }

    public static class DynamicImage{
        private String url;
        /**
         * url and url2 are independent strings; nothing here relates one to the other or falls
         * back from one to the other.
         */
        private String url2;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl2() {
            return url2;
        }

        public void setUrl2(String url2) {
            this.url2 = url2;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
