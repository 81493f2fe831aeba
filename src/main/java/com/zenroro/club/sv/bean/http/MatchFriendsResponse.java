/*
 * Carries a list of MatchFriends directly as data, with no wrapper object; the list is null until
 * set.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.MatchFriends;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class MatchFriendsResponse extends HttpBaseResponse {

    private List<MatchFriends> data;

    public List<MatchFriends> getData() {
        return data;
    }

    public void setData(List<MatchFriends> data) {
        this.data = data;
    }
}
