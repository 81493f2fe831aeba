/*
 * A response whose data holds the blacklist as a list of Friends, reached through
 * getData().getBlacklist(). Either step can return null when the value was not filled.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class BlackListResponse extends HttpBaseResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<com.zenroro.club.sv.bean.Friends> blacklist;

        public List<com.zenroro.club.sv.bean.Friends> getBlacklist() {
            return blacklist;
        }
    }
}
