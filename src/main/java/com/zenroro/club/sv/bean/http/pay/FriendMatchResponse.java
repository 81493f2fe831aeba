/*
 * Splits a friend list reply into two groups: data is a myFriendsBean whose contacts and stranger
 * lists both hold myFriends entries, so one entry type serves both groups. myFriendsBean is an
 * inner class and needs an enclosing FriendMatchResponse to be built with new, while myFriends is
 * static. Getters return the stored lists directly, and either list is null until set.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/*
 * 好友列表
 * */
public class FriendMatchResponse extends HttpBaseResponse {
    private myFriendsBean data;

    public myFriendsBean getData() {
        return data;
    }

    public void setData(myFriendsBean data) {
        this.data = data;
    }

    /**
     * Two lists of the same element type; no code here prevents a uid from appearing in both.
     */
    public class myFriendsBean {
        private List<myFriends> contacts;
        private List<myFriends> stranger;

        public List<myFriends> getContacts() {
            return contacts;
        }

        public List<myFriends> getStranger() {
            return stranger;
        }

        public void setContacts(List<myFriends> list) {
            this.contacts = list;
        }

        public void setStranger(List<myFriends> list) {
            this.stranger = list;
        }
    }

    public static class myFriends {
        private int age;
        private String appface;
        /**
         * An int that reads 0 when unset; negative values are not rejected.
         */
        private int beforeSecond;
        private int level;
        private String nickname;
        /**
         * An int code; what each number stands for is not defined here.
         */
        private int sex;
        private String sign;
        /**
         * Held as a String, unlike the integer age, level and sex.
         */
        private String uid;

        public int getAge() {
            return age;
        }

        public String getAppface() {
            return appface;
        }

        public int getBeforeSecond() {
            return beforeSecond;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getUid() {
            return uid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setBeforeSecond(int beforeSecond) {
            this.beforeSecond = beforeSecond;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
