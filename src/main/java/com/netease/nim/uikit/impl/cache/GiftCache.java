package com.netease.nim.uikit.impl.cache;

import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.IMGiftBean;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import java.util.List;

/**
 * The chat gift lists as the server last sent them, and the flower gift that posts are given.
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

    /** Fetches the gift config, as a chat does when it finds no gifts here. */
    public void load() {
        HttpApi.sendGet(DomainConfig.withApiHost("/social/gift/gift_list_v1"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(IMGiftBeanResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        keep(response);
                    }
                });
    }

    /** Keeps the lists of a gift config answer (/social/gift/gift_list_v1) that holds the chat's gifts. */
    public void keep(HttpBaseResponse response) {
        IMGiftBean data = response != null && response.getResult() == 1 ? ((IMGiftBeanResponse) response).getData() : null;
        if (data != null && data.getIm_giftlist() != null) {
            setGiftList(data.getIm_giftlist(), data.getOff_giftlist(), data.getSweet_giftlist(), data.getFlower());
        }
    }

    /** Drops the chat's lists so the next chat loads them again; the flower stays for the posts. */
    public synchronized void clear() {
        giftList = specialList = null;
    }
}
