/*
 * Gift data holder that extends GiftModel. It keeps many int and string fields set through
 * setters, one long, expireat, and a checked flag that overrides GiftModel's isChecked and
 * setChecked. Only getGiftid derives a value; it chooses between two id fields whose names differ
 * just by case.
 */
package com.zenroro.club.sv.bean;

public class Gift extends GiftModel {

    private int shan;

    private int gift_type;
    private int effect;
    private int back_gift_id;
    private String tips;
    private int type;
    /**
     * giftNum and count are separate ints. No setter checks their sign or range.
     */
    private int giftNum;
    private String giftName;
    /**
     * giftId and giftid are distinct fields: setGiftId writes this one and setGiftid writes the
     * other. getGiftId returns this field unchanged.
     */
    private int giftId;
    private int count;
    private int ispay;
    private String pic;
    private int coin;
    private int unlock_price;
    private String unlock_str;
    private int lock;
    private String leave_time_short;
    private String file_md5;
    /**
     * pay_product is public, unlike the other fields, so code can read or write it directly as
     * well as through its getter and setter.
     */
    public String pay_product;
    /**
     * expireat is the only long field, and its setter takes a long, so large values are kept
     * whole.
     */
    private long expireat;
    private int effect_type;
    private String file_url;

    private int supergift;

    /**
     * This is the preferred id when it is positive; otherwise getGiftid falls back to giftId.
     */
    private int giftid;

    public int getBack_gift_id() {
        return back_gift_id;
    }

    public int getCount() {
        return count;
    }

    public int getEffect() {
        return effect;
    }

    public int getEffect_type() {
        return effect_type;
    }

    public long getExpireat() {
        return expireat;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getGift_type() {
        return gift_type;
    }

    /**
     * Returns giftid when it is above 0, else giftId. For example, giftid 0 with giftId 12 gives
     * 12, and giftid 7 with giftId 12 gives 7. A negative giftid also falls back to giftId.
     */
    public int getGiftid() {
        return giftid > 0 ? giftid : giftId;
    }

    public int getCoin() {
        return coin;
    }

    public int getIspay() {
        return ispay;
    }

    public String getLeave_time_short() {
        return leave_time_short;
    }

    public int getLock() {
        return lock;
    }

    public String getPay_product() {
        return pay_product;
    }

    public String getPic() {
        return pic;
    }

    public int getShan() {
        return shan;
    }

    public int getSupergift() {
        return supergift;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public int getUnlock_price() {
        return unlock_price;
    }

    public String getUnlock_str() {
        return unlock_str;
    }

    public void setBack_gift_id(int back_gift_id) {
        this.back_gift_id = back_gift_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setEffect_type(int effect_type) {
        this.effect_type = effect_type;
    }

    public void setExpireat(long expireat) {
        this.expireat = expireat;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public void setLeave_time_short(String leave_time_short) {
        this.leave_time_short = leave_time_short;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setPay_product(String pay_product) {
        this.pay_product = pay_product;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShan(int shan) {
        this.shan = shan;
    }

    public void setSupergift(int supergift) {
        this.supergift = supergift;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnlock_price(int unlock_price) {
        this.unlock_price = unlock_price;
    }

    public void setUnlock_str(String unlock_str) {
        this.unlock_str = unlock_str;
    }

    /**
     * Declared in this class, not taken from GiftModel. It starts false and changes only through
     * setChecked.
     */
    private boolean isChecked = false;

    /**
     * The override reads this class's own field, so any checked state held in GiftModel is not
     * consulted through this method.
     */
    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }


}
