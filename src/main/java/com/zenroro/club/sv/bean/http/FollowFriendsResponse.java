/*
 * Wraps the follow list in a Data object; getData().getFollow_list() yields FollowFriends items,
 * and either call returns null if that level was never filled, so both need checking before use.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.FollowFriends;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class FollowFriendsResponse extends HttpBaseResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<com.zenroro.club.sv.bean.FollowFriends> follow_list;

        public List<com.zenroro.club.sv.bean.FollowFriends> getFollow_list() {
            return follow_list;
        }
    }
}
