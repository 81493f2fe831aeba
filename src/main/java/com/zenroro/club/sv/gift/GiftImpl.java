/*
 * Keeps one repository per gift type, plus one in-flight flag and one observer list per feed, and
 * fans fetched gift lists out to the registered observers. A request method returns at once while
 * its flag is set; otherwise it sets the flag and asks the repository, handing over that feed's
 * HandleCallBackWrapper. The wrapper clears the flag, and on code 200 it caches the list back into
 * the same repository and notifies observers; any other code notifies no one. Callers get data
 * only through observers registered beforehand, never from the request call itself.
 */
package com.zenroro.club.sv.gift;

import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.gift.observer.HandleCallBackWrapper;
import com.zenroro.club.sv.gift.observer.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftImpl implements GiftService {
    /**
     * These lists accept duplicates, so an observer registered twice is notified twice; the
     * wrappers walk them with for-each, so adding or removing an observer from inside onEvent can
     * throw ConcurrentModificationException.
     */
    private List<Observer<Gift>> mSpecialGiftObserver = new ArrayList<>();
    private List<Observer<Gift>> mBangBangGiftObserver = new ArrayList<>();
    private List<Observer<List<Gift>>> mImGiftObserver = new ArrayList<>();
    private List<Observer<List<Gift>>> mLiveGiftObserver = new ArrayList<>();
    private List<Observer<List<Gift>>> mLuckGiftObserver = new ArrayList<>();
    private List<Observer<List<Gift>>> mSpiceGiftObserver = new ArrayList<>();
    private List<Observer<List<Gift>>> mTreasureGiftObserver = new ArrayList<>();


    /**
     * The number is the gift type each repository uses to pick its remote endpoint and its
     * database row; special requests and IM requests both go through the type 1 repository.
     */
    private GiftRepository mIMGiftRepositories = new GiftRepository(1);
    private GiftRepository mBangBangGiftRepositories = new GiftRepository(4);
    private GiftRepository mLiveGiftRepositories = new GiftRepository(2);
    private GiftRepository mLuckGiftRepositories = new GiftRepository(3);
    private GiftRepository mSpiceGiftRepositories = new GiftRepository(5);
    private GiftRepository mTreasureGiftRepositories = new GiftRepository(6);

    /**
     * A flag is true while its request is outstanding, so repeat calls are dropped rather than
     * queued; the matching wrapper clears it whatever the response code.
     */
    private boolean isSpecialLoading = false;
    private boolean isBangBangLoading = false;
    private boolean isImLoading = false;
    private boolean isLiveLoading = false;
    private boolean isLuckLoading = false;
    private boolean isSpiceLoading = false;
    private boolean isTreasureLoading = false;


    /**
     * Feeds special observers one gift: the first gift in the type 1 list whose id is 50014.
     */
    private HandleCallBackWrapper<List<Gift>> mSpecialHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable
                exception) {
            isSpecialLoading = false;
            if (code == 200) {

                // Caching marks the type 1 memory list as fresh, so a requestImGift within the
                // next minute is answered from memory.
                mIMGiftRepositories.cacheGifts(result);

                // Stays null when no gift has id 50014, and observers then receive null.
                Gift speGift = null;
                for (Gift g :
                        result) {
                    if (g.getGiftid() == 50014) {
                        speGift = g;
                        break;
                    }
                }

                for (Observer<Gift> item : mSpecialGiftObserver) {
                    item.onEvent(speGift);
                }
            } else {
                return;
            }
        }
    };

    /**
     * Only the first gift of the type 4 list reaches observers; a null or empty list is still
     * cached but notifies nobody.
     */
    private HandleCallBackWrapper<List<Gift>> mBangBangHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable
                exception) {
            isBangBangLoading = false;
            if (code == 200) {
                mBangBangGiftRepositories.cacheGifts(result);
                if (result != null && result.size() > 0) {
                    for (Observer<Gift> item : mBangBangGiftObserver) {
                        item.onEvent(result.get(0));
                    }
                }
            }
        }
    };

    /**
     * Passes the whole type 1 list on; special observers are fed separately even though they read
     * the same repository.
     */
    private HandleCallBackWrapper<List<Gift>> mImHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable
                exception) {
            isImLoading = false;
            if (code == 200) {
                mIMGiftRepositories.cacheGifts(result);
                for (Observer<List<Gift>> item : mImGiftObserver) {
                    item.onEvent(result);
                }
            }
        }
    };

    /**
     * Type 2 counterpart: caches the list and passes it whole to live observers.
     */
    private HandleCallBackWrapper<List<Gift>> mLiveHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable exception) {
            isLiveLoading = false;
            if (code == 200) {
                mLiveGiftRepositories.cacheGifts(result);
                for (Observer<List<Gift>> item : mLiveGiftObserver) {
                    item.onEvent(result);
                }
            }
        }
    };
    /**
     * Type 5 counterpart, for spice observers.
     */
    private HandleCallBackWrapper<List<Gift>> mSpiceHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable exception) {
            isSpiceLoading = false;
            if (code == 200) {
                mSpiceGiftRepositories.cacheGifts(result);
                for (Observer<List<Gift>> item : mSpiceGiftObserver) {
                    item.onEvent(result);
                }
            }
        }
    };

    /**
     * Type 3 counterpart, for luck observers.
     */
    private HandleCallBackWrapper<List<Gift>> mLuckHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable exception) {
            isLuckLoading = false;
            if (code == 200) {
                mLuckGiftRepositories.cacheGifts(result);
                for (Observer<List<Gift>> item : mLuckGiftObserver) {
                    item.onEvent(result);
                }
            }
        }
    };
    /**
     * Type 6 counterpart, for treasure observers.
     */
    private HandleCallBackWrapper<List<Gift>> mTreasureHandleWrapper = new HandleCallBackWrapper<List<Gift>>() {

        @Override
        public void onResult(int code, List<Gift> result, Throwable exception) {
            isTreasureLoading = false;
            if (code == 200) {
                mTreasureGiftRepositories.cacheGifts(result);
                for (Observer<List<Gift>> item : mTreasureGiftObserver) {
                    item.onEvent(result);
                }
            }
        }
    };


    /**
     * Adds the observer when register is true and otherwise removes the first matching entry;
     * removing an observer that was never added changes nothing. The other observe methods follow
     * the same rule.
     */
    public void observeBangBangGiftReceipt(Observer<Gift> observer, boolean register) {
        if (register) {
            mBangBangGiftObserver.add(observer);
        } else {
            mBangBangGiftObserver.remove(observer);
        }
    }

    public void observeImGiftReceipt(Observer<List<Gift>> observer, boolean register) {
        if (register) {
            mImGiftObserver.add(observer);
        } else {
            mImGiftObserver.remove(observer);
        }
    }

    @Override
    public void observeLiveGiftReceipt(Observer<List<Gift>> observer, boolean register) {
        if (register) {
            mLiveGiftObserver.add(observer);
        } else {
            mLiveGiftObserver.remove(observer);
        }
    }

    public void observeLuckGiftReceipt(Observer<List<Gift>> observer, boolean register) {
        if (register) {
            mLuckGiftObserver.add(observer);
        } else {
            mLuckGiftObserver.remove(observer);
        }
    }

    public void observeSpecialGiftReceipt(Observer<Gift> observer, boolean register) {
        if (register) {
            mSpecialGiftObserver.add(observer);
        } else {
            mSpecialGiftObserver.remove(observer);
        }
    }

    @Override
    public void observeSpiceGiftReceipt(Observer<List<Gift>> observer, boolean register) {
        if (register) {
            mSpiceGiftObserver.add(observer);
        } else {
            mSpiceGiftObserver.remove(observer);
        }
    }

    @Override
    public void observeTreasureGiftReceipt(Observer<List<Gift>> observer, boolean register) {
        if (register) {
            mTreasureGiftObserver.add(observer);
        } else {
            mTreasureGiftObserver.remove(observer);
        }
    }

    /**
     * Skips the call while a type 4 request is outstanding; the result arrives only through
     * BangBang observers.
     */
    public void requestBangBangGift() {
        if (isBangBangLoading) {
            return;
        }
        // The flag is raised before requestGifts because a hit in memory or a fresh database row
        // calls the wrapper before requestGifts returns, and the wrapper's reset must come after
        // this assignment.
        isBangBangLoading = true;
        mBangBangGiftRepositories.requestGifts(mBangBangHandleWrapper);
    }

    public void requestImGift() {
        if (isImLoading) {
            return;
        }
        isImLoading = true;
        mIMGiftRepositories.requestGifts(mImHandleWrapper);
    }

    @Override
    public void requestLiveGift() {
        if (isLiveLoading) {
            return;
        }
        isLiveLoading = true;
        mLiveGiftRepositories.requestGifts(mLiveHandleWrapper);
    }

    @Override
    public void requestLuckGift() {
        if (isLuckLoading) {
            return;
        }
        isLuckLoading = true;
        mLuckGiftRepositories.requestGifts(mLuckHandleWrapper);
    }

    /**
     * Goes through the type 1 repository under its own flag, so it can overlap requestImGift; each
     * result is cached there but reaches only special observers.
     */
    public void requestSpecialGift() {
        if (isSpecialLoading) {
            return;
        }
        isSpecialLoading = true;
        mIMGiftRepositories.requestGifts(mSpecialHandleWrapper);
    }

    @Override
    public void requestSpiceGift() {
        if (isSpiceLoading) {
            return;
        }
        isSpiceLoading = true;
        mSpiceGiftRepositories.requestGifts(mSpiceHandleWrapper);
    }

    @Override
    public void requestTreasureGift() {
        if (isTreasureLoading) {
            return;
        }
        isTreasureLoading = true;
        mTreasureGiftRepositories.requestGifts(mTreasureHandleWrapper);
    }
}
