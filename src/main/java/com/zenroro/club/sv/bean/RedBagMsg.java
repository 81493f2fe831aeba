/*
 * Room message that adds one nested info object holding a count and a countdown in seconds to the
 * fields it inherits from its message base.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;

public class RedBagMsg extends BaseRoomMsg {

    private RedBagInfo redbaginfo;

    public RedBagInfo getRedbaginfo() {
        return redbaginfo;
    }

    public void setRedbaginfo(RedBagInfo redbaginfo) {
        this.redbaginfo = redbaginfo;
    }

    /**
     * Non-static inner class, so building one directly requires an enclosing RedBagMsg instance.
     */
    public class RedBagInfo{
        /** 红包个数:  count*/
        private int count;
        /** 倒计时秒数  countdown*/
        private int countdown;

        public int getCount() {
            return count;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
}
