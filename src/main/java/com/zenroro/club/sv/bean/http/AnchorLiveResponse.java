/*
 * Wraps a response whose data is one AnchorLive: live_type, roomid, an rtmp string, avatar,
 * nickname, a RoomHonor and a nested ChatRoom holding a chatRoomid. Every level has getters only,
 * so a reader goes getData(), then getChatRoom(), then getChatRoomid(), and checks each step for
 * null.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.RoomHonor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class AnchorLiveResponse extends HttpBaseResponse implements Serializable {
    private com.zenroro.club.sv.bean.http.AnchorLiveResponse.AnchorLive data;

    public com.zenroro.club.sv.bean.http.AnchorLiveResponse.AnchorLive getData() {
        return data;
    }

    public static class AnchorLive implements Serializable {
        private int live_type;
        private String roomid;
        /**
         * Kept as a plain String, and nothing here checks its form.
         */
        private String rtmp;
        private String appface;
        private String nickname;
        /**
         * roomid and the chat room's id are separate values, read at different depths.
         */
        private ChatRoom chatRoom;
        private com.zenroro.club.sv.bean.RoomHonor honor;

        public int getLive_type() {
            return live_type;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getRtmp() {
            return rtmp;
        }

        public String getAppface() {
            return appface;
        }

        public String getNickname() {
            return nickname;
        }

        public ChatRoom getChatRoom() {
            return chatRoom;
        }

        public com.zenroro.club.sv.bean.RoomHonor getHonor() {
            return honor;
        }

        public static class ChatRoom implements Serializable {
            private String chatRoomid;

            public String getChatRoomid() {
                return chatRoomid;
            }
        }
    }
}
