/*
 * Its data is a MsgUserCache object from the cache package, returned as is by getData and null if
 * the reply had none.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class MyMatchFriendsResponse extends HttpBaseResponse implements Serializable {
    private com.zenroro.club.sv.bean.cache.MsgUserCache data;

    public com.zenroro.club.sv.bean.cache.MsgUserCache getData() {
        return data;
    }
}
