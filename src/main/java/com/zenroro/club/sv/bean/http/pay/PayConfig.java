/*
 * Holds payment display settings with built-in defaults: is_support_official_p starts true,
 * daily_show_times 1 and discount "+35%". A fresh instance reports these values until setters
 * change them. Accessors are final.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.zenroro.club.sv.bean.MyIcon;

import java.io.Serializable;

public class PayConfig implements Serializable {
    private boolean is_support_official_p = true;
    private int daily_show_times = 1;
    private String discount = "+35%";
    /**
     * Null by default. Serializing the object with a non-null value needs MyIcon to be
     * Serializable, otherwise a NotSerializableException is thrown.
     */
    private MyIcon jumpInfo;

    public final int getDaily_show_times() {
        return this.daily_show_times;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final MyIcon getJumpInfo() {
        return jumpInfo;
    }

    public final boolean is_support_official_p() {
        return this.is_support_official_p;
    }

    public final void setDaily_show_times( int daily_show_times ) {
        this.daily_show_times = daily_show_times;
    }

    public final void setDiscount( String discount ) {
        this.discount = discount;
    }

    public final void setJumpInfo(MyIcon jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public final void set_support_official_p( boolean is_support_official_p ) {
        this.is_support_official_p = is_support_official_p;
    }
}
