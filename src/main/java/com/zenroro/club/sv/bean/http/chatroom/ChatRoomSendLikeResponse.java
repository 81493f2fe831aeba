/*
 * Wraps response data in a ChatBaseRoomSendLikeData, which adds one int, realLike, to the fields
 * inherited from BaseRoomUserInfo.
 */
package com.zenroro.club.sv.bean.http.chatroom;

import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.mt.http.bean.HttpBaseResponse;

public class ChatRoomSendLikeResponse extends HttpBaseResponse {
    private ChatBaseRoomSendLikeData data;

    public ChatBaseRoomSendLikeData getData() {
        return data;
    }

    public void setData(ChatBaseRoomSendLikeData data) {
        this.data = data;
    }


    /**
     * Inner, not static, so each instance needs an enclosing ChatRoomSendLikeResponse; realLike
     * reads 0 until set.
     */
    public  class ChatBaseRoomSendLikeData  extends BaseRoomUserInfo {
        private int realLike;

        public int getRealLike() {
            return realLike;
        }

        public void setRealLike(int realLike) {
            this.realLike = realLike;
        }
    }


}
