/*
 * Holds a ServerConfigData as the data of a response; it carries an array of ChatCfg entries, each
 * pairing an addr string with an int slot.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class ServerConfigResponse extends HttpBaseResponse {
    private ServerConfigData data;

    public ServerConfigData getData() {
        return data;
    }

    public void setData(ServerConfigData serverConfigData) {
        this.data = serverConfigData;
    }

    public class ServerConfigData {
        /**
         * getChatcfg returns the stored array itself, so writing into it changes this object; the
         * array may be null or empty, and nothing here orders or deduplicates entries by slot.
         */
        private ChatCfg[] chatcfg;
        public ChatCfg[] getChatcfg() {
            return this.chatcfg;
        }

        public void setChatcfg(ChatCfg[] chatCfgArr) {
            this.chatcfg = chatCfgArr;
        }
    }

    public class ChatCfg {
        private String addr;
        private int slot;

        public String getAddr() {
            return addr;
        }

        public int getSlot() {
            return slot;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }
    }

}
