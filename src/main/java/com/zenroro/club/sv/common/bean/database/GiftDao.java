package com.zenroro.club.sv.common.bean.database;

/**
 * Holds one stored gift record: gift JSON text, a string named as its MD5, a long time value and
 * an int type. All are read and written through plain accessors with no validation, and strings
 * stay null until set.
 */
public class GiftDao {
    private String giftJson;
    private String giftJsonMD5;
    private long giftTime;
    private int giftType;

    public String getGiftJson() {
        return giftJson;
    }

    public void setGiftJson(String giftJson) {
        this.giftJson = giftJson;
    }

    public String getGiftJsonMD5() {
        return giftJsonMD5;
    }

    public void setGiftJsonMD5(String giftJsonMD5) {
        this.giftJsonMD5 = giftJsonMD5;
    }

    public long getGiftTime() {
        return giftTime;
    }

    public void setGiftTime(long giftTime) {
        this.giftTime = giftTime;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
