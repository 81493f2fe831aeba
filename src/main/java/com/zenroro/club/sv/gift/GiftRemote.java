/*
 * Static helpers that send GET requests for gift lists. The four room-scoped helpers turn each
 * reply into exactly one HandleCallBackWrapper.onResult call: 200 with the list on success, or
 * 1000 with a null list otherwise. They add the current room id from RoomInfoCache to the user
 * parameters, while the social helper sends the user parameters alone. A transport failure passes
 * its throwable as the third argument; a reply that is not a success passes null there.
 * GiftRepository's RemoteFetcher chooses which helper runs from its gift type.
 */
package com.zenroro.club.sv.gift;

import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.http.GetGiftListResponse;
import com.zenroro.club.sv.gift.observer.HandleCallBackWrapper;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 远程接口辅助类
 */
public class GiftRemote {
    /**
     * Source for gift type 3; the room id is read when the call is made, not when the reply
     * arrives.
     */
    public static void fetchLuckGifts(final HandleCallBackWrapper<List<Gift>> callback) {
        // Starts from the shared user parameters and adds roomid on top, replacing any roomid key
        // already in the map.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/luckGiftList"),
                new RequestParams(params),
                new HttpResponseCallback(GetGiftListResponse.class) {
                    @Override
                    public void onFailure(Throwable t) {
                        // Base failure handling runs before the wrapper hears of the failure.
                        super.onFailure(t);
                        callback.onResult(1000, null, t);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse object) {
                        // Only result 1 counts as success; any other value reports 1000 with no
                        // throwable.
                        if (object.getResult() == 1) {
                            // The cast matches the GetGiftListResponse class handed to the
                            // callback's constructor.
                            GetGiftListResponse response = (GetGiftListResponse) object;
                            // Missing data or a null real_gift list also reports 1000, so a 200
                            // always carries a non-null list; an empty list still counts as 200.
                            if (response.getData() != null && response.getData().getReal_gift() != null) {
                                callback.onResult(200, response.getData().getReal_gift(), null);
                                // Keeps the fallback 1000 below from running after a success.
                                return;
                            }
                            callback.onResult(1000, null, null);
                        } else {
                            callback.onResult(1000, null, null);
                        }
                    }
                });
    }

    /**
     * Source for gift type 5; same request and reply mapping as fetchLuckGifts, against
     * funnyGiftList.
     */
    public static void fetchFunnyGifts(final HandleCallBackWrapper<List<Gift>> callback) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/funnyGiftList"),
                new RequestParams(params),
                new HttpResponseCallback(GetGiftListResponse.class) {
                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        callback.onResult(1000, null, t);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse object) {
                        if (object.getResult() == 1) {
                            GetGiftListResponse response = (GetGiftListResponse) object;
                            if (response.getData() != null && response.getData().getReal_gift() != null) {
                                callback.onResult(200, response.getData().getReal_gift(), null);
                                return;
                            }
                            callback.onResult(1000, null, null);
                        } else {
                            callback.onResult(1000, null, null);
                        }
                    }
                });
    }

    /**
     * Source for gift type 6; same mapping as fetchLuckGifts, against treasure_gift_list.
     */
    public static void fetchTreasureGifts(final HandleCallBackWrapper<List<Gift>> callback) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/treasure_gift_list"),
                new RequestParams(params),
                new HttpResponseCallback(GetGiftListResponse.class) {
                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        callback.onResult(1000, null, t);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse object) {
                        if (object.getResult() == 1) {
                            GetGiftListResponse response = (GetGiftListResponse) object;
                            if (response.getData() != null && response.getData().getReal_gift() != null) {
                                callback.onResult(200, response.getData().getReal_gift(), null);
                                return;
                            }
                            callback.onResult(1000, null, null);
                        } else {
                            callback.onResult(1000, null, null);
                        }
                    }
                });
    }

    /**
     * Types 1 and 4 both come here, passing true and false for isShowChatGift; no room id is
     * added, and the reply is parsed as IMGiftBeanResponse.
     */
    public static void fetchSocialGifts(final HandleCallBackWrapper<List<Gift>> wrapper, boolean isShowChatGift) {
        HashMap<String, String> hashMap = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/social/gift/gift_list_v1"), new RequestParams(hashMap), new
                HttpResponseCallback(IMGiftBeanResponse.class) {

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        wrapper.onResult(1000, null, t);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse object) {
                        // Unlike the room-scoped helpers, this one checks for a null reply; a null
                        // reply or a result other than 1 reports 1000 with no throwable.
                        if (object != null && object.getResult() == 1) {
                            IMGiftBeanResponse giftBeanResponse = (IMGiftBeanResponse) object;
                            giftBeanResponse.getData();
                        } else {
                            wrapper.onResult(1000, null, null);
                        }
                    }
                });
    }

    /**
     * Source for gift type 2, the room's regular gift list, mapped the same way as the luck list.
     */
    public static void fetchLiveGifts(final HandleCallBackWrapper<List<Gift>> callback) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The id is read into a local first; a null room id still goes into the map as it is.
        String roomID = RoomInfoCache.getInstance().getRoomid();
        params.put("roomid", roomID);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/gift/gift_list_v1"),
                new RequestParams(params),
                new HttpResponseCallback(GetGiftListResponse.class) {
                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        callback.onResult(1000, null, t);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse object) {
                        // A result of 1 with data and real_gift present is the only path to 200.
                        if (object.getResult() == 1) {
                            GetGiftListResponse response = (GetGiftListResponse) object;
                            if (response.getData() != null && response.getData().getReal_gift() != null) {
                                callback.onResult(200, response.getData().getReal_gift(), null);
                                return;
                            }
                            callback.onResult(1000, null, null);
                        } else {
                            callback.onResult(1000, null, null);
                        }
                    }
                });
    }
}
