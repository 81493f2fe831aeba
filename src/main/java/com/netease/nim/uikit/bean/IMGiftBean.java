/*
 * Groups gift entries into a single flower entry plus three separate lists, all of the same IMGift
 * element type, with plain accessors and no logic. IMGift adds quantity options, an id string, an
 * effect code and a coin value on top of what GiftModel provides.
 */
package com.netease.nim.uikit.bean;

import com.zenroro.club.sv.bean.GiftModel;

import java.util.List;

public class IMGiftBean {


    private IMGift flower;

    private List<IMGift> im_giftlist;

    private List<IMGift> off_giftlist;

    private List<IMGift> sweet_giftlist;

    public IMGift getFlower() {
        return flower;
    }

    public void setFlower(IMGift flower) {
        this.flower = flower;
    }

    public List<IMGift> getIm_giftlist() {
        return im_giftlist;
    }

    public void setIm_giftlist(List<IMGift> im_giftlist) {
        this.im_giftlist = im_giftlist;
    }

    public List<IMGift> getOff_giftlist() {
        return off_giftlist;
    }

    public void setOff_giftlist(List<IMGift> off_giftlist) {
        this.off_giftlist = off_giftlist;
    }

    public List<IMGift> getSweet_giftlist() {
        return sweet_giftlist;
    }

    public void setSweet_giftlist(List<IMGift> sweet_giftlist) {
        this.sweet_giftlist = sweet_giftlist;
    }


    /**
     * An inner rather than static class, so each IMGift is tied to an enclosing IMGiftBean. coin
     * has a getter but no setter, unlike the other three fields, so only code with direct field
     * access can fill it.
     */
    public class IMGift extends GiftModel{
        private List<Integer> num;
        private String giftid;
        private int effect;
        private int coin;

        public int getCoin() {
            return coin;
        }

        public int getEffect() {
            return effect;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public List<Integer> getNum() {
            return num;
        }

        public void setNum(List<Integer> num) {
            this.num = num;
        }

        public String getGiftid() {
            return giftid;
        }

        public void setGiftid(String giftid) {
            this.giftid = giftid;
        }
    }


}
