/*
 * Holds the data returned in an HTTP response as a ChatBaseRoomSendBarrageData, which adds one
 * long and five int fields to the user fields it inherits from BaseRoomUserInfo. Apart from plain
 * accessors, its only behaviour is the pair of member overrides, which read and write the
 * inherited member field directly.
 */
package com.zenroro.club.sv.bean.http.chatroom;

import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.mt.http.bean.HttpBaseResponse;

public class ChatRoomSendBarrageResponse extends HttpBaseResponse {
    private ChatBaseRoomSendBarrageData data;

    public ChatBaseRoomSendBarrageData getData() {
        return data;
    }

    public void setData(ChatBaseRoomSendBarrageData data) {
        this.data = data;
    }

    /**
     * Static nested, so instances do not need an enclosing response; every int field and coin read
     * as 0 when not set.
     */
    public static class ChatBaseRoomSendBarrageData extends BaseRoomUserInfo {
        private long coin;
        private int price;
        private int bg;
        private int super_dan;
        private int super_dan2;
        private int bindphone;

        public int getBg() {
            return bg;
        }

        public int getBindphone() {
            return bindphone;
        }

        public long getCoin() {
            return coin;
        }

        /**
         * Returns the superclass's member field as it is; because this class sits in another
         * package, that field has to be visible to subclasses for this to compile.
         */
        @Override
        public String getMember() {
            return member;
        }

        public int getPrice() {
            return price;
        }

        public int getSuper_dan() {
            return super_dan;
        }

        public int getSuper_dan2() {
            return super_dan2;
        }

        public void setBg(int bg) {
            this.bg = bg;
        }

        public void setBindphone(int bindphone) {
            this.bindphone = bindphone;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        /**
         * Writes the value straight into the inherited field, with no null check or other
         * handling.
         */
        @Override
        public void setMember(String member) {
            this.member = member;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSuper_dan(int super_dan) {
            this.super_dan = super_dan;
        }

        public void setSuper_dan2(int super_dan2) {
            this.super_dan2 = super_dan2;
        }
    }
}
