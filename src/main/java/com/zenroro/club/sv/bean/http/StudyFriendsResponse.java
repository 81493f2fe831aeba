/*
 * Holds a StudyFriends as the data of a response, pairing an int count with a List of Friends.
 * count is stored on its own and not derived from the list, so the two can differ, for example
 * count 40 with a list of 20 entries.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.Friends;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class StudyFriendsResponse extends HttpBaseResponse {
    private StudyFriends data;

    public StudyFriends getData() {
        return this.data;
    }

    public void setData(StudyFriends studyFriends) {
        this.data = studyFriends;
    }

    public class StudyFriends {
        private int count;
        private List<Friends> list;

        public int getCount() {
            return this.count;
        }

        public List<Friends> getList() {
            return this.list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<Friends> list) {
            this.list = list;
        }
    }
}
