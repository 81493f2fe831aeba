/*
 * Interface, bound by annotation to GiftImpl, that exposes the live, spice and treasure observer
 * registrations and the live, luck, spice and treasure request triggers. The result of a request
 * reaches callers only through observers.
 */
package com.zenroro.club.sv.gift;

import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.gift.observer.BindService;
import com.zenroro.club.sv.gift.observer.Observer;

import java.util.List;

/**
 * 接口类
 */
@BindService(value = "com.zenroro.club.sv.gift.GiftImpl")
public interface GiftService {
    void observeLiveGiftReceipt(Observer<List<Gift>> observer, boolean register);
    void observeSpiceGiftReceipt(Observer<List<Gift>> observer, boolean register);
    void observeTreasureGiftReceipt(Observer<List<Gift>> observer, boolean register);

    void requestLiveGift();
    void requestLuckGift();
    void requestSpiceGift();
    void requestTreasureGift();
}
