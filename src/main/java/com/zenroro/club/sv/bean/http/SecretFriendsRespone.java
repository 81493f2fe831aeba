/*
 * Holds a SecretFriend as the data of a response; SecretFriend wraps a list of SecretFriendBean
 * records, each a flat set of strings and ints. All types here are inner classes, so each instance
 * needs an enclosing SecretFriendsRespone.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SecretFriendsRespone extends HttpBaseResponse  {
    private SecretFriend data;

    public SecretFriend getData() {
        return this.data;
    }

    public void setData(SecretFriend secretFriend) {
        this.data = secretFriend;
    }

    /**
     * Fields are public as well as having accessors, so they can be set either way; is_top is an
     * int, not a boolean, and no range is enforced.
     */
    public class SecretFriendBean {
        public String appface;
        public int is_top;
        public int level;
        public String subcontent;
        public String title;
        public String uid;

        public String getAppface() {
            return this.appface;
        }

        public int getIs_top() {
            return this.is_top;
        }

        public int getLevel() {
            return this.level;
        }

        public String getSubcontent() {
            return this.subcontent;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUid() {
            return this.uid;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSubcontent(String subcontent) {
            this.subcontent = subcontent;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public class SecretFriend {
        /**
         * The accessors are named getSecretFriendBeanList and setSecretFriendBeanList rather than
         * after the field list, so code looking for getList or setList will not find them.
         */
        private List<SecretFriendBean> list;

        public List<SecretFriendBean> getSecretFriendBeanList() {
            return this.list;
        }

        public void setSecretFriendBeanList(List<SecretFriendBean> list) {
            this.list = list;
        }
    }
}
