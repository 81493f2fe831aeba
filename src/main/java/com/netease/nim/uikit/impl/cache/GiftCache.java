package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.bean.IMGiftBean;

import java.util.List;

/**
 * The chat gift lists as the server last sent them.
 */
public class GiftCache {
    private static final GiftCache instance = new GiftCache();

    private List<IMGiftBean.IMGift> giftList;
    private List<IMGiftBean.IMGift> specialList;
    private IMGiftBean.IMGift flower;

    public static GiftCache getInstance() {
        return instance;
    }

    public synchronized void setGiftList(List<IMGiftBean.IMGift> gifts, List<IMGiftBean.IMGift> offline,
                                         List<IMGiftBean.IMGift> special, IMGiftBean.IMGift flower) {
        this.giftList = gifts;
        this.specialList = special;
        this.flower = flower;
    }

    public List<IMGiftBean.IMGift> getGiftList() {
        return giftList;
    }

    public List<IMGiftBean.IMGift> getSpecialGiftList() {
        return specialList;
    }

    public IMGiftBean.IMGift getFlower() {
        return flower;
    }

    public synchronized void clear() {
        giftList = specialList = null;
        flower = null;
    }
}
