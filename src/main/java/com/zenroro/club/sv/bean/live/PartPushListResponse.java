/*
 * Models an HTTP response whose data holds a list of HostPush entries, each a flat set of user
 * fields such as uid, nickname, level and avatar string. Reading it takes two null-prone steps:
 * getData can be null, and so can getList on the returned HostPushDataBean. Inheriting
 * HttpBaseResponse gives it the shared response fields of that library's base class.
 */
package com.zenroro.club.sv.bean.live;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class PartPushListResponse extends HttpBaseResponse {

    /**
     * Null until set, so callers check it before calling getList.
     */
    private HostPushDataBean data;

    public HostPushDataBean getData() {
        return data;
    }

    public void setData(HostPushDataBean data) {
        this.data = data;
    }

    /**
     * Adds one extra level so that data holds an object whose list field holds the entries, rather
     * than data being the list itself.
     */
    public static class HostPushDataBean {
        private List<HostPush> list;

        public List<HostPush> getList() {
            return list;
        }

        public void setList(List<HostPush> list) {
            this.list = list;
        }
    }

    /**
     * Plain holder of one user's fields; nothing is validated, so any int or string, including
     * null strings, is stored as given.
     */
    public static class HostPush {

        private int age;
        private String appface;
        private String flag;
        private int level;
        private String nickname;
        private int sex;
        private int status;
        /**
         * Unlike uid in several other beans of this package, this uid is an int.
         */
        private int uid;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
